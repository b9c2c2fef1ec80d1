package org.cocos2dx.lib;

import com.vallatro.three.TestCpp;

/**
 * The game object that every layer gets: the activity the game runs in.
 */
public class Cocos2dxMusic {
	public TestCpp act;

	public Cocos2dxMusic(TestCpp act) {
		this.act = act;
	}
}
