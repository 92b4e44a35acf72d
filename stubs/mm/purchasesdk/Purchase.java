// Stand-in for the billing SDK's service (billing is not rebuilt): it answers every order unpaid.
package mm.purchasesdk;

import java.util.HashMap;

import android.content.Context;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int UNPAID = 401;
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	/**
	 * Both arguments are ignored in this stub, whereas the real SDK keeps them for billing.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(UNPAID, result);
	}

	public static String getReason(int code) {
		return code == INIT_OK ? "init ok" : "not paid";
	}
}
