/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: something a node does over time. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int tag);

		void onStop(int tag);

		void onUpdate(int tag, float t);
	}

	protected Node target;
	private Callback callback;
	private int tag;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Action autoRelease() {
		return this;
	}

	/** Begins on target; called by Node.runAction and by the actions that hold this one. */
	public void start(Node target) {
		this.target = target;
		if (callback != null) {
			callback.onStart(tag);
		}
	}

	/** Advances by dt seconds. */
	public abstract void step(float dt);

	public abstract boolean isDone();

	/** Tells the callback that the action has ended. */
	public void stop() {
		if (callback != null) {
			callback.onStop(tag);
		}
	}

	protected void updated(float t) {
		if (callback != null) {
			callback.onUpdate(tag, t);
		}
	}
}
