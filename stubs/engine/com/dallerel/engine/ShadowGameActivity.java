// Stand-in for the native engine, which has no library here: a Robolectric shadow of GameActivity's
// native methods, each of which logs what the engine received under the tag "Engine".
package com.dallerel.engine;

import android.util.Log;

import com.dallerel.hamsteradventure.GameActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GameActivity.class)
public class ShadowGameActivity extends ShadowNativeActivity {
	public static final String TAG = "Engine";

	@Implementation
	public static void androidInputKeyEvent(String key) {
		Log.i(TAG, "androidInputKeyEvent " + key);
	}

	@Implementation
	public void APIBuyJNI(String orderID, String paycode) {
		Log.i(TAG, "APIBuyJNI " + orderID + "," + paycode);
	}

	@Implementation
	public void APIBuyFailJNI() {
		Log.i(TAG, "APIBuyFailJNI");
	}
}
