package org.cocos2dx.lib;

/**
 * Hears the preloader of Cocos2dxVideoHelper: start when preloading begins, finish when the main
 * menu's textures are made.
 */
public interface Cocos2dxETCLoader {
	void start(int speed);

	void finish(int state);
}
