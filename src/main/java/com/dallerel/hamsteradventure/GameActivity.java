/*
 * Runs the game on top of XQGEActivity and connects it to in-app billing and two analytics
 * services. onCreate sets up billing in order: it builds an IAPHandler and an IAPListener, fetches
 * the shared Purchase instance, passes it the app id and key, then calls init. onInitFinish stores
 * the init result in _InitFinish, and sendBuyIap checks that flag before it orders anything.
 * Purchase outcomes go to native code through retBuyMMIapFinish and retBuyMMIapFail. Other public
 * methods turn game events such as item buys, coin gains and losses, and run distances into
 * DataEye and Umeng events, and the lifecycle overrides keep both agents in step with resume and
 * pause.
 */
package com.dallerel.hamsteradventure;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.umeng.analytics.game.UMGameAgent;
import com.dallerel.xqgelib.XQGEActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

import mm.purchasesdk.Purchase;

public class GameActivity extends XQGEActivity {

	//应用的ID和KEY
	private static final String APPID  = "YOUR_MM_APPID";
	/**
	 * Together with APPID above, this key is passed to Purchase.setAppInfo in onCreate, which runs
	 * before purchase.init.
	 */
	private static final String APPKEY = "YOUR_MM_APPKEY";
	private static final String TAG = GameActivity.class.getSimpleName();

	/**
	 * Static, so the one instance from Purchase.getInstance in onCreate is shared. sendBuyIap's
	 * UI-thread Runnable orders through it, and it is null until onCreate has run.
	 */
	public static Purchase purchase;
	private IAPListener mListener;
	private ProgressDialog mProgressDialog;
	/**
	 * Set to this in onCreate. It is the Context for the billing SDK and the analytics calls, and
	 * sendBuyIap uses it to post its order onto the UI thread.
	 */
	private GameActivity _activity = null;
	/**
	 * Passes the paycode from sendBuyIap to its Runnable. The Runnable reads this field when it
	 * runs on the UI thread, not the value it held when the Runnable was posted.
	 */
	private String _mPaycode = null;
	/**
	 * Stays false until onInitFinish stores the billing init result. While it is false, sendBuyIap
	 * returns false and orders nothing.
	 */
	public boolean _InitFinish = false;  //是否初始化
	/**
	 * Static and starting at 0, so the first isValidHits call in a process passes. It is updated
	 * only when a hit is accepted.
	 */
	private static long lastClickTime;  //上次有效点击的时间
	
	/**
	 * These are implemented in native code. retBuyMMIapFinish and retBuyMMIapFail forward billing
	 * results through APIBuyJNI and APIBuyFailJNI.
	 */
	public static native void androidInputKeyEvent(String key);
	public native void APIBuyJNI(String orderID, String paycode);
	public native void APICheckBuy();
	public native void APIBuyFailJNI(); 

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		// Android requires super.onCreate before the activity is used, so all SDK setup comes
		// after it.
		super.onCreate(savedInstanceState);
		_activity = this;
		System.out.println("onCreate");
		//U盟游戏统计与分析初始化配置。
		UMGameAgent.init(this);
		UMGameAgent.setAutoLocation(true);
        // The no-argument login is also repeated in onResume and onInitFinish; login(String) below
        // passes a device id instead.
        DCAccount.login();
        System.out.println("开始接入MM的sdk");
        // 初始化IAP Handler
		IAPHandler iapHandler = new IAPHandler(this);
		System.out.println("IAP组件初始化.包括下面3步。");
		//获取购买Callback响应函数
		mListener = new IAPListener(_activity, iapHandler);

		System.out.println("step2.获取Purchase实例");
		purchase = Purchase.getInstance(); 

		System.out.println("step3.向Purhase传入应用信息。APPID，APPKEY。 需要传入参数APPID，APPKEY");
		// A failure here is only printed, and init still runs afterwards.
		try {
			purchase.setAppInfo(APPID, APPKEY);
			System.out.println("APPID  " + APPID);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		// If init throws, onCreate returns early and skips the end-of-create logs. _InitFinish
		// then stays false unless onInitFinish is called, so sendBuyIap refuses orders.
		try {
			purchase.init(_activity, mListener);
			Log.i(TAG, "MMIap SDK:" + purchase.getSDKVersion(_activity));
			System.out.println("MMIap SDK:" + purchase.getSDKVersion(_activity));
		} catch(Exception e) {
			e.printStackTrace();
			return;
		}
		Log.i(TAG, "GameActivity onCreate end");
		System.out.println("GameActivity onCreate end");
	}
	
	protected void onDestroy() {  
		// Logs through the inherited LOGI before the superclass tears the activity down.
		LOGI("GameActivity onDestroy");
        super.onDestroy();
    }
	
	public void onResume() {
        super.onResume();
        // Logs the account in again each time the activity returns to the foreground, before the
        // two agents' resume hooks run.
        DCAccount.login();
        // SDK统计与应用生命周期挂钩
        DCAgent.onResume(this);
        UMGameAgent.onResume(this);
    }
    
    public void onPause() {
        // The DCAgent and UMGameAgent pause hooks pair with the resume hooks in onResume, so
        // sessions open and close together.
        super.onPause();
        // SDK统计与应用生命周期挂钩
        DCAgent.onPause(this);
        UMGameAgent.onPause(this);
    }

	public void clearMMIapCache() {
	}

	private void showProgressDialog() {
	}

	public void dismissProgressDialog() {
	}

	//购买完成
	public void retBuyMMIapFinish(final String orderID, final String paycode) {
		// Forwards the finished order straight to native code on the calling thread, with no hop
		// to the UI thread.
		APIBuyJNI(orderID, paycode);
	}

	//购买失败
	public void retBuyMMIapFail() {
		// Only signals failure to native code; no order id or paycode goes with it.
		APIBuyFailJNI();
	}

	//初始化
	public void onInitFinish(boolean init) {
		// Records the billing init result for sendBuyIap, then logs the account in again.
		_InitFinish = init;
		DCAccount.login();
	}
	
    /**
     * 以本机地址作为游戏服务器标识上报，参数未使用
     *
     * @param gameServer
     */
    public static void setGameServer(String gameServer) {
    	
    	// Starts as null so that, when getLocalHost throws, String.valueOf below yields the text
    	// "null", and that text is what gets reported.
    	InetAddress ia=null;   		 

        try {  

            ia=InetAddress.getLocalHost();      	

        } catch (UnknownHostException e) {    		 
        	    e.printStackTrace();   		 
        }  
        
        System.out.println(ia);

        String localname = String.valueOf(ia);
        
        System.out.println("服务器的地址位置"+localname);
        
        DCAccount.setGameServer(localname);
    }

    /**
     * 以设备IMEI设定玩家账号
     */
    public void login(String accountId) {
    	// getDeviceId needs the phone-state permission and can return null. In that case null is
    	// what DCAccount.login receives.
    	TelephonyManager tm = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
    	String imeistring=tm.getDeviceId();
		tm.getSubscriberId();
		System.out.println("Android设备的唯一ID"+imeistring);
		DCAccount.login(imeistring);
    }
	    
    /**
     * 注销当前账号
     */
    public void logout() {
    	DCAccount.logout();
    }
	    
    
    /**
     * 打印收费的数据位
     */
    
    public void test(int id ){
    	// Only prints the id; nothing is sent to either analytics service.
    	System.out.println("收费的数据位："+ id );
    }
    
	//距上次有效点击超过3秒才算有效
	public static boolean isValidHits() {  
        // Example: last accepted hit at 10000 ms and a call at 12500 gives 2500, which is not over
        // 3000, so the call returns false and lastClickTime stays 10000. A call at 13001 passes
        // and moves lastClickTime to 13001.
        if( System.currentTimeMillis() - lastClickTime > 3000 ) {  
            lastClickTime = System.currentTimeMillis();
            return true;  
        }  
        return false;  
    }  
    
    
	/**
	 * Maps item ids 1 to 6 onto fixed paycodes. Any other id leaves mPaycode empty; that empty
	 * code still reaches purchase.order and lands in the final else branch, which reports 0. The
	 * return value only says whether the order was posted to the UI thread, not whether payment
	 * succeeded.
	 */
	public boolean sendBuyIap(int id) {
		String mPaycode = "";
		switch(id){
		case 1:
			mPaycode =  "30000838347101";
			break;
		case 2:
			mPaycode =  "30000838347102";
			break;
		case 3:
			mPaycode =  "30000838347103";
			break;
		case 4:
			mPaycode =  "30000838347104";
			break;
		case 5:
			mPaycode =  "30000838347105";
			break;
		case 6:
			mPaycode =  "30000838347106";
			break;
		}
		System.out.println("GameActivity sendBuyIap:" + mPaycode);
		Log.i(TAG, "GameActivity sendBuyIap:" + mPaycode);
		boolean result = false;
		// Nothing is ordered or reported before the billing init result has been recorded as true.
		if (!_InitFinish) {
			result = false;
		} else {
			_mPaycode = mPaycode;
			// purchase.order runs later on the UI thread, and this method returns true without
			// waiting for it.
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "GameActivity sendBuyIap:" + _mPaycode);
					System.out.println("GameActivity sendBuyIap:" + _mPaycode);
					try {
						// Quantity is always 1. The analytics below run right after order returns,
						// inside the same try block, so an exception from order skips all of them.
						purchase.order(_activity, _mPaycode, 1, mListener);
						System.out.println(_mPaycode +"....................");
						
						// Each paycode branch sends the same set of events with its own item name
						// and price. For example, the first branch reports 8 as the price to
						// DCItem, DCVirtualCurrency and the UMGameAgent.pay amount. When changing
						// a price, change it in all the calls of its branch.
						if(_mPaycode.equals("30000838347101"))
						{
							DCItem.buy("12000金币","装备",1,8,"人民币");
							DCAgent.onEvent("成功购买12000金币成功付费8");
							UMGameAgent.onEvent(_activity,"成功购买12000金币成功付费8");
							System.out.println("成功购买12000金币成功付费8");
							UMGameAgent.pay(8, "6000金币", 1, 10000, 5);
							DCVirtualCurrency.onChargeOnlySuccess(8, "CNY", "话费充值");
							DCAgent.onEvent("成功付费次数");
							UMGameAgent.onEvent(_activity,"成功付费次数");
							System.out.println("成功付费次数");
						}
						else if(_mPaycode.equals("30000838347102"))
						{
							DCItem.buy("8000金币","装备",1,6,"人民币");
							DCAgent.onEvent("成功购买8000金币成功付费6");
							UMGameAgent.onEvent(_activity,"成功购买8000金币成功付费6");
							System.out.println("成功购买8000金币成功付费6");
							UMGameAgent.pay(6, "8000金币", 1, 10000, 5);
							DCVirtualCurrency.onChargeOnlySuccess(6, "CNY", "话费充值");
							DCAgent.onEvent("成功付费次数");
							UMGameAgent.onEvent(_activity,"成功付费次数");
							System.out.println("成功付费次数");
						}
						else if(_mPaycode.equals("30000838347103"))
						{
							DCItem.buy("5000金币","装备",1,4,"人民币");
							DCAgent.onEvent("成功购买5000金币成功付费4");
							UMGameAgent.onEvent(_activity,"成功购买5000金币成功付费4");
							System.out.println("成功购买45000金币成功付费4");
							UMGameAgent.pay(4, "5000金币", 1, 10000, 5);
							DCVirtualCurrency.onChargeOnlySuccess(4, "CNY", "话费充值");
							DCAgent.onEvent("成功付费次数");
							UMGameAgent.onEvent(_activity,"成功付费次数");
							System.out.println("成功付费次数");
						}
						else if(_mPaycode.equals("30000838347104"))
						{
							DCItem.buy("2000金币 ","装备",1,2,"人民币");
							DCAgent.onEvent("成功购买2000金币 成功付费2");
							UMGameAgent.onEvent(_activity,"成功购买2000金币成功付费2");
							System.out.println("成功购买2000金币成功付费2");
							UMGameAgent.pay(2, "2000金币", 1, 10000, 5);
							DCVirtualCurrency.onChargeOnlySuccess(2, "CNY", "话费充值");
							DCAgent.onEvent("成功付费次数");
							UMGameAgent.onEvent(_activity,"成功付费次数");
							System.out.println("成功付费次数");
						}
						else if(_mPaycode.equals("30000838347105"))
						{
							DCItem.buy("复活 ","装备",1,2,"人民币");
							DCAgent.onEvent("成功购买复活 成功付费2");
							UMGameAgent.onEvent(_activity,"成功购买复活成功付费2");
							System.out.println("成功购买复活成功付费2");
							UMGameAgent.pay(2, "复活", 1, 10000, 5);
							DCVirtualCurrency.onChargeOnlySuccess(2, "CNY", "话费充值");
							DCAgent.onEvent("成功付费次数");
							UMGameAgent.onEvent(_activity,"成功付费次数");
							System.out.println("成功付费次数");
						}
						else if(_mPaycode.equals("30000838347106"))
						{
							DCItem.buy("大礼包 ","装备",1,5,"人民币");
							DCAgent.onEvent("成功购买大礼包 成功付费5");
							UMGameAgent.onEvent(_activity,"成功购买大礼包成功付费5");
							System.out.println("成功购买大礼包成功付费5");
							UMGameAgent.pay(5, "大礼包", 1, 10000, 5);
							DCVirtualCurrency.onChargeOnlySuccess(5, "CNY", "话费充值");
							DCAgent.onEvent("成功付费次数");
							UMGameAgent.onEvent(_activity,"成功付费次数");
							System.out.println("成功付费次数");
						}
						else
						{
							// Reached for any paycode not listed above, including the empty one
							// from an unknown id, and every amount is reported as 0.
							DCItem.buy("付费异常","装备",1,0,"人民币");
							DCAgent.onEvent("成功购买付费异常成功付费0");
							UMGameAgent.onEvent(_activity,"成功购买付费异常成功付费0");
							System.out.println("成功购买付费异常成功付费0");
							UMGameAgent.pay(0, "付费异常", 1, 10000, 5);
							DCVirtualCurrency.onChargeOnlySuccess(0, "CNY", "话费充值");
							DCAgent.onEvent("成功付费次数");
							UMGameAgent.onEvent(_activity,"成功付费次数");
							System.out.println("成功付费次数");
						}
						Log.i(TAG, "GameActivity sendBuyIap:" + _mPaycode + ",end!");
						System.out.println("GameActivity sendBuyIap:" + _mPaycode + ",end!");
					} catch (Exception e) {
						// An exception from ordering or reporting is only printed; the caller has
						// already been told true.
						e.printStackTrace();
					}
				}
			});
			result = true;
		}
		return result;
	}
	
	
	/**
	 * Maps a prop id to its name and coin price: 0 costs 300, 1 costs 1000, 2 costs 800 and 3
	 * costs 600. Any other id reports the placeholder name with 0 coins. lostCoin's switch keys on
	 * these same prices.
	 */
	public void buyProperty(int id) {
		System.out.println("购买的道具为： ...................");
	    String propName;
	    int usedCoin =0;
	      	switch(id){
	        	case 0:
	        		propName = "吸铁石道具" ;
	        		usedCoin = 300;
	        		break;
	        		
	        	case 1:
		            propName = "冲刺道具"  ;
		            usedCoin = 1000;
		            break;
		            
	        	case 2:
		            propName = "无敌道具"  ;
		            usedCoin = 800;
		            break;
		            
	        	case 3:
		            propName = "护盾道具"  ;
		            usedCoin = 600;
		            break;
	        	
	        	default:
	    	            propName = "？？？？？道具"  ;
	    	            break;
	    	}
	    	
	    	// Records one item bought in currency "金币", so the price here is in game coins, unlike
	    	// the money amounts in sendBuyIap.
	    	DCItem.buy(propName,"道具",1,usedCoin,"金币");
	    	DCAgent.onEvent("购买"+propName);
    		UMGameAgent.onEvent(_activity,"购买"+propName);
	    	System.out.println("购买"+propName+"........消耗金币数量为"+usedCoin);
	    }
	  
	 public void bigenCoin(int CoinNum){
	    	DCCoin.setCoinNum(CoinNum);
	        System.out.println("开始游戏的时候金币数量"+CoinNum);
	    }
	 
	    
	    public void lostCoin(int lostCoin){
	    	
			double Coin=0;
			// The remaining total does not come from game state. It adds lostCoin to itself plus a
			// random value from 0 up to under 10, then truncates. For example, lostCoin 300 with a
			// random 0.37 gives Coin 303.7, and CoinNum is (int)603.7, which is 603.
			Coin = lostCoin + Math.random()*10;
			int CoinNum = (int) (lostCoin+Coin);
	    	String lostName;  //消耗金币的用途名称
	    	
	    	System.out.println("...........消耗金币的统计接口..................");
	    	System.out.println("玩家消耗的虚拟币数量"+lostCoin);
	        System.out.println("扣除消耗虚拟币后的剩余总量"+CoinNum);
	    	// Keyed on the amount spent, matching buyProperty's prices: 1000, 600, 800 and 300
	    	// each name a prop, and any other amount gets the generic label.
	    	switch(lostCoin){
	    	
	    	   case 1000:
	    		    lostName = "购买冲刺道具";
	    		    break;
	            case 600:
	            	lostName = "购买护盾道具";
	            	break;
	            case 800:
	            	lostName = "购买无敌道具";
	            	break;
	            case 300:
	            	lostName = "购买吸铁石道具";
	            	break;
	            	
	            default: 
	            	lostName = "购买？？？？？？？消耗金币";
	            	System.out.println("............................");
	            	System.out.println("还有其他的消耗吗？。。。。。。。");
	            	break;
	 		}
	    	// The remaining-total argument is the derived CoinNum above. The event labels join the
	    	// use name with the amount, so each distinct amount produces its own event name.
	    	DCCoin.lost(lostName, "金币", lostCoin, CoinNum);
	    	DCAgent.onEvent(lostName+"消耗金币"+lostCoin);
	    	UMGameAgent.onEvent(_activity,lostName+"消耗金币"+lostCoin);
	    	System.out.println(lostName);
	    	System.out.println("玩家消耗的虚拟币数量"+lostCoin);
	        System.out.println("扣除消耗虚拟币后的剩余总量"+CoinNum);
	    	System.out.println(".............消耗金币结束..............");
	    }
	    
	    
	    public void GainCoin(int gainCoin){
	    	double Coin=0;
	    	// Uses the same derivation as lostCoin. For example, gainCoin 20000 with a random 0.5
	    	// gives Coin 20005.0 and CoinNum 40005.
	    	Coin = gainCoin + Math.random()*10;
	    	int CoinNum = (int) (gainCoin+Coin);
	    	System.out.println("..........获得金币的统计接口 .............");
	 		// Every case, default included, prints the same two lines, so the switch does not
	 		// change what is reported.
	 		switch(gainCoin){
	 		
	 		  case 20000:
		 			System.out.println("获得金币"+gainCoin); 
		 			System.out.println("最后金币统计数量为"+CoinNum);
		 	        break;
	 		  case 50000:
	 			System.out.println("获得金币"+gainCoin); 
	 			System.out.println("最后金币统计数量为"+CoinNum);
	 	        break;
	 		  case 80000:
	 			System.out.println("获得金币"+gainCoin); 
	 			System.out.println("最后金币统计数量为"+CoinNum);
	 	        break;
	 		  case 120000:
	 			System.out.println("获得金币"+gainCoin); 
	 			System.out.println("最后金币统计数量为"+CoinNum);
	 	        break;
	 		  default: 
	 			System.out.println("获得金币"+gainCoin); 
	 			System.out.println("最后金币统计数量为"+CoinNum);
	 			break;
	 		}
	 		
	 		String gainType = "游戏任务获得";
	 		String gainCoinName = "金币";
	 		
	 		// The source is always reported as the task-reward type. The label gainType+gainCoin,
	 		// such as "游戏任务获得20000", makes a separate event for each amount.
	 		DCCoin.gain(gainType, gainCoinName, gainCoin, CoinNum);
	 		DCAgent.onEvent(gainType+gainCoin);
	 		UMGameAgent.onEvent(_activity,gainType+gainCoin);
	 		System.out.println(".............获得金币结束..............");
	    }
	    
	    public void bigenRun(int distance){
	    	 int distances = 0;
	    	 String Distance =String.valueOf(distances);
	    	 
	    	 // The same label goes to DataEye and Umeng so the two services count this event
	    	 // alike.
	    	 DCAgent.onEvent("开始奔跑的米数为" + Distance);
	    	 UMGameAgent.onEvent(_activity,"开始奔跑的米数为" + Distance);
	    	 System.out.println("开始奔跑的米数为："+ distances);
	     }
	    
	    /**
	     * Sorts the distance into one event label: 100 m steps up to 2000, 500 m steps up to
	     * 10000, 5000 m steps up to 25000, then one open bucket. Upper bounds are inclusive and
	     * lower bounds exclusive, so 100 goes to 0~100 and 101 to 100~200. Zero and negative
	     * distances land in the first bucket.
	     */
	    public void overRun(int distance){
	    	
	    	System.out.println("奔跑的距离为："+ distance);
	    	
	    	if(distance<=100){
	    		
	    		DCAgent.onEvent("奔跑的距离在0~100m之间");
	    		UMGameAgent.onEvent(_activity,"奔跑的距离在0~100m之间");
		    	System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance >100 && distance <=200 ){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在100~200m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在100~200m之间");
		    	 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>200 && distance<=300){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在200~300m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在200~300m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>300 && distance<=400){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在300~400m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在300~400m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 
	    	 else if(distance>400 && distance<=500){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在400~500m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在400~500m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>500 && distance<=600){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在500~600m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在500~600m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>600 && distance<=700){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在600~700m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在600~700m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	  else if(distance>700 && distance<=800){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在700~800m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在700~800m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>800 && distance<=900){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在800~900m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在800~900m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>900 && distance<=1000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在900~1000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在900~1000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1000 && distance<=1100){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1000~1100m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1000~1100m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1100 && distance<=1200){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1100~1200m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1100~1200m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1200 && distance<=1300){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1200~1300m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1200~1300m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1300 && distance<=1400){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1300~1400m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1300~1400m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1400 && distance<=1500){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1400~1500m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1400~1500m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1500 && distance<=1600){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1500~1600m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1500~1600m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1600 && distance<=1700){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1600~1700m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1600~1700m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1700 && distance<=1800){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1700~1800m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1700~1800m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1800 && distance<=1900){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1800~1900m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1800~1900m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>1900 && distance<=2000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在1900~2000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在1900~2000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>2000 && distance<=2500){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在2000~2500m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在2000~2500m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>2500 && distance<=3000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在2500~3000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在2500~3000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>3000 && distance<=3500){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在3000~3500m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在3000~3500m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>3500 && distance<=4000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在3500~4000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在3500~4000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>4000 && distance<=4500){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在4000~4500m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在4000~4500m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>4500 && distance<=5000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在4500~5000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在4500~5000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>5000 && distance<=6000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在5000~6000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在5000~6000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>6000 && distance<=7000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在6000~7000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在6000~7000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>7000 && distance<=8000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在7000~8000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在7000~8000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>8000 && distance<=9000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在8000~9000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在8000~9000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>9000 && distance<=10000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在9000~10000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在9000~10000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>10000 && distance<=15000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在10000~15000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在10000~15000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>15000 && distance<=20000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在15000~20000m之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在15000~20000m之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance>20000 && distance<=25000){
	    		 
	    		 DCAgent.onEvent("奔跑的距离在20000~25000之间");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在20000~25000之间");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	    	 else if(distance >= 25000){
	    		 
	    		 // Exactly 25000 has already matched the 20000~25000 branch above, which is tested
	    		 // first, so only distances above 25000 reach this branch.
	    		 DCAgent.onEvent("奔跑的距离在 25000以上");
	    		 UMGameAgent.onEvent(_activity,"奔跑的距离在 25000以上");
	    		 System.out.println("奔跑的距离为："+ distance);
	    	 }
	     }	
	    
	    
}
