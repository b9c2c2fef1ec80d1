/*
 * Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a plain focusable View
 * that fills its parent and draws nothing. Its size starts the Director's frame loop, and its
 * touches and keys go to the running scene.
 */
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wiyun.engine.nodes.Director;

public class WYGLSurfaceView extends View {
	public WYGLSurfaceView(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setFocusable(true);
		setFocusableInTouchMode(true);
		Director.getInstance().attachContext(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		requestFocus();
		Director.getInstance().surfaceChanged(w, h);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Director.getInstance().surfaceDestroyed();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Director.getInstance().dispatchTouch(event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Director.getInstance().dispatchKey(event);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Director.getInstance().dispatchKey(event);
		return true;
	}
}
