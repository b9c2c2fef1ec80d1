package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in of the billing SDK, outside code that can't be had. It charges nothing: every order
 * is answered as not paid.
 */
public class Purchase {
	/** Code given to onInitFinish. */
	public static final int INIT_DONE = 0;
	/** Code given to onBillingFinish for every order. */
	public static final int NOT_PAID = -1;

	private static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** The app id and key are not used here. */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String feeCode, OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<String, String>();
		// The ordered fee code is given back, so a caller sees which order was answered.
		info.put("feeCode", feeCode);
		listener.onBillingFinish(NOT_PAID, info);
	}
}
