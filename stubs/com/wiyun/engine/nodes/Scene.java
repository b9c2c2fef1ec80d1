/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a scene, the root of what the Director shows. */
package com.wiyun.engine.nodes;

public class Scene extends Node {
	protected Scene() {
		fillWindow();
	}

	public static Scene make() {
		return new Scene();
	}
}
