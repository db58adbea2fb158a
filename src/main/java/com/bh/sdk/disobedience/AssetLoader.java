/*
 * Loads images from the app's assets folder, either as a Drawable or as a Bitmap. Both methods
 * return null instead of throwing when the asset cannot be opened.
 */
package com.bh.sdk.disobedience;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 *assets资源加载工具
 */
public class AssetLoader {
    /**
     * 加载Assets目录下资源
     */
    public static Drawable loadDrawable(Context context, String assetPath) {
        Drawable drawable = null;
        try {
            InputStream is = context.getAssets().open(assetPath);
            // decodeStream gives null for data it cannot decode. BitmapDrawable then wraps that
            // null, so the result is non-null but has no image.
            Bitmap bm = BitmapFactory.decodeStream(is);
            drawable = new BitmapDrawable(context.getResources(), bm);
            is.close();
        } catch (Exception e) {
            //忽略异常，返回null
        }

        return drawable;
    }


    public static Bitmap loadBitmap(Context context, String assetPath) {
        Bitmap bitmap = null;
        AssetManager assetManager = context.getResources().getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(assetPath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            // Only IOException is caught here, while loadDrawable catches every Exception.
            e.printStackTrace();
        }
        return bitmap;
    }


}
