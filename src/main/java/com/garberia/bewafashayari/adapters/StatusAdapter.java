/*
 * Lists status texts, each with a one-based index and its own copy and share buttons. Each holder
 * wires its buttons once, when it is created. onBindViewHolder stores the current position in each
 * button's tag, so the shared handlers read the right entry from the list when tapped. Copy puts
 * the text on the system clipboard and shows a toast, and share sends it with a fixed trailing
 * line as plain text through ACTION_SEND. A tap on the row itself goes to the listener set through
 * setOnItemClickListener.
 */
package com.garberia.bewafashayari.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.bewafashayari.R;
import com.garberia.bewafashayari.models.CategoryModel;
import com.garberia.bewafashayari.utils.Utility;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    private MyClickListener myClickListener;
    private ArrayList<CategoryModel.CategoryBean.StatusBean> mDataList;
    private Activity activity;

    public StatusAdapter(Activity activity, ArrayList<CategoryModel.CategoryBean.StatusBean> mDataList) {
        this.mDataList = mDataList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inf_status, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryModel.CategoryBean.StatusBean mData = mDataList.get(position);
        // The index is one-based: position 0 displays "1." and position 9 displays "10.".
        holder.tvIndex.setText(String.valueOf((position + 1)) + ".");
        holder.tvName.setText(Utility.filterNullEmptyValue(mData.getStatus()));
        // Tags are rewritten on every bind because holders are recycled; the click handlers never
        // capture a position themselves.
        holder.ivShare.setTag(position);
        holder.ivCopy.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public ArrayList<CategoryModel.CategoryBean.StatusBean> getItemData(int position) {
        return mDataList;
    }

    public CategoryModel.CategoryBean.StatusBean getItemPositon(int position) {
        return mDataList.get(position);
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName, tvIndex;
        public ImageView ivCopy, ivShare;
        public LinearLayout llParentView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.inf_status_tv_status);
            tvIndex = (TextView) itemView.findViewById(R.id.inf_status_tv_index);
            ivCopy = (ImageView) itemView.findViewById(R.id.inf_status_iv_copy);
            ivShare = (ImageView) itemView.findViewById(R.id.inf_status_iv_share);
            // This id is looked up in the status row layout and cast to LinearLayout, so the view
            // with that id must be a LinearLayout.
            llParentView = (LinearLayout) itemView.findViewById(R.id.inf_category_ll_parent);
            llParentView.setOnClickListener(this);

            ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the boxed Integer stored in onBindViewHolder, and the cast
                    // unboxes it to index the current list.
                    int pos = (int) v.getTag();
                    String status = mDataList.get(pos).getStatus();
                    // The clipboard service is fetched from the activity on each tap rather than
                    // cached.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label "status" is only a description; the pasted content is just
                    // the status text.
                    ClipData clip = ClipData.newPlainText("status", status);
                    clipboard.setPrimaryClip(clip);
                    Utility.toast(activity, "Status Copied");
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    String status = mDataList.get(pos).getStatus();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the status, a blank line, and then a fixed line added to
                    // every share.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, status + "\n\n https://play.google.com/store/apps/details?id=com.garberia.sadstatus");
                    sendIntent.setType("text/plain");
                    // The intent is started directly, without a chooser, from the activity the
                    // adapter holds.
                    activity.startActivity(sendIntent);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // A listener must be set first, because it is invoked without a null check.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
