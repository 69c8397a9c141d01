/*
 * Turns the "category" extra back into a CategoryBean, gives its statuses to the pager adapter and
 * then moves to the "pos" page. The adapter is set before setCurrentItem so the pager already has
 * pages to move to.
 */
package com.garberia.bewafashayari.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.garberia.bewafashayari.R;
import com.garberia.bewafashayari.adapters.StatusViewPagerAdapter;
import com.garberia.bewafashayari.models.CategoryModel;
import com.google.gson.Gson;

/**
 * Pages through a category's statuses, opened at the tapped one: extras "category" (CategoryBean
 * JSON) and "pos".
 */
public class StatusPagerActivity extends Activity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_pager);
        CategoryModel.CategoryBean categoryBean = new Gson().fromJson(getIntent().getStringExtra("category"), CategoryModel.CategoryBean.class);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new StatusViewPagerAdapter(this, categoryBean.getStatus()));
        // A missing "pos" extra opens the first status.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
