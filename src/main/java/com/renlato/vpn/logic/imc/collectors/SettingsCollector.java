/*
 * Reads a configured list of Android settings and packs the values it finds into one
 * SettingsAttribute. Each name is looked up first in the secure settings table, then in the system
 * table.
 */
package com.renlato.vpn.logic.imc.collectors;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.renlato.vpn.logic.imc.attributes.Attribute;
import com.renlato.vpn.logic.imc.attributes.SettingsAttribute;

import java.util.Locale;

public class SettingsCollector implements Collector {
	private final String[] mSettings;
	private final ContentResolver mContentResolver;

	public SettingsCollector(Context context, String[] settings) {
		mContentResolver = context.getContentResolver();
		mSettings = settings;
	}

	@Override
	public Attribute getMeasurement() {
		// With no setting names there is nothing to measure, so null is returned instead of an
		// empty attribute.
		if (mSettings == null || mSettings.length == 0) {
			return null;
		}

		SettingsAttribute result = new SettingsAttribute();
		for (String setting : mSettings) {
			// The lookup uses the lowercased name, but the attribute stores the name as given, so
			// "ADB_ENABLED" is queried as "adb_enabled" and reported as "ADB_ENABLED".
			String value = Settings.Secure.getString(mContentResolver, setting.toLowerCase(Locale.US));
			if (value == null) {
				value = Settings.System.getString(mContentResolver, setting.toLowerCase(Locale.US));
			}
			// Settings missing from both tables are left out, so the attribute can hold fewer
			// entries than were requested.
			if (value != null) {
				result.addSetting(setting, value);
			}
		}
		return result;
	}

}
