/*
 * Lists the current VPN server profile as a one-row RecyclerView, rebuilt whenever
 * VpnServerInfo.instance.profile changes. Each bound row starts two jobs. A background thread
 * pings the gateway in a loop and posts the running average to the row. A main-thread runnable
 * refreshes the connection time every second. The volatile end flag and the shared handler let
 * onDestroy stop both: the ping loop exits at its next callback, and the handler drops pending
 * posts.
 */
package com.renlato.vpn.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.model.ServerProfileVO;
import com.renlato.vpn.ui.base.BaseActivity;
import com.renlato.vpn.utils.Util;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public class ZoneActivity extends BaseActivity {

    private static final String TAG = ZoneActivity.class.getName();
    /**
     * Set in onDestroy and read by ping threads; volatile so those threads see the change.
     */
    private volatile boolean end = false;
    private Handler handler = new Handler();
    /**
     * Wraps one row's ping loop. close stops it after the current measurement, without
     * interrupting an isReachable call in progress.
     */
    class PingTask implements Runnable {

        private final String host;
        private final SpeedCallback callback;
        private volatile boolean closed = false;
        public PingTask(String host, SpeedCallback callback) {
            this.host = host;
            this.callback = callback;
        }

        public void close() {
            closed = true;
        }

        @Override
        public void run() {
            // The lambda returns true to end the loop once the activity is gone or the task is
            // closed; otherwise the row callback decides, and the adapter's callback always
            // returns false.
            ping(host, average -> end || closed || callback.onCount(average));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list);
        super.initToolbar();
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each profile change sets a new adapter holding just that one profile, so the row is
        // bound again and starts fresh ping and refresh work.
        VpnServerInfo.instance.profile.observe(this, vo -> recycler.setAdapter(new ProfileAdapter(Collections.singletonList(vo))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        end = true;
        // A null token removes every callback and message, which stops the per-second refresh
        // runnables that re-post themselves.
        handler.removeCallbacksAndMessages(null);
    }

    class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.Holder> {

        // The activity's handler, so onDestroy removes what the rows post
        private Handler handler = ZoneActivity.this.handler;
        private List<ServerProfileVO> serverProfileVOS;

        public ProfileAdapter(List<ServerProfileVO> serverProfileVOS) {
            this.serverProfileVOS = serverProfileVOS;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_route_list_item, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // 设置地址
            ServerProfileVO vo = serverProfileVOS.get(position);
            holder.title.setText(vo.getName());
            holder.desc.setText(vo.getGateway());
            // 查询ping
            if (null != holder.pingTask) {
                // A recycled holder may still run an old ping thread; closing it makes that loop
                // exit after its current probe, so two loops do not keep writing to one row.
                holder.pingTask.close();
            }
            // Runs on the ping thread, so the text update is posted to the main thread; returning
            // false keeps pinging. A value of -1 means the latest probe failed and shows as -1ms.
            holder.pingTask = new PingTask(vo.getGateway(), time -> {
                handler.post(() -> {
                    holder.ping.setText(time + "ms");
                });
                return false;
            });
            new Thread(holder.pingTask).start();

            // 每秒刷新连接时长; a rebound row drops its earlier refresh
            handler.removeCallbacks(holder.refresh);
            holder.refresh = new Runnable() {
                @Override
                public void run() {
                    long time = VpnServerInfo.instance.getConnectTime();
                    // The time is shown only when positive; at zero or below the previous text
                    // stays. The runnable re-posts itself every 1000 ms until removed.
                    if (time > 0) {
                        holder.during.setText(Util.format(time));
                    }
                    handler.postDelayed(this, 1000);
                }
            };
            handler.post(holder.refresh);

        }

        @Override
        public int getItemCount() {
            return serverProfileVOS.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            private final ImageView icon;
            private final TextView title;
            private final TextView desc;
            private final TextView ping;
            private final TextView during;
            private PingTask pingTask;
            private Runnable refresh;

            public Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.icon);
                title = itemView.findViewById(R.id.title);
                desc = itemView.findViewById(R.id.desc);
                ping = itemView.findViewById(R.id.ping);
                during = itemView.findViewById(R.id.during);
            }
        }

    }


    /**
     * Resolves the host once, then probes it in a loop, each probe waiting up to 3000 ms. The
     * value passed on is the running mean of all probe durations, failed ones included, or -1 if
     * the latest probe failed. Example: probes of 40, 60 and 3000 ms, the last unreachable, give
     * 40, then 50, then -1. The loop ends when the callback returns true; a lookup failure or
     * other exception ends it with a stack trace.
     */
    static void ping(String host, SpeedCallback callback) {
        try {
            long avg = 0;
            InetAddress address = InetAddress.getByName(host);
            long total = 0;
            int count = 0;
            do {
                long begin = System.currentTimeMillis();
                boolean reachable = address.isReachable(3000);
                total += (System.currentTimeMillis() - begin);
                count++;
                avg = total / count;
                if (!reachable) {
                    avg = -1;
                }
            } while (!callback.onCount(avg));
            Log.e(TAG, "ping: end ......");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returning true stops the ping loop.
     */
    public interface SpeedCallback {
        boolean onCount(long time);
    }
}
