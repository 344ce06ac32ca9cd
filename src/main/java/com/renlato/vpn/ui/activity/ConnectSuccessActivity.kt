/*
 * Shows the connected profile after a VPN connection, with a native ad above a one-row list. Each
 * profile emitted by VpnServerInfo rebuilds the adapter and points speedRunner at it. The first
 * emission also starts a background thread that pings the gateway in a loop. Each averaged
 * round-trip time passes through speedRunner to the adapter, which posts the text change to the
 * main thread, and onDestroy interrupts the thread to end the loop.
 */
package com.renlato.vpn.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.vpn.R
import com.renlato.vpn.ad.GGNativeAd
import com.renlato.vpn.model.ServerProfileVO
import com.renlato.vpn.ui.base.BaseActivity
import java.net.InetAddress
import java.util.Timer

class ConnectSuccessActivity : BaseActivity() {
    private lateinit var speedThread: Thread

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_list)
        initToolbar()
        findViewById<Toolbar>(R.id.toolbar)?.title = "Connect Success"
        GGNativeAd().show(this, findViewById<ViewGroup>(R.id.container))
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Shared by the ping callback and the observer. The observer sets it before starting the
        // thread, and later profiles swap in their new adapter, so results reach the newest list.
        var speedRunner: Runnable? = null
        var speed = 0L
        var speedCount = 0
        // Pings the current gateway and pushes each averaged result to the adapter, until the
        // screen is destroyed
        speedThread = Thread {
            val host = VpnServerInfo.instance.profile.value?.gateway ?: return@Thread
            ping(host, object : ZoneActivity.SpeedCallback {
                override fun onCount(count: Long): Boolean {
                    speed = count
                    speedCount++
                    speedRunner?.run()
                    // Returning true ends the ping loop, which happens once this thread is
                    // interrupted in onDestroy.
                    return Thread.currentThread().isInterrupted
                }
            })
        }

        VpnServerInfo.instance.profile.observe(this, Observer<ServerProfileVO> { profile ->
            val adapter = ProfileAdapter(listOf(profile))
            recycler.adapter = adapter
            speedRunner = Runnable { adapter.updateSpeed(speed) }
            // A Thread can be started only once, so later emissions reuse the running loop, which
            // keeps pinging the gateway it read when it began.
            if (speedThread.state == Thread.State.NEW) {
                speedThread.start()
            }
        })
    }

    /**
     * Keeps the views of the last bound row through speedRunnable and duringRunnable, so updates
     * reach that row only; until a row is bound, both are null and updates do nothing.
     */
    class ProfileAdapter(private val serverProfileVOS: List<ServerProfileVO>) : RecyclerView.Adapter<ProfileAdapter.Holder>() {
        var speed = 0L
        private var duringRunnable: Runnable? = null
        private var speedRunnable: Runnable? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.activity_route_list_item, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val profile = serverProfileVOS[position]
            holder.title.text = profile.name
            holder.desc.text = profile.gateway
            speedRunnable = Runnable { holder.ping.text = "${speed}ms" }
            duringRunnable = Runnable { holder.during.visibility = View.VISIBLE }
        }

        fun update() {
            Handler(Looper.getMainLooper()).post(Runnable {
                duringRunnable?.run()
            })
        }

        /**
         * Called on the ping thread: stores the value, then posts the text change to the main
         * looper, because views may only be touched there.
         */
        fun updateSpeed(speed: Long) {
            this.speed = speed
            speedRunnable?.let { Handler(Looper.getMainLooper()).post(it) }
        }

        override fun getItemCount(): Int {
            return serverProfileVOS.size
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ImageView
            val title: TextView
            val desc: TextView
            val ping: TextView
            val during: TextView

            init {
                icon = itemView.findViewById(R.id.icon)
                title = itemView.findViewById(R.id.title)
                desc = itemView.findViewById(R.id.desc)
                ping = itemView.findViewById(R.id.ping)
                during = itemView.findViewById(R.id.during)
            }
        }
    }

    /**
     * The interrupt either makes the next onCount return true or breaks the ping loop's sleep, so
     * the thread stops with the screen.
     */
    override fun onDestroy() {
        timer.cancel()
        speedThread.interrupt()
        super.onDestroy()
    }

    val timer: Timer = Timer()

    companion object {
        @JvmStatic
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, ConnectSuccessActivity::class.java))
        }

        // Probes host with isReachable (3 s timeout) until the callback returns true, reporting
        // the running mean of all probe times, or -1 when the latest probe failed. Example: probes
        // of 40, 60 and 50 ms report 40, 50 and 50; a failed fourth probe that waits 3000 ms
        // reports -1 but still raises later averages. Any exception, including an interrupt during
        // the sleep, prints a stack trace and ends the loop.
        @JvmStatic
        fun ping(host: String, callback: ZoneActivity.SpeedCallback) {
            try {
                var time: Long = 0
                var count = 0
                val addr = InetAddress.getByName(host)
                while (true) {
                    val begin = System.currentTimeMillis()
                    val reachable: Boolean = addr.isReachable(3000)
                    time += System.currentTimeMillis() - begin
                    count++
                    if (callback.onCount(if (reachable) time / count else -1)) {
                        return
                    }
                    Thread.sleep(10)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
