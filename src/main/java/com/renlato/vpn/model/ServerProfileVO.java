/*
 * Serializable description of a VPN server profile, holding its name, gateway, login credentials,
 * a key, the VPN type and the MTU. Instances come from a JSON object through parse or from
 * setters. toVpnProfile then converts them into the VpnProfile used by the VPN layer. parse reads
 * only the id, name, gateway, user name, password and key, so the UUID, VPN type, MTU and selected
 * apps keep their field defaults unless a setter changes them.
 */
package com.renlato.vpn.model;

import android.text.TextUtils;

import com.renlato.vpn.Constants;
import com.renlato.vpn.data.VpnProfile;
import com.renlato.vpn.data.VpnType;
import com.renlato.vpn.utils.Log;

import java.io.Serializable;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerProfileVO implements Serializable {
    private static final String TAG = ServerProfileVO.class.getSimpleName();

    private int id;
    private String uuid;
    private String name;
    private String gateway;
    private String userName;
    private String password;
    private String key;
    /**
     * Defaults to the app-wide VPN type constant; toVpnProfile resolves this identifier into a
     * VpnType.
     */
    private String vpnType = Constants.DEFAULT_VPN_TYPE;
    /**
     * The MTU starts at 1400 and is passed unchanged into the VPN profile.
     */
    private int mtu = 1400;
    private Set<String> selectionApps;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVpnType() {
        return vpnType;
    }

    public void setVpnType(String vpnType) {
        this.vpnType = vpnType;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public Set<String> getSelectionApps() {
        return selectionApps;
    }

    public void setSelectionApps(Set<String> selectionApps) {
        this.selectionApps = selectionApps;
    }

    /**
     * Each field is read with a throwing getter, so a profile missing any one of the six keys is
     * discarded as a whole: the exception is logged and null is returned.
     */
    public static ServerProfileVO parse(JSONObject jsonObject){
        try {
            ServerProfileVO profile = new ServerProfileVO();
            profile.setId(jsonObject.getInt(Constants.G_ID));
            profile.setName(jsonObject.getString(Constants.G_NAME));
            profile.setGateway(jsonObject.getString(Constants.G_ADDRESS));
            profile.setUserName(jsonObject.getString(Constants.G_USER_NAME));
            profile.setPassword(jsonObject.getString(Constants.G_PASSWORD));
            profile.setKey(jsonObject.getString(Constants.G_KEY));
            return profile;
        } catch (JSONException e) {
            Log.e(TAG,e);
        }

        return null;
    }

    /**
     * convert to vpn profile
     */
    public VpnProfile toVpnProfile(){
        VpnProfile vpnProfile = new VpnProfile();
        vpnProfile.setId(getId());
        // When no UUID is set, each call generates a fresh random one that is not stored back, so
        // two conversions of the same object get different UUIDs. A non-empty value must be in
        // standard UUID form, or UUID.fromString throws.
        if(TextUtils.isEmpty(getUuid())){
            vpnProfile.setUUID(UUID.randomUUID());
        }else{
            vpnProfile.setUUID(UUID.fromString(getUuid()));
        }
        vpnProfile.setName(getName());
        vpnProfile.setGateway(getGateway());
        vpnProfile.setUsername(getUserName());
        vpnProfile.setPassword(getPassword());
        vpnProfile.setMTU(getMtu());
        vpnProfile.setVpnType(VpnType.fromIdentifier(getVpnType()));
        // The key from the server reply becomes the profile's certificate string.
        vpnProfile.setCertificateString(getKey());
        // Selected-app handling and flags are both set to 0 on every conversion, whatever the
        // profile held before.
        vpnProfile.setSelectedAppsHandling(0);
        vpnProfile.setFlags(0);

        return vpnProfile;
    }
}
