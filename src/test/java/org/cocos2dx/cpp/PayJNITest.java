/*
 * Checks how PayJNI passes requests and answers between the game and the billing SDK by comparing
 * log lines. Each test calls PayJNI; the billing side logs under "AppSdkYiDong" and the game side
 * under "Game". A fresh AppActivity is started before each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Each test starts AppActivity and calls PayJNI as the game's native code does; the billing SDK
// stand-in logs under "AppSdkYiDong", the game's native stand-in under "Game".
@RunWith(RobolectricTestRunner.class)
public class PayJNITest {

	private ActivityController<AppActivity> controller;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static List<String> logs(String tag) {
		// Posted work must run first, or its lines would be missing from the list.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Sets cardOrder before paying, so the result is the code the billing SDK was asked for under
	 * that operator.
	 */
	private static String billCode(int card, String codes) {
		PayJNI.cardOrder = card;
		PayJNI.pay(codes, "gift");
		List<String> asked = logs("AppSdkYiDong");
		// Earlier billCode calls in the same test leave their lines, so only the newest is used.
		return asked.get(asked.size() - 1);
	}

	@Test
	public void payAsksSecondCodeAndGameGetsFailure() {
		// With the card order as setup leaves it, the second of three codes is asked for; the
		// billing SDK answers unpaid, so the game gets false.
		PayJNI.pay("c0,c1,c2", "gift");
		assertEquals(List.of("pay c1 gift"), logs("AppSdkYiDong"));
		assertEquals(List.of("buyCallBack false failure"), logs("Game"));
	}

	@Test
	public void paidAnswerReachesGame() {
		PayJNI.paySuccess();
		assertEquals(List.of("buyCallBack true success"), logs("Game"));
	}

	@Test
	public void billCodeFollowsOperatorAndFallsBackToFirst() {
		// Every operator, CARD_NONE included, gives c0 here, even when the list has fewer than
		// three codes.
		assertEquals("pay c0 gift", billCode(PayJNI.CARD_YIDONG, "c0,c1,c2"));
		assertEquals("pay c0 gift", billCode(PayJNI.CARD_DIANXIN, "c0,c1"));
		assertEquals("pay c0 gift", billCode(PayJNI.CARD_LIANTONG, "c0"));
		assertEquals("pay c0 gift", billCode(PayJNI.CARD_NONE, "c0,c1,c2"));
	}

	@Test
	public void exitDialogExitsGame() {
		PayJNI.showExitDialog();
		assertEquals(List.of("exitGame"), logs("Game"));
	}

	@Test
	public void moreGameAsksBilling() {
		PayJNI.moreGame();
		assertEquals(List.of("moreGame"), logs("AppSdkYiDong"));
	}

	@Test
	public void strategyOnlyForA() {
		PayJNI.yxStrategyCallBack("a");
		PayJNI.yxStrategyCallBack("b");
		// A null strategy is expected to give false, as "b" does.
		PayJNI.yxStrategyCallBack(null);
		assertEquals(List.of("setYxStrategy true", "setYxStrategy false", "setYxStrategy false"), logs("Game"));
	}

	@Test
	public void destroyDropsActivity() {
		// Destroying runs onDestroy, which calls PayJNI.destroy.
		controller.destroy();
		assertNull(PayJNI.getAppActivity());
	}
}
