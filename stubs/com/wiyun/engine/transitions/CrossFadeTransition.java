/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a scene that shows another; nothing is drawn, so nothing fades. */
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class CrossFadeTransition extends Scene {
	public static CrossFadeTransition make_2(float duration, Scene scene) {
		CrossFadeTransition transition = new CrossFadeTransition();
		transition.addChild(scene);
		return transition;
	}
}
