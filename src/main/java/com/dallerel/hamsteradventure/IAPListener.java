/*
 * Turns the billing SDK's callbacks into IAPHandler messages and logs each callback first. It
 * reduces each result code to what the game needs: whether init succeeded, or, for billing, either
 * the order id and paycode or a bare failure.
 */
package com.dallerel.hamsteradventure;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import mm.purchasesdk.PurchaseListener;

/**
 * Receives the MM purchase results and hands them to IAPHandler, which delivers them to the game
 * on the main thread.
 */
public class IAPListener implements PurchaseListener {
	private static final String TAG = IAPListener.class.getSimpleName();
	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.i(TAG, "onInitFinish " + code);
		// The Boolean is true only when the code equals INIT_OK.
		Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH, code == INIT_OK);
		msg.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, String orderId, String paycode) {
		Log.i(TAG, "onBillingFinish " + code + " " + orderId + " " + paycode);
		Message msg;
		// Any code other than ORDER_OK, unpaid included, becomes BILL_FAIL, and the order id and
		// paycode are dropped.
		if (code == ORDER_OK) {
			msg = iapHandler.obtainMessage(IAPHandler.BILL_FINISH, new String[] { orderId, paycode });
		} else {
			msg = iapHandler.obtainMessage(IAPHandler.BILL_FAIL);
		}
		msg.sendToTarget();
	}
}
