/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a texture that calls its selector when tapped. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private Texture2D texture;
	private TargetSelector selector;

	public static Button make(Texture2D texture, TargetSelector selector) {
		Button button = new Button();
		button.texture = texture;
		button.selector = selector;
		button.setContentSize(texture.getWidth(), texture.getHeight());
		return button;
	}

	public Texture2D getTexture() {
		return texture;
	}

	void click() {
		selector.invoke();
	}
}
