/*
 * Binds a list of servers. Each row has an icon, a name, a summary, a live ping time and a checked
 * mark, and row clicks are reported to the listener. Each holder owns at most one Ping created by
 * the shared PingManager. That Ping is stopped when the holder is rebound or recycled, so it does
 * not outlive the binding it was started for. Entries with an id above zero get a remote icon and
 * a ping; all others get the fixed auto icon and are not pinged.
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
import com.bumptech.glide.Glide;
import com.renlato.vpn.http.Ping;
import com.renlato.vpn.http.PingManager;
import com.renlato.vpn.model.ServerVO;
import com.renlato.vpn.ui.ListItemListener;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    private final Context mContext;
    private final ListItemListener<ServerVO> mListener;
    private final List<ServerVO> mData;
    /**
     * This is the shared source of Ping objects; the adapter only creates them through it and
     * stops them.
     */
    private PingManager pingManager;

    public LocationAdapter(Context context, ListItemListener<ServerVO> listener, List<ServerVO> data, PingManager pingManager) {
        mContext = context;
        mListener = listener;
        mData = data;
        this.pingManager = pingManager;
    }


    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ServerVO data = mData.get(position);
        // A recycled holder may still hold the ping from its previous row, so it is stopped
        // before this row binds, whether a new one starts or not.
        if (holder.ping != null) {
            holder.ping.stop();
        }
        // An id of zero or below marks the auto-select entry, which takes the else branch and
        // starts no ping.
        if (data.getId() > 0) {
            Glide.with(mContext).load(data.getIconUrl()).into(holder.imgLeader);
            // The callback writes the measured delay as text, so 42 becomes "42ms"; whether that
            // text is visible is set separately below.
            holder.ping = pingManager.create(data.getVpnUrl(), ms -> {
                holder.textTrailing.setText(ms + "ms");
            });
            // The ping text is shown only when the entry's speed is above zero; otherwise the ping
            // still runs but its result stays hidden.
            holder.textTrailing.setVisibility(data.getSpeed() > 0 ? View.VISIBLE : View.GONE);
        } else {
            holder.imgLeader.setImageResource(R.drawable.ic_auto_geo);
            // no speed shown for the auto-select entry
            holder.textTrailing.setVisibility(View.GONE);
        }
        holder.textTitle.setText(data.getName());
        holder.textCaption.setText(data.getSummary());
        // Checked rows get the accent title color and a visible check. Both branches set each
        // value, so a recycled row is fully reset.
        if (data.isChecked()) {
            holder.textTitle.setTextColor(mContext.getResources().getColor(R.color.text_accent));
            holder.imgChecked.setVisibility(View.VISIBLE);
        } else {
            holder.textTitle.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.imgChecked.setVisibility(View.GONE);
        }

        // The click reports the item and its bind-time position.
        holder.container.setOnClickListener((v) -> mListener.onItemClick(v, data, position));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // a row that scrolled away stops pinging
        if (holder.ping != null) {
            holder.ping.stop();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_3, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView imgLeader;
        TextView textTitle;
        TextView textCaption;
        TextView textTrailing;
        ImageView imgChecked;
        public Ping ping;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            imgLeader = itemView.findViewById(R.id.image_icon);
            textTitle = itemView.findViewById(R.id.text_title);
            textCaption = itemView.findViewById(R.id.text_summary);
            textTrailing = itemView.findViewById(R.id.text_sub_text);
            imgChecked = itemView.findViewById(R.id.image_selected);

        }
    }
}
