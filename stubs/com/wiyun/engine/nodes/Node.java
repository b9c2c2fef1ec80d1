/*
 * Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a node of the scene tree.
 * It draws nothing; it keeps its place, size and looks, and runs its timers and actions while it is
 * in the running scene. A position is in the parent's space, from the parent's lower-left corner,
 * and the anchor is the node's centre unless set.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Node {
	Node parent;
	final List<Node> children = new ArrayList<Node>();
	private final List<Timer> timers = new ArrayList<Timer>();
	private final List<Action> actions = new ArrayList<Action>();
	private INodeVirtualMethods virtualMethods;
	private int z;
	float x, y, width, height;
	float anchorX = 0.5f, anchorY = 0.5f;
	private float scale = 1;
	private int opacity = 255;
	private boolean visible = true;

	private static class Timer {
		final TargetSelector selector;
		final float interval;
		final boolean once;
		float elapsed;

		Timer(TargetSelector selector, float interval, boolean once) {
			this.selector = selector;
			this.interval = interval;
			this.once = once;
		}
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		int i = 0;
		while (i < children.size() && children.get(i).z <= z) {
			i++;
		}
		child.z = z;
		children.add(i, child);
		child.parent = this;
	}

	public void removeChild(Node child, boolean cleanup) {
		if (!children.remove(child)) {
			return;
		}
		child.parent = null;
		if (cleanup) {
			child.cleanup();
		}
	}

	public List<Node> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setAnchorX(float anchorX) {
		this.anchorX = anchorX;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	/** Stops the timers and actions of this node and of its children. */
	public void cleanup() {
		timers.clear();
		actions.clear();
		for (Node child : children) {
			child.cleanup();
		}
	}

	public void schedule(TargetSelector selector, float interval) {
		timers.add(new Timer(selector, interval, false));
	}

	public void scheduleOnce(TargetSelector selector) {
		scheduleOnce(selector, 0);
	}

	public void scheduleOnce(TargetSelector selector, float delay) {
		timers.add(new Timer(selector, delay, true));
	}

	public void setJavaVirtualMethods(INodeVirtualMethods methods) {
		virtualMethods = methods;
	}

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean release) {
		return this;
	}

	/** Advances the timers and actions by dt seconds; a timer fires at most once a frame. */
	void tick(float dt) {
		for (Timer timer : new ArrayList<Timer>(timers)) {
			if (!timers.contains(timer)) {
				continue;
			}
			timer.elapsed += dt;
			if (timer.elapsed >= timer.interval) {
				timer.elapsed = 0;
				if (timer.once) {
					timers.remove(timer);
				}
				timer.selector.invoke();
			}
		}
		for (Action action : new ArrayList<Action>(actions)) {
			if (actions.contains(action)) {
				action.step(dt);
				if (action.isDone()) {
					actions.remove(action);
				}
			}
		}
	}

	/** This node and those beneath it; with shown, only what is visible and on a shown page. */
	void walk(List<Node> out, boolean shown) {
		if (shown && !visible) {
			return;
		}
		out.add(this);
		for (Node child : shownChildren(shown)) {
			child.walk(out, shown);
		}
	}

	List<Node> shownChildren(boolean shown) {
		return new ArrayList<Node>(children);
	}

	void enter() {
		List<Node> nodes = new ArrayList<Node>();
		walk(nodes, false);
		for (Node node : nodes) {
			if (node.virtualMethods != null) {
				node.virtualMethods.jOnEnter();
			}
		}
		for (Node node : nodes) {
			if (node.virtualMethods != null) {
				node.virtualMethods.jOnEnterTransitionDidFinish();
			}
		}
	}

	void exit() {
		List<Node> nodes = new ArrayList<Node>();
		walk(nodes, false);
		for (Node node : nodes) {
			if (node.virtualMethods != null) {
				node.virtualMethods.jOnExit();
			}
		}
	}

	/** Fills the window from its lower-left corner, as scenes and layers do. */
	void fillWindow() {
		WYSize size = Director.getInstance().getWindowSize();
		setContentSize(size.width, size.height);
		anchorX = 0;
		anchorY = 0;
	}

	float left() {
		return (parent == null ? 0 : parent.left()) + x - anchorX * width;
	}

	float bottom() {
		return (parent == null ? 0 : parent.bottom()) + y - anchorY * height;
	}

	boolean contains(WYPoint p) {
		return WYRect.make(left(), bottom(), width, height).containsPoint(p);
	}
}
