package android.telephony;

/**
 * Stand-in of a device vendor's second-SIM API, outside code that can't be had (it is not part
 * of Android). It reports no second SIM.
 */
public class TelephonyManager2 {
	public static String getSubscriberId() {
		return null;
	}
}
