/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a point, y up. */
package com.wiyun.engine.types;

public class WYPoint {
	public float x;
	public float y;

	public WYPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
