package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallatro.three.TestStatics;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxLuaJavaBridgeTest {
	private final Locale locale = Locale.getDefault();

	@Before
	public void setUp() throws Exception {
		TestStatics.reset();
		Cocos2dxLuaJavaBridge.init(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		Locale.setDefault(locale);
	}

	@Test
	public void findsAssetsByName() {
		assertEquals("drawable/start_bg.png", Cocos2dxLuaJavaBridge.get("start_bg"));
		assertNull(Cocos2dxLuaJavaBridge.get("no_such"));
		assertEquals("raw/anims.plist", Cocos2dxLuaJavaBridge.getRaw("anims"));
	}

	@Test
	public void lunarOnlyForMainlandAndTaiwan() {
		Locale.setDefault(new Locale("zh", "CN"));
		assertTrue(Cocos2dxLuaJavaBridge.isLunarSetting());
		assertEquals("drawable/start_bg.png", Cocos2dxLuaJavaBridge.get("start_bg"));
		Locale.setDefault(new Locale("zh", "TW"));
		assertTrue(Cocos2dxLuaJavaBridge.isLunarSetting());
		Locale.setDefault(new Locale("zh", "HK"));
		assertFalse(Cocos2dxLuaJavaBridge.isLunarSetting());
	}
}
