package com.vallatro.three;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dalsadex.sedgame.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Plays the game as a user would: the activity started and laid out, frames run, touches and keys sent through it. */
public final class Game {
	public final ActivityController<TestCpp> controller;
	public final TestCpp act;
	/** The music players made, in turn. */
	public final List<MediaPlayer> players;

	private Game(ActivityController<TestCpp> controller, List<MediaPlayer> players) {
		this.controller = controller;
		this.act = controller.get();
		this.players = players;
	}

	/** TestCpp created and laid out: the loading screen is on. */
	public static Game start() throws Exception {
		TestStatics.reset();
		List<MediaPlayer> players = playableMusic();
		Game game = new Game(Robolectric.buildActivity(TestCpp.class).setup(), players);
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	/** Robolectric makes no player for the menu music unless it knows it: the players made are collected. */
	public static List<MediaPlayer> playableMusic() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName()
				+ "/" + R.raw.home), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		return players;
	}

	/** Started, and run until the main menu is on. */
	public static Game menu() throws Exception {
		Game game = start();
		game.run(3);
		return game;
	}

	public void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The first node of type in the running scene. */
	public static <T> T find(Class<T> type) {
		return find(Director.getInstance().getRunningScene(), type);
	}

	public static <T> T find(Node node, Class<T> type) {
		if (type.isInstance(node)) {
			return type.cast(node);
		}
		for (Node child : node.getChildren()) {
			T found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A finger down at (x, y) and up at (toX, y), in GL points (y up). */
	public void swipe(float x, float y, float toX) {
		float viewY = Director.getInstance().getWindowSize().height - y;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, viewY, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, viewY, 0);
		act.getWindow().getDecorView().dispatchTouchEvent(down);
		act.getWindow().getDecorView().dispatchTouchEvent(up);
		run(0.5);
	}

	public void tap(float x, float y) {
		swipe(x, y, x);
	}

	public void key(int action, int code) {
		act.dispatchKeyEvent(new KeyEvent(action, code));
	}
}
