/*
 * Shows a centered login button over a given FrameLayout when a stored preference flag allows it,
 * and reports clicks to a registered listener. addLoginButton records the layout and replaces any
 * earlier button. removeLoginButton takes the current button out. The listener can be set before
 * or after the button exists, because the click handler reads the field at click time.
 */
package com.zenrezo.dlgame.consummate;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zenrezo.dlgame.disobedience.MicLog;
import com.zenrezo.dlgame.disobedience.ResourceIds;
import com.zenrezo.dlgame.disobedience.PrefsHelper;

public class LoginButtonController {
    private static final String ADD_LOGIN_BUTTON = "ADD_LOGIN_BUTTON";
    private static final String TAG = "com.zenrezo.dlgame.consummate.TwigPress";
    private Context context;
    private Button loginButton;

    private FrameLayout rootLayout;
    private LoginClickListener loginClickListener;

    public LoginButtonController(Context context) {
        this.context = context;
    }

    //是否显示登录按钮
    private boolean shouldAddLoginButton() {
        // PrefsHelper returns false for a missing key, so no button appears until true has been
        // stored under ADD_LOGIN_BUTTON.
        return PrefsHelper.getBoolean(context, ADD_LOGIN_BUTTON);
    }

    public void removeLoginButton() {
        // Must follow addLoginButton, because rootLayout is used here before any null check. The
        // index is only logged.
        int i = rootLayout.indexOfChild(loginButton);
        Log.d(TAG, "removeLoginButton==>" + i);
        if (loginButton != null) {
            rootLayout.removeView(loginButton);
            loginButton = null;
        }
    }

    public void addLoginButton(FrameLayout rootFrameLayout) {
        MicLog.error("addLoginButton rootFrameLayout  -----> " + rootFrameLayout);
        // The layout is stored before the preference check, so removeLoginButton has it even when
        // no button was added.
        this.rootLayout = rootFrameLayout;
        Log.d(TAG, "addLoginButton");
        if (!shouldAddLoginButton()) {
            Log.d(TAG, "addLoginButton false");
            return;
        }

        // Takes out a button left by an earlier call, so repeated calls keep a single button on
        // the layout.
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View childAt = rootLayout.getChildAt(i);
            if (childAt == loginButton) {
                rootLayout.removeView(loginButton);
                break;
            }
        }

        // 创建登录按钮
        loginButton = new Button(context);
        loginButton.setText(context.getResources().getString(ResourceIds.getStringId(context, "progress_enter")));
        loginButton.setTextSize(20);
        loginButton.setTextColor(Color.WHITE); // 白色文字
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setBackgroundResource(
            context.getResources().getIdentifier("hfive_selector_login_btn", "drawable", context.getPackageName())
        );

        // 添加点击事件
        loginButton.setOnClickListener(v -> {
            if (loginClickListener != null) {
                loginClickListener.onLoginClick();
            }
        });

        // 设置按钮位置
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            dpToPx(context, 120), dpToPx(context, 50), Gravity.CENTER);
        rootLayout.addView(loginButton, params);
    }

    private int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 33 dp at density
        // 1.5 is 49.5, which becomes 50 rather than 49.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLoginClickListener(LoginClickListener listener) {
        this.loginClickListener = listener;
    }

    public interface LoginClickListener {
        void onLoginClick();
    }
}
