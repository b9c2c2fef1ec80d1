/*
 * Declares the resume and pause hooks that an implementing class must provide.
 */
package org.cocos2dx.lib;

public interface NTGameState {
	void act_resume();
	void act_pause();
}
