package org.cocos2dx.lib;

import android.util.Log;

import com.dalsadex.sedgame.BuildConfig;

public class Cocos2dxGLSurfaceView {
	/**
	 * Debug log, written only in a debug build.
	 */
	public static void d(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			Log.d(tag, msg);
		}
	}
}
