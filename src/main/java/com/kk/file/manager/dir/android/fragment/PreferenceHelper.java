/*
 * Reads whether the media scan menu is enabled from the default shared preferences, true when
 * never set.
 */
package com.kk.file.manager.dir.android.fragment;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceHelper {
	public static boolean isMediaScanMenuEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
				"media_scan_menu", true);
	}
}
