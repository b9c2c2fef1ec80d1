/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a size. */
package com.wiyun.engine.types;

public class WYSize {
	public float width;
	public float height;

	public WYSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
