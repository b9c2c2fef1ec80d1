/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: an action with an end. */
package com.wiyun.engine.actions;

public abstract class FiniteTimeAction extends Action {
}
