/*
 * Drives GameActivity under Robolectric and checks it through the log lines that the engine,
 * billing and analytics classes write under their tags, read back with logged. Each test starts
 * from a created, started and resumed activity whose main looper has been idled, so billing init
 * has already reported back. Purchase results travel as IAPHandler messages, so tests idle the
 * main looper after sendBuyIap before reading the engine log.
 */
package com.dallerel.hamsteradventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private ActivityController<GameActivity> controller;
	private GameActivity activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Collects only the message text, in logging order, so callers find the newest entries by
	 * counting back from the end.
	 */
	public static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Throws IndexOutOfBoundsException when nothing was logged under the tag, which fails the
	 * test.
	 */
	private String lastLogged(String tag) {
		List<String> messages = logged(tag);
		return messages.get(messages.size() - 1);
	}

	@Test
	public void lifecycleSetsUpAnalyticsAndBillingAndReports() {
		assertTrue(activity._InitFinish);
		assertTrue(logged("Umeng").contains("UMGameAgent.init GameActivity"));
		assertTrue(logged("DataEye").contains("DCAgent.onResume GameActivity"));
		assertTrue(logged("Umeng").contains("UMGameAgent.onResume GameActivity"));

		activity.addEditToScreen();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isShowEdit());
		controller.pause().saveInstanceState(new Bundle());
		// The edit box added above must be gone once the activity is paused and its state saved.
		assertFalse(activity.isShowEdit());
		assertTrue(logged("DataEye").contains("DCAgent.onPause GameActivity"));
		assertTrue(logged("Umeng").contains("UMGameAgent.onPause GameActivity"));
		controller.stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void unpaidOrderReachesTheEngineAsFailureAndIsReported() {
		// Purchase answers unpaid unless payNextOrder was called, so the listener sends BILL_FAIL
		// and, after idling, the engine's last call is the failure one.
		assertTrue(activity.sendBuyIap(1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("APIBuyFailJNI", lastLogged("Engine"));
		assertTrue(logged("DataEye").contains("DCItem.buy 12000金币,装备,1,8,人民币"));
		assertTrue(logged("Umeng").contains("UMGameAgent.pay 8.0,6000金币,1,10000.0,5"));
	}

	@Test
	public void paidOrderHandsOrderIdAndPaycodeToTheEngine() {
		// payNextOrder makes only the next order paid and returns the id it will carry, so it must
		// come before sendBuyIap.
		String orderId = Purchase.getInstance().payNextOrder();
		assertTrue(activity.sendBuyIap(1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("APIBuyJNI " + orderId + ",30000838347101", lastLogged("Engine"));
	}

	@Test
	public void paycodesFollowIdsAndUnknownIdsOrderAnEmptyPaycode() {
		// Indexed by id. Ids 0 and 7 share one name and price 0, and some names keep a trailing
		// space that the expected line must match.
		String[] items = { "付费异常", "12000金币", "8000金币", "5000金币", "2000金币 ", "复活 ", "大礼包 ", "付费异常" };
		int[] prices = { 0, 8, 6, 4, 2, 2, 5, 0 };
		for (int id = 0; id <= 7; id++) {
			activity.sendBuyIap(id);
			shadowOf(Looper.getMainLooper()).idle();
			// Ids 1 to 6 append the id to a fixed prefix, so id 3 gives 30000838347103; any other
			// id orders an empty paycode.
			String paycode = (id >= 1 && id <= 6) ? "3000083834710" + id : "";
			assertTrue(logged("MMPurchase").contains("order " + paycode + " x1 unpaid"));
			// The DataEye buy line must sit four entries from the end, so three more DataEye lines
			// follow it for each order; changing that count shifts this index.
			assertEquals("DCItem.buy " + items[id] + ",装备,1," + prices[id] + ",人民币", logged("DataEye").get(logged("DataEye").size() - 4));
		}
	}

	@Test
	public void ordersAreRefusedUntilInitHasFinished() {
		activity.onInitFinish(false);
		// With the init flag forced false, sendBuyIap returns false and places no order, so no
		// unpaid line appears.
		assertFalse(activity.sendBuyIap(1));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(logged("MMPurchase").contains("order 30000838347101 x1 unpaid"));
	}

	@Test
	public void isValidHitsLetsOneTapThroughPer3Seconds() {
		// Advancing 3001 ms first moves past any window an earlier tap opened. A tap exactly 3000
		// ms after the accepted one is still rejected, and one at 3001 ms passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3001));
		assertTrue(GameActivity.isValidHits());
		assertFalse(GameActivity.isValidHits());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertFalse(GameActivity.isValidHits());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(GameActivity.isValidHits());
	}

	@Test
	public void accountAnalyticsReportDeviceIdLogoutAndLocalHost() throws Exception {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		// The argument is ignored; the device id set on the telephony shadow is what gets
		// reported.
		activity.login("ignored");
		assertEquals("DCAccount.login 860000000000001", lastLogged("DataEye"));
		activity.logout();
		assertEquals("DCAccount.logout", lastLogged("DataEye"));
		GameActivity.setGameServer("ignored");
		assertEquals("DCAccount.setGameServer " + InetAddress.getLocalHost(), lastLogged("DataEye"));
	}

	@Test
	public void buyPropertyReportsEachPropAtItsPrice() {
		String[] names = { "吸铁石道具", "冲刺道具", "无敌道具", "护盾道具", "？？？？？道具" };
		int[] prices = { 300, 1000, 800, 600, 0 };
		for (int id = 0; id < names.length; id++) {
			activity.buyProperty(id);
			List<String> dataEye = logged("DataEye");
			// Each prop writes a DataEye buy line priced in coins, then one event; the last id, 4,
			// reports price 0.
			assertEquals("DCItem.buy " + names[id] + ",道具,1," + prices[id] + ",金币", dataEye.get(dataEye.size() - 2));
			assertEquals("DCAgent.onEvent 购买" + names[id], lastLogged("DataEye"));
			assertEquals("UMGameAgent.onEvent 购买" + names[id], lastLogged("Umeng"));
		}
	}

	@Test
	public void coinAnalyticsReportSpendsByPropPriceAndGains() {
		activity.bigenCoin(150);
		assertEquals("DCCoin.setCoinNum 150", lastLogged("DataEye"));

		int[] spends = { 1000, 600, 800, 300, 123 };
		String[] names = { "购买冲刺道具", "购买护盾道具", "购买无敌道具", "购买吸铁石道具", "购买？？？？？？？消耗金币" };
		for (int i = 0; i < spends.length; i++) {
			activity.lostCoin(spends[i]);
			List<String> dataEye = logged("DataEye");
			String lost = dataEye.get(dataEye.size() - 2);
			// The spent amount picks the reason: 1000, 600, 800 and 300 each name a prop, and 123,
			// matching none, gets the last one.
			assertTrue(lost, lost.startsWith("DCCoin.lost " + names[i] + ",金币," + spends[i] + ","));
			int left = Integer.parseInt(lost.substring(lost.lastIndexOf(',') + 1));
			// The balance left is not fixed. It must lie in [2*spend, 2*spend+9], so a spend of
			// 1000 reports between 2000 and 2009.
			assertTrue(lost, left >= 2 * spends[i] && left < 2 * spends[i] + 10);
			assertEquals("DCAgent.onEvent " + names[i] + "消耗金币" + spends[i], lastLogged("DataEye"));
		}

		activity.GainCoin(20000);
		List<String> dataEye = logged("DataEye");
		// Checked by prefix only: a gain of 20000 must report a left value starting with 4000.
		assertTrue(dataEye.get(dataEye.size() - 2).startsWith("DCCoin.gain 游戏任务获得,金币,20000,4000"));
		assertEquals("DCAgent.onEvent 游戏任务获得20000", lastLogged("DataEye"));
	}

	@Test
	public void runAnalyticsReportStartAndDistanceBuckets() {
		activity.bigenRun(500);
		assertEquals("DCAgent.onEvent 开始奔跑的米数为0", lastLogged("DataEye"));

		// Probes bucket edges. Upper bounds are inclusive (100 and 2000 stay low, while 101 and
		// 2001 move up), -5 falls in the first bucket, and 25001 lands in the open-ended one.
		int[] distances = { -5, 100, 101, 2000, 2001, 10000, 10001, 25000, 25001 };
		String[] buckets = { "0~100m", "0~100m", "100~200m", "1900~2000m", "2000~2500m", "9000~10000m",
				"10000~15000m", "20000~25000", " 25000以上" };
		for (int i = 0; i < distances.length; i++) {
			activity.overRun(distances[i]);
			// Buckets ending in 以上 take no trailing 之间, so the expected text is built two ways.
			String bucket = buckets[i].endsWith("以上") ? "奔跑的距离在" + buckets[i] : "奔跑的距离在" + buckets[i] + "之间";
			assertEquals("DCAgent.onEvent " + bucket, lastLogged("DataEye"));
			assertEquals("UMGameAgent.onEvent " + bucket, lastLogged("Umeng"));
		}
	}
}
