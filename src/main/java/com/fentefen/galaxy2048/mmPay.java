/*
 * Sends purchase requests to the Purchase SDK and reports the results back through the native give
 * method. pay posts an index to the activity's handler. handler then treats -1 as a request to
 * initialise the SDK, and any other value as a row of payData whose paycode is ordered. init must
 * come before any order, because payOnce uses the purchase and listener that init sets. When
 * billing ends, the listener maps the returned paycode back to its row and calls give with that
 * index, or with -100 for an unsuccessful code.
 */
package com.fentefen.galaxy2048;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class mmPay {
	
	private static IAPListener mListener;
	static Purchase purchase;
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	static int index = -1;
	/**
	 * Each row holds an item label and its paycode, and the row position is the index passed to
	 * pay and give. For example, pay(1) orders "30000866003102", and success calls give(1).
	 */
	static String[][] payData = {
			{"超值飞机大礼包", "30000866003101"},
			{"解锁全部飞机", "30000866003102"},
			{"暴雨升阶", "30000866003103"},
			{"荒漠升阶", "30000866003104"},
			{"紫金升阶", "30000866003105"},
			{"壕金升阶", "30000866003106"},
			{"一袋能量块", "30000866003107"},
			{"一小箱能量块", "30000866003108"},
			{"一大箱能量块", "30000866003109"},
			{"复活","30000866003110"}
	};

	mmPay(int value) {
		index = value;
	}

	public static void handler(int what) {
		System.out.println("what"+what);
		index = what;
		if (what == -1) {
			init();

		} else {
			payOnce(what);
		}
	}

	public static void init() {
		mListener = new IAPListener();
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		try {

			purchase.init(galaxy2048.myData, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void payOnce(int index) {
		try {
			// An index outside 0 to 9 throws here and is caught, so no order is placed and give is
			// not called.
			purchase.order(galaxy2048.myData, payData[index][1], mListener);
			System.out.println("购买" + payData[index][0] + "中...");
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public static void pay(int i) {
		galaxy2048.myData.mHandler.sendEmptyMessageDelayed(i, 0);
	}

	public native static void give(int i);

	public static class IAPListener implements OnPurchaseListener {
		@Override
		public void onBillingFinish(int code, HashMap result) {
			// success codes grant the purchased item, anything else reports failure
			switch (code) {
			// These three codes count as success. Every other code goes to the default branch.
			case 102:
			case 104:
			case 1001:
				if (result != null) {
					String paycode = (String) result.get("Paycode");
					// A missing or blank paycode returns without calling give, so the caller gets
					// neither success nor failure.
					if (paycode == null || paycode.trim().length() == 0) {
						return;
					}
					for(int i=0;i<payData.length;i++){
						if (paycode.equals(payData[i][1])) {
							// 发放道具
							give(i);
							System.out.println("购买成功");
						}
					}
				}

				break;

			default:
				// -100 is the failure signal, and it is separate from every valid row index.
				give(-100);
				System.out.println("购买失败"+code);
				break;
			}
		}

		@Override
		public void onAfterApply() {
		}

		@Override
		public void onAfterDownload() {
		}

		@Override
		public void onBeforeApply() {
		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onInitFinish(int code) {

			System.out.println("初始化结果：" + Purchase.getReason(code));
		}

		@Override
		public void onQueryFinish(int code, HashMap result) {

		}

		@Override
		public void onUnsubscribeFinish(int code) {

		}

	}

}
