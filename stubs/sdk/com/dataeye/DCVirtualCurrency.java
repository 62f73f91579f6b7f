// Stand-in for the DataEye analytics SDK, which no registry serves: each call only logs its
// arguments under the tag "DataEye".
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {

	public static void onChargeOnlySuccess(double amount, String currency, String channel) {
		Log.i(DCAgent.TAG, "DCVirtualCurrency.onChargeOnlySuccess " + amount + "," + currency + "," + channel);
	}
}
