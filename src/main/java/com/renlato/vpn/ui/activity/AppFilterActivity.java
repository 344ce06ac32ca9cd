/*
 * Lets the user pick which installed apps the filter covers and switch the filter on or off.
 * AppFilterService holds the state. onResume asks it for the app list, and it answers through
 * onLoadStart and onLoadCompleted. Item clicks add or remove package names in it, and onStop and
 * onSaveInstanceState call store() to persist them. An observer on the adapter swaps between the
 * list and an empty view whenever the data set changes.
 */
package com.renlato.vpn.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.adapter.AppListAdapter;
import com.renlato.vpn.model.AppInfoBean;
import com.renlato.vpn.service.AppFilterService;
import com.renlato.vpn.service.LoadCallback;
import com.renlato.vpn.ui.ListItemListener;
import com.renlato.vpn.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AppFilterActivity extends BaseActivity implements View.OnClickListener, ListItemListener<AppInfoBean>, LoadCallback<AppInfoBean> {

    private static final String TAG = AppFilterActivity.class.getSimpleName();

    private AppFilterService mLoader;
    /**
     * This list is shared with mAdapter and is only cleared and refilled, never replaced, so the
     * adapter keeps pointing at the current data.
     */
    private final List<AppInfoBean> mAppList = new ArrayList<>();
    private AppListAdapter mAdapter;
    private RecyclerView mListView;
    private ProgressDialog mProgressDialog = null;
    private View mEmptyView;
    private ImageView mAppFilterEnabledView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_filter_activity);
        mLoader = AppFilterService.getInstance(mContext);
        super.initToolbar();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the list is current when the user returns. Results arrive
        // through the LoadCallback methods below.
        mLoader.getAppList(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Persisting here and in onSaveInstanceState keeps selections made since the last store()
        // when the screen leaves view or may be destroyed.
        mLoader.store();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mLoader.store();
    }

    protected void initView() {
        mEmptyView =  findViewById(R.id.view_emtpy);
        mEmptyView.setVisibility(View.GONE);
        mAppFilterEnabledView = findViewById(R.id.image_enable_state);
        mAppFilterEnabledView.setImageResource(mLoader.isFilterEnabled()? R.drawable.ic_checked_ok :R.drawable.ic_checked_no );
        findViewById(R.id.layout_filter_container).setOnClickListener(this);
        mListView = findViewById(R.id.list);
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AppListAdapter(this, this, mAppList);
        // The observer is registered before setAdapter. onChanged fires on each
        // notifyDataSetChanged, which is how the empty view follows reloads and item clicks.
        mAdapter.registerAdapterDataObserver(new EmptyDataObserver());
        mListView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuItem searchItem = menu.add(R.string.app_name);
        searchItem.setIcon(R.drawable.ic_search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query becomes null and any other is trimmed, so "  chrome " filters by
                // "chrome". The completion listener ignores the result count.
                newText = TextUtils.isEmpty(newText) ? null : newText.trim();
                mAdapter.getFilter().filter(newText, count -> {
                });
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        });
        searchItem.setActionView(searchView);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.layout_filter_container ){
            // Reads the current flag from the service and stores its inverse, so the service, not
            // the icon, decides the state.
            boolean enabled = !mLoader.isFilterEnabled();
            mLoader.setFilterEnabled(enabled);
            mAppFilterEnabledView.setImageResource(enabled ? R.drawable.ic_checked_ok : R.drawable.ic_checked_no );
        }
    }

    @Override
    public void onItemClick(View view, AppInfoBean bean, int position) {
        // Toggles the bean first, then mirrors its new state into the service: checked adds the
        // package name, unchecked removes it.
        bean.setChecked(!bean.isChecked());
        if(bean.isChecked() ){
            mLoader.addSelection(bean.getPkgName());
        }else{
            mLoader.removeSelection(bean.getPkgName());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadStart() {
        // Dismisses any dialog still showing from an earlier load, so only one progress dialog is
        // on screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = ProgressDialog.show(this, "", getString(R.string.text_loading));
    }

    @Override
    public void onLoadCompleted(List<AppInfoBean> result) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Replaces the contents rather than the list object, matching the adapter's reference to
        // mAppList.
        mAppList.clear();
        mAppList.addAll(result);
        mAdapter.notifyDataSetChanged();
    }

    private class EmptyDataObserver  extends RecyclerView.AdapterDataObserver{
        @Override
        public void onChanged() {
            updateUI();
        }
    }

    private void updateUI(){
        // Guards against an observer callback arriving before the adapter exists.
        if(mAdapter == null ){
            return;
        }
       if(mAdapter.getItemCount() == 0 ){
           mEmptyView.setVisibility(View.VISIBLE);
           mListView.setVisibility(View.GONE);
       }else{
           mListView.setVisibility(View.VISIBLE);
           mEmptyView.setVisibility(View.GONE);
       }
    }
}
