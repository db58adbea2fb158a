/*
 * Writes debug and error messages to the Android log under the fixed tag "mic".
 */
package com.zenrezo.dlgame.disobedience;

import android.util.Log;

public class MicLog {

	private static final String TAG = "mic";
	
	public static void debug(String msg){
		
			Log.d(TAG, msg);
		
	}
	
	public static void error(String msg){
			Log.e(TAG, msg);
		}
}
