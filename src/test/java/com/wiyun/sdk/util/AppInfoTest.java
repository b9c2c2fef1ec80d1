/*
 * Checks AppInfo's lookups. The first call of each getter reads its value, and later calls return
 * that same value even for another context or key. Where nothing can be read, getters give
 * "unknown", or "0" for the version code.
 */
package com.wiyun.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.TelephonyManager;

import com.vallatro.three.TestStatics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
	private Application app;
	private Context unknownApp;
	private ShadowTelephonyManager phone;

	@Before
	public void setUp() throws Exception {
		TestStatics.reset();
		// AppInfo keeps its values in static fields, so clearing them makes each test read afresh.
		AppInfo.channel = AppInfo.packageName = AppInfo.keyHash = AppInfo.versionCode = null;
		AppInfo.versionName = AppInfo.deviceId = AppInfo.subscriberId = null;
		app = RuntimeEnvironment.getApplication();
		// The device and subscriber ids are read through TelephonyManager, which needs this
		// permission.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		phone = shadowOf(app.getSystemService(TelephonyManager.class));
		// A context whose package the package manager does not know, so its channel and version
		// lookups find nothing.
		unknownApp = new ContextWrapper(app) {
			@Override
			public String getPackageName() {
				return "no.such.app";
			}
		};
	}

	@Test
	public void readsOnceAndKeepsTheFirstValues() {
		String key = "abc";
		for (Context c : new Context[] {app, unknownApp}) {
			// The second pass changes the device id, context and key, yet every getter must still
			// give the first pass's values.
			phone.setDeviceId(c == app ? "3580001" : "3580002");
			assertEquals("local", AppInfo.getChannel(c));
			assertEquals("900150983cd24fb0d6963f7d28e17f72", AppInfo.getKeyHash(key));
			assertEquals("com.dalsadex.sedgame", AppInfo.getPackageName(c));
			assertEquals("3", AppInfo.getVersionCode(c));
			assertEquals("1.2", AppInfo.getVersionName(c));
			assertEquals("3580001", AppInfo.getDeviceId2(c));
			// No subscriber id is set on the shadow phone, so the fallback is what gets kept.
			assertEquals("unknown", AppInfo.getSubscriberId2(c));
			key = "xyz";
		}
	}

	@Test
	public void fallsBackWhenNothingIsFound() {
		assertEquals("unknown", AppInfo.getChannel(unknownApp));
		assertEquals("0", AppInfo.getVersionCode(unknownApp));
		assertEquals("unknown", AppInfo.getVersionName(unknownApp));
		// With no device id set, even the app's own context gets the fallback.
		assertEquals("unknown", AppInfo.getDeviceId2(app));
	}
}
