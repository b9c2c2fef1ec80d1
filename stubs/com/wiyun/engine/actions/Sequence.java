/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: runs its actions in turn. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends IntervalAction {
	private final FiniteTimeAction[] actions;
	private int current;

	private Sequence(FiniteTimeAction[] actions) {
		// getDuration() gives 0 in this stub, unlike the engine's Sequence, whose duration is its
		// actions' total.
		super(0);
		this.actions = actions;
	}

	public static Sequence make(FiniteTimeAction first, FiniteTimeAction... rest) {
		FiniteTimeAction[] actions = new FiniteTimeAction[rest.length + 1];
		actions[0] = first;
		System.arraycopy(rest, 0, actions, 1, rest.length);
		return new Sequence(actions);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		current = 0;
		actions[0].start(target);
	}

	@Override
	public void step(float dt) {
		actions[current].step(dt);
		if (actions[current].isDone() && current < actions.length - 1) {
			current++;
			actions[current].start(target);
		} else if (isDone()) {
			stop();
		}
	}

	@Override
	public boolean isDone() {
		return current == actions.length - 1 && actions[current].isDone();
	}

	@Override
	public void update(float t) {
	}
}
