package org.cocos2dx.lib;

/**
 * The preference file of the saved state and its keys. Level keys are "1", "2", ... and "Star-n",
 * so none of these can meet them.
 */
public class Cocos2dxBitmap {
	public static final String SHARED_TABLE = "game_state";
	public static final String LOAD = "load";
	public static final String GAME_LOAD = "game_load";
	public static final String GAME_FULL = "game_full";
	public static final String MAGIC_NUMBER = "magic_number";
	public static final String STARS_NUMBER = "stars_number";
	public static final String LIFE_NUMBER = "life_number";
	public static final String FREE_NUMBER = "free_number";
	public static final String MODE_ONE_STAR = "mode_one_star";
	public static final String MODE_TWO = "mode_two";
	public static final String MODE_TWO_STAR = "mode_two_star";
	public static final String MODE_THREE = "mode_there";
	public static final String MODE_THREE_STAR = "mode_there_star";
	public static final String START_DATA = "thaer_data";
	public static final String MUSIC = "music_on";
	public static final String SOUND = "sound_on";
}
