/*
 * Lazily reads app and device identifiers and caches each one in a public static field. The
 * identifiers are the channel, package name, version code and name, device and subscriber IDs, and
 * a key hash. Each getter reuses its field unless it is null or empty, so the first non-empty
 * lookup stays for the life of the process. A failed or empty lookup is replaced by "unknown" or
 * "0", and that fallback is cached too.
 */
package com.wiyun.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.telephony.TelephonyManager2;
import android.text.TextUtils;

/**
 *
 * 获取应用的packagename, versionCode, versionName, channel, deviceId, subscriberId
 */
public class AppInfo {

	/**
	 * These caches are shared by all callers, and writing null or an empty string into one makes
	 * the next getter call look the value up again.
	 */
	public static String channel = null;
	public static String packageName = null;
	public static String keyHash = null;
	public static String versionCode = null;
	public static String versionName = null;
	public static String deviceId = null;
	public static String subscriberId = null;
	
	/**
     * 获取渠道,如果获取到为空或者不存在，则返回unknown
     */
	public static String getChannel(final Context context) {
		if (TextUtils.isEmpty(channel)) {
			try {
				// Reads the manifest meta-data key com.wiyun.sdk.channel; an absent key gives
				// null, which becomes "unknown" below.
				channel = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
						.metaData.getString("com.wiyun.sdk.channel");
			} catch (Exception e) {
				// missing meta data falls back to "unknown" below
			}
			if (TextUtils.isEmpty(channel)) {
				channel = "unknown";
			} 
		}
		return channel;
    }
	
	public static String getKeyHash(final String url) {
		// Only the first url that yields a non-empty hash is used, and later calls return the
		// cached value whatever url they pass.
		if (TextUtils.isEmpty(keyHash)) {
			keyHash = KeyHasher.hash(url);
			if(TextUtils.isEmpty(keyHash)){
				keyHash = "0";
			}
		}
		return keyHash;
    }
	
	public static String getPackageName(final Context context) {
		if(TextUtils.isEmpty(packageName)){
			packageName = context.getPackageName();
		}
		return packageName;
    }
	
	public static String getDeviceId2(final Context context) {
		if(TextUtils.isEmpty(deviceId)){
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
			if(TextUtils.isEmpty(deviceId)){
				deviceId = "unknown";
			}
		}
		return deviceId;
    }
	
	public static String getVersionCode(final Context context) {
		if(TextUtils.isEmpty(versionCode)){
			try {
				// The integer version code is turned into text, so 12 becomes "12"; a lookup
				// failure caches "0" instead.
				versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
			} catch (PackageManager.NameNotFoundException e) {
				versionCode = "0";
			}
			
		}
		return versionCode;
    }
	
	public static String getVersionName(final Context context) {
		if(TextUtils.isEmpty(versionName)){
			try {
				versionName = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			} catch (PackageManager.NameNotFoundException e) {
				versionName = "unknown";
			}
		}
		return versionName;
    }
	
	/**
	 * use TelephonyManager2 to get subscriberId
	 */
	public static String getSubscriberId2(final Context context) {
		if(TextUtils.isEmpty(subscriberId)){
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			tm.getSubscriberId();
			subscriberId = TelephonyManager2.getSubscriberId();
			if(TextUtils.isEmpty(subscriberId)){
				subscriberId = "unknown";
			}
		}
		return subscriberId;
    }
	
}
