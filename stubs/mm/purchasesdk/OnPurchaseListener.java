package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in of the billing SDK's listener, outside code that can't be had: only the callbacks
 * TestCpp overrides.
 */
public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(int code, HashMap info);
	void onInitFinish(int code);
	void onQueryFinish(int code, HashMap info);
	void onUnsubscribeFinish(int code);
}
