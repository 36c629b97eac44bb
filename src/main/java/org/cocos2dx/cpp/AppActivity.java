/*
 * Builds a PayHandler and hands the activity to PayJNI on create, and calls PayJNI.destroy on
 * destroy before the engine's own teardown.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	private PayHandler mPayHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPayHandler = new PayHandler();
		PayJNI.init(this);
	}

	public PayHandler getPayHandler() {
		return mPayHandler;
	}

	@Override
	protected void onDestroy() {
		PayJNI.destroy();
		super.onDestroy();
	}
}
