/*
 * Static bridge between the game and the purchase and analytics SDKs. pay turns a payid from 1 to
 * 9 into a fee code and places the order through TestCpp.mPurchase on behalf of TestCpp._instance.
 * The other methods pass level, event and lifecycle calls on to the analytics agents. Both depend
 * on TestCpp.onCreate having set these statics first.
 */
package com.vallatro.three;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import mm.purchasesdk.OnPurchaseListener;

public class UIAnalysisManager {
	/** 
	* 支付 
	*/ 
	public static void pay(int payid,OnPurchaseListener mOnPurchaseListener){
		String feeID="";
		// A payid outside 1 to 9 matches no case, so feeID keeps its initial value.
		switch(payid){
		case 1:
			feeID="30000912366903";
			break;
		case 2:
			feeID="30000912366905";
			break;
		case 3:
			feeID="30000912366904";
			break;
		case 4:
			feeID="30000912366906";
			break;
		case 5:
			feeID="30000912366902";
			break;
		case 6:
			feeID="30000912366901";
			break;
		case 7:
			feeID="30000912366907";
			break;
		case 8:
			feeID="30000912366908";
			break;
		case 9:
			feeID="30000912366909";
			break;
		}
		// When mPurchase is still null, no order is placed and the listener is never called.
		if (TestCpp.mPurchase!= null) {
			TestCpp.mPurchase.order(TestCpp._instance, feeID,
					mOnPurchaseListener);
		}
	}
	/**
	 * id is not used; only level reaches the agent, as in JNIEndEvent.
	 */
	public static void JNIStartEvent(String id,String level){
		UMGameAgent.startLevel(level);
	} 
	public static void JNIEndEvent(String id,String level){
		UMGameAgent.finishLevel(level);
	} 
	public static void JNIOnEvent(String key,String value) {
		UMGameAgent.onEvent(key, value);
	} 
	public static void initApp(){
		// 初始化
		UMGameAgent.init(TestCpp._instance);
		MobclickAgent.setDebugMode(false);
	}
	public static void onPause(Context mContext) {
		MobclickAgent.onPause(mContext);
	}

	public static void onResume(Context mContext) {
		MobclickAgent.onResume(mContext);
	}
	/**
	 * The String argument is ignored; these overloads always use TestCpp._instance, unlike the
	 * Context overloads called from TestCpp.
	 */
	public static void onResume(String value){
		UMGameAgent.onResume(TestCpp._instance);
	}
	public static void onPause(String value){
		UMGameAgent.onPause(TestCpp._instance);
	}
}
