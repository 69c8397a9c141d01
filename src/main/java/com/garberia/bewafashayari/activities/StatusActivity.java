/*
 * Shows the statuses of one category, received as a JSON CategoryBean in the "category" extra, in
 * a list whose taps open StatusPagerActivity. onCreate calls init once, and init wires everything:
 * banner and interstitial ads, action-bar views that all go back, the adapter and its click
 * callback, and a read of the cached category file. A tap stores its position in a field. If an
 * interstitial is ready it is shown and the pager opens from its close listener; otherwise the
 * pager opens at once. Both paths pass the same position and category JSON.
 */
package com.garberia.bewafashayari.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.bewafashayari.R;
import com.garberia.bewafashayari.adapters.StatusAdapter;
import com.garberia.bewafashayari.models.CategoryModel;
import com.garberia.bewafashayari.utils.Constants;
import com.garberia.bewafashayari.utils.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StatusActivity extends Activity implements StatusAdapter.MyClickListener, View.OnClickListener {

    String TAG = StatusActivity.class.getSimpleName();
    RecyclerView rvStatus;

    /**
     * Statuses taken from the parsed category bean and handed to the adapter, so adapter positions
     * index this list.
     */
    ArrayList<CategoryModel.CategoryBean.StatusBean> statusBean;
    private CategoryModel.CategoryBean categoryBean;
    private CategoryModel categoryModel;
    String category_name;
    /**
     * Raw JSON of the category, kept as a string so it can be forwarded unchanged to
     * StatusPagerActivity.
     */
    private String category;

    Activity activity;
    LinearLayout llActionBar;
    ImageView ivActionBar;
    TextView tvActionTitle;

    private AdView adView;
    private InterstitialAd mInterstitialAd;

    /**
     * Last tapped position, held in a field because onAdClosed runs later and cannot receive it as
     * an argument.
     */
    int position;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        getActionBar().hide();
        init();
    }

    @Override
    public void onItemClick(int pos, View v) {
        position = pos;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent intent = new Intent(activity, StatusPagerActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("category", category);
            startActivity(intent);
        }
    }

    void init() {
        activity = this;
        // Initializes the Mobile Ads SDK with the app id before any ad request below is made.
        MobileAds.initialize(activity, getString(R.string.app_id));
        adView = (AdView) findViewById(R.id.adViewStatus);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_category));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Navigation for the ad path lives here. A tap that showed the ad does not start the pager
        // itself.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next interstitial before navigating, so a later tap can show an ad
                // again.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent intent = new Intent(activity, StatusPagerActivity.class);
                intent.putExtra("pos", position);
                intent.putExtra("category", category);
                startActivity(intent);
            }
        });

        llActionBar = (LinearLayout) findViewById(R.id.llActionBar);
        ivActionBar = (ImageView) findViewById(R.id.ivActionBack);
        tvActionTitle = (TextView) findViewById(R.id.tvActionTitle);

        // All three action-bar views share this activity as listener, and onClick tells them apart
        // by view id.
        llActionBar.setOnClickListener(this);
        ivActionBar.setOnClickListener(this);
        tvActionTitle.setOnClickListener(this);

        rvStatus = (RecyclerView) findViewById(R.id.rvStatus);
        rvStatus.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvStatus.setItemAnimator(new DefaultItemAnimator());
        intent = getIntent();
        category = intent.getStringExtra("category");
        // The launching intent must carry "category" as JSON of one CategoryBean. Gson returns
        // null for a null string, so without the extra the next call throws.
        categoryBean = new Gson().fromJson(category, CategoryModel.CategoryBean.class);
        statusBean = categoryBean.getStatus();
        category_name = categoryBean.getCategory_name();
        rvStatus.setAdapter(new StatusAdapter(this, statusBean));
        ((StatusAdapter) rvStatus.getAdapter()).setOnItemClickListener(this);
        tvActionTitle.setText(category_name);
        // Runs after the adapter is set. The list does not depend on this read, which parses the
        // cached file into categoryModel.
        loadData();

        // Attaches the slide-from-bottom layout animation to the list's children.
        int resId = R.anim.layout_animation_slide_bottom;
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, resId);
        rvStatus.setLayoutAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // Every listed id leads back. Clicks from any other view fall through the switch and are
        // ignored.
        switch (v.getId()) {

            case R.id.llActionBar:
                onBackPressed();
                break;

            case R.id.ivActionBack:
                onBackPressed();
                break;

            case R.id.tvActionTitle:
                onBackPressed();
                break;
        }
    }

    private void loadData() {
        try {
            // Existence probe only: openFileInput throws FileNotFoundException when the file is
            // absent, so the else branch never runs.
            InputStream inputStream = openFileInput(Constants.FILE_CATEGORY + ".txt");
            if (inputStream != null) {
                inputStream.close();
                // Utility.readFromFile adds the ".txt" itself, so this reads the probed file.
                String response = Utility.readFromFile(activity, Constants.FILE_CATEGORY);
                categoryModel = new Gson().fromJson(response, CategoryModel.class);
            } else {
                Utility.toast(activity, "Records not available.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the link with ACTION_VIEW. Any exception, such as no activity being able to handle the
     * URI, is caught and reported with a long toast instead of crashing.
     */
    public void OpenApp(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
