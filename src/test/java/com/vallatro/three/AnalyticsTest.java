/*
 * Checks that pausing the activity makes the analytics library write TestCpp's class name into its
 * preference file.
 */
package com.vallatro.three;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real analytics SDK records the game's session when the activity pauses. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	@Test
	public void pauseRecordsTheSession() throws Exception {
		Game game = Game.menu();
		game.controller.pause();
		SharedPreferences prefs = game.act.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
		// Polls up to 100 times, 50 ms apart, about five seconds in all, since the write may land
		// after pause returns.
		for (int i = 0; i < 100 && !prefs.getString("activities", "").contains(TestCpp.class.getName()); i++) {
			Thread.sleep(50);
		}
		assertTrue(prefs.getString("activities", "").contains(TestCpp.class.getName()));
	}
}
