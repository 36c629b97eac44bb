// Stand-in for the game's native side: a Robolectric shadow of PayJNI's native callbacks that logs
// what the game receives under the tag "Game".
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PayJNI.class)
public class ShadowPayJNI {

	private static final String TAG = "Game";

	@Implementation
	protected static void buyCallBack(boolean success, String info) {
		Log.i(TAG, "buyCallBack " + success + " " + info);
	}

	@Implementation
	protected static void setYxStrategy(boolean newYxStrategy) {
		Log.i(TAG, "setYxStrategy " + newYxStrategy);
	}

	@Implementation
	protected static void exitGame() {
		Log.i(TAG, "exitGame");
	}
}
