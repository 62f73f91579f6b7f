// Stand-in for the listener of the MM in-app billing SDK, which no registry serves: Purchase
// reports through it how init and each order ended, with the result codes below.
package mm.purchasesdk;

public interface PurchaseListener {
	int INIT_OK = 100;
	int ORDER_OK = 102;
	int ORDER_UNPAID = 401;

	void onInitFinish(int code);

	void onBillingFinish(int code, String orderId, String paycode);
}
