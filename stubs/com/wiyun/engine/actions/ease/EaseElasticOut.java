/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: runs its action over the same time, overshooting and settling at the end. */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;

public class EaseElasticOut extends IntervalAction {
	private static final float PERIOD = 0.3f;
	private final IntervalAction inner;

	private EaseElasticOut(IntervalAction inner, float duration) {
		super(duration);
		this.inner = inner;
	}

	public static EaseElasticOut make(IntervalAction inner) {
		return new EaseElasticOut(inner, inner.getDuration());
	}

	@Override
	public void start(Node target) {
		super.start(target);
		inner.start(target);
	}

	@Override
	public void update(float t) {
		if (t > 0 && t < 1) {
			t = (float) (Math.pow(2, -10 * t) * Math.sin((t - PERIOD / 4) * 2 * Math.PI / PERIOD) + 1);
		}
		inner.update(t);
	}

	@Override
	public void stop() {
		super.stop();
		inner.stop();
	}
}
