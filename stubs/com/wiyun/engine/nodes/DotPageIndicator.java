/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: the dots under a PageControl. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class DotPageIndicator extends Node {
	private Texture2D dot;
	private Texture2D selectedDot;
	private boolean interceptTouch = true;

	public static DotPageIndicator make(Texture2D dot, Texture2D selectedDot) {
		DotPageIndicator indicator = new DotPageIndicator();
		indicator.dot = dot;
		indicator.selectedDot = selectedDot;
		return indicator;
	}

	public void setInterceptTouch(boolean intercept) {
		interceptTouch = intercept;
	}
}
