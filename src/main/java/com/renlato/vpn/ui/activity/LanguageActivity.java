/*
 * Lists the available languages and applies the one tapped. The list is built around the user's
 * stored locale. A tap marks only that item, updates the app locale and closes the screen.
 */
package com.renlato.vpn.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.adapter.LangAdapter;
import com.renlato.vpn.model.LangItemBean;
import com.renlato.vpn.ui.ListItemListener;
import com.renlato.vpn.ui.base.BaseActivity;
import com.renlato.vpn.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseActivity implements ListItemListener<LangItemBean> {

    /**
     * Static, so its contents are shared by every instance of this screen and persist between
     * visits.
     */
    private static final List<LangItemBean> LANG_LIST = new ArrayList<>();
    private LangAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_activity);
        super.initToolbar();
        initData();
    }


    protected void initData() {
        RecyclerView listView = findViewById(R.id.list);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        final Locale locale = LocaleUtils.getUserLocale(mContext);
        LangItemBean.buildItemList(this.getApplicationContext(), locale, LANG_LIST);
        mAdapter = new LangAdapter(this, this, LANG_LIST);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, LangItemBean item, int position) {
        // Clears every check mark before marking the tapped item, keeping a single selection.
        for (LangItemBean langItem : LANG_LIST) {
            langItem.setChecked(false);
        }
        item.setChecked(true);
        mAdapter.notifyDataSetChanged();
        // An item with a null locale is applied as the system locale.
        LocaleUtils.updateLocale(mContext,  (item.getLocale()==null? LocaleUtils.getSystemLocale():item.getLocale() ));
        finish();
    }

}
