/*
 * Serves as the single entry point a game calls for startup, login, role reporting, payment, exit,
 * notch detection and surveys. Each request goes to Betaview when SdkManager's testMode is on, and
 * to com.bh.sdk.orbiter.ChannelAdapter otherwise. Startup runs init, then a background network
 * poll, then a handler message that starts the update check. Login and payment results come back
 * through the on...Callback methods, which post to this class's own server endpoints before
 * forwarding results through SdkManager's dispatch methods. The static loginUser and roleInfo
 * fields carry state between these flows, and milestones are posted to the DataBreakpointUrl
 * endpoint by reportEvent and its sibling report methods.
 */
package com.bh.sdk.concede;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bh.sdk.GameRoleInfo;
import com.bh.sdk.SdkManager;
import com.bh.sdk.GameListener;
import com.bh.sdk.UserInfo;
import com.bh.sdk.ProductInfo;
import com.bh.sdk.betaview.Betaview;
import com.bh.sdk.consummate.ConfirmCallback;
import com.bh.sdk.consummate.ResultCallback;
import com.bh.sdk.consummate.CodeCallback;
import com.surveysdk.SurveySdk;

import java.lang.reflect.Method;
import java.util.ArrayList;

import mural.caterpillar.preparation.waning.HttpRequest;
import mural.caterpillar.preparation.waning.HttpCallback;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * getInstance creates this class lazily and reuses it. The activity field is set only by init, so
 * checkUpdate, pay, setGuestCallback, guestBind and the reportEvent overload without an activity
 * argument all expect init to have run first.
 */
public class UnionSdk {
	
	/**
	 * These strings are sent as the EventType field. Because reportEvent sends each type at most
	 * once, each value also works as the key of its own sent-once flag.
	 */
	public static String createState = "SDK_CREATE";
	public static String initState = "SDK_INIT";
	public static String verFail = "SDK_VER_FAIL";
	public static String verOut = "SDK_VER_OUT";
	public static String verOk = "SDK_VER_OK";
	public static String initOk = "SDK_INIT_OK";
	public static String initFail = "SDK_INIT_FAIL";
	public static String loginStart = "SDK_LOGIN_ST";
	public static String loginCancel = "SDK_LOGIN_CANCEL";
	public static String loginFail = "SDK_LOGIN_FAIL";
	public static String loginOk = "SDK_LOGIN_OK";
	public static String loginChannelOk = "SDK_LOGIN_CHANNEL_OK";
	public static String loginChannelFail = "SDK_LOGIN_CHANNEL_FAIL";
	public static String payState = "SDK_DOPAY";
	public static String unionConfigFail = "SDK_UNIONCONFIG_FAIL";
	
	/**
	 * init builds this as the Android ID and a session stamp joined by an underscore, and every
	 * breakpoint and pay report attaches it. It stays empty until init runs.
	 */
	public static String breakpointSession = "";
	private static final String LOG_TAG = "UnionSDKLog";
	private static UnionSdk instance = null;
	private Activity activity;
	/**
	 * Only setRoleInfo sets this, and only after validation passes. pay, openSurvey and
	 * reportRoleBreakpoint read it, and nothing in this class clears it.
	 */
	static GameRoleInfo roleInfo;
	/**
	 * This is created only when login authentication answers with msg "success". While it is null,
	 * pay and openSurvey return early and reportRoleBreakpoint sends an empty openid.
	 */
	public static UserInfo loginUser;
	/**
	 * checkNotch writes this and isNotchInScreen returns it, so it stays false until checkNotch
	 * runs.
	 */
	public static boolean hasNotch = false;
	/**
	 * guestBind, setBindListener, setAwardCallback and setGuestCallback store these static
	 * callbacks. Each setter replaces the previous value, so only the latest callback is kept.
	 */
	public static com.bh.sdk.consummate.MessageCallback guestBindInfo;
	public static com.bh.sdk.consummate.StateCallback bindListener;
	public static ResultCallback awardCallback;
	public static ConfirmCallback guestCallback;
	String subChannel;
	/**
	 * This is captured when the single instance is constructed. Every report's TDOA is the
	 * milliseconds elapsed since then: built at 10000 and reported at 13500 gives "3500".
	 */
	long startTime = System.currentTimeMillis();
	/**
	 * Runs on SdkManager's posted thread and is reached only through handler once waitForNetwork
	 * sees a network. It posts device and config fields to GameUpdateUrl, then shows a blocking
	 * update dialog or reports the version result.
	 */
	private void checkUpdate() {
		SdkManager.getInstance().post(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				// The flag field testMode routes work to Betaview instead of the update
				// check. The same split appears in login, logout, exit, role, pay and survey.
				if(SdkManager.getInstance().testMode){
					Betaview.getInstance().showInitPage(activity);
				}else{
					// SDK_INIT is reported before the request is built, so this milestone is
					// recorded even if the update request never answers.
					reportEvent(initState,"");
					// The activity stored by init is handed to SdkManager here, at the start of
					// the update check.
					SdkManager.getInstance().setActivity(activity);
					ArrayList<NameValuePair> a = new ArrayList<NameValuePair>();
					a.add(new BasicNameValuePair("macaddress", com.bh.sdk.disobedience.SdkUtil
							.getMacAddress(activity)));
					a.add(new BasicNameValuePair("version", com.bh.sdk.disobedience.SdkUtil
							.getVersionName(activity)));
					a.add(new BasicNameValuePair("udid", com.bh.sdk.disobedience.SdkUtil
							.getAndroidId(activity)));
					a.add(new BasicNameValuePair("cpsid",com.bh.sdk.disobedience.SdkUtil.getCpsId(activity)));
					a.add(new BasicNameValuePair("gameid", SdkManager
							.getInstance().getGameId()));
					a.add(new BasicNameValuePair("channelid", SdkManager
							.getInstance().getChannelId()));
					com.bh.sdk.disobedience.SdkUtil.log("Update   Url="
							+ SdkManager.getInstance().getParams()
									.getString("GameUpdateUrl") + "\nParams="
							+ a.toString());
					// An empty game id or channel id is reported as unionConfigFail with the full
					// parameter list. The request is still sent afterwards, carrying the empty
					// values.
					if(SdkManager.getInstance().getGameId().isEmpty()||SdkManager.getInstance().getChannelId().isEmpty())
					{
						reportEvent(unionConfigFail,a.toString());
					}
					// The URL is read from SdkManager's params under GameUpdateUrl. The same
					// params supply BuyOrderUrl, LoginAuthenticationUrl and DataBreakpointUrl to
					// the other requests in this class.
					HttpRequest request = new HttpRequest(SdkManager
							.getInstance().getParams()
							.getString("GameUpdateUrl"), HttpRequest.Method.POST);
					request.setFields(a);
					request.setCallback(new HttpCallback() {
						@Override
						public void onSuccess(Object o) {
							
							com.bh.sdk.disobedience.SdkUtil
									.log("UpdateResult   " + o.toString());
							mural.caterpillar.preparation.preparation.JsonReader json = new mural.caterpillar.preparation.preparation.JsonReader(
									o.toString());
							// Only a msg of "success" counts as a valid reply, and any other msg
							// reports verFail with the raw body. A network error only prints the
							// stack trace, so no version event is sent in that case.
							if (json.getString("msg").equals("success")) {
								final mural.caterpillar.preparation.preparation.JsonReader up = new mural.caterpillar.preparation.preparation.JsonReader(
										json.getString("update"));
								// An update is offered only when the update object is non-empty
								// and SdkUtil.isNewerVersion finds its version newer than the
								// installed version name. Otherwise SDK_VER_OK is reported and no
								// dialog appears.
								if (!json.getString("update").isEmpty()
										&  com.bh.sdk.disobedience.SdkUtil
										.isNewerVersion(
												com.bh.sdk.disobedience.SdkUtil
														.getVersionName(activity),
												up.getString("version"))){
									reportEvent(verOut, o.toString());
									// The dialog content is built in code: one text line above one
									// button, centred horizontally with 40 px padding on every
									// side.
									LinearLayout ll = new LinearLayout(
											activity);
									ll.setOrientation(LinearLayout.VERTICAL);
									ll.setGravity(Gravity.CENTER_HORIZONTAL);
									ll.setPadding(40, 40, 40, 40);
									TextView tv = new TextView(activity);
									tv.setText("发现新版本,建议在Wifi环境下更新");
									tv.setTextSize(17);
									Button bt = new Button(activity);
									bt.setText("更新");
									ll.addView(tv);
									ll.addView(bt);
									AlertDialog.Builder ad = new AlertDialog.Builder(
											activity);
									ad.setView(ll);
									// The dialog is not cancelable and the button's handler never
									// dismisses it, so it stays on screen after the update link is
									// opened.
									ad.setCancelable(false);
									ad.show();
									bt.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Opens the update object's url with a VIEW intent.
											// Any failure, such as no app able to handle the link,
											// is swallowed and nothing is shown.
											try {
												Intent intent = new Intent();
												intent.setAction("android.intent.action.VIEW");
												intent.setData(Uri.parse(up
														.getString("url")));
												activity.startActivity(intent);
											} catch (Exception e) {
											}
										}
									});

								} else {
									reportEvent(verOk,"");
								}
							} else {
								reportEvent(verFail, o.toString());
							}
						}

						@Override
						public void onError(Exception e) {
							e.printStackTrace();
						}
					});
					// execute() comes after the parameters and callback are attached,
					// the same order every request in this class uses.
					request.execute();
				}

			}
		});
	}

	
	/**
	 * The no-argument constructor binds this handler to the Looper of the thread that constructs
	 * the instance, so that thread needs a Looper. checkUpdate runs on that thread when the poll
	 * thread's message arrives.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			checkUpdate();
		}
	};

	/**
	 * Logs once if no network is available, then polls on a new thread: up to 300 checks 2 seconds
	 * apart, about 10 minutes in all. The first check is immediate, so an existing connection
	 * starts the update check at once; if no network appears in that window, checkUpdate never
	 * runs.
	 */
	private void waitForNetwork() {
		if (!com.bh.sdk.disobedience.SdkUtil
				.isNetworkAvailable(activity)) {
			Log.d(LOG_TAG, "未链接网络，请检查");
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < 300; i++) {
					if (com.bh.sdk.disobedience.SdkUtil
							.isNetworkAvailable(activity)) {
						// The message carries no data. handleMessage ignores its content and
						// treats its arrival as the only signal.
						Message msg = new Message();
						handler.sendMessage(msg);
						break;
					}
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * The first call creates the instance, which also fixes startTime and the thread that handler
	 * is bound to. Later calls return the same object.
	 */
	public static UnionSdk getInstance() {
		if (instance == null) {
			instance = new UnionSdk();
		}
		return instance;
	}
	public void closeWindowManager() {
		com.bh.sdk.disobedience.SdkUtil.log("closeWindowManager");
		com.bh.sdk.orbiter.ChannelAdapter.getInstance().closeFloatWindow();
	}
	/**
	 * Sets hasNotch to true as soon as one probe reports a notch. Because || short-circuits, the
	 * later probes are skipped once an earlier one returns true.
	 */
	public void checkNotch(Activity activity){
		if(hasNotchOppo(activity)||hasFtFeatureNotch(activity)||hasNotchHuawei(activity) ){
			hasNotch = true;
		}else{
			hasNotch = false;
		}
	}
	/**
	 * Returns the same value as getSubChannelId, but reads it from the activity stored by init.
	 */
	public String getCpsId(){
		return  com.bh.sdk.disobedience.SdkUtil
				.getCpsId(activity);
	}
	public void showUserCenter() {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKShowUserCenter");
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				com.bh.sdk.orbiter.ChannelAdapter.getInstance().showUserCenter();
			}
		});
	}
	/**
	 * Uses reflection to test whether the survey library class can be loaded. Returns true only if
	 * loading succeeds; when the class is absent it logs and returns false.
	 */
	public boolean isSurveyAvailable() {
		boolean result = false;
		try {
			Class<?> surveySdk = Class.forName("com.surveysdk.SurveySdk");
			if(surveySdk!=null){
				result = true;
			}
			com.bh.sdk.disobedience.SdkUtil.log("isSurvey是否引入了jar包="+result);
		} catch (ClassNotFoundException e) {
			com.bh.sdk.disobedience.SdkUtil.log( "请引入Survey包");
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * In test mode this dispatches a logout directly with code 9 instead of going through the
	 * channel.
	 */
	public void logout() {
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if(SdkManager.getInstance().testMode){
					SdkManager.getInstance().dispatchLogout(9, "测试环境登出");
				}else{
						com.bh.sdk.orbiter.ChannelAdapter.getInstance().logout();
				}
			}
		});
	}
	/**
	 * Unlike most entry points, this runs directly on the caller's thread rather than through
	 * SdkManager.post.
	 */
	public void getIntoBindWeb() {
		com.bh.sdk.disobedience.SdkUtil.log("getIntoBindWeb");
		com.bh.sdk.orbiter.ChannelAdapter.getInstance().openBindWeb();
	}
	/**
	 * Startup entry point. The activity must be stored first because building the session id,
	 * reporting SDK_CREATE and the network poll all read it. The session id is built before
	 * SDK_CREATE so that report carries it, and calling init again, as showVersionDialog does,
	 * recomputes the session id and starts another poll.
	 */
	public void init(Activity a) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKInit");
		activity = a;
		breakpointSession =  com.bh.sdk.disobedience.SdkUtil
				.getAndroidId(a)+"_"+com.bh.sdk.disobedience.SdkUtil
				.getSessionStamp(a);
		reportEvent(createState,"") ;
		waitForNetwork();
		com.bh.sdk.disobedience.SdkUtil.log("BHSDKVERSION_"+"7.5.3");
	}
	/**
	 * Hands the proxy to SdkManager. The other dispatch overload does the same for the game
	 * listener.
	 */
	public void dispatch(com.bh.sdk.ActivityProxy activityProxy) {
		SdkManager.getInstance().setActivityProxy(activityProxy);
	}
	/**
	 * In test mode Betaview draws the exit page; otherwise the channel shows its own.
	 */
	public void showExitGame() {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKShowExitgame");
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if(SdkManager.getInstance().testMode){
					Betaview.getInstance().showExitPage(activity);
				}else{
					com.bh.sdk.orbiter.ChannelAdapter.getInstance().showExitPage();
				}
			}
		});
	}

	/**
	 * Unlike showExitGame, this always exits through the channel, even in test mode.
	 */
	public void exit() {
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				com.bh.sdk.orbiter.ChannelAdapter.getInstance().exit();
			}
		});
	}

	/**
	 * Reports only the last value checkNotch stored and does not probe the device itself.
	 */
	public boolean isNotchInScreen() {
		com.bh.sdk.disobedience.SdkUtil.log("UnionHasNotchInScreen");
		Log.d(LOG_TAG, "UnionHasNotchInScreen=" + hasNotch);
		return hasNotch;
	}

	/**
	 * Shows a wait message and dismisses it from a separate thread about 2 seconds later. If that
	 * sleep is interrupted, the dialog stays open.
	 */
	public void showStartingDialog(final Activity activity) {
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				final AlertDialog a = new AlertDialog.Builder(activity).create();
				a.setMessage("游戏正在启动，请稍等片刻 : )");
				a.show();
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(2000);
							a.dismiss();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
	}

	public void userReceivedReward() {
		com.bh.sdk.disobedience.SdkUtil.log("LTUserReceivedReward");
		com.bh.sdk.orbiter.ChannelAdapter.getInstance().userReceivedReward();
	}

	/**
	 * SDK_LOGIN_ST is reported before either login UI opens, in test mode and channel mode alike.
	 */
	public void showLoginView() {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKShowLoginView");
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				reportEvent(loginStart,"");
				if(SdkManager.getInstance().testMode){
					Betaview.getInstance().showLoginDialog(activity);
				}else{
					com.bh.sdk.orbiter.ChannelAdapter.getInstance().login();
				}
			}
		});
	}

	/**
	 * Loads android.util.FtFeature by name, finds the first declared method whose name matches
	 * isFeatureSupport ignoring case, and calls it statically with a fixed flag. A missing class
	 * or any invocation error yields false, and a missing method leaves the result false as well.
	 */
	private static boolean hasFtFeatureNotch(Context context) {
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class ftFeature = cl.loadClass("android.util.FtFeature");
			Method[] methods = ftFeature.getDeclaredMethods();
			if (methods != null) {
				for (int i = 0; i < methods.length; i++) {
					Method method = methods[i];
					if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
						ret = (Boolean) method.invoke(ftFeature, 0x00000020);
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d(LOG_TAG, "hasNotchInVivo=" + ret);
		return ret;
	}
	/**
	 * Checks a named system feature through the package manager. The feature is queried twice:
	 * once for the log line and once for the returned value.
	 */
	public static boolean hasNotchOppo(Context context) {
		Log.d(LOG_TAG, "hasNotchInOppo="+context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism"));
		return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}
    /**
     * Calls the static hasNotchInScreen on HwNotchSizeUtil through reflection. Any exception,
     * including the class being absent, leaves the result false.
     */
    public static boolean hasNotchHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
		Log.d(LOG_TAG, "hasNotchInHuawei=" + ret);
        return ret;
    }
	/**
	 * Hands the game's listener to SdkManager.setListener. The result methods in this class
	 * forward to the game through SdkManager's dispatch calls.
	 */
	public void dispatch(GameListener listener) {
		SdkManager.getInstance().setListener(listener);
	}
	public int getPlatformCode() {
		return com.bh.sdk.orbiter.ChannelAdapter.getInstance().getPlatformCode();
	}

	public boolean isReady() {
		return com.bh.sdk.orbiter.ChannelAdapter.getInstance().isReady();
	}

	public void setDefaultShowWindowManager(boolean isDefaultShowWindowManager) {
		com.bh.sdk.disobedience.SdkUtil.log("isDefaultShowWindowManager");
		com.bh.sdk.orbiter.ChannelAdapter.getInstance().setDefaultShowFloatWindow(isDefaultShowWindowManager);
	}

	public String getUnionName() {
		return com.bh.sdk.orbiter.ChannelAdapter.getInstance().getUnionName();
	}

	/**
	 * Returns whether the channel reports an exit page of its own, as given by hasExitPage.
	 */
	public boolean isExitGame() {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKIsLTExitGame");
		return com.bh.sdk.orbiter.ChannelAdapter.getInstance().hasExitPage();
	}

	/**
	 * Code 1 reports SDK_INIT_OK and code 2 reports SDK_INIT_FAIL. Any other code sends no event
	 * but is still forwarded unchanged to dispatchInit.
	 */
	public void onInitCallback(int code, String msg) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKInitCallBack code="
				+ code);
		if(code == 1){
			reportEvent(initOk,"");
		}else if(code==2){
			reportEvent(initFail,"");
		}
		SdkManager.getInstance().dispatchInit(code, msg);
	}

	/**
	 * Forwards the code unchanged. pay's order-request network error also arrives here, with code
	 * 8.
	 */
	public void onPayCallback(int code, String msg) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKPayCallBack code="
				+ code);
		SdkManager.getInstance().dispatchPay(code, msg);
	}
	/**
	 * Shows a non-cancelable dialog whose only button reruns init with the given activity, which
	 * restarts the network wait and the update check.
	 */
	public void showVersionDialog( final Activity L,final String msg) {
		SdkManager.getInstance().post(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder b = new AlertDialog.Builder(L).setTitle("版本验证").setMessage(msg)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								init(L);
							}
						}).setCancelable(false);
				b.show();
			}
		});
	}
	/**
	 * Forwards the channel's logout result unchanged to dispatchLogout.
	 */
	public void onLogoutCallback(int code, String msg) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKLogoutCallBack code="
				+ code);
		SdkManager.getInstance().dispatchLogout(code, msg);
	}
	/**
	 * Logs every role field first, then validates on the posted thread. If GameRoleInfo.validate
	 * returns anything other than "success", the call logs and ends without storing the role or
	 * notifying anyone.
	 */
	public void setRoleInfo(final GameRoleInfo info) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKRoleInfo  sendtype="
				+ info.getSendType() 
				+ "playerid="
				+ info.getPlayerId() 
				+ " rolename="
				+ info.getRoleName() 
				+ " rolelevel="
				+ info.getRoleLevel()
				+ " viplevel=" 
				+ info.getVipLevel()
				+ " serverid="
				+ info.getServerId()
				+ " laborunion="
				+ info.getLaborUnion()
				+ " servername="
				+ info.getServerName()
				+ "roleCreateTime="
				+ info.getRoleCreateTime()
				+ "roleLevelMTime="
				+ info.getRoleLevelMTime()
				+ " extension="
				+ info.getExtension());
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				String msg = GameRoleInfo
						.validate(info);
				if (!msg.equals("success")) {
					Log.d(LOG_TAG, "角色参数异常:" + msg);
					return;
				}
				// The role is stored before the test/channel split, so pay and surveys see it in
				// either mode. The channel receives loginUser as it stands, which is null if login
				// has not yet succeeded.
				roleInfo = info;
				if(SdkManager.getInstance().testMode){
					Betaview.getInstance().showRoleInfo(activity,info);
				}else{
					if(roleInfo!=null){
					com.bh.sdk.orbiter.ChannelAdapter.getInstance().setRoleInfo(roleInfo,loginUser);
					}			
				}


			}
		});
	}
	/**
	 * Posts a role milestone whenever the DataBreakpoint switch is "1". Unlike reportEvent it
	 * keeps no sent-once flag, so every call sends, and the request carries repeat "1".
	 */
	public void reportRoleBreakpoint(Activity c,String eventtype,String roleid){
		if(SdkManager.getInstance().getDataBreakpoint().equals("1")){
			ArrayList<NameValuePair> d = new ArrayList<NameValuePair>();
			d.add(new BasicNameValuePair("EventType", eventtype));;
			d.add(new BasicNameValuePair("TDOA", (System.currentTimeMillis()-startTime)+""));
			d.add(new BasicNameValuePair("BreakpointSession", breakpointSession));
			d.add(new BasicNameValuePair("androidId", com.bh.sdk.disobedience.SdkUtil.getAndroidId(c)));
			d.add(new BasicNameValuePair("repeat", "1"));
			d.add(new BasicNameValuePair("Macaddress", com.bh.sdk.disobedience.SdkUtil.getMacAddress(c)));
			d.add(new BasicNameValuePair("DeviceType", com.bh.sdk.disobedience.SdkUtil.getDeviceModel()));
			d.add(new BasicNameValuePair("DeviceRelease", com.bh.sdk.disobedience.SdkUtil.getDeviceRelease()));
			d.add(new BasicNameValuePair("IPAddress", com.bh.sdk.disobedience.SdkUtil
					.getLocalIpAddress(c)));
			d.add(new BasicNameValuePair("NetType", com.bh.sdk.disobedience.SdkUtil.getNetworkType(c)));
			d.add(new BasicNameValuePair("Display", com.bh.sdk.disobedience.SdkUtil.getDisplaySize(c)));
			d.add(new BasicNameValuePair("AvailMemory", com.bh.sdk.disobedience.SdkUtil.getAvailMemory(c)));
			d.add(new BasicNameValuePair("SDCardMemory", com.bh.sdk.disobedience.SdkUtil.getSdCardMemory()));
			d.add(new BasicNameValuePair("cpsid", com.bh.sdk.disobedience.SdkUtil
					.getCpsId(c)));
			d.add(new BasicNameValuePair("version", com.bh.sdk.disobedience.SdkUtil
					.getVersionName(c)));
			// The roleid argument travels in the extension field, while the roleid field is filled
			// from the stored role's player id.
			d.add(new BasicNameValuePair("extension", roleid));
			d.add(new BasicNameValuePair("gameid", SdkManager
					.getInstance().getGameId()));
			d.add(new BasicNameValuePair("channelid", SdkManager
					.getInstance().getChannelId()));
			// Without a stored role, the four role fields are sent as empty strings, so the set of
			// field names does not change.
			if(roleInfo==null){
				d.add(new BasicNameValuePair("clientid", ""));
				d.add(new BasicNameValuePair("level", ""));
				d.add(new BasicNameValuePair("roleid", ""));
				d.add(new BasicNameValuePair("rolename",""));
			}else if(roleInfo!=null){
				d.add(new BasicNameValuePair("clientid", roleInfo.getServerId()));
				d.add(new BasicNameValuePair("level", roleInfo.getRoleLevel()));
				d.add(new BasicNameValuePair("roleid", roleInfo.getPlayerId()));
				d.add(new BasicNameValuePair("rolename", roleInfo.getRoleName()));
			}
			// openid is the channel id and the uid joined by an underscore, so channel "12" and
			// uid "abc" give "12_abc". It is sent empty before login.
			if(loginUser==null){
				d.add(new BasicNameValuePair("openid", ""));
			}
			else if(loginUser!=null){
				d.add(new BasicNameValuePair("openid", SdkManager.getInstance().getChannelId()+"_"+loginUser.getUid()));
			}
			com.bh.sdk.disobedience.SdkUtil.log("DataBreakpointUrl   Url="
					+ SdkManager.getInstance().getParams()
							.getString("DataBreakpointUrl") + "\nParams="
					+ d.toString());
			HttpRequest request = new HttpRequest(SdkManager
					.getInstance().getParams()
					.getString("DataBreakpointUrl"), HttpRequest.Method.POST);
			request.setFields(d);
			Log.d("DataBreakpoint","DataBreakpoint="+d.toString());
			// The callback is empty: the server's answer is ignored and a failed request is
			// dropped without retry.
			request.setCallback(new HttpCallback() {
				@Override
				public void onSuccess(Object o) {
				}
				@Override
				public void onError(Exception e) {
				}
			});
			request.execute();
		}else{
			Log.d("DataBreakpoint","DataBreakpoint未执行");
		}

	}

	/**
	 * Runs on the caller's thread and needs both a logged-in user and a stored role; otherwise it
	 * logs and returns. Outside test mode, the survey web view opens only when the survey library
	 * can be loaded, and nothing else happens when it cannot.
	 */
	public void openSurvey(final Activity a) {
		if (loginUser == null) {
			Log.d(LOG_TAG, "请先登录");
			return;
		}else if(roleInfo==null){
			Log.d(LOG_TAG, "角色信息异常");
			return;
		}

		if(SdkManager.getInstance().testMode){
			Betaview.getInstance().showSurveyInfo(a,roleInfo,loginUser);
		}else{
			if (isSurveyAvailable() ) {
				com.bh.sdk.disobedience.SdkUtil
						.log("Survey   uid=" + loginUser.getUid() 
							+ " gameid="
							+ SdkManager.getInstance().getGameId() 
							+ " channelid="
							+ SdkManager.getInstance().getChannelId() 
							+ " serverid="
							+ roleInfo.getServerId() 
							+ "  playerid="
							+ roleInfo.getPlayerId()
							+ " rolename="
							+ roleInfo.getRoleName() 
							+ " rolelevel="
							+ roleInfo.getRoleLevel()
							+ " viplevel="
							+ roleInfo.getVipLevel());
				// The arguments are positional: the uid, game id and channel id, then the server
				// id, player id, role name, role level and VIP level from the stored role.
				SurveySdk.surveywebview(
								a,
								loginUser.getUid(),
								SdkManager
										.getInstance().getGameId(),
								SdkManager
										.getInstance().getChannelId(),
								roleInfo.getServerId(), 
								roleInfo.getPlayerId(),
								roleInfo.getRoleName(),
								roleInfo.getRoleLevel(), 
								roleInfo.getVipLevel(),
								"longtu");
			}
		}
	}
	/**
	 * Logs the product, then on the posted thread requires both login and a role. It asks
	 * BuyOrderUrl for an order number and hands the product to ChannelBilling only after a
	 * successful reply.
	 */
	public void pay(final ProductInfo product) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKPay  productId="
				+ product.getProductId() 
				+ " productName="
				+ product.getProductName() 
				+ " productDesc="
				+ product.getProductDesc() 
				+ " price="
				+ product.getPrice()
				+ " coinNum=" 
				+ product.getCoinNum()
				+ " buyNum="
				+ product.getBuyNum() 
				+ " currency=" + product.getCurrency()
				+ " rate="
				+ product.getRate()
				+ " extension="
				+ product.getExtension());
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {

				// A missing login or role ends the call with only a log line, so the game receives
				// no pay callback in either case.
				if (loginUser == null) {
					Log.d(LOG_TAG, "请先登录");
					return;
				}
				if (roleInfo == null) {
					Log.d(LOG_TAG, "角色信息异常");
					return;
				}
				
				if(SdkManager.getInstance().testMode){
					Betaview.getInstance().showGoodsInfo(activity,product);
				}else{
					Log.d(LOG_TAG, "获取订单号");
					ArrayList<NameValuePair> a = new ArrayList<NameValuePair>();
					a.add(new BasicNameValuePair("cpsid", com.bh.sdk.disobedience.SdkUtil.getCpsId(activity)));
					// Appending "" turns the server id and the price into strings whatever their
					// getter types, which lets them fit BasicNameValuePair.
					a.add(new BasicNameValuePair("serverid", roleInfo.getServerId()+""));
					a.add(new BasicNameValuePair("uid", loginUser.getUid()));
					a.add(new BasicNameValuePair("playerid", roleInfo.getPlayerId()));
					a.add(new BasicNameValuePair("goodsid", product.getProductId()));
					a.add(new BasicNameValuePair("money", product.getPrice() + ""));
					a.add(new BasicNameValuePair("payext", product.getExtension()));
					a.add(new BasicNameValuePair("gameid", SdkManager.getInstance().getGameId()));
					a.add(new BasicNameValuePair("channelid", SdkManager.getInstance().getChannelId()));
					a.add(new BasicNameValuePair("v",SdkManager.getInstance().getServerVersion()));
					
					com.bh.sdk.disobedience.SdkUtil.log("BuyOrder"+ "   Url="
								+ SdkManager.getInstance().getParams()
										.getString("BuyOrderUrl") + "\nParams="
								+ a.toString());
					HttpRequest request = new HttpRequest(SdkManager
							.getInstance().getParams()
							.getString("BuyOrderUrl"),HttpRequest.Method.POST);
					request.setFields(a);
					request.setCallback(new HttpCallback() {
						@Override
						public void onSuccess(Object o) {
							com.bh.sdk.disobedience.SdkUtil
									.log("BuyOrder"+ "Result   " + o.toString());
							final mural.caterpillar.preparation.preparation.JsonReader json = new mural.caterpillar.preparation.preparation.JsonReader(
									o.toString());
							// Code 999 shows the server's msg as a toast and stops. Code 100
							// continues to billing, and any other code only logs, so no pay
							// callback reaches the game.
							if(json.getInt("code")==999){
								com.bh.sdk.disobedience.SdkUtil.log("BuyOrderResult" + " : 此时封禁充值  ");
								com.bh.sdk.betaview.ToastUtil.show(activity, json.getString("msg"));
							}
							else if (json.getInt("code") == 100) {
								// The server's billno becomes the order id, and webextension is
								// copied onto the product. Both happen before reportPayPoint and
								// ChannelBilling.pay use the product.
								String orderid = json.getString("billno");
								product.setOrderId(orderid);
								product.setWebExtension(json.getString("webextension"));
								reportPayPoint(orderid,"");
								com.bh.sdk.orbiter.ChannelBilling.getInstance().pay(product);
							} else {
								Log.d(LOG_TAG, "订单获取失败");
							}
						}
						@Override
						public void onError(Exception e) {
							// A network failure is forwarded as pay code 8, unlike the reply-based
							// failure branches, which notify no one.
							Log.d(LOG_TAG, "获取商品订单失败，检查网络");
							onPayCallback(8, "获取商品订单失败，检查网络");
						}
					});
					request.execute();
				}
			}
		});
	}
	/**
	 * The channel's float window is shown or hidden on SdkManager's posted thread.
	 */
	public void showWindowManager(final boolean isShow) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKShowWindowManager :" + isShow);
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				com.bh.sdk.orbiter.ChannelAdapter.getInstance().showFloatWindow(isShow);
			}
		});
	}
	/**
	 * Matches the exact string "2001". Because equals is called on the literal, a null argument
	 * returns false instead of throwing.
	 */
	public boolean isCode2001(String code) {
		if ("2001".equals(code)) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Runs on the caller's thread and passes the position and drawable name to the channel as
	 * strings, unchanged.
	 */
	public void showWindowManager(Activity activity,String x, String y,
			String youWantToDrawable) {
		com.bh.sdk.disobedience.SdkUtil.log("showWindowManager");
		com.bh.sdk.orbiter.ChannelAdapter.getInstance().showFloatWindow(activity,x, y, youWantToDrawable);		
	}
	/**
	 * The listener is stored in the static field before the channel check is posted, so the field
	 * is already set when the check runs.
	 */
	public void setBindListener(final com.bh.sdk.consummate.StateCallback listener2) {
		com.bh.sdk.disobedience.SdkUtil.log("isUserBind");
		bindListener = listener2;
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				com.bh.sdk.orbiter.ChannelAdapter.getInstance().checkUserBind(listener2);
			}
		});
	}
	public void setAwardCallback(final ResultCallback listener1) {
		com.bh.sdk.disobedience.SdkUtil.log("isUserReceiveAward");
		awardCallback = listener1;
		SdkManager.getInstance().post(new Runnable() {
			@Override
			public void run() {
				com.bh.sdk.orbiter.ChannelAdapter.getInstance().checkUserReceiveAward(listener1);
			}
		});
	}
	/**
	 * Unlike setBindListener, this calls the channel on the caller's thread and passes the
	 * activity stored by init.
	 */
	public void setGuestCallback(final ConfirmCallback listener3) {
		com.bh.sdk.disobedience.SdkUtil.log("isGuest");
		guestCallback = listener3;
		com.bh.sdk.orbiter.ChannelAdapter.getInstance().checkGuest(activity,listener3);
	}
	/**
	 * Stores the callback statically, then calls the channel directly with the activity stored by
	 * init and the given bind status.
	 */
	public void guestBind(int bindStatus,com.bh.sdk.consummate.MessageCallback bindInfo) {
		com.bh.sdk.disobedience.SdkUtil.log("guestBind");
		guestBindInfo = bindInfo;
		com.bh.sdk.orbiter.ChannelAdapter.getInstance().guestBind(activity,bindStatus,bindInfo);
	}
	public void qrSweepForPc() {
		com.bh.sdk.disobedience.SdkUtil.log("LTQrSweepForPc");
		com.bh.sdk.orbiter.ChannelAdapter.getInstance().qrSweepForPc();
	}
	/**
	 * Code 4 reports SDK_LOGIN_OK, 5 reports SDK_LOGIN_FAIL and 6 reports SDK_LOGIN_CANCEL. Only
	 * code 4 goes on to server authentication; any other code reports channel failure and forwards
	 * the original code to dispatchLogin with a null user.
	 */
	public void onLoginCallback(final int code, String msg,final ArrayList<NameValuePair> userParams) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKLoginCallBack code="+ code);
		if(code==4){
			reportEvent(loginOk,"");
		}else if(code==5){
			reportEvent(loginFail,"");
		}else if(code==6){
			reportEvent(loginCancel,"");
		}
		// Device and config fields are appended to the caller's list in place. The list must
		// therefore be mutable, and the caller sees the added entries afterwards.
		if (code == 4) {
			userParams.add(new BasicNameValuePair("androidId", 
					com.bh.sdk.disobedience.SdkUtil.getAndroidId(activity)));
			userParams.add(new BasicNameValuePair("Macaddress", 
					com.bh.sdk.disobedience.SdkUtil.getMacAddress(activity)));
			userParams.add(new BasicNameValuePair("DeviceType", com.bh.sdk.disobedience.SdkUtil.getDeviceModel()));
			userParams.add(new BasicNameValuePair("DeviceRelease", com.bh.sdk.disobedience.SdkUtil.getDeviceRelease()));
			userParams.add(new BasicNameValuePair("IPAddress", com.bh.sdk.disobedience.SdkUtil
					.getLocalIpAddress(activity)));
			userParams.add(new BasicNameValuePair("NetType", com.bh.sdk.disobedience.SdkUtil.getNetworkType(activity)));
			userParams.add(new BasicNameValuePair("gameid", SdkManager
					.getInstance().getGameId()));
			userParams.add(new BasicNameValuePair("channelid", SdkManager
					.getInstance().getChannelId()));
			userParams.add(new BasicNameValuePair("v",SdkManager.getInstance().getServerVersion()));

			com.bh.sdk.disobedience.SdkUtil.log("LoginAuthentication"+ "   Url="
					+ SdkManager.getInstance().getParams()
							.getString("LoginAuthenticationUrl") + "\nParams="
					+ userParams.toString());
			 HttpRequest request = new HttpRequest(SdkManager
					.getInstance().getParams()
					.getString("LoginAuthenticationUrl"),HttpRequest.Method.POST);
			request.setFields(userParams);
			request.setCallback(new HttpCallback() {
				@SuppressLint("NewApi")
				@Override
				public void onSuccess(Object o) {
					com.bh.sdk.disobedience.SdkUtil
							.log("LoginAuthentication"+ "Result   " + o.toString());
					mural.caterpillar.preparation.preparation.JsonReader json = new mural.caterpillar.preparation.preparation.JsonReader(
							o.toString());
					// On msg "success", a new UserInfo is built from the reply's uid, token,
					// channelid and ext, with the game id taken from SdkManager.
					if (json.getString("msg").equals("success")) {
						loginUser = new UserInfo();
						loginUser.setUid(json.getString("uid"));
						loginUser.setToken(json.getString("token"));
						loginUser.setChannelId(json.getString("channelid"));
						loginUser.setGameId(SdkManager.getInstance()
								.getGameId());
						loginUser.setExt(json.getString("ext"));
						// Success also needs a non-empty uid. An empty uid dispatches code 5 with
						// a null user and reports SDK_LOGIN_CHANNEL_FAIL.
						if (!loginUser.getUid().isEmpty()) {
							// On success the original code 4 is dispatched together with the new
							// user.
							SdkManager.getInstance().dispatchLogin(code, "登陆认证成功", loginUser);
							reportEvent(loginChannelOk,"");
						} else {
							SdkManager.getInstance().dispatchLogin(5, "登陆认证失败UID为空", null);
							reportEvent(loginChannelFail,"");
						}
					} else {
 						// A msg other than "success" and a network error both end as code 5 with a
 						// null user. In these branches loginUser is left unchanged.
 						SdkManager.getInstance().dispatchLogin(5, "登陆认证失败", null);
						reportEvent(loginChannelFail,"");
					}
				}
				@Override
				public void onError(Exception e) {
					e.printStackTrace();
					SdkManager.getInstance().dispatchLogin(5, "登陆认证失败", null);
					reportEvent(loginChannelFail,"");
				}
			});
			request.execute();
		} else {
			reportEvent(loginChannelFail,"");
			SdkManager.getInstance().dispatchLogin(code, "第三方登陆异常", null);
		}
	}
	/**
	 * Posts a pay milestone for the order to DataBreakpointUrl. It checks neither the
	 * DataBreakpoint switch nor the sent-once flag, so every order that gets a billno produces one
	 * report.
	 */
	public void reportPayPoint(String orderid,String ext){
		ArrayList<NameValuePair> d = new ArrayList<NameValuePair>();
		d.add(new BasicNameValuePair("EventType", payState));;
		d.add(new BasicNameValuePair("TDOA", (System.currentTimeMillis()-startTime)+""));
		d.add(new BasicNameValuePair("PayOrderId", orderid));
		d.add(new BasicNameValuePair("BreakpointSession", breakpointSession));
		d.add(new BasicNameValuePair("androidId", com.bh.sdk.disobedience.SdkUtil.getAndroidId(activity)));
		d.add(new BasicNameValuePair("Macaddress", com.bh.sdk.disobedience.SdkUtil.getMacAddress(activity)));
		d.add(new BasicNameValuePair("DeviceType", com.bh.sdk.disobedience.SdkUtil.getDeviceModel()));
		d.add(new BasicNameValuePair("DeviceRelease", com.bh.sdk.disobedience.SdkUtil.getDeviceRelease()));
		d.add(new BasicNameValuePair("IPAddress", com.bh.sdk.disobedience.SdkUtil
				.getLocalIpAddress(activity)));
		d.add(new BasicNameValuePair("NetType", com.bh.sdk.disobedience.SdkUtil.getNetworkType(activity)));
		d.add(new BasicNameValuePair("Display", com.bh.sdk.disobedience.SdkUtil.getDisplaySize(activity)));
		d.add(new BasicNameValuePair("AvailMemory", com.bh.sdk.disobedience.SdkUtil.getAvailMemory(activity)));
		d.add(new BasicNameValuePair("SDCardMemory", com.bh.sdk.disobedience.SdkUtil.getSdCardMemory()));
		d.add(new BasicNameValuePair("cpsid", com.bh.sdk.disobedience.SdkUtil
				.getCpsId(activity)));
		d.add(new BasicNameValuePair("version", com.bh.sdk.disobedience.SdkUtil
				.getVersionName(activity)));
		d.add(new BasicNameValuePair("extension", ext));
		d.add(new BasicNameValuePair("gameid", SdkManager
				.getInstance().getGameId()));
		d.add(new BasicNameValuePair("channelid", SdkManager
				.getInstance().getChannelId()));
		

		HttpRequest request = new HttpRequest(SdkManager
				.getInstance().getParams()
				.getString("DataBreakpointUrl"), HttpRequest.Method.POST);
		request.setFields(d);
		com.bh.sdk.disobedience.SdkUtil.log("PayPoint="+d.toString());
		request.setCallback(new HttpCallback() {
			@Override
			public void onSuccess(Object o) {
			}
			@Override
			public void onError(Exception e) {
			}
		});
		request.execute();
	}
	/**
	 * Forwards the channel's exit result unchanged to dispatchExit.
	 */
	public void exitGameCallback(int code, String msg) {
		com.bh.sdk.disobedience.SdkUtil.log("LTUnionSDKExitgameCallBack code="
				+ code);
		SdkManager.getInstance().dispatchExit(code, msg);
	}
	/**
	 * Reads the sent-once flag and every device field from the activity stored by init.
	 */
	public void reportEvent(String eventtype,String ext){

		// Each event type is sent at most once. Sending needs the switch from
		// SdkManager.getInstance().getDataBreakpoint() to equal "1" and the stored flag
		// for this event type on the activity to be unset. The flag is set before the request goes
		// out and the result callback is empty, so a failed send is never retried.
		if(SdkManager.getInstance().getDataBreakpoint().equals("1")&&!com.bh.sdk.disobedience.SdkUtil
				.isReportSent(activity, eventtype)){
			com.bh.sdk.disobedience.SdkUtil.setReportSent(activity, eventtype, true);
			ArrayList<NameValuePair> d = new ArrayList<NameValuePair>();
			d.add(new BasicNameValuePair("EventType", eventtype));;
			d.add(new BasicNameValuePair("TDOA", (System.currentTimeMillis()-startTime)+""));
			d.add(new BasicNameValuePair("BreakpointSession", breakpointSession));
			d.add(new BasicNameValuePair("androidId", com.bh.sdk.disobedience.SdkUtil.getAndroidId(activity)));
			d.add(new BasicNameValuePair("Macaddress", com.bh.sdk.disobedience.SdkUtil.getMacAddress(activity)));
			d.add(new BasicNameValuePair("DeviceType", com.bh.sdk.disobedience.SdkUtil.getDeviceModel()));
			d.add(new BasicNameValuePair("DeviceRelease", com.bh.sdk.disobedience.SdkUtil.getDeviceRelease()));
			d.add(new BasicNameValuePair("IPAddress", com.bh.sdk.disobedience.SdkUtil
					.getLocalIpAddress(activity)));
			d.add(new BasicNameValuePair("NetType", com.bh.sdk.disobedience.SdkUtil.getNetworkType(activity)));
			d.add(new BasicNameValuePair("Display", com.bh.sdk.disobedience.SdkUtil.getDisplaySize(activity)));
			d.add(new BasicNameValuePair("AvailMemory", com.bh.sdk.disobedience.SdkUtil.getAvailMemory(activity)));
			d.add(new BasicNameValuePair("SDCardMemory", com.bh.sdk.disobedience.SdkUtil.getSdCardMemory()));
			d.add(new BasicNameValuePair("cpsid", com.bh.sdk.disobedience.SdkUtil
					.getCpsId(activity)));
			d.add(new BasicNameValuePair("version", com.bh.sdk.disobedience.SdkUtil
					.getVersionName(activity)));
			d.add(new BasicNameValuePair("extension", ext));
			d.add(new BasicNameValuePair("gameid", SdkManager
					.getInstance().getGameId()));
			d.add(new BasicNameValuePair("channelid", SdkManager
					.getInstance().getChannelId()));
			com.bh.sdk.disobedience.SdkUtil.log("DataBreakpointUrl   Url="
					+ SdkManager.getInstance().getParams()
							.getString("DataBreakpointUrl") + "\nParams="
					+ d.toString());
			HttpRequest request = new HttpRequest(SdkManager
					.getInstance().getParams()
					.getString("DataBreakpointUrl"), HttpRequest.Method.POST);
			request.setFields(d);
			Log.d("DataBreakpoint","DataBreakpoint="+d.toString());
			request.setCallback(new HttpCallback() {
				@Override
				public void onSuccess(Object o) {
				}
				@Override
				public void onError(Exception e) {
				}
			});
			request.execute();
		}else{
			Log.d("DataBreakpoint","DataBreakpoint未执行");
		}

	}
	/**
	 * Logs and returns the same value as getCpsId, but takes it from the given activity.
	 */
	public String getSubChannelId(Activity a){
		com.bh.sdk.disobedience.SdkUtil.log("SubChannelId="+ com.bh.sdk.disobedience.SdkUtil.getCpsId(a));
		return com.bh.sdk.disobedience.SdkUtil
				.getCpsId(a);
	}

	/**
	 * Works like reportEvent(String, String), but reads the flag and device fields from the given
	 * activity. It can therefore be called with an activity other than the stored one; before
	 * init, BreakpointSession is sent empty.
	 */
	public void reportEvent(Activity c,String eventtype,String ext){
		if(SdkManager.getInstance().getDataBreakpoint().equals("1")&&!com.bh.sdk.disobedience.SdkUtil
				.isReportSent(c, eventtype)){

			com.bh.sdk.disobedience.SdkUtil.setReportSent(c, eventtype, true);
			ArrayList<NameValuePair> d = new ArrayList<NameValuePair>();
			d.add(new BasicNameValuePair("EventType", eventtype));;
			d.add(new BasicNameValuePair("TDOA", (System.currentTimeMillis()-startTime)+""));
			d.add(new BasicNameValuePair("BreakpointSession", breakpointSession));
			d.add(new BasicNameValuePair("androidId", com.bh.sdk.disobedience.SdkUtil.getAndroidId(c)));
			d.add(new BasicNameValuePair("Macaddress", com.bh.sdk.disobedience.SdkUtil.getMacAddress(c)));
			d.add(new BasicNameValuePair("DeviceType", com.bh.sdk.disobedience.SdkUtil.getDeviceModel()));
			d.add(new BasicNameValuePair("DeviceRelease", com.bh.sdk.disobedience.SdkUtil.getDeviceRelease()));
			d.add(new BasicNameValuePair("IPAddress", com.bh.sdk.disobedience.SdkUtil
					.getLocalIpAddress(c)));
			d.add(new BasicNameValuePair("NetType", com.bh.sdk.disobedience.SdkUtil.getNetworkType(c)));
			d.add(new BasicNameValuePair("Display", com.bh.sdk.disobedience.SdkUtil.getDisplaySize(c)));
			d.add(new BasicNameValuePair("AvailMemory", com.bh.sdk.disobedience.SdkUtil.getAvailMemory(c)));
			d.add(new BasicNameValuePair("SDCardMemory", com.bh.sdk.disobedience.SdkUtil.getSdCardMemory()));
			d.add(new BasicNameValuePair("cpsid", com.bh.sdk.disobedience.SdkUtil
					.getCpsId(c)));
			d.add(new BasicNameValuePair("version", com.bh.sdk.disobedience.SdkUtil
					.getVersionName(c)));
			d.add(new BasicNameValuePair("extension", ext));
			d.add(new BasicNameValuePair("gameid", SdkManager
					.getInstance().getGameId()));
			d.add(new BasicNameValuePair("channelid", SdkManager
					.getInstance().getChannelId()));
			com.bh.sdk.disobedience.SdkUtil.log("DataBreakpointUrl   Url="
					+ SdkManager.getInstance().getParams()
							.getString("DataBreakpointUrl") + "\nParams="
					+ d.toString());
			HttpRequest request = new HttpRequest(SdkManager
					.getInstance().getParams()
					.getString("DataBreakpointUrl"), HttpRequest.Method.POST);
			request.setFields(d);
			Log.d("DataBreakpoint","DataBreakpoint="+d.toString());
			request.setCallback(new HttpCallback() {
				@Override
				public void onSuccess(Object o) {
				}
				@Override
				public void onError(Exception e) {
				}
			});
			request.execute();
		}else{
			Log.d("DataBreakpoint","DataBreakpoint未执行");
		}
	}
	public String getMacAddress(Activity a) {
		return com.bh.sdk.disobedience.SdkUtil.getMacAddress(a);
	}
	/**
	 * Starts the survey library with the game id and relays its result code and message to
	 * callback unchanged.
	 */
	public void survey(final Activity a,final CodeCallback callback){
		com.bh.sdk.disobedience.SdkUtil.log("调查问卷gameid="+SdkManager.getInstance().getGameId());
		// Without the survey library, callback is never called.
		if (isSurveyAvailable()) {

			SurveySdk.surveyinit(a, SdkManager.getInstance()
					.getGameId(), "longtu",new SurveySdk.ISurveySdkListener(){

						public void onResult(int code, String msg) {
							com.bh.sdk.disobedience.SdkUtil.log("调查问卷返回值code="+code);
							callback.onResult(code, msg);
						}
				
			});
		}
	}

}
