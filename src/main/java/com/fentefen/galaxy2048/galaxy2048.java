/*
 * A Cocos2d-x activity that loads the native "cocos2dcpp" library, builds the GL view and offers
 * static helpers reached through the stored instance. onCreate saves the running activity in
 * myData and reads the device id, and the static getters and mmPay use that instance, so they rely
 * on onCreate having run. mHandler forwards each message's what code to mmPay.handler on the
 * thread that built the activity.
 */
package com.fentefen.galaxy2048;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class galaxy2048 extends Cocos2dxActivity {
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private static String strImei;
	public static galaxy2048 myData = null;
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			mmPay.handler(msg.what);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so getActivity and the static helpers already return
		// this instance while the base activity sets itself up.
		myData = this;
		super.onCreate(savedInstanceState);
		TelephonyManager TelephonyMgr = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		strImei = TelephonyMgr.getDeviceId();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// Requests a 5-6-5 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	static {
		System.loadLibrary("cocos2dcpp");
	}

	public static String getUniqueID() {
		return strImei;
	}
	
	/**
	 * Uses myData for the system service, so it needs onCreate to have run first.
	 */
	public static boolean getIsDataLink()
	{
		ConnectivityManager mConnectivityManager = (ConnectivityManager)myData.getSystemService(Context.CONNECTIVITY_SERVICE);  
	    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
	    // Stays false when there is no active network; otherwise it takes that network's
	    // availability.
	    boolean isLink=false;
	    if (mNetworkInfo != null) {
	        //判断网络连接  
	    	isLink=mNetworkInfo.isAvailable();
	    }
	    return isLink;
	}

	private static String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: new StringBuilder(type).append(System.currentTimeMillis())
						.toString();
	}

	public static galaxy2048 getActivity() {

		return myData;

	}
}
