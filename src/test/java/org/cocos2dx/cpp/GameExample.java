/*
 * Plays one session end to end: starts AppActivity, makes the pay, more-games and exit calls, then
 * prints only the billing and game log lines.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The game's part: starts AppActivity and calls PayJNI as the native code does.
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void play() {
		Robolectric.buildActivity(AppActivity.class).setup();
		PayJNI.pay("30000001,30000002,30000003", "level 3 gift");
		PayJNI.moreGame();
		PayJNI.showExitDialog();
		// Idling runs any work posted to the main looper before the logs are read.
		shadowOf(Looper.getMainLooper()).idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("AppSdkYiDong") || item.tag.equals("Game")) {
				System.out.println(item.tag + ": " + item.msg);
			}
		}
	}
}
