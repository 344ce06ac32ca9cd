/*
 * Stand-in for the VPN engine's VpnType (outside code): a plain stand-in with no tunnel behind it,
 * holding only the type that ServerProfileVO names.
 */
package com.renlato.vpn.data;

public enum VpnType {
    IKEV2_EAP("ikev2-eap");

    private final String mIdentifier;

    VpnType(String identifier) {
        mIdentifier = identifier;
    }

    /**
     * Returns null for an identifier that names no type.
     */
    public static VpnType fromIdentifier(String identifier) {
        for (VpnType type : values()) {
            if (type.mIdentifier.equals(identifier)) {
                return type;
            }
        }
        return null;
    }
}
