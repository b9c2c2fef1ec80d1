/*
 * Checks how Cocos2dxLuaJavaBridge maps an image or raw name to an asset path. It also checks that
 * a locale drawable folder is chosen only for Chinese in CN or TW, and that a name missing from
 * that folder falls back to the plain folder.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallatro.three.TestStatics;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxLuaJavaBridgeTest {
	/**
	 * The default locale is process-wide, so it is saved here and restored after each test.
	 */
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
		// An unknown name gives null rather than a path.
		assertNull(Cocos2dxLuaJavaBridge.get("no_such"));
		assertEquals("raw/anims.plist", Cocos2dxLuaJavaBridge.getRaw("anims"));
	}

	@Test
	public void lunarOnlyForMainlandAndTaiwan() throws Exception {
		Locale.setDefault(new Locale("zh", "CN"));
		assertTrue(Cocos2dxLuaJavaBridge.isLunarSetting());
		// With no drawable-zh-CN folder in the table, the plain folder is used even in a lunar
		// locale.
		assertEquals("drawable/start_bg.png", Cocos2dxLuaJavaBridge.get("start_bg"));
		Field field = Cocos2dxLuaJavaBridge.class.getDeclaredField("drawables");
		field.setAccessible(true);
		Map<String, Map<String, String>> drawables = (Map<String, Map<String, String>>) field.get(null);
		// Adds a zh-CN folder holding only start_bg to the bridge's private table. A name found
		// there wins, while others such as main_bg still come from the plain folder.
		drawables.put("drawable-zh-CN", Collections.singletonMap("start_bg.png", "drawable-zh-CN/start_bg.png"));
		assertEquals("drawable-zh-CN/start_bg.png", Cocos2dxLuaJavaBridge.get("start_bg"));
		assertEquals("drawable/main_bg.png", Cocos2dxLuaJavaBridge.get("main_bg"));
		// Removed again, since the table is static and would otherwise outlive this test.
		drawables.remove("drawable-zh-CN");
		Locale.setDefault(new Locale("zh", "TW"));
		assertTrue(Cocos2dxLuaJavaBridge.isLunarSetting());
		// Hong Kong does not count, though its language is Chinese.
		Locale.setDefault(new Locale("zh", "HK"));
		assertFalse(Cocos2dxLuaJavaBridge.isLunarSetting());
	}
}
