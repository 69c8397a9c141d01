/*
 * Lists apps with a name, a description and a thumbnail loaded by Glide, with both texts drawn in
 * the bundled app font. Rows come from the list given to the constructor. Tapping a card passes
 * its adapter position to the listener from setOnItemClickListener, and getItem turns that
 * position back into the entry.
 */
package com.garberia.bewafashayari.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garberia.bewafashayari.R;
import com.garberia.bewafashayari.models.AppsModel;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MyViewHolder> {
    /**
     * Created once per adapter from assets and shared by both text views in every row.
     */
    Typeface typeface;
    private Activity activity;
    private MyClickListener myClickListener;
    private ArrayList<AppsModel.AppsBean> appsList;

    public MoreAppsAdapter(Activity mActivity, ArrayList<AppsModel.AppsBean> appsList) {
        this.appsList = appsList;
        this.activity = mActivity;
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/AppFont.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same holder pattern as the other app list, but with the row layout that has a
        // description field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inf_more_apps, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AppsModel.AppsBean appsModel = appsList.get(position);
        String app_name = appsModel.getName();
        String app_desc = appsModel.getDesc();
        holder.tvAppName.setText(app_name);
        holder.tvAppDesc.setText(app_desc);
        holder.tvAppName.setTypeface(typeface);
        holder.tvAppDesc.setTypeface(typeface);
        Glide.with(activity)
                .load(appsModel.getThumb())
                .centerCrop()
                .crossFade()
                .into(holder.ivAppIcon);
    }

    @Override
    public int getItemCount() {
        // This throws if the constructor was given a null list, because there is no empty fallback
        // here.
        return appsList.size();

    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public AppsModel.AppsBean getItem(int position) {
        return appsList.get(position);
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        CardView parent;
        TextView tvAppName, tvAppDesc;
        ImageView ivAppIcon;

        public MyViewHolder(View view) {
            super(view);
            parent = (CardView) view.findViewById(R.id.parent);
            tvAppName = (TextView) view.findViewById(R.id.tvAppName);
            tvAppDesc = (TextView) view.findViewById(R.id.tvAppDesc);
            ivAppIcon = (ImageView) view.findViewById(R.id.appIcon);
            // The whole card is the tap target for the row.
            parent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The same rule applies here: setOnItemClickListener must run before the first tap,
            // since there is no null check.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
