/*
 * Holds the codes the popups send and the activity reads, the picture list the activity cycles
 * through, and a lookup of the app's own package name.
 */
package com.pelrario.sleepeasy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SleepEasyUtil {

	/**
	 * Kinds go in Message.what while sound and time codes go in arg1, so MUSIC_SELECT and
	 * MUSIC_BEACH both being 0 does not clash.
	 */
	public static final int MUSIC_SELECT = 0;
	public static final int MUSIC_BEACH = 0;
	public static final int MUSIC_STREAMWATER = 1;
	public static final int MUSIC_RAIN = 2;
	
	public static final int TIME_SELECT = 1;
	/**
	 * Millisecond delays for Timer.schedule; the largest, 30*60*1000 = 1800000, fits an int.
	 */
	public static final int TIME_10MIN = 10*60*1000;
	public static final int TIME_20MIN = 20*60*1000;
	public static final int TIME_30MIN = 30*60*1000;
	
	public static final Integer[] PICTURE = {-1, R.drawable.c, R.drawable.d, R.drawable.e,
		R.drawable.a, R.drawable.b};
	
	public static String getPackage(Context context){
  	  
  	  String pName = null;
  	  
  	  PackageManager pManager = context.getPackageManager();
  	       
  	  PackageInfo pInfo;
  	  
  	  // pName stays null if this lookup throws NameNotFoundException.
  	  try { 
  		  pInfo = pManager.getPackageInfo(context.getPackageName(), 0); 
  		  pName = pInfo.packageName; 
  	  }
  	  catch (  PackageManager.NameNotFoundException nnfe) {	  
  	    
  	  }
  	  
  	  return pName;
  	}
}
