/*
 * Each test starts with Game.menu(), looks up the layer now shown with Game.find, and acts through
 * game.tap, game.swipe and game.key. Results are read from preferences, sprite texture paths, the
 * state of the last MediaPlayer in game.players, and which layers Game.find returns. Layers are
 * looked up again after each screen change rather than reused.
 */
package org.cocos2dx.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.vallatro.three.Game;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.PrefUtil;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.cocos2dx.lib.GameControllerUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main menu, its settings dialog, the help and tutorial pages and the mode screen, used by touch and keys. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static void tap(Game game, WYRect rect) {
		// Aiming at the centre keeps the point inside the rectangle whatever its size.
		game.tap(rect.midX(), rect.midY());
	}

	private static String texture(Sprite sprite) {
		return sprite.getTexture().getPath();
	}

	private static ShadowMediaPlayer.State lastPlayer(Game game) {
		// Turning music off leaves the player in END, the released state, and a released
		// MediaPlayer can't start again, so STARTED afterwards must come from a newer player;
		// hence only the last one is read.
		return shadowOf(game.players.get(game.players.size() - 1)).getState();
	}

	@Test
	public void mainMenuTogglesSoundAndMusicAndLeadsOn() throws Exception {
		Game game = Game.menu();
		BatteryReceiver menu = Game.find(BatteryReceiver.class);
		assertEquals(1, game.players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer(game));
		int stars = 0;
		for (Node node : menu.getChildren()) {
			stars += node instanceof Sprite && texture((Sprite) node).equals("drawable/anims.png") ? 1 : 0;
		}
		assertEquals("two starlights and the landed title's star", 3, stars);

		// Each tap on rmMusic flips the music preference, swaps smMusic's texture and ends or
		// starts the music.
		tap(game, menu.rmMusic);
		// The default given to getBoolPref is the opposite of the expected value, so a missing key
		// fails the check.
		assertFalse(PrefUtil.getBoolPref("music", true));
		assertEquals("drawable/button_music_close.png", texture(menu.smMusic));
		assertEquals(ShadowMediaPlayer.State.END, lastPlayer(game));
		tap(game, menu.rmMusic);
		assertTrue(PrefUtil.getBoolPref("music", false));
		assertEquals("drawable/button_music.png", texture(menu.smMusic));
		assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer(game));

		tap(game, menu.rSound);
		// The preference and GameControllerUtils._sound must both change for either check to pass.
		assertFalse(PrefUtil.getBoolPref("sound", true) || GameControllerUtils._sound);
		assertEquals("drawable/button_vol_close.png", texture(menu.sSound));
		tap(game, menu.rSound);
		assertTrue(PrefUtil.getBoolPref("sound", false) && GameControllerUtils._sound);
		assertEquals("drawable/button_vol.png", texture(menu.sSound));

		// From a fresh menu Play opens the tutorial, an AnalysisManager with isMain false; help
		// opens one with isMain true.
		tap(game, menu.rPlay);
		assertFalse(Game.find(AnalysisManager.class).isMain);
		// A full down and up press is sent; back only leaves the tutorial, so the activity keeps
		// running.
		game.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		game.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertFalse("the back key closed the tutorial, not the game", game.act.isFinishing());
		menu = Game.find(BatteryReceiver.class);
		tap(game, menu.rHelp);
		AnalysisManager help = Game.find(AnalysisManager.class);
		assertTrue(help.isMain);
		assertFalse(help.sPlay.isVisible());
		help.toLayer(0, 6);
		menu = Game.find(BatteryReceiver.class);
		// With setGameLoad called, Play leads to a Cocos2dxLocalStorage screen instead of the
		// tutorial.
		menu.mShared.setGameLoad();
		tap(game, menu.rPlay);
		assertNotNull(Game.find(Cocos2dxLocalStorage.class));

		Game.find(Cocos2dxLocalStorage.class).toLayer(0, 6);
		// A volume key must leave the activity running, while back here finishes it.
		game.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		game.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
		assertFalse(game.act.isFinishing());
		game.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		game.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertTrue(game.act.isFinishing());
	}

	@Test
	public void settingsDialogOpensOnceAndCloses() throws Exception {
		Game game = Game.menu();
		BatteryReceiver menu = Game.find(BatteryReceiver.class);
		int children = menu.getChildren().size();
		menu.createSetting(0);
		// The second call adds nothing while the dialog is open: the child count rises by one
		// only.
		menu.createSetting(0);
		assertEquals(children + 1, menu.getChildren().size());
		assertNotNull(Game.find(menu.sWin, Button.class));

		// The point is 25 units, scaled by fw, in from the top-right corner of rWin (y grows
		// upward); the child count falling back shows the dialog closed, and it can then be opened
		// again.
		game.tap(menu.rWin.maxX() - 25 * menu.fw, menu.rWin.minY() + menu.rWin.size.height - 25 * menu.fw);
		assertEquals(children, menu.getChildren().size());
		menu.createSetting(0);
		assertEquals(children + 1, menu.getChildren().size());
	}

	private static AnalysisManager swipeToLastPage(Game game) {
		AnalysisManager pages = Game.find(AnalysisManager.class);
		// Swipes go at mid-height; a drag from x 250 to 50 turns a page forward, while the later
		// one from 250 to 450 turns back.
		float y = Director.getInstance().getWindowSize().height / 2;
		game.swipe(250, y, 50);
		game.swipe(250, y, 50);
		game.swipe(250, y, 50);
		assertEquals(2, pages.pc.getCurrentPage());
		return pages;
	}

	@Test
	public void helpAndTutorialPages() throws Exception {
		Game game = Game.menu();
		BatteryReceiver menu = Game.find(BatteryReceiver.class);
		// toLayer(0, 5) opens help, whose last page hides sPlay; toLayer(0, 1) opens the tutorial,
		// whose last page shows it.
		menu.toLayer(0, 5);
		assertFalse(swipeToLastPage(game).sPlay.isVisible());

		menu.toLayer(0, 1);
		AnalysisManager tutorial = swipeToLastPage(game);
		assertTrue(tutorial.sPlay.isVisible());
		game.swipe(250, Director.getInstance().getWindowSize().height / 2, 450);
		assertFalse(tutorial.sPlay.isVisible());
		swipeToLastPage(game);
		// sPlay's y is added to the page control's y to turn it into a window point for the tap.
		game.tap(tutorial.sPlay.getPositionX(), tutorial.pc.getPositionY() + tutorial.sPlay.getPositionY());
		assertTrue(tutorial.mShared.getGameLoad());
		assertNotNull(Game.find(Cocos2dxLocalStorage.class));

		menu.toLayer(0, 5);
		// Only the down event is sent, and a menu layer must be found after it.
		game.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertNotNull(Game.find(BatteryReceiver.class));
	}

	@Test
	public void modeScreenIsPushedAboveTheMenu() throws Exception {
		Game.menu();
		Scene menu = Director.getInstance().getRunningScene();
		// assertSame passes only if toMode pushed its scene: with replaceScene the Director would
		// have dropped the menu scene from its stack, and popScene could not bring it back.
		Game.find(BatteryReceiver.class).toMode(0);
		assertNotNull(Game.find(Cocos2dxLocalStorage.class));
		Director.getInstance().popScene();
		assertSame(menu, Director.getInstance().getRunningScene());
	}
}
