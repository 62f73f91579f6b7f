/*
 * Runs billing results on the main thread as calls on GameActivity. It picks the call by message
 * code and unpacks the payload that IAPListener attached: a Boolean for init, or an order id and
 * paycode pair for a paid order.
 */
package com.dallerel.hamsteradventure;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers the MM purchase results from IAPListener to GameActivity on the main thread.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int BILL_FAIL = 10002;

	private final GameActivity context;

	public IAPHandler(GameActivity context) {
		// Bound to the main looper, so sendToTarget from any thread runs handleMessage there.
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			context.onInitFinish((Boolean) msg.obj);
			break;
		case BILL_FINISH:
			// Element 0 is the order id and element 1 the paycode, the order IAPListener packs
			// them in.
			String[] order = (String[]) msg.obj;
			context.retBuyMMIapFinish(order[0], order[1]);
			break;
		case BILL_FAIL:
			context.retBuyMMIapFail();
			break;
		}
	}
}
