/*
 * Builds one full-page view per status for a ViewPager: the status text in the bundled app font
 * over a background picture picked at random from the assets img folder. instantiateItem inflates
 * the page, decodes the background, adds the page to the container and returns the view itself as
 * the page key. isViewFromObject compares against that key, and destroyItem removes it. Tapping
 * the background picks and decodes another random picture in place.
 */
package com.garberia.bewafashayari.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.bewafashayari.R;
import com.garberia.bewafashayari.models.CategoryModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StatusViewPagerAdapter extends PagerAdapter {
    LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<CategoryModel.CategoryBean.StatusBean> mDataList;

    public StatusViewPagerAdapter(Activity activity, ArrayList<CategoryModel.CategoryBean.StatusBean> mDataList) {
        this.mDataList = mDataList;
        this.activity = activity;
        mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.inf_status_view_pager, collection, false);
        final TextView tvStatus = (TextView) itemView.findViewById(R.id.inf_status_tv_status);
        final CategoryModel.CategoryBean.StatusBean statusBean = mDataList.get(position);
        // The typeface is rebuilt from assets for every page created, unlike the list adapters,
        // which load it once.
        tvStatus.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/AppFont.ttf"));
        tvStatus.setText(statusBean.getStatus());
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.inf_status_pager_iv_bg);

        // Tapping the background swaps in another random image. The decoded bitmap is not
        // recycled.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetManager assetManager = activity.getAssets();
                StringBuilder imagePath = new StringBuilder();
                imagePath.append("img/");
                // This uses the same naming as the initial load, so a draw of 15 gives the path
                // img/img15.jpg.
                int num = getRandomNum();
                String bg = "img" + num + ".jpg";
                imagePath.append(bg);
                try {
                    InputStream is = assetManager.open(imagePath.toString());
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // If opening or reading the asset fails, the IOException is printed and the
                    // current image stays.
                    is.close();
                    imageView.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            AssetManager assetManager = activity.getAssets();
            int num = getRandomNum();
            String bg = "img" + num + ".jpg";
            InputStream is = assetManager.open("img/" + bg);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            // A missing asset leaves the page without a background rather than stopping the page
            // from being created.
            Log.e("Big error", e.getMessage());
        }
        // The page must be added to the container here, because the pager does not add it itself.
        collection.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The returned key is the inflated root, so the page layout's root must be a
        // RelativeLayout or this cast throws.
        return view == ((RelativeLayout) object);
    }

    /**
     * Looks up an array resource in this package named mdcolor_ plus typeColor and returns a
     * random color from it, or black if no such array exists or the picked entry has no color. For
     * a ten-color array, a Math.random() of 0.55 picks index 5. The TypedArray is recycled after
     * reading.
     */
    private int getMatColor(String typeColor) {
        int returnColor = Color.BLACK;
        int arrayId = activity.getResources().getIdentifier("mdcolor_" + typeColor, "array", activity.getApplicationContext().getPackageName());
        if (arrayId != 0) {
            TypedArray colors = activity.getResources().obtainTypedArray(arrayId);
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.BLACK);
            colors.recycle();
        }
        return returnColor;
    }

    private int getRandomNum() {
        // Math.random() is always below 1, so this yields 0 through 30, and the assets need
        // img0.jpg to img30.jpg for every draw to load.
        return (int) (Math.random() * 31);
    }
}
