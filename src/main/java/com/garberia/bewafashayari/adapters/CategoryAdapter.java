/*
 * Renders category cards, each with a name and an icon loaded by Glide, with every icon forced to
 * a size the caller supplies. Binding reads from the list handed to the constructor. A tap on a
 * card reports its adapter position to the registered listener, and getItemPositon maps that
 * position back to the category entry.
 */
package com.garberia.bewafashayari.adapters;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garberia.bewafashayari.R;
import com.garberia.bewafashayari.models.CategoryModel;
import com.garberia.bewafashayari.utils.Utility;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private MyClickListener myClickListener;
    private ArrayList<CategoryModel.CategoryBean> mDataList;
    private Activity activity;
    private int width;
    private int height;

    /**
     * The argument order is height then width, unlike the field order; both are pixel sizes
     * applied to every icon.
     */
    public CategoryAdapter(Activity activity, ArrayList<CategoryModel.CategoryBean> mDataList, int height, int width) {
        this.mDataList = mDataList;
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inf_category, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryModel.CategoryBean mData = mDataList.get(position);
        // The category name goes through Utility.filterNullEmptyValue before display instead of
        // being set raw.
        holder.tvName.setText(Utility.filterNullEmptyValue(mData.getCategory_name()));
        // The icon gets the full width and the height minus 120 pixels, leaving room for the name;
        // with height 400 and width 300 the icon is 300 by 280. The LinearLayout params assume the
        // icon's parent in the row layout is a LinearLayout.
        holder.ivImage.setLayoutParams(new LinearLayout.LayoutParams(width, height - 120));
        Glide.with(activity)
                .load(mData.getCat_icon())
                .fitCenter()
                .crossFade()
                .into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public ArrayList<CategoryModel.CategoryBean> getItemData(int position) {
        return mDataList;
    }

    public CategoryModel.CategoryBean getItemPositon(int position) {
        return mDataList.get(position);
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName;
        public ImageView ivImage;
        public CardView llParentView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.inf_category_tv_category_name);
            ivImage = (ImageView) itemView.findViewById(R.id.inf_category_iv_category_name);
            llParentView = (CardView) itemView.findViewById(R.id.inf_category_ll_parent);
            llParentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before a tap, because it is called without a null check.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
