/*
 * Static helpers over the shared NativeSinfo instance: getters and setters for the life and magic
 * counts, a fixed parameter table, and PaySuccess, which applies a purchase by product ID and then
 * reports an event name.
 */
package org.cocos2dx.plugins;

import com.vallatro.three.UIAnalysisManager;

public class GameData
{

	/** 获取数据列表
	 * @param data : 列表编号.
	 * @return : 该列表数据.
	 */
	public static float[] getListDataByID(int data) {

			float  [][] LInfo = {   {20, 40},
					   {    -1,
							90,
						   360 -90,
							0.5f,
							110 + 70,
							110 - 270,
							100/10,
							6,
							20,
							}
					};

			// Only IDs 0 and 1 exist, and any other index throws ArrayIndexOutOfBoundsException;
			// row 1 works out to -1, 90, 270, 0.5, 180, -160, 10, 6, 20.
			return  LInfo[data];

	}

	public static void setLifeTime(int num)
	{
		   NativeSinfo.getShared(null).setLifeTotal(num);
	}
	public static int  getLifeTime()
	{
		return NativeSinfo.getShared(null).getLifeTotal();
	}
	public static int  getMagicNums(){
		   return NativeSinfo.getShared(null).getMagicTotal();
	}
	public static void setMagicNums(int num){

		NativeSinfo.getShared(null).setMagicTotal(num);
	}

	public static void PaySuccess(int productID,int number){
		String umengkey = "";
		switch (productID){
		case 1: //开启完整版
			NativeSinfo.getShared(null).openFullVersion();
			umengkey = "open_buyAllLevel_success";
			break;
		case 2://魔法5
			// Products 2 and 3 read the current count and write it back plus 5, so 3 becomes 8;
			// number is used only by product 5.
			int lastnum1 = getMagicNums();
			GameData.setMagicNums(lastnum1 + 5);
			umengkey = "open_buyMagin5_success";
			break;
		case 3://时间增加
			int lastnum = getLifeTime();
			setLifeTime(lastnum + 5);
			umengkey = "open_buyTime5_success";
			break;
		case 4://步数增加
			
			umengkey = "open_buybushu5_success";
			break;
		case 5://购买关卡
			NativeSinfo.getShared(null).setSouLevel(number);
			umengkey = "open_buycustiomlevel_success";
			break;
		default:
			break;
		}
		UIAnalysisManager.JNIOnEvent(umengkey, "");
		
	}
}
