/*
 * Collects device settings as string pairs and turns them into the byte form of Attribute.
 */
package com.renlato.vpn.logic.imc.attributes;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Name and value pairs of device settings, kept in the order they were added.
 */
public class SettingsAttribute implements Attribute {
	private final List<Pair<String, String>> mSettings = new ArrayList<>();

	public void addSetting(String name, String value) {
		mSettings.add(new Pair<>(name, value));
	}

	/**
	 * Big-endian: the number of settings in 4 bytes, then for each setting its name and its
	 * value, each as a 2-byte length followed by that many UTF-8 bytes.
	 */
	@Override
	public byte[] getEncoding() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			// Example: one setting a=b encodes as 00 00 00 01, then 00 01 and the byte of a, then
			// 00 01 and the byte of b, ten bytes in all.
			out.writeInt(mSettings.size());
			for (Pair<String, String> setting : mSettings) {
				writeString(out, setting.first);
				writeString(out, setting.second);
			}
		} catch (IOException e) {
			// a ByteArrayOutputStream does not throw
		}
		return bytes.toByteArray();
	}

	private static void writeString(DataOutputStream out, String value) throws IOException {
		// A null name or value throws NullPointerException here, and the IOException catch does
		// not take it.
		byte[] data = value.getBytes(StandardCharsets.UTF_8);
		// A string over 65535 UTF-8 bytes would get a wrapped length field, because writeShort
		// keeps only the low 16 bits.
		out.writeShort(data.length);
		out.write(data);
	}
}
