/*
 * Checks the active network through the system connectivity service and keeps one shared dialog
 * that sends the user to wireless settings when no network is present. The dialog is built once
 * and held in a static field. Later calls reuse it, and isNetworkAvailable dismisses it once a
 * network is reported available. Every method reads the global activity, so it must be set first.
 */
package com.zenrezo.dlgame.disobedience;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class NetworkHelper {
	private static AlertDialog dialog;
	/**
	 * Reuses the stored dialog when one exists, so repeated calls never stack dialogs.
	 */
	public static void showNoNetworkDialog(){
		if(dialog != null){
			if(!dialog.isShowing()){
				dialog.show();
			}
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(com.zenrezo.dlgame.Globals.activity);
		builder.setTitle("网络提示信息");
		builder.setMessage("网络不可用，请先设置网络!");
		builder.setPositiveButton("设置", (dialog, which) -> {
			Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			com.zenrezo.dlgame.Globals.activity.startActivity(intent);
		});
		builder.create();
		dialog = builder.show();
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager connectivity =
				(ConnectivityManager) com.zenrezo.dlgame.Globals.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
		boolean networkAvailable = activeNetworkInfo != null
				&& activeNetworkInfo.isAvailable();
		// A passing check closes a prompt left open by an earlier failure.
		if(networkAvailable){
			if(dialog != null && dialog.isShowing()){
				dialog.dismiss();
			}
		}
		return networkAvailable;
	}

	public static boolean isWifi() {
		ConnectivityManager manager = (ConnectivityManager) com.zenrezo.dlgame.Globals.activity
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
