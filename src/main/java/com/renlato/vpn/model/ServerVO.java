/*
 * Describes a selectable server location shown to the user, with an id, name, icon URL, summary,
 * speed value, VPN address and a checked flag for the current choice. It can be built from a JSON
 * string or object and written back to a JSON string. The JSON form carries the id, name, summary,
 * icon and address but not the checked flag. The speed is read from JSON but never written back.
 */
package com.renlato.vpn.model;

import android.text.TextUtils;

import com.renlato.vpn.Constants;
import com.renlato.vpn.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerVO {
    private int id;
    private String name;
    private String iconUrl;
    private String summary;
    private String vpnUrl ;
    private int speed;
    private boolean checked;

    public ServerVO() {

    }

    /**
     * This constructor leaves vpnUrl null; only parse or setVpnUrl fill it.
     */
    public ServerVO(int id, String iconUrl,String name, String summary, int speed, boolean checked) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.summary = summary;
        this.speed = speed;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * An empty or null string, or text that is not a valid object, gives null. A missing required
     * key in the inner parse also gives null, because that JSONException is caught here as well.
     */
    public static ServerVO parse(String json){
        try {
            if(!TextUtils.isEmpty(json)){
                return parse(new JSONObject(json));
            }
        } catch (JSONException e) {
            Log.e("SV",e);
        }

        return null;
    }

    /**
     * Id, name, summary, icon and address are required and throw when absent. Speed is optional
     * and defaults to 0, and checked is never read, so it stays false.
     */
    public static ServerVO parse(JSONObject json) throws JSONException {
        ServerVO serverVO = new ServerVO();
        serverVO.setId(json.getInt(Constants.GEO_ID));
        serverVO.setName(json.getString(Constants.GEO_NAME));
        serverVO.setSummary(json.getString(Constants.GEO_SUMMARY));
        serverVO.setIconUrl(json.getString(Constants.GEO_ICON));
        serverVO.setSpeed(json.optInt(Constants.GEO_SPEED));
        serverVO.setVpnUrl(json.getString(Constants.GEO_IP));
        return serverVO;
    }

    /**
     * Speed and checked are not written, so parsing this output gives a server with speed 0 and
     * checked false.
     */
    public String toJSONString(){
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(Constants.GEO_ID,getId());
            jobj.put(Constants.GEO_NAME,getName());
            jobj.put(Constants.GEO_SUMMARY,getSummary());
            jobj.put(Constants.GEO_ICON,getIconUrl());
            jobj.put(Constants.GEO_IP,getVpnUrl());
        } catch (JSONException e) {
        }
        return jobj.toString();
    }

    public String getVpnUrl() {
        return vpnUrl;
    }

    public void setVpnUrl(String vpnUrl) {
        this.vpnUrl = vpnUrl;
    }
}
