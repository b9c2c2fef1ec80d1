/*
 * Checks UIAnalysisManager.pay. Before the activity's onCreate it orders nothing. Afterwards each
 * payid is ordered with its own fee code. A proxy listener records each callback as its method
 * name and first two arguments.
 */
package com.vallatro.three;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private final List<String> heard = new ArrayList<String>();
	/**
	 * A dynamic proxy accepts whatever method the listener interface declares and logs it, so no
	 * callback can go unheard.
	 */
	private final OnPurchaseListener listener = (OnPurchaseListener) Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class[] {OnPurchaseListener.class},
			(p, m, a) -> heard.add(m.getName() + " " + a[0] + " " + a[1]));

	@Before
	public void setUp() throws Exception {
		TestStatics.reset();
	}

	@Test
	public void ordersOnlyAfterOnCreate() {
		// The reset has cleared mPurchase, so pay calls the listener with nothing.
		UIAnalysisManager.pay(5, listener);
		assertEquals(0, heard.size());
		Robolectric.buildActivity(TestCpp.class).create();
		UIAnalysisManager.pay(5, listener);
		assertEquals("[onBillingFinish " + Purchase.NOT_PAID + " {feeCode=30000912366902}]", heard.toString());
	}

	@Test
	public void ordersEachPayidWithItsFeeCode() {
		TestCpp.mPurchase = Purchase.getInstance();
		// The index is the payid, and id 0 orders with an empty fee code. Each order here ends
		// NOT_PAID, since no payment is made in the test environment.
		String[] fees = {"", "30000912366903", "30000912366905", "30000912366904", "30000912366906",
				"30000912366902", "30000912366901", "30000912366907", "30000912366908", "30000912366909"};
		for (int id = 0; id < fees.length; id++) {
			UIAnalysisManager.pay(id, listener);
			assertEquals("onBillingFinish " + Purchase.NOT_PAID + " {feeCode=" + fees[id] + "}", heard.get(id));
		}
	}
}
