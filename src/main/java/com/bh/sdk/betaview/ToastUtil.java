/*
 * Shows toasts from any thread by posting to the main looper and reusing one shared Toast. A later
 * message updates its text and duration instead of creating another Toast.
 */
package com.bh.sdk.betaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 描述:在主线程显示toast,复用同一个Toast实例
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so show works from background threads such as the ticket sender.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static Object lock = new Object();
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    //第一个参数是上下文，这个方法在哪里调用，传入当前activity就好了。
    public static void show(final Context context, final String msg, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (toast == null) {
                        // The shared Toast keeps the first caller's context for all later
                        // messages.
                        toast = Toast.makeText(context, msg, duration);
                    } else {
                        toast.setText(msg);
                        toast.setDuration(duration);
                    }
                    toast.show();
                }
            }
        });
    }
}
