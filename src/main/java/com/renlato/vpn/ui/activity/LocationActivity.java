/*
 * Shows the server list from GeoService, with ping data from a PingManager, and stores the tapped
 * server as current. Pings run only while the screen is resumed. Opening the screen sets showAd,
 * and picking a server whose id differs from the previous one sets changeServer; HomeActivity
 * reads both flags in onResume.
 */
package com.renlato.vpn.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.ad.Constant;
import com.renlato.vpn.adapter.LocationAdapter;
import com.renlato.vpn.http.PingManager;
import com.renlato.vpn.model.ServerVO;
import com.renlato.vpn.service.GeoService;
import com.renlato.vpn.service.LoadCallback;
import com.renlato.vpn.ui.ListItemListener;
import com.renlato.vpn.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity implements ListItemListener<ServerVO>, LoadCallback<ServerVO> {

    private final List<ServerVO> mGeoList = new ArrayList<>();
    private LocationAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    private PingManager pingManager;

    /**
     * The PingManager is created here so that the adapter built in onCreate and the resume and
     * pause handlers share one instance.
     */
    public LocationActivity(){
        this.mProgressDialog = null;
        this.pingManager = new PingManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_activity);
        super.initToolbar();
        initData();
        Constant.Companion.setShowAd(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on each resume; results come back through onLoadStart and
        // onLoadCompleted.
        GeoService.getInstance(mContext).getGeoList(this);
        pingManager.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pingManager.stop();
    }

    protected void initData() {
        RecyclerView listView = findViewById(R.id.list);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LocationAdapter(this, this, mGeoList, this.pingManager);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, ServerVO vo, int position) {
        // Clears every check mark before marking the tapped server, keeping a single selection.
        for(int i = 0; i < mGeoList.size(); ++i) {
            mGeoList.get(i).setChecked(false);
        }

        vo.setChecked(true);
        GeoService loader = GeoService.getInstance(mContext);
        ServerVO oldVO = loader.getCurrentGeo();
        int oldId = oldVO.getId();
        loader.setCurrentGeo(vo);
        mAdapter.notifyDataSetChanged();
        finish();

        // These lines still run after finish(), which only schedules closing. Equal ids clear the
        // flag, so HomeActivity leaves the connection alone.
        int newId = vo.getId();
        if (oldId != newId)
        {
            Constant.Companion.setChangeServer(true);
        }
        else
        Constant.Companion.setChangeServer(false);
    }

    @Override
    public void onLoadStart() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Any dialog still showing from an earlier load is dismissed first, so only one is on
        // screen.
        mProgressDialog = ProgressDialog.show(this, "", getString(R.string.text_loading));
    }

    @Override
    public void onLoadCompleted(List<ServerVO> result) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mGeoList.clear();
        mGeoList.addAll(result);
        mAdapter.notifyDataSetChanged();
    }

}
