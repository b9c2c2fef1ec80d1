/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: the hooks a node hands to the engine. */
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jDraw();

	void jOnEnter();

	void jOnEnterTransitionDidFinish();

	void jOnExit();
}
