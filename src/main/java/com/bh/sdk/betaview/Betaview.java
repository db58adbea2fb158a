/*
 * Simulates a game channel's SDK screens with plain Android dialogs and a draggable overlay, and
 * turns the user's choices into numbered callbacks to SdkManager and UnionSdk. Callers reach it
 * through the lazily created singleton from getInstance and pass the current Activity to the show
 * methods. Each dialog method builds a fresh LinearLayout inside an AlertDialog, so dialogs keep
 * no state between calls. The login path chains LemonGame.postFplay, a POST through HttpRequest
 * and SdkManager.dispatchLogin, and stores the authenticated user in the shared
 * UnionSdk.loginUser. The overlay MyFloatView follows the finger, snaps sideways on release and
 * reports a plain tap as a logout.
 */
package com.bh.sdk.betaview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bh.sdk.BHApplication;
import com.bh.sdk.GameRoleInfo;
import com.bh.sdk.SdkManager;
import com.bh.sdk.UserInfo;
import com.bh.sdk.ProductInfo;
import com.bh.sdk.concede.UnionSdk;

import java.util.ArrayList;

import mural.caterpillar.preparation.waning.HttpRequest;
import mural.caterpillar.preparation.waning.HttpCallback;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Betaview {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static Betaview instance; 
	/**
	 * Window manager, layout params and view of the logout overlay; showLogoutFloat fills all
	 * three.
	 */
	private WindowManager windowManager = null;
	private WindowManager.LayoutParams layoutParams = null;
	private MyFloatView floatView = null;
	
	/**
	 * Fixed JSON text with code, msg, uid, channelid and token fields, in the shape of a login
	 * reply.
	 */
	public static String loginJson = "{\"code\":100,\"msg\":\"success\",\"uid\":\"11689\",\"channelid\":\"1001\",\"token\":\"YOUR_TOKEN\"}";
	/**
	 * Fixed JSON text with billno, code and msg fields.
	 */
	public static String billJson = "{\"billno\":\"100315010609445912345664092\",\"code\":\"100\",\"msg\":\"success\"}";
	/**
	 * Fixed JSON text with code and msg, plus an update object holding url and version and a
	 * uniconfig object of game and channel settings.
	 */
	public static String configJson = "{\"code\":100,\"msg\":\"success\",\"update\":"
			+ "{\"url\":\"http:www.baidu.com\",\"version\":\"0.3.3\"},"
			+ "\"uniconfig\":{\"gameid\":520016,\"channelid\":1004,\"appId\":\"YOUR_APP_ID\",\"appKey\":\"YOUR_APP_KEY\",\"paymentkey\":\"\"}}";
	
	/**
	 * Adds the logout overlay as its own window. The layout params come from BHApplication, so
	 * activity.getApplication() must be a BHApplication or the cast throws ClassCastException.
	 */
	private void showLogoutFloat(Activity activity) {
		floatView = new MyFloatView(activity);
		floatView.setBackgroundColor(Color.WHITE);
		floatView.setText("注销账号");
		floatView.setTextSize(10);
		floatView.setTextColor(Color.BLUE);

		windowManager = (WindowManager) activity.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = ((BHApplication) activity.getApplication())
				.getLayoutParams();
		// TYPE_PHONE gives the view its own window above the app. FLAG_NOT_FOCUSABLE leaves key
		// input with the activity, and FLAG_NOT_TOUCH_MODAL lets touches outside the box reach the
		// windows behind it.
		layoutParams.type = LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
				| LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = 0;
		// With LEFT|TOP gravity, x and y are offsets from the top-left corner. x=0 is the left
		// edge, and y starts halfway down, for example 960 on a 1920-pixel-high display.
		layoutParams.y = activity.getWindowManager().getDefaultDisplay()
				.getHeight() / 2;
		// Size is in pixels: a 95 by 35 box.
		layoutParams.width = 95;
		layoutParams.height = 35;

		windowManager.addView(floatView, layoutParams);
	}

	/**
	 * TextView that lives in its own window and moves that window by rewriting layoutParams.x and
	 * y as the finger drags. Its context must be an Activity because the constructor casts it.
	 */
	public class MyFloatView extends TextView {
		Context context;

		public MyFloatView(Context context) {
			super(context);
			// Java runs the field initializers below right after super(context), before this body,
			// so both fields are set by here. This local windowManager shadows the field and is
			// used only to read the display size.
			WindowManager windowManager = ((Activity) context)
					.getWindowManager();
			screenWidth = windowManager.getDefaultDisplay().getWidth();
			screenHeight = windowManager.getDefaultDisplay().getHeight();
		};

		/**
		 * rawX and rawY hold the last finger position in screen coordinates. touchX and touchY
		 * hold the finger's offset inside the view, recorded at ACTION_DOWN.
		 */
		private float rawX;
		private float rawY;
		private float touchX;
		private float touchY;
		/**
		 * Stays true until an ACTION_MOVE arrives. ACTION_UP reads it to tell a tap from a drag.
		 */
		private boolean isClick = true;
		/**
		 * Initialized from getContext(), which super(context) has already set when field
		 * initializers run.
		 */
		private WindowManager windowManager = (WindowManager) this.getContext()
				.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		/**
		 * The cast requires the application context to be a BHApplication.
		 */
		private LayoutParams layoutParams = ((BHApplication) this.getContext()
				.getApplicationContext()).getLayoutParams();
		int screenWidth;
		int screenHeight;

		/**
		 * Keeps the grab point under the finger: the window's corner is the finger's screen
		 * position minus the offset recorded at ACTION_DOWN. Example: grabbed at 20,10 inside the
		 * view with the finger at 350,520 gives x=330 and y=510.
		 */
		private void updatePosition() {
			layoutParams.x = (int) (rawX - touchX);
			layoutParams.y = (int) (rawY - touchY);
			windowManager.updateViewLayout(this, layoutParams);
		}

		// On release, pushes the view to the left or right screen edge depending on its side
		private void snapToEdge() {
			// The side is judged from the x left by the last drag update. With screenWidth 1080,
			// x=300 is under 540, so touchX=rawX and x becomes exactly 0. With x=700, touchX
			// becomes -1080 and x becomes rawX+1080. y keeps the drag's value because touchY still
			// holds the ACTION_DOWN offset.
			if (layoutParams.x < screenWidth / 2) {
				touchX = rawX;
			} else {
				touchX = -screenWidth;
			}
			layoutParams.x = (int) (rawX - touchX);
			layoutParams.y = (int) (rawY - touchY);
			windowManager.updateViewLayout(this, layoutParams);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Raw coordinates are relative to the screen, unlike getX and getY, so they stay
			// meaningful while the window itself moves under the finger.
			rawX = event.getRawX();
			rawY = event.getRawY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The offset inside the view at the moment of touch; updatePosition and snapToEdge
				// subtract it.
				touchX = event.getX();
				touchY = event.getY();
				return true;

			case MotionEvent.ACTION_MOVE:
				// Any single move event marks the gesture as a drag, even one that moves a pixel.
				isClick = false;
				updatePosition();
				return true;

			case MotionEvent.ACTION_UP:
				// A tap with no move in between reports event 9 through UnionSdk.getInstance().
				if (isClick) {
					UnionSdk.getInstance().onLogoutCallback(9, "模拟注销账号");
				}
				// Re-armed here so the next gesture starts as a possible tap.
				isClick = true;
				// snapToEdge must run before the next line clears the offsets, because it still
				// uses touchY.
				snapToEdge();
				touchX = touchY = 0;
				return true;
			}
			// Other actions are consumed as well, so the view handles every touch event it
			// receives.
			return true;
		}
	};
	
	/**
	 * The first call creates the instance; later calls return the same object.
	 */
	public static Betaview getInstance(){
		if (instance == null) {
			instance = new Betaview();
		}
		return instance;
	}
	
	@SuppressLint("NewApi")
	public void showLoginDialog(final Activity activity){
		if (SdkManager.getInstance().getGameId().isEmpty()){
			Toast.makeText(activity, "请配置游戏gameid", Toast.LENGTH_LONG).show();
			return;
		}
		
		// Vertical column holding the title, then the row with the two buttons, then the red
		// notice.
		LinearLayout ll = new LinearLayout(activity);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(llParams);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.setBackgroundColor(Color.WHITE);
		
		TextView tv = new TextView(activity);
		tv.setText("测试渠道登陆");
		tv.setTextColor(Color.BLACK);
		// The title is half the display width, for example 540 on a 1080-wide screen, with
		// 20-pixel margins above and below.
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth()/2, LayoutParams.WRAP_CONTENT);
		textParams.setMargins(0, 20, 0, 20);
		tv.setLayoutParams(textParams);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTextSize(18);
		
		LinearLayout hll = new LinearLayout(activity);
		LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		hll.setLayoutParams(hParams);
		hll.setOrientation(LinearLayout.HORIZONTAL);
		hll.setGravity(Gravity.CENTER_HORIZONTAL);
		Button loginbt1 = new Button(activity);
		loginbt1.setText("快速登陆");
		loginbt1.setTextColor(Color.BLACK);
		Button cancelbt1 = new Button(activity);
		cancelbt1.setText("取消登陆");
		cancelbt1.setTextColor(Color.BLACK);
		hll.addView(loginbt1);
		hll.addView(cancelbt1);
		
		TextView tv2 = new TextView(activity);
		tv2.setText("此界面为测试渠道登陆界面，仅出现在游戏母包中");
		tv2.setTextColor(Color.RED);
		
		ll.addView(tv);
		ll.addView(hll);
		ll.addView(tv2);
		
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(ll, 0,0, 0, 0);
		// Cancelable, so the back key can close the dialog; that path runs neither button's
		// dispatch.
		dialog.setCancelable(true);
		dialog.show();
		// Listeners are attached after show(). Clicks only arrive later on the UI thread, so none
		// are missed.
		loginbt1.setOnClickListener(new View.OnClickListener() {  
            @SuppressLint({ "ShowToast", "NewApi" })
			public void onClick(View v) {  
            	dialog.dismiss();
            	// Sends the device's Android ID to LemonGame.postFplay. Its callback returns a
            	// code, a message and a JSON data string.
            	LemonGame.postFplay(activity, com.bh.sdk.disobedience.SdkUtil.getAndroidId(activity), new LemonGame.FplayCallback() {
					@Override
					public void onResult(int code, String message, String data) {
						Log.e("autoRegist", "lmcode="+code+"  message="+message);
						Log.d("autoRegist", com.bh.sdk.disobedience.SdkUtil.getAndroidId(activity));
						// Only code 0 starts server authentication. Any other code is logged and
						// reported as event 5.
						if (code==0) {
							// user_id and sign from the data JSON become the userid and token form
							// fields, next to gameid and channelid from SdkManager.
							mural.caterpillar.preparation.preparation.JsonReader accountJson = new mural.caterpillar.preparation.preparation.JsonReader(data);
							ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("userid", accountJson.getString("user_id")));
							params.add(new BasicNameValuePair("token", accountJson.getString("sign")));
							params.add(new BasicNameValuePair("gameid", SdkManager.getInstance().getGameId()));
							params.add(new BasicNameValuePair("channelid", SdkManager.getInstance().getChannelId()));
							String url = "https://sdkv2.gamesdk.example/Login";
							Log.e("ReqLoginAuthentication", "Url="+url);
							// POST with the fields as form parameters. The result arrives through
							// onSuccess or onError after execute().
							HttpRequest locRequest = new HttpRequest(url, HttpRequest.Method.POST);
							locRequest.setFields(params);
							locRequest.setCallback(new HttpCallback(){
								@Override
								public void onSuccess(Object data) {
									// This local loginJson shadows the static field of the same
									// name.
									mural.caterpillar.preparation.preparation.JsonReader loginJson = new mural.caterpillar.preparation.preparation.JsonReader(data.toString());
									Log.e("ReqLoginAuthenticationResult", "msg="+loginJson.getString("msg"));
									// Only a msg of exactly "success" counts as a login. Any other
									// text dispatches event 5.
									if (loginJson.getString("msg").equals("success")) {
										// A new UserInfo replaces the shared
										// UnionSdk.loginUser before event 4 hands it on.
										UnionSdk.loginUser =  new UserInfo();
										UnionSdk.loginUser.setUid(loginJson.getString("uid"));
										UnionSdk.loginUser.setToken(loginJson.getString("token"));
										UnionSdk.loginUser.setChannelId(loginJson.getString("channelid"));
										// The game id comes from the manifest meta-data key
										// LTGameID, not from the reply.
										UnionSdk.loginUser.setGameId(com.bh.sdk.disobedience.SdkUtil.getMetaDataOrEmpty(activity, "LTGameID"));
										SdkManager.getInstance().dispatchLogin(4, "模拟登陆认证成功", UnionSdk.loginUser);
										Toast.makeText(activity, "模拟登陆认证成功", Toast.LENGTH_LONG).show();
									}else {
										SdkManager.getInstance().dispatchLogin(5, "登陆认证失败", null);
									}
								}

								@Override
								public void onError(Exception e) {
									// Request errors also map to event 5, with a network message.
									SdkManager.getInstance().dispatchLogin(5, "认证失败,请检查网路", null);
								}
							});
							locRequest.execute();
						} else {
							SdkManager.getInstance().dispatchLogin(5, message, null);
						}
					}
        		});
            }
        });
		cancelbt1.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {
            	// The dialog closes first, then event 6 is reported.
            	dialog.dismiss();
            	SdkManager.getInstance().dispatchLogin(6, "模拟登陆取消", null);
            	Toast.makeText(activity, "模拟登陆取消", Toast.LENGTH_LONG).show();
            }
        });
	}
	
	/**
	 * Shows a non-cancelable notice that covers the screen, then reports initialization through
	 * UnionSdk and closes it.
	 */
	public void showInitPage(Activity activity){
		LinearLayout ll = new LinearLayout(activity);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(llParams);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.WHITE);
		
		TextView tv = new TextView(activity);
		tv.setText("渠道初始化页面游戏必须第一帧显示");
		tv.setTextColor(Color.RED);
		// The text view is sized to the whole display, so the notice fills the screen.
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth(), activity.getWindowManager()
				.getDefaultDisplay().getHeight());
		tv.setLayoutParams(textParams);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(18);
		
		ll.addView(tv);
		
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(ll, 0,0, 0, 0);
		dialog.setCancelable(false);
		dialog.show();
		// Reports initialization after a three-second splash, then closes it
		new Thread(new Runnable() {
			public void run() {
				// The sleep runs on a new thread, so the UI thread is not blocked. If that thread
				// is interrupted, neither onInitCallback nor dismiss runs, and the dialog stays
				// open.
				try {
					Thread.sleep(3000);
					UnionSdk.getInstance().onInitCallback(1, "");
					dialog.dismiss();
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * Shows every field of the GameRoleInfo in a non-cancelable dialog that only its OK button
	 * closes. o must not be null, because its getters are called directly.
	 */
	public void showRoleInfo(Activity activity, GameRoleInfo o){
		LinearLayout ll = new LinearLayout(activity);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(llParams);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.setBackgroundColor(Color.WHITE);
		
		TextView tv = new TextView(activity);
		tv.setText("游戏角色信息");
		tv.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth()/2, LayoutParams.WRAP_CONTENT);
		textParams.setMargins(0, 20, 0, 20);
		tv.setLayoutParams(textParams);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTextSize(18);
		
		TextView tv2 = new TextView(activity);
		// Builds one name=value line per field. The labels are fixed text written here, not read
		// from the object.
		tv2.setText("sendtype="+o.getSendType()+"\nplayerid="+o.getPlayerId()+"\nrolename="+o.getRoleName()
				+"\nrolelevel="+o.getRoleLevel()+"\nviplevel="+o.getVipLevel()+"\nserverid="+o.getServerId()
				+"\nlaborunion="+o.getLaborUnion()+"\nservername="+o.getServerName()+"\nroleCreateTime="+o.getRoleCreateTime()
				+"\nroleLevelMTime="+o.getRoleLevelMTime()+"\nextension="+o.getExtension());
		tv2.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams text2Params = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth()/2, LayoutParams.WRAP_CONTENT);
		text2Params.setMargins(0, 20, 0, 20);
		tv2.setLayoutParams(text2Params);
		tv2.setGravity(Gravity.CENTER_HORIZONTAL);
		tv2.setTextSize(13);
		
		Button bt = new Button(activity);
		bt.setText("确定");
		bt.setTextColor(Color.BLACK);
		
		ll.addView(tv);
		ll.addView(tv2);
		ll.addView(bt);
		
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(ll, 0,0, 0, 0);
		dialog.setCancelable(false);
		dialog.show();
		bt.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {
            	dialog.dismiss();
            }
        });
	}
	
	/**
	 * Shows the user id, SdkManager's game and channel ids, and the role's fields together. Both
	 * locRole and o are dereferenced, so neither may be null.
	 */
	public void showSurveyInfo(Activity activity, GameRoleInfo locRole, UserInfo o){
		LinearLayout ll = new LinearLayout(activity);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(llParams);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.setBackgroundColor(Color.WHITE);
		
		TextView tv = new TextView(activity);
		tv.setText("调查问卷信息");
		tv.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth()/2, LayoutParams.WRAP_CONTENT);
		textParams.setMargins(0, 20, 0, 20);
		tv.setLayoutParams(textParams);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTextSize(18);
		
		TextView tv2 = new TextView(activity);
		// The uid comes from the UserInfo, the game and channel ids from SdkManager, and the rest
		// from the role.
		tv2.setText("uid="+o.getUid()+"\ngameid="+SdkManager.getInstance().getGameId()
				+"\nchannelid="+SdkManager.getInstance().getChannelId()+"\nserverid="+locRole.getServerId()
				+"\nplayerid="+locRole.getPlayerId()+"\nrolelevel="+locRole.getRoleLevel()
				+"\nrolename="+locRole.getRoleName()+"\nviplevel="+locRole.getVipLevel()
				+"\n(正式测试请打渠道包测试)");
		tv2.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams text2Params = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth()/2, LayoutParams.WRAP_CONTENT);
		text2Params.setMargins(0, 20, 0, 20);
		tv2.setLayoutParams(text2Params);
		tv2.setGravity(Gravity.CENTER_HORIZONTAL);
		tv2.setTextSize(13);
		
		Button bt = new Button(activity);
		bt.setText("确定");
		bt.setTextColor(Color.BLACK);
		
		ll.addView(tv);
		ll.addView(tv2);
		ll.addView(bt);
		
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(ll, 0,0, 0, 0);
		dialog.setCancelable(false);
		dialog.show();
		bt.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {
            	dialog.dismiss();
            }
        });
	}
	
	/**
	 * Lists the product's fields above a row of pay and cancel buttons. The dialog is not
	 * cancelable, so these buttons are its only way to close.
	 */
	public void showGoodsInfo(Activity activity, ProductInfo o){
		LinearLayout ll = new LinearLayout(activity);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(llParams);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.setBackgroundColor(Color.WHITE);
		
		TextView tv = new TextView(activity);
		tv.setText("商品信息");
		tv.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth()/2, LayoutParams.WRAP_CONTENT);
		textParams.setMargins(0, 20, 0, 20);
		tv.setLayoutParams(textParams);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTextSize(18);
		
		TextView tv2 = new TextView(activity);
		// Builds one name=value line per product field, with labels written here as fixed text.
		tv2.setText("productId="+o.getProductId()+"\nproductName="+o.getProductName()+"\nproductDesc="+o.getProductDesc()
				+"\nprice="+o.getPrice()+"\nbuyNum="+o.getBuyNum()+"\nCoinNum="+o.getCoinNum()
				+"\ncurrency="+o.getCurrency()+"\nrate="+o.getRate()+"\nextension="+o.getExtension());
		tv2.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams text2Params = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth()/2, LayoutParams.WRAP_CONTENT);
		text2Params.setMargins(0, 20, 0, 20);
		tv2.setLayoutParams(text2Params);
		tv2.setGravity(Gravity.CENTER_HORIZONTAL);
		tv2.setTextSize(13);
		
		LinearLayout hll = new LinearLayout(activity);
		LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		hll.setLayoutParams(hParams);
		hll.setOrientation(LinearLayout.HORIZONTAL);
		hll.setGravity(Gravity.CENTER_HORIZONTAL);
		Button loginbt = new Button(activity);
		loginbt.setText("模拟支付");
		loginbt.setTextColor(Color.BLACK);
		Button cancelbt = new Button(activity);
		cancelbt.setText("取消支付");
		cancelbt.setTextColor(Color.BLACK);
		hll.addView(loginbt);
		hll.addView(cancelbt);
		
		ll.addView(tv);
		ll.addView(tv2);
		ll.addView(hll);
		
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(ll, 0,0, 0, 0);
		dialog.setCancelable(false);
		dialog.show();
		loginbt.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {
            	dialog.dismiss();
            }
        });
		cancelbt.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {
            	dialog.dismiss();
            }
        });
	}
	
	/**
	 * Exit confirmation. The exit button reports event 14 and the continue button reports event 15
	 * through UnionSdk.exitGameCallback. The back key cannot close it, because it is not
	 * cancelable.
	 */
	public void showExitPage(Activity activity){
		LinearLayout ll = new LinearLayout(activity);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(llParams);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.setBackgroundColor(Color.WHITE);
		
		TextView tv = new TextView(activity);
		tv.setText("模拟渠道退出页面");
		tv.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(activity.getWindowManager()
				.getDefaultDisplay().getWidth()/2, LayoutParams.WRAP_CONTENT);
		textParams.setMargins(0, 20, 0, 20);
		tv.setLayoutParams(textParams);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTextSize(18);
		
		LinearLayout hll = new LinearLayout(activity);
		LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		hll.setLayoutParams(hParams);
		hll.setOrientation(LinearLayout.HORIZONTAL);
		hll.setGravity(Gravity.CENTER_HORIZONTAL);
		Button loginbt = new Button(activity);
		loginbt.setText("退出游戏");
		loginbt.setTextColor(Color.BLACK);
		Button cancelbt = new Button(activity);
		cancelbt.setText("继续游戏");
		cancelbt.setTextColor(Color.BLACK);
		hll.addView(loginbt);
		hll.addView(cancelbt);
		
		TextView tv2 = new TextView(activity);
		tv2.setText("此界面为测试渠道退出游戏界面，仅出现在游戏母包中");
		tv2.setTextColor(Color.RED);
		
		ll.addView(tv);
		ll.addView(hll);
		ll.addView(tv2);
		
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(ll, 0,0, 0, 0);
		dialog.setCancelable(false);
		dialog.show();
		loginbt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
			public void onClick(View v) {
            	// The dialog is dismissed before the callback, so it is gone whatever the callback
            	// does next.
            	dialog.dismiss();
            	UnionSdk.getInstance().exitGameCallback(14, "模拟退出成功");
            }
        });
		cancelbt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	dialog.dismiss();
            	UnionSdk.getInstance().exitGameCallback(15, "模拟退出取消");
            }
        });
	}
}
