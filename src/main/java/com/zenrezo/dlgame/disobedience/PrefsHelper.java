/*
 * Reads and writes values in the private SharedPreferences file named by PREFS_NAME. The
 * SharedPreferences object is cached in a static field on first use. Writers commit synchronously.
 * Readers given no default fall back to zero, an empty string or false.
 */
package com.zenrezo.dlgame.disobedience;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

	private static final String PREFS_NAME = "dlhm_out_sea";
	private static SharedPreferences prefs;

	public static void putInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = editor(context);
		editor.putInt(key, value);
		// commit blocks until the value is written and returns a success flag, which is ignored
		// here.
		editor.commit();
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = editor(context);
		editor.putString(key, value);
		editor.commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = editor(context);
		editor.putBoolean(key, value);
		editor.commit();
	}

	private static SharedPreferences.Editor editor(Context context) {
		SharedPreferences sp = getPrefs(context);
		return sp.edit();
	}

	private static SharedPreferences getPrefs(Context context) {
		if (prefs == null) {
			// Only the first caller's context opens the file; later calls reuse it whatever
			// context they pass.
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public static int getInt(Context context, String key, int defaultValue) {
		prefs = getPrefs(context);
		return prefs.getInt(key, defaultValue);

	}

	public static int getInt(Context context, String key) {
		return getInt(context, key, 0);
	}

	public static String getString(Context context, String key, String defaultValue) {
		prefs = getPrefs(context);
		return prefs.getString(key, defaultValue);
	}

	public static long getLong(Context context, String key, int defaultValue) {
		prefs = getPrefs(context);
		// The int default widens to long, so getLong(context, key) returns 0L for a missing key.
		return prefs.getLong(key, defaultValue);
	}

	public static long getLong(Context context, String key) {
		return getLong(context, key, 0);
	}

	public static String getString(Context context, String key) {
		return getString(context, key, "");
	}

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		prefs = getPrefs(context);
		return prefs.getBoolean(key, defaultValue);
	}

	public static boolean getBoolean(Context context, String key) {
		return getBoolean(context, key, false);
	}

}
