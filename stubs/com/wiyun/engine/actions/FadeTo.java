/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: changes the opacity. */
package com.wiyun.engine.actions;

public class FadeTo extends IntervalAction {
	private final int from;
	private final int to;

	private FadeTo(float duration, int from, int to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static FadeTo make(float duration, int from, int to) {
		return new FadeTo(duration, from, to);
	}

	@Override
	public void update(float t) {
		target.setOpacity(Math.round(from + (to - from) * t));
	}

	public FadeTo reverse() {
		return new FadeTo(duration, to, from);
	}
}
