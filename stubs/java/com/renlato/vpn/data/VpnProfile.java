/*
 * Stand-in for the VPN engine's VpnProfile (outside code): a plain stand-in with no tunnel behind
 * it. It keeps what ServerProfileVO and VpnActivity set and travels in the connect Bundle as
 * "profile".
 */
package com.renlato.vpn.data;

import java.io.Serializable;
import java.util.UUID;

public class VpnProfile implements Serializable {

    public enum SelectedAppsHandling {
        SELECTED_APPS_DISABLE,
        SELECTED_APPS_ONLY
    }

    private int mId;
    private UUID mUUID;
    private String mName;
    private String mGateway;
    private String mUsername;
    private String mPassword;
    private Integer mMTU;
    private VpnType mVpnType;
    private String mCertificate;
    private String mSelectedApps;
    private SelectedAppsHandling mSelectedAppsHandling = SelectedAppsHandling.SELECTED_APPS_DISABLE;
    private Integer mFlags;

    public void setId(int id) {
        mId = id;
    }

    public void setUUID(UUID uuid) {
        mUUID = uuid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getGateway() {
        return mGateway;
    }

    public void setGateway(String gateway) {
        mGateway = gateway;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setMTU(Integer mtu) {
        mMTU = mtu;
    }

    public void setVpnType(VpnType type) {
        mVpnType = type;
    }

    public void setCertificateString(String certificate) {
        mCertificate = certificate;
    }

    /**
     * Package names separated by single spaces.
     */
    public String getSelectedApps() {
        return mSelectedApps;
    }

    public void setSelectedApps(String selectedApps) {
        mSelectedApps = selectedApps;
    }

    public SelectedAppsHandling getSelectedAppsHandling() {
        return mSelectedAppsHandling;
    }

    public void setSelectedAppsHandling(SelectedAppsHandling handling) {
        mSelectedAppsHandling = handling;
    }

    /**
     * The number is the handling's position in SelectedAppsHandling; 0 turns the selection off.
     */
    public void setSelectedAppsHandling(Integer value) {
        mSelectedAppsHandling = SelectedAppsHandling.values()[value];
    }

    public void setFlags(Integer flags) {
        mFlags = flags;
    }
}
