package org.cocos2dx.lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.dalsadex.sedgame.R;

/**
 * The menu music and the sound effects, each with its switch.
 */
public class GameControllerUtils {
	public static boolean _music = true;
	public static boolean _sound = true;
	/** The button click, set by preLoad. */
	public static int sound_button_click;

	static SoundPool sounds;
	static MediaPlayer music;

	public static void preLoad(Context context) {
		if (sounds == null) {
			sounds = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			sound_button_click = sounds.load(context, R.raw.buttonsound, 1);
		}
	}

	/** Plays a sound effect loaded by preLoad, only while the sound is on. */
	public static void playAction(int sound) {
		if (_sound && sounds != null) {
			sounds.play(sound, 1, 1, 1, 0, 1);
		}
	}

	/**
	 * Starts the menu music, looping. The id is not a sound: there is one music. A call while it
	 * plays starts nothing new; where the player can't be made, nothing plays.
	 */
	public static void play(Context context, int id) {
		if (music == null) {
			music = MediaPlayer.create(context, R.raw.home);
			if (music != null) {
				music.setLooping(true);
				music.start();
			}
		}
	}

	public static void stop() {
		if (music != null) {
			music.stop();
			music.release();
			music = null;
		}
	}
}
