/*
 * The shared type for measurements, each of which turns itself into bytes through getEncoding.
 */
package com.renlato.vpn.logic.imc.attributes;

/**
 * A measurement about the device, in the form it is sent in.
 */
public interface Attribute {
	byte[] getEncoding();
}
