package org.cocos2dx.lib;

import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxSound {
	private static Map<String, Texture2D> textures = new HashMap<String, Texture2D>();

	/**
	 * The texture of the image name, found through Cocos2dxLuaJavaBridge.get; made once per name.
	 */
	public static Texture2D make(String name) {
		Texture2D texture = textures.get(name);
		if (texture == null) {
			texture = Texture2D.make(Cocos2dxLuaJavaBridge.get(name));
			textures.put(name, texture);
		}
		return texture;
	}
}
