/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a bar of a texture filled to a percentage. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class ProgressTimer extends Node {
	private Texture2D texture;
	private int style;
	private float percentage;

	public static ProgressTimer make(Texture2D texture) {
		ProgressTimer timer = new ProgressTimer();
		timer.texture = texture;
		timer.setContentSize(texture.getWidth(), texture.getHeight());
		return timer;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public float getPercentage() {
		return percentage;
	}
}
