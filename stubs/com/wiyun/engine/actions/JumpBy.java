/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: moves by an offset in arcs of a height. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class JumpBy extends IntervalAction {
	private final float x, y, height;
	private final int jumps;
	private float startX, startY;

	private JumpBy(float duration, float x, float y, float height, int jumps) {
		super(duration);
		this.x = x;
		this.y = y;
		this.height = height;
		this.jumps = jumps;
	}

	public static JumpBy make(float duration, float x, float y, float height, int jumps) {
		return new JumpBy(duration, x, y, height, jumps);
	}

	@Override
	public void start(Node target) {
		startX = target.getPositionX();
		startY = target.getPositionY();
		super.start(target);
	}

	@Override
	public void update(float t) {
		float arc = t * jumps % 1;
		target.setPosition(startX + x * t, startY + y * t + 4 * height * arc * (1 - arc));
	}
}
