/*
 * Holds a device identifier and encodes it as bytes in the platform default charset; setDeviceId
 * must run before getEncoding.
 */
package com.renlato.vpn.logic.imc.attributes;

public class DeviceIdAttribute implements Attribute {
	private String mDeviceId;

	public void setDeviceId(String deviceId) {
		mDeviceId = deviceId;
	}

	@Override
	public byte[] getEncoding() {
		return mDeviceId.getBytes();
	}
}
