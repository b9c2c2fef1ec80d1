/*
 * Checks the stored totals of the shared NativeSinfo: what Load seeds and returns, the once-a-day
 * gift check keyed by a date string, and which setters add to the stored value rather than replace
 * it. setUp does not call Load, so each test starts unloaded.
 */
package org.cocos2dx.plugins;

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
public class NativeSinfoTest {
	private Application app;
	private NativeSinfo info;

	@Before
	public void setUp() throws Exception {
		TestStatics.reset();
		app = RuntimeEnvironment.getApplication();
		info = NativeSinfo.getShared(app);
	}

	@Test
	public void loadSeedsOnlyTheFirstTime() {
		assertEquals(15, info.getLifeTotal());
		// The first Load returns false, raises life from 15 to 25 and sets magic to 5.
		assertFalse(info.Load(app));
		assertEquals(25, info.getLifeTotal());
		assertEquals(5, info.getMagicTotal());
		assertTrue(info.getSouLevel(1));
		info.setMagicTotal(9);
		// A later Load returns true and keeps the stored magic of 9 instead of seeding again.
		assertTrue(info.Load(app));
		assertEquals(9, info.getMagicTotal());
	}

	@Test
	public void giftOncePerDay() {
		// False marks the first call for a date and true a repeat of that date.
		assertFalse(info.GiftProps("2024-05-01"));
		assertTrue(info.GiftProps("2024-05-01"));
		assertFalse(info.GiftProps("2024-05-02"));
		assertTrue(info.GiftProps("2024-05-02"));
	}

	@Test
	public void someSettersAddOthersReplace() {
		// Each setter runs twice with the same value, so adding setters end at double and
		// replacing ones at that value.
		for (int i = 0; i < 2; i++) {
			info.setStarTotal(3);
			info.setFreeTotal(2);
			info.setMode_One_Star(1);
			info.setMagicTotal(4);
			info.setLifeTotal(7);
			info.setLevelStar(1, 3);
		}
		// Stars, free count and getMode_One_Star double (3 to 6, 2 to 4, 1 to 2); magic, life and
		// level stars keep the last value.
		assertEquals(6, info.getStarTotal());
		assertEquals(4, info.getFreeTotal());
		assertEquals(2, info.getMode_One_Star());
		assertEquals(4, info.getMagicTotal());
		assertEquals(7, info.getLifeTotal());
		assertEquals(3, info.getLevelStar(1));
	}
}
