/*
 * Checks, under Robolectric, which purchase ids GameData.PaySuccess turns into grants on the
 * shared NativeSinfo, and the arrays getListDataByID returns. setUp resets the statics, takes the
 * shared NativeSinfo and loads it, so each test starts from 5 magic and 25 life.
 */
package org.cocos2dx.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vallatro.three.TestStatics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
	private NativeSinfo info;

	@Before
	public void setUp() throws Exception {
		TestStatics.reset();
		Application app = RuntimeEnvironment.getApplication();
		info = NativeSinfo.getShared(app);
		// Without this Load the baselines differ: NativeSinfoTest reads life 15 before the first
		// Load and 25 after it.
		info.Load(app);
	}

	@Test
	public void paySuccessGrantsWhatWasBought() {
		GameData.PaySuccess(1, 0);
		GameData.PaySuccess(2, 0);
		GameData.PaySuccess(3, 0);
		// Among the ids tried, only 5 uses its second argument; here that is level 7, which
		// getSouLevel then reports true.
		GameData.PaySuccess(5, 7);
		assertTrue(info.isFullVersion());
		// Over the four calls magic goes from 5 to 10 and life from 25 to 30.
		assertEquals(10, GameData.getMagicNums());
		assertEquals(30, GameData.getLifeTime());
		assertTrue(info.getSouLevel(7));
	}

	@Test
	public void otherIdsGrantNothing() {
		// Ids 4 and 9 change no total, and level 7 stays false even though both calls pass it.
		GameData.PaySuccess(4, 7);
		GameData.PaySuccess(9, 7);
		assertFalse(info.isFullVersion());
		assertEquals(5, GameData.getMagicNums());
		assertEquals(25, GameData.getLifeTime());
		assertFalse(info.getSouLevel(7));
	}

	@Test
	public void listDataById() {
		// A delta of 0 means each float must match exactly.
		assertArrayEquals(new float[] {20, 40}, GameData.getListDataByID(0), 0);
		assertArrayEquals(new float[] {-1, 90, 270, 0.5f, 180, -160, 10, 6, 20}, GameData.getListDataByID(1), 0);
	}
}
