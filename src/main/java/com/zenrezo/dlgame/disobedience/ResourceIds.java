/*
 * Turns resource names into numeric ids at run time. Each method looks the name up under one
 * resource type in the context's own package. getIdentifier returns 0 when no resource has that
 * name and type, so callers should treat 0 as not found.
 */
package com.zenrezo.dlgame.disobedience;

import android.content.Context;

public class ResourceIds {
    public static int getStyleId(Context context,String style_name){
        return context.getResources().getIdentifier(style_name, "style", context.getPackageName());
    }
    public static int getId(Context context,String id_name){
        return context.getResources().getIdentifier(id_name, "id", context.getPackageName());
    }
    public static int getLayoutId(Context context,String layout_name){
        return context.getResources().getIdentifier(layout_name, "layout", context.getPackageName());
    }
    public static int getColorId(Context context,String color_name){
        return context.getResources().getIdentifier(color_name, "color", context.getPackageName());
    }
    public static int getStringId(Context context,String string_name){
        return context.getResources().getIdentifier(string_name, "string", context.getPackageName());
    }
    public static int getDrawableId(Context context,String drawable_name){
        // The name is given without a file extension, for example "icon" for a file named
        // icon.png.
        return context.getResources().getIdentifier(drawable_name, "drawable", context.getPackageName());
    }
}
