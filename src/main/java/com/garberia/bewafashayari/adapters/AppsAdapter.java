/*
 * Shows a list of app entries as cards, each with a name in the bundled app font and a thumbnail
 * loaded by Glide from the entry's thumb value. Rows are inflated in onCreateViewHolder and filled
 * in onBindViewHolder from the list given at construction. A tap on a card is passed, with its
 * adapter position, to the listener set through setOnItemClickListener, and getItem turns that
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
import com.garberia.bewafashayari.models.CategoryModel;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {
    /**
     * Loaded once from assets in the constructor and reused for every bound row, so the font file
     * is not reopened on each scroll.
     */
    Typeface typeface;
    private Activity activity;
    private MyClickListener myClickListener;
    private ArrayList<CategoryModel.HomeAppsBean> appsList;

    public AppsAdapter(Activity mActivity, ArrayList<CategoryModel.HomeAppsBean> appsList) {
        this.appsList = appsList;
        this.activity = mActivity;
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/AppFont.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inf_apps, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CategoryModel.HomeAppsBean appsModel = appsList.get(position);
        String app_name = appsModel.getName();
        holder.tvAppName.setText(app_name);
        holder.tvAppName.setTypeface(typeface);
        Glide.with(activity)
                .load(appsModel.getThumb())
                .centerCrop()
                .crossFade()
                .into(holder.ivAppIcon);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return appsList.size();

    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public CategoryModel.HomeAppsBean getItem(int position) {
        return appsList.get(position);
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        CardView parent;
        TextView tvAppName;
        ImageView ivAppIcon;

        public MyViewHolder(View view) {
            super(view);
            parent = (CardView) view.findViewById(R.id.parent);
            tvAppName = (TextView) view.findViewById(R.id.tvAppName);
            ivAppIcon = (ImageView) view.findViewById(R.id.appIcon);
            parent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must have been called before any tap, since the listener is
            // used without a null check. The position can be RecyclerView.NO_POSITION if the item
            // was removed and layout has not run yet.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
