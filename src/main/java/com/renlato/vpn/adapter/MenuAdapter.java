/*
 * Binds a list of menu entries, each row with an icon resource, a title and a subtitle. A row
 * click is forwarded to the listener with the item and its position. The adapter holds no state
 * beyond the list and listener given at construction.
 */
package com.renlato.vpn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.model.MenuItemBean;
import com.renlato.vpn.ui.ListItemListener;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private ListItemListener<MenuItemBean> mListener;
    private List<MenuItemBean> mData;

    public MenuAdapter(ListItemListener<MenuItemBean> listener, List<MenuItemBean> data) {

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
        final MenuItemBean data = mData.get(position);

        // getPicResId must return a valid drawable resource id, since setImageResource loads it as
        // one.
        holder.imgIcon.setImageResource(data.getPicResId());
        holder.txtTitle.setText(data.getTitle());
        holder.subTitle.setText(data.getSubTitle());
        // The subtitle is made visible on every bind, whatever its state in the layout or a
        // previous bind.
        holder.subTitle.setVisibility(View.VISIBLE);

        holder.container.setOnClickListener((v) -> mListener.onItemClick(v, data, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_1, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView imgIcon;
        TextView txtTitle;
        TextView subTitle;

        public ViewHolder(View view) {
            super(view);
            container = view;
            imgIcon = view.findViewById(R.id.lst_item_icon);
            txtTitle = view.findViewById(R.id.lst_item_title);
            subTitle = view.findViewById(R.id.lst_item_sub_title);
        }
    }
}
