package com.renlato.vpn.model;

import android.text.TextUtils;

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
     * This constructor leaves vpnUrl null.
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
     * Returns null for empty input, malformed JSON or any missing required key.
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
     * b05 is optional and reads as 0 when absent. b01 to b04 and ipAddr are required and throw
     * JSONException if missing.
     */
    public static ServerVO parse(JSONObject json) throws JSONException {
        ServerVO serverVO = new ServerVO();
        serverVO.setId(json.getInt("b01"));
        serverVO.setName(json.getString("b02"));
        serverVO.setSummary(json.getString("b03"));
        serverVO.setIconUrl(json.getString("b04"));
        serverVO.setSpeed(json.optInt("b05"));
        serverVO.setVpnUrl(json.getString("ipAddr"));
        return serverVO;
    }

    /**
     * speed and checked are not written, so parsing this output gives speed 0. A null name,
     * summary, icon or URL drops its key, and parse then rejects the string.
     */
    public String toJSONString(){
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("b01",getId());
            jobj.put("b02",getName());
            jobj.put("b03",getSummary());
            jobj.put("b04",getIconUrl());
            jobj.put("ipAddr",getVpnUrl());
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
