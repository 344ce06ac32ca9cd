/*
 * Shows app entries, each row with an icon, a name and a checked mark, and lets the caller narrow
 * them by name through the Filterable interface. Rows always bind from mDataFiltered. It starts as
 * the very list passed in and is replaced each time the filter publishes. mData stays the full
 * source and is only copied, under mLock, while filtering. Clicks go to the listener with the item
 * and its index in the filtered list. The adapter itself never changes an item's checked state.
 */
package com.renlato.vpn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.model.AppInfoBean;
import com.renlato.vpn.ui.ListItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * this adaptor can be used to implement checked list.
 * which can support multiple choices.
 *
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> implements Filterable {
    private final Context mContext;
    private final ListItemListener<AppInfoBean> mListener;
    private final List<AppInfoBean> mData;
    private final Object mLock = new Object();
    /**
     * What the rows currently show: the source list until the first filter pass, then the latest
     * filtered copy.
     */
    private List<AppInfoBean> mDataFiltered;
    private Filter mFilter;

    public AppListAdapter(Context context, ListItemListener<AppInfoBean> listener, List<AppInfoBean> data) {
        mContext = context;
        mListener = listener;
        mData = data;
        mDataFiltered = data;
    }


    @Override
    public Filter getFilter() {
        // The filter is created lazily and kept, so every call to getFilter returns the same
        // instance.
        if (mFilter == null) {
            mFilter = new SelectedAppsFilter();
        }
        return mFilter;
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the item's toString text, so it depends entirely on what
        // AppInfoBean prints for itself.
        return mDataFiltered.get(position).toString().hashCode();
    }

    @Override
    public int getItemCount() {
        return mDataFiltered != null ? mDataFiltered.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppInfoBean data = mDataFiltered.get(position);

        holder.imgLeader.setImageDrawable(data.getAppIcon());
        holder.textTitle.setText(data.getAppName());
        // Both branches set a value, so a recycled row never keeps the previous row's accent color
        // or check icon.
        holder.textTitle.setTextColor(mContext.getResources().getColor(data.isChecked() ? R.color.text_accent : R.color.text_color));
        holder.imgChecked.setImageResource(data.isChecked() ? R.drawable.ic_checked_ok : R.drawable.ic_checked_no);

        // position is the index in mDataFiltered at bind time, not in mData; after filtering,
        // index 0 may be any app.
        holder.container.setOnClickListener((v) -> mListener.onItemClick(v, data, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_4, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView imgLeader;
        TextView textTitle;
        ImageView imgChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            imgLeader = itemView.findViewById(R.id.image_icon);
            textTitle = itemView.findViewById(R.id.text_title);
            imgChecked = itemView.findViewById(R.id.image_selected);
        }
    }

    private class SelectedAppsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<AppInfoBean> list;
            // performFiltering runs on a worker thread, so the source is copied under the lock and
            // the scan reads only the copy.
            synchronized (mLock) {
                list = new ArrayList<>(mData);
            }
            // A null or empty constraint skips the scan and publishes a copy of the full list.
            if (!TextUtils.isEmpty(constraint)) {
                // The match is a case-insensitive substring test: "ma" keeps "Maps" and "Gmail"
                // but drops "Chrome".
                String lowercaseFilterString = constraint.toString().toLowerCase();
                List<AppInfoBean> filter = new ArrayList<>();
                for (final AppInfoBean data : list) {

                    if (data.getAppName().toLowerCase().contains(lowercaseFilterString)) {

                        filter.add(data);
                    }
                }
                list = filter;
            }
            filterResults.values = list;
            filterResults.count = list.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; it swaps in the new list and redraws every row.
            mDataFiltered = (List<AppInfoBean>) results.values;
            notifyDataSetChanged();
        }
    }


}
