/*
 * Robolectric tests that launch the game activity from its launcher intent and check its engine
 * view, its static activity and device-ID accessors, its tracking of network state, and which item
 * ids billing answers hand to mmPay.give. A shadow of mmPay records each id passed to give in a
 * static list, which setUp empties before every test. The tests then assert on that list to see
 * what was granted.
 */
package com.fentefen.galaxy2048;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = galaxy2048Test.ShadowMmPay.class)
public class galaxy2048Test {
	@Implements(mmPay.class)
	public static class ShadowMmPay {
		/**
		 * The list is static and shared by every test, so clearing it in setUp keeps results
		 * independent of test order.
		 */
		static List<Integer> given = new ArrayList<Integer>();

		@Implementation
		protected static void give(int i) {
			given.add(i);
		}
	}

	@Before
	public void setUp() {
		ShadowMmPay.given.clear();
	}

	private galaxy2048 launch() {
		Context context = RuntimeEnvironment.getApplication();
		// The device ID is set before the activity is built, so getUniqueID can return it after
		// launch.
		shadowOf(context.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// This confirms that the manifest's launcher entry points at galaxy2048 before building
		// from it.
		assertEquals(galaxy2048.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(galaxy2048.class, intent).setup().get();
	}

	private static HashMap<String, String> paycode(String code) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", code);
		return result;
	}

	@Test
	public void launcherStartsGameWithEngineView() {
		galaxy2048 activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, galaxy2048.getActivity());
		assertEquals("860000000000001", galaxy2048.getUniqueID());
	}

	@Test
	public void dataLinkFollowsActiveNetwork() {
		galaxy2048 activity = launch();
		assertTrue(galaxy2048.getIsDataLink());
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(galaxy2048.getIsDataLink());
	}

	@Test
	public void orderAfterInitIsAnsweredUnpaid() {
		launch();
		mmPay.pay(-1);
		mmPay.pay(3);
		// Idling the main looper runs posted work first. Of the two pay calls, the test expects
		// one give of -100.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(-100), ShadowMmPay.given);
	}

	@Test
	public void paidAnswerGrantsItsItem() {
		// Code 104 with the paycode at payData[4][1] is expected to grant item 4, the same as the
		// row index.
		new mmPay.IAPListener().onBillingFinish(104, paycode(mmPay.payData[4][1]));
		assertEquals(List.of(4), ShadowMmPay.given);
	}

	@Test
	public void missingOrBlankPaycodeGrantsNothing() {
		mmPay.IAPListener listener = new mmPay.IAPListener();
		// A null result and a blank paycode are each expected to grant nothing, whatever the code.
		listener.onBillingFinish(102, null);
		listener.onBillingFinish(1001, paycode(" "));
		assertTrue(ShadowMmPay.given.isEmpty());
	}
}
