/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: multiplies the scale. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleBy extends IntervalAction {
	private final float scale;
	private float startScale;

	private ScaleBy(float duration, float scale) {
		super(duration);
		this.scale = scale;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale);
	}

	@Override
	public void start(Node target) {
		startScale = target.getScale();
		super.start(target);
	}

	@Override
	public void update(float t) {
		target.setScale(startScale * (1 + (scale - 1) * t));
	}

	public ScaleBy reverse() {
		return new ScaleBy(duration, 1 / scale);
	}
}
