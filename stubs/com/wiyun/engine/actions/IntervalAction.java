/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: an action spread over its duration. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class IntervalAction extends FiniteTimeAction {
	protected final float duration;
	private float elapsed;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	@Override
	public void start(Node target) {
		elapsed = 0;
		super.start(target);
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(t);
		updated(t);
		if (isDone()) {
			stop();
		}
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	/** Sets the target as it is at t, from 0 (start) to 1 (end). */
	public abstract void update(float t);
}
