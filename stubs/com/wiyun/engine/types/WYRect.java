/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a rectangle from its lower-left corner. */
package com.wiyun.engine.types;

public class WYRect {
	public WYPoint origin;
	public WYSize size;

	public static WYRect make(float x, float y, float width, float height) {
		WYRect rect = new WYRect();
		rect.origin = new WYPoint(x, y);
		rect.size = new WYSize(width, height);
		return rect;
	}

	public float minX() {
		return origin.x;
	}

	public float minY() {
		return origin.y;
	}

	public float midX() {
		return origin.x + size.width / 2;
	}

	public float midY() {
		return origin.y + size.height / 2;
	}

	public float maxX() {
		return origin.x + size.width;
	}

	public boolean containsPoint(WYPoint p) {
		return p.x >= origin.x && p.x <= maxX() && p.y >= origin.y && p.y <= origin.y + size.height;
	}
}
