// Stand-in for the MM in-app billing SDK, which no registry serves. init always succeeds. An
// order answers unpaid unless a test's own call to payNextOrder has made the next one paid; nothing
// else makes an order paid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	private static final String TAG = "MMPurchase";
	private static Purchase instance;

	private String appId;
	private int orderCount = 0;
	private boolean nextOrderPaid = false;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, PurchaseListener listener) {
		Log.i(TAG, "init " + appId);
		listener.onInitFinish(PurchaseListener.INIT_OK);
	}

	public String getSDKVersion(Context context) {
		return "stand-in";
	}

	public void order(Context context, String paycode, int count, PurchaseListener listener) {
		if (nextOrderPaid) {
			nextOrderPaid = false;
			String orderId = nextOrderId();
			orderCount++;
			Log.i(TAG, "order " + paycode + " x" + count + " paid as " + orderId);
			listener.onBillingFinish(PurchaseListener.ORDER_OK, orderId, paycode);
		} else {
			Log.i(TAG, "order " + paycode + " x" + count + " unpaid");
			listener.onBillingFinish(PurchaseListener.ORDER_UNPAID, null, paycode);
		}
	}

	/**
	 * For tests only: makes the next order paid and returns the order id it will carry.
	 */
	public String payNextOrder() {
		nextOrderPaid = true;
		return nextOrderId();
	}

	private String nextOrderId() {
		return appId + "-" + (orderCount + 1);
	}
}
