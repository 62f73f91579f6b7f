// Stand-in for the DataEye analytics SDK, which no registry serves: each call only logs its
// arguments under the tag "DataEye".
package com.dataeye;

import android.util.Log;

public class DCItem {

	public static void buy(String itemId, String itemType, int itemCount, long virtualCurrency, String currencyType) {
		Log.i(DCAgent.TAG, "DCItem.buy " + itemId + "," + itemType + "," + itemCount + "," + virtualCurrency + "," + currencyType);
	}
}
