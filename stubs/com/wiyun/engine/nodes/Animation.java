/* Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: a frame animation, which the game only declares. */
package com.wiyun.engine.nodes;

public class Animation {
}
