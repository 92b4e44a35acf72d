// Stand-in for the billing SDK's listener interface (the SDK is not here).
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onBillingFinish(int code, HashMap result);

	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);
}
