{
  "apps": [
    {"name": "Morning Quotes", "desc": "A quote for every morning", "thumb": "http://127.0.0.1:8089/img/app1.png", "link": "http://127.0.0.1:8089/apps/morning-quotes"},
    {"name": "Love Lines", "desc": "Lines for the one you love", "thumb": "http://127.0.0.1:8089/img/app2.png", "link": "http://127.0.0.1:8089/apps/love-lines"},
    {"name": "Friendship Notes", "desc": "Short notes for friends", "thumb": "http://127.0.0.1:8089/img/app3.png", "link": "http://127.0.0.1:8089/apps/friendship-notes"}
  ]
}
