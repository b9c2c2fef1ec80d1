package com.vallatro.three;

import com.wiyun.engine.nodes.Director;

import java.lang.reflect.Field;

import org.cocos2dx.lib.GameControllerUtils;
import org.cocos2dx.plugins.NativeSinfo;

/** Static state of the app's classes outlives a test in the same JVM: each test starts from none. */
public final class TestStatics {
	public static void reset() throws Exception {
		set(NativeSinfo.class, "myShared", null);
		TestCpp._instance = null;
		TestCpp.mPurchase = null;
		Director.getInstance().end();
		GameControllerUtils.stop();
		set(GameControllerUtils.class, "sounds", null);
		GameControllerUtils._music = true;
		GameControllerUtils._sound = true;
	}

	private static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
