// Stand-in for the DataEye analytics SDK, which no registry serves: each call only logs its
// arguments under the tag "DataEye".
package com.dataeye;

import android.util.Log;

public class DCAccount {

	public static void login() {
		Log.i(DCAgent.TAG, "DCAccount.login");
	}

	public static void login(String accountId) {
		Log.i(DCAgent.TAG, "DCAccount.login " + accountId);
	}

	public static void logout() {
		Log.i(DCAgent.TAG, "DCAccount.logout");
	}

	public static void setGameServer(String gameServer) {
		Log.i(DCAgent.TAG, "DCAccount.setGameServer " + gameServer);
	}
}
