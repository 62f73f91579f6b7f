// Stand-in for the DataEye analytics SDK, which no registry serves: each call only logs its
// arguments under the tag "DataEye".
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
	public static final String TAG = "DataEye";

	public static void onResume(Context context) {
		Log.i(TAG, "DCAgent.onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "DCAgent.onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(String eventId) {
		Log.i(TAG, "DCAgent.onEvent " + eventId);
	}
}
