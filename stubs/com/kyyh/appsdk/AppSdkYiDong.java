// Stand-in for the billing SDK: it logs what it is asked under the tag "AppSdkYiDong", always
// answers unpaid, confirms the exit and does not show the more-games page.
package com.kyyh.appsdk;

import android.util.Log;

import org.cocos2dx.cpp.PayJNI;

public class AppSdkYiDong {

	private static final String TAG = "AppSdkYiDong";
	private static final AppSdkYiDong sInstance = new AppSdkYiDong();

	public static AppSdkYiDong getInstance() {
		return sInstance;
	}

	public void pay(String billCode, String extraMsg) {
		Log.i(TAG, "pay " + billCode + " " + extraMsg);
		PayJNI.payFailure();
	}

	public void exitGame() {
		Log.i(TAG, "exitGame");
		PayJNI.exitGameCallBack();
	}

	public void moreGame() {
		Log.i(TAG, "moreGame");
	}
}
