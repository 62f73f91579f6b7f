// Stand-in for the DataEye analytics SDK, which no registry serves: each call only logs its
// arguments under the tag "DataEye".
package com.dataeye;

import android.util.Log;

public class DCCoin {

	public static void setCoinNum(long coinNum) {
		Log.i(DCAgent.TAG, "DCCoin.setCoinNum " + coinNum);
	}

	public static void lost(String reason, String coinType, long lost, long left) {
		Log.i(DCAgent.TAG, "DCCoin.lost " + reason + "," + coinType + "," + lost + "," + left);
	}

	public static void gain(String reason, String coinType, long gain, long left) {
		Log.i(DCAgent.TAG, "DCCoin.gain " + reason + "," + coinType + "," + gain + "," + left);
	}
}
