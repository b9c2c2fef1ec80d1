/*
 * Keeps game progress in Android SharedPreferences behind a lazily created singleton whose static
 * preferences handle is opened by getShared, so getShared must run before any other method. Load
 * seeds starting values once, guarded by the LOAD flag. Getters read keys with fallback defaults,
 * and setters commit each change at once. The free, star and mode-star setters add to the stored
 * value, while the others overwrite it. GiftProps compares a dash-separated string against the
 * stored START_DATA through SameCount. Level flags use the level number as their key, and level
 * stars use "Star-" plus the number.
 */
package org.cocos2dx.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxBitmap;

public class NativeSinfo {
	private static NativeSinfo myShared;
	/**
	 * Set only on the first getShared call, so the Context passed to later calls is ignored.
	 */
	private  static SharedPreferences shared = null;
	
	
	 public static NativeSinfo getShared(Context context){
	    	if(myShared == null){
	    		shared =context.getSharedPreferences(Cocos2dxBitmap.SHARED_TABLE, Context.MODE_PRIVATE);
	    		myShared = new NativeSinfo();
	    	}
	    	return myShared;
	    }
	
	 /**
	  * With three-part yyyy-MM-dd strings, three matches means every part matched and true is
	  * returned; otherwise m becomes the stored value and false is returned, so an immediate
	  * second call with the same m returns true.
	  */
	 public boolean GiftProps(String m){
		 if(SameCount(m)>=3){
			 return true;
		 }else{
			 setStartData(m);
			 return false;
		 }
	 }
	 
	 /**
	  * Returns false only on the run that writes the defaults, because that write also sets LOAD,
	  * and every later call returns true.
	  */
	 public boolean Load(Context c){
		 if(!getLoadStatus()){
			 // Key "1" is the one getSouLevel(1) reads, so level 1 starts marked. Writing a null
			 // string clears START_DATA, so SameCount then returns 0.
			 shared.edit()
			 .putBoolean("1", true)
			 .putBoolean(Cocos2dxBitmap.LOAD, true)
			 .putBoolean(Cocos2dxBitmap.GAME_LOAD, false)
			 .putInt(Cocos2dxBitmap.MAGIC_NUMBER, 5)
			 .putInt(Cocos2dxBitmap.STARS_NUMBER, 0)
			 .putInt(Cocos2dxBitmap.LIFE_NUMBER, 25)
			 .putInt(Cocos2dxBitmap.FREE_NUMBER, 0)
			 .putInt(Cocos2dxBitmap.MODE_ONE_STAR, 0)
			 .putBoolean(Cocos2dxBitmap.MODE_TWO, false)
			 .putInt(Cocos2dxBitmap.MODE_TWO_STAR, 0)
			 .putBoolean(Cocos2dxBitmap.MODE_THREE, false)
			 .putInt(Cocos2dxBitmap.MODE_THREE_STAR, 0)
			 .putString(Cocos2dxBitmap.START_DATA, null)
			 .commit();	
			 return false;
		 }
		 return true;
	 }
	 
	 // Counts the "-"-separated parts of m that end with the matching part of the stored date
	 public int SameCount(String m){
		 int value = 0;
		 String f = getStartData();
		 // With no stored string, such as after Load, the count stays 0.
		 if(f != null){
		  String []j = m.split("-");
		  String []k = f.split("-");
		  // The loop runs over the stored parts, so m needs at least as many dash-separated parts
		  // or indexing j throws ArrayIndexOutOfBoundsException.
		  for(int i=0;i<k.length;i++){
				  // Parts match by suffix, not equality, so a stored "5" counts against "05".
				  if(j[i].endsWith(k[i])){
					  value++;
				  }
		      }	
		   }
		 return value;
	 }
	 
	 public boolean getGameLoad(){
			return shared.getBoolean(Cocos2dxBitmap.GAME_LOAD,false);
		}
		
		public int getFreeTotal(){
			return shared.getInt(Cocos2dxBitmap.FREE_NUMBER, 0);
		}	
		
		
		public int getLevelStar(int m){
			return shared.getInt("Star-"+(m),0);
		}
		
		
		/**
		 * The fallback of 15 applies only before Load has seeded 25.
		 */
		public int getLifeTotal(){
			return shared.getInt(Cocos2dxBitmap.LIFE_NUMBER, 15);
		}
		
		
		public boolean getLoadStatus(){
			return shared.getBoolean(Cocos2dxBitmap.LOAD, false);
		}
		
		
		public int getMagicTotal(){
			return shared.getInt(Cocos2dxBitmap.MAGIC_NUMBER, 0);
		}
		
		
		public int getMode_One_Star(){
			return shared.getInt(Cocos2dxBitmap.MODE_ONE_STAR,0);
		}
		
		
		public boolean getMode_Three(){
			return shared.getBoolean(Cocos2dxBitmap.MODE_THREE, false);
		}
		
		
		public int getMode_Three_Star(){
			return shared.getInt(Cocos2dxBitmap.MODE_THREE_STAR,0);
		}
		
		public boolean getMode_Two(){
			return shared.getBoolean(Cocos2dxBitmap.MODE_TWO, false);
		}
		
		public int getMode_Two_Star(){
			return shared.getInt(Cocos2dxBitmap.MODE_TWO_STAR,0);
		}
		public String getStr(String str){
			return shared.getString(str, "");
		}
		
		public boolean getMusic(){
			return shared.getBoolean(Cocos2dxBitmap.MUSIC, true);
		}
		
		public boolean getSouLevel(int m){	
			return shared.getBoolean(String.valueOf(m), false);
		}
		
		
		public boolean getSound(){
			return shared.getBoolean(Cocos2dxBitmap.SOUND, true);
		}
		
		
		public int getStarTotal(){
			return shared.getInt(Cocos2dxBitmap.STARS_NUMBER, 0);
		}
		
		
		public String getStartData(){
			// The null default is what lets SameCount tell that no string is stored.
			return shared.getString(Cocos2dxBitmap.START_DATA, null );
		}
		
		public String getSystemTime(){
			 // Produces three dash-separated parts, the shape SameCount splits and GiftProps
			 // expects.
			 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			 return sdf.format(new Date());
		}
		
		
		public boolean isFullVersion(){
			return shared.getBoolean(Cocos2dxBitmap.GAME_FULL, false);
		}
		
		public boolean isOpenPoint(Activity activity){
			return true;
		}

		public void openFullVersion(){
			shared.edit().putBoolean(Cocos2dxBitmap.GAME_FULL, true).commit();
		}
		
		/**
		 * Adds to the stored count, so a stored 3 with m = 2 becomes 5, and a negative m
		 * subtracts.
		 */
		public void setFreeTotal(int m){
			int num=shared.getInt(Cocos2dxBitmap.FREE_NUMBER, 0);
			shared.edit().putInt(Cocos2dxBitmap.FREE_NUMBER, num+m).commit();
		}
		
		public void setGameLoad(){
			shared.edit().putBoolean(Cocos2dxBitmap.GAME_LOAD,true).commit();
		}
		
		
		public void setLevelStar(int m ,int num){
			// Uses the same "Star-" key that getLevelStar reads, so a level's stars are
			// overwritten rather than summed.
			shared.edit().putInt("Star-"+m, num).commit();
		}

		
		public void setLifeTotal(int m){
			shared.edit().putInt(Cocos2dxBitmap.LIFE_NUMBER, m).commit();
		}
		
		public void setLoadStatus(){
			shared.edit().putBoolean(Cocos2dxBitmap.LOAD,true).commit();
		}
		
		
		public void setMagicTotal(int m){
			shared.edit().putInt(Cocos2dxBitmap.MAGIC_NUMBER, m).commit();
		}
		
		
		public void setMode_One_Star(int m){
			int num=shared.getInt(Cocos2dxBitmap.MODE_ONE_STAR, 0);
			shared.edit().putInt(Cocos2dxBitmap.MODE_ONE_STAR, num+m).commit();
		}
		
		
		public void setMode_Three(){
			shared.edit().putBoolean(Cocos2dxBitmap.MODE_THREE, true).commit();
		}
		
		
		public void setMode_Three_Star(int m){
			int num=shared.getInt(Cocos2dxBitmap.MODE_THREE_STAR, 0);
			shared.edit().putInt(Cocos2dxBitmap.MODE_THREE_STAR, num+m).commit();
		}
		
		public void setMode_Two(){
			shared.edit().putBoolean(Cocos2dxBitmap.MODE_TWO, true).commit();
		}
		
		public void setMode_Two_Star(int m){
			int num=shared.getInt(Cocos2dxBitmap.MODE_TWO_STAR, 0);
			shared.edit().putInt(Cocos2dxBitmap.MODE_TWO_STAR, num+m).commit();
		}
		

		
		public void setMusic(boolean m){
			shared.edit().putBoolean(Cocos2dxBitmap.MUSIC, m).commit();
		}
			
		public void setSouLevel(int m){
			// The key is the level number as a string, the same key getSouLevel reads and Load
			// seeds as "1".
			shared.edit().putBoolean(String.valueOf(m),true).commit();
		}
		
		public void setSound(boolean m){
			shared.edit().putBoolean(Cocos2dxBitmap.SOUND, m).commit();
		}
		
		public void setStarTotal(int num){
			int m=shared.getInt(Cocos2dxBitmap.STARS_NUMBER, 0);
			shared.edit().putInt(Cocos2dxBitmap.STARS_NUMBER, m+num).commit();
		}
		
		
		public void setStartData(String data){
			shared.edit().putString(Cocos2dxBitmap.START_DATA, data).commit();
		}
}
