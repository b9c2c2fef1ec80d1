/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: booleans in the app's default preferences. */
package com.wiyun.engine.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wiyun.engine.nodes.Director;

public class PrefUtil {
	public static boolean getBoolPref(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static void setBoolPref(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(Director.getInstance().getContext());
	}
}
