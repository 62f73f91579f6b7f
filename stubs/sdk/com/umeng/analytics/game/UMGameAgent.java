// Stand-in for the Umeng game analytics SDK, which no registry serves: each call only logs its
// arguments under the tag "Umeng".
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	public static final String TAG = "Umeng";

	public static void init(Context context) {
		Log.i(TAG, "UMGameAgent.init " + context.getClass().getSimpleName());
	}

	public static void setAutoLocation(boolean autoLocation) {
		Log.i(TAG, "UMGameAgent.setAutoLocation " + autoLocation);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "UMGameAgent.onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "UMGameAgent.onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "UMGameAgent.onEvent " + eventId);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(TAG, "UMGameAgent.pay " + money + "," + item + "," + number + "," + price + "," + source);
	}
}
