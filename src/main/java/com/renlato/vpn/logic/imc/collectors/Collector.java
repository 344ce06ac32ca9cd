/*
 * One source of device data, asked for one Attribute per call.
 */
package com.renlato.vpn.logic.imc.collectors;

import com.renlato.vpn.logic.imc.attributes.Attribute;

/**
 * Takes one measurement; null when there is nothing to report.
 */
public interface Collector {
	Attribute getMeasurement();
}
