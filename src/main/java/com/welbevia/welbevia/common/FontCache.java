/*
 * Caches Typeface objects by font resource id behind a lazily created static instance. Every
 * static accessor goes through getInstance, which builds the instance from the application context
 * on first use if init was not called. A lookup miss loads the font through ResourcesCompat and
 * stores it, so later calls for the same id reuse it. Calling init again replaces the instance and
 * drops every cached font.
 */
package com.welbevia.welbevia.common;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.welbevia.welbevia.widgetstore.WidgetsApplication;
import com.welbevia.welbevia.widgetstore.FontResources;

import java.util.HashMap;

public class FontCache {
    public static FontCache instance;
    public final Context context;
    public final HashMap<Integer, Typeface> typefaces;
    /**
     * Icon font id read by getIconTypeface and, through it, by getDefaultTypeface.
     */
    public static final Integer iconFontResId = FontResources.ucicons;

    public FontCache(Context context) {
        this.context = context;
        this.typefaces = new HashMap<Integer, Typeface>();
    }

    public static void init(Context context) {
        instance = new FontCache(context);
    }

    public static Typeface getTypeface(Integer fontResId){
        Typeface typeface = getTypefaceCache().get(fontResId);
        if (typeface == null){
            typeface = loadTypeface(fontResId);
        }
        return typeface;
    }

    public static Typeface getDefaultTypeface(){
        return getIconTypeface();
    }

    public static Typeface loadTypeface(Integer fontResId){
        Typeface typeface = ResourcesCompat.getFont(getContext(), fontResId);
        getTypefaceCache().put(fontResId, typeface);
        return typeface;
    }

    public static FontCache getInstance(){
        if (instance == null){
            // Falls back to WidgetsApplication.context, which must already be set when the first
            // font is requested.
            init(WidgetsApplication.context);
        }
        return instance;
    }

    public static HashMap<Integer, Typeface> getTypefaceCache(){
        return FontCache.getInstance().typefaces;
    }

    public static Context getContext(){
        return FontCache.getInstance().context;
    }

    public static Typeface getIconTypeface(){
        Typeface typeface = getTypefaceCache().get(iconFontResId);
        if (typeface == null){
            typeface = loadTypeface(iconFontResId);
        }
        return typeface;
    }

}
