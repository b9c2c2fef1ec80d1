/*
 * Checks GameControllerUtils' music and click sound, and the activity's pause, resume and destroy.
 * One looping music player exists at a time, and a new one is made only after stop. The click
 * plays only while _sound is on. Pausing stops the engine and the music and tells the state
 * monitor; resuming restarts both unless the music preference is off.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.dalsadex.sedgame.R;
import com.vallatro.three.Game;
import com.vallatro.three.TestStatics;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.utils.PrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundAndLifecycleTest {
	@Test
	public void oneMusicAndAClickOnlyWithSound() throws Exception {
		TestStatics.reset();
		Context context = RuntimeEnvironment.getApplication();
		GameControllerUtils.play(context, 0);
		// Before playableMusic registers the music, MediaPlayer.create gives null here, so play
		// leaves music null.
		assertNull(GameControllerUtils.music);

		List<MediaPlayer> players = Game.playableMusic();
		GameControllerUtils.play(context, 0);
		GameControllerUtils.play(context, 0);
		// The second call finds the player already made and starts nothing new.
		assertEquals(1, players.size());
		assertTrue(shadowOf(players.get(0)).isReallyPlaying());
		assertTrue(players.get(0).isLooping());
		GameControllerUtils.stop();
		// Stop releases the player, leaving it in END, and clears music, so the next play makes a
		// second player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		GameControllerUtils.play(context, 0);
		assertEquals(2, players.size());

		GameControllerUtils.preLoad(context);
		ShadowSoundPool sounds = shadowOf(GameControllerUtils.sounds);
		GameControllerUtils.playAction(GameControllerUtils.sound_button_click);
		assertTrue(sounds.wasResourcePlayed(R.raw.buttonsound));
		sounds.clearPlayed();
		GameControllerUtils._sound = false;
		// With _sound off, playAction skips the pool, so nothing is played.
		GameControllerUtils.playAction(GameControllerUtils.sound_button_click);
		assertFalse(sounds.wasResourcePlayed(R.raw.buttonsound));
	}

	@Test
	public void pauseAndResume() throws Exception {
		Game game = Game.menu();
		List<String> heard = new ArrayList<String>();
		game.act.setStateMonitor(new NTGameState() {
			@Override
			public void act_resume() {
				heard.add("resume");
			}

			@Override
			public void act_pause() {
				heard.add("pause");
			}
		});
		int players = game.players.size();
		game.controller.pause();
		assertTrue(Director.getInstance().isPaused());
		assertNull(GameControllerUtils.music);
		game.controller.resume();
		assertFalse(Director.getInstance().isPaused());
		// Pause released the player, so resume made exactly one new one.
		assertEquals(players + 1, game.players.size());
		assertTrue(shadowOf(GameControllerUtils.music).isReallyPlaying());

		// With the music preference off, resume starts no player, yet the monitor still hears both
		// calls.
		PrefUtil.setBoolPref("music", false);
		game.controller.pause();
		game.controller.resume();
		assertNull(GameControllerUtils.music);
		assertEquals("[pause, resume, pause, resume]", heard.toString());
	}

	@Test
	public void destroyEndsTheEngine() throws Exception {
		Game game = Game.menu();
		Director director = Director.getInstance();
		game.controller.pause().stop().destroy();
		// Destroying the activity ends the director, leaving no running scene.
		assertNull(director.getRunningScene());
	}
}
