/*
 * Runs the game from launch. The loading screen, scaled to the real window, survives a later
 * layout change, and its progress bar reaches 100 within three seconds. The main menu then
 * replaces it, and the saved state holds 25 lives and 5 magic. The menu stays on for one more
 * second without input.
 */
package com.vallatro.three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.ProgressTimer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.plugins.BatteryReceiver;
import org.cocos2dx.plugins.DeviceUnits;
import org.cocos2dx.plugins.NativeSinfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's start: run alone, it prints the layer on screen and its sprites' textures. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Test
	public void loadingScreenOnceThenMainMenu() throws Exception {
		Game game = Game.start();
		Scene loading = Director.getInstance().getRunningScene();
		DeviceUnits units = Game.find(DeviceUnits.class);
		// With fh not 1, the window is not the 480 x 800 design size, so the scaling is really
		// exercised.
		assertTrue(units.getWHRatio() > 0.6 && units.fh != 1);
		// The title is centred in its rect, so its y is the rect's bottom, 60 fw + 350 fh, plus
		// half of its 465 fh height.
		assertEquals(60 * units.fw + 350 * units.fh + 465 * units.fh / 2, title(units).getPositionY(), 0.01);
		show();
		// A new surface size must not restart loading or change the scene.
		game.act.mGLView.layout(0, 0, 320, 400);
		assertSame(loading, Director.getInstance().getRunningScene());

		ProgressTimer bar = Game.find(ProgressTimer.class);
		game.run(3);
		assertEquals(100, bar.getPercentage(), 1);
		Scene menu = Director.getInstance().getRunningScene();
		assertNotNull(Game.find(BatteryReceiver.class));
		NativeSinfo saved = NativeSinfo.getShared(game.act);
		assertEquals(25, saved.getLifeTotal());
		assertEquals(5, saved.getMagicTotal());
		game.run(1);
		// Another second on the menu must not move to any other scene.
		assertSame(menu, Director.getInstance().getRunningScene());
		show();
	}

	private static Sprite title(DeviceUnits units) {
		for (Node node : units.getChildren()) {
			// The title is the child sprite whose texture path ends in loading_title.png; null if
			// none matches.
			if (node instanceof Sprite && ((Sprite) node).getTexture().getPath().endsWith("loading_title.png")) {
				return (Sprite) node;
			}
		}
		return null;
	}

	/**
	 * Prints the first Cocos2dxActivity layer found and each direct sprite child's texture path.
	 */
	private static void show() {
		Cocos2dxActivity layer = Game.find(Cocos2dxActivity.class);
		System.out.println("On screen: " + layer.getClass().getSimpleName());
		for (Node node : layer.getChildren()) {
			if (node instanceof Sprite) {
				System.out.println("  sprite " + ((Sprite) node).getTexture().getPath());
			}
		}
	}
}
