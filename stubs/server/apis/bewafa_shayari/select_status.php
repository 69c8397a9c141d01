{
  "category": [
    {
      "category_name": "Broken Heart",
      "cat_icon": "http://127.0.0.1:8089/img/cat1.png",
      "status": [
        {"status": "Some hearts break quietly and never make a sound."},
        {"status": "तुम्हारी याद में हर शाम उदास रहती है"},
        {"status": "I kept every promise, you kept none."},
        {"status": "दिल टूटा है पर आवाज़ नहीं हुई"}
      ]
    },
    {
      "category_name": "Waiting",
      "cat_icon": "http://127.0.0.1:8089/img/cat2.png",
      "status": [
        {"status": "Still looking at the door you walked out of."},
        {"status": "आज भी तेरा इंतज़ार करता हूँ"},
        {"status": "Time moves on, I stay where you left me."}
      ]
    },
    {
      "category_name": "Alone",
      "cat_icon": "http://127.0.0.1:8089/img/cat3.png",
      "status": [
        {"status": "A crowded room can be the loneliest place."},
        {"status": "अकेलापन अब आदत बन गया है"},
        {"status": "Nobody to call, nobody to wait for."}
      ]
    }
  ],
  "home_apps": [
    {"name": "Morning Quotes", "desc": "A quote for every morning", "thumb": "http://127.0.0.1:8089/img/app1.png", "link": "http://127.0.0.1:8089/apps/morning-quotes"},
    {"name": "Love Lines", "desc": "Lines for the one you love", "thumb": "http://127.0.0.1:8089/img/app2.png", "link": "http://127.0.0.1:8089/apps/love-lines"}
  ]
}
