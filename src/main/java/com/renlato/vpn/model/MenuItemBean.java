/*
 * A navigation menu entry made of a numeric id, a title, an optional subtitle and a drawable
 * resource id. buildItemList fills a caller-owned list with the fixed menu, reading titles from
 * string resources, so it needs a Context that can resolve them. The ids run from 1001 to 1007 and
 * stay stable whichever items are shown, so code that reacts to a selection can match on the id
 * rather than on the item's position.
 */
package com.renlato.vpn.model;

import android.content.Context;

import com.base.vpn.R;
import com.renlato.vpn.utils.DeviceUtils;

import java.util.List;

public class MenuItemBean {

    private int id;
    private int picResId;
    private String title;
    private String subTitle;



    /**
     * The three-argument form stores an empty subtitle rather than null, so getSubTitle does not
     * return null for these items.
     */
    public MenuItemBean(int id, String title, int picResId) {
        this(id, title, "", picResId);
    }

    public MenuItemBean(int id,String title,String subTitle, int picResId) {
        this.id = id;
        this.picResId = picResId;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * The list is cleared and rebuilt. With show false the location and app filter entries are
     * skipped, giving five items with ids 1003 to 1007; with show true there are seven items.
     */
    public static void buildItemList(Context context,boolean show,List<MenuItemBean> itemList){
        itemList.clear();
        if(show) {
            itemList.add(new MenuItemBean(1001, context.getString(R.string.nav_item_location), R.drawable.item_location));
            itemList.add(new MenuItemBean(1002, context.getString(R.string.nav_item_filter_app), R.drawable.item_app_filter));
        }
        itemList.add(new MenuItemBean(1003, context.getString(R.string.nav_item_lang), R.drawable.item_lang));
        itemList.add(new MenuItemBean(1004, context.getString(R.string.nav_item_feedback), R.drawable.item_feedback));
        itemList.add(new MenuItemBean(1005, context.getString(R.string.nav_item_rank), R.drawable.item_rank));
        itemList.add(new MenuItemBean(1006, context.getString(R.string.nav_item_share), R.drawable.item_share));
        // Only the about entry has a subtitle, which is the version code string from DeviceUtils.
        itemList.add(new MenuItemBean(1007, context.getString(R.string.nav_item_about), DeviceUtils.getVersionCode(context), R.drawable.item_about));
    }
}
