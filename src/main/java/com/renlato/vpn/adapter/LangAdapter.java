/*
 * Binds a list of language choices, one title per row, and marks checked items with accent text
 * and a visible icon. A row click passes the item and its position back to the listener. The
 * adapter itself never changes which item is checked.
 */
package com.renlato.vpn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.model.LangItemBean;
import com.renlato.vpn.ui.ListItemListener;

import java.util.List;

public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ViewHolder> {
    private Context mContext;
    private ListItemListener<LangItemBean> mListener;
    private List<LangItemBean> mData;

    public LangAdapter(Context context, ListItemListener<LangItemBean> listener, List<LangItemBean> data) {

        mContext = context;

        mListener = listener;

        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LangItemBean data = mData.get(position);

        holder.txtTitle.setText(data.getTitle());
        // Color and icon visibility are both set on every bind, so a recycled row cannot keep the
        // checked look of the row it showed before.
        holder.txtTitle.setTextColor(mContext.getResources().getColor(data.isChecked()?R.color.text_accent:R.color.text_color));

        holder.imgIcon.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);

        // Each bind replaces the row's click listener, so the captured item and position are
        // always those of the latest bind.
        holder.container.setOnClickListener((v) -> mListener.onItemClick(v, data, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_2, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView imgIcon;
        TextView txtTitle;

        public ViewHolder(View view) {
            super(view);
            container = view;
            txtTitle = view.findViewById(R.id.text_title);
            imgIcon = view.findViewById(R.id.image_selected);
        }
    }
}
