/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a full-window layer that can take touches and keys. */
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class Layer extends Node {
	boolean touchEnabled;
	boolean keyEnabled;

	public Layer() {
		fillWindow();
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setKeyEnabled(boolean enabled) {
		keyEnabled = enabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}

	public boolean wyKeyUp(KeyEvent event) {
		return false;
	}
}
