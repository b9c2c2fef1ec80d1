/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: the registered sprite atlases. */
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ZwoptexManager {
	private static final Map<String, Texture2D> atlases = new HashMap<String, Texture2D>();

	public static void addZwoptex(String name, String plistPath, boolean hd, Texture2D texture) {
		try {
			Director.getInstance().getContext().getAssets().open(plistPath).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("no atlas " + plistPath, e);
		}
		atlases.put(name, texture);
	}
}
