/*
 * The constructor reads the effect and corner radius from layout attributes; setUri keeps the URI
 * and loads it, and changing the effect or radius loads the kept URI again. Each load builds a
 * fresh Glide request, adds a circle crop or rounded corners for the effect, passes the outcome to
 * an optional listener and draws into this view.
 */
package com.welbevia.welbevia.widgetstore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welbevia.utilities.PhotoUtils;

/**
 * Image view that loads its picture from a URI through Glide's cache. An effect shapes the
 * picture: 0 none, 1 circular, 2 cornered (with the corner radius in pixels).
 */
public class CachedImageView extends AppCompatImageView implements ImageUriTarget {

    public static final int EFFECT_NONE = 0;
    public static final int EFFECT_CIRCULAR = 1;
    public static final int EFFECT_CORNERED = 2;

    private int effect = EFFECT_NONE;
    private int cornerRadius = 0;
    @Nullable
    private String uri;

    public CachedImageView(Context context) {
        this(context, null);
    }

    public CachedImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CachedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, as from the one-argument constructor, the reads below give their
        // defaults: no effect and radius 0.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                ResourceStyleable.CachedImageView, 0, 0);
        effect = typedArray.getInt(ResourceStyleable.CachedImageView_effects, EFFECT_NONE);
        // getDimension converts the attribute to pixels as a float and the cast drops the
        // fraction, so 8.75px becomes 8.
        cornerRadius = (int) typedArray.getDimension(ResourceStyleable.CachedImageView_corner_radius, 0f);
        typedArray.recycle();
    }

    /** Radius in pixels of the cornered effect; it reloads the current picture. */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        reload();
    }

    /** One of EFFECT_NONE, EFFECT_CIRCULAR and EFFECT_CORNERED; it reloads the current picture. */
    public void setEffect(int effect) {
        this.effect = effect;
        reload();
    }

    @Nullable
    public String getUri() {
        return uri;
    }

    @Override
    public void setUri(@NonNull String uri) {
        setUri(uri, null);
    }

    @Override
    public void setUri(@NonNull String uri, @Nullable PhotoUtils.ImageLoadListener callback) {
        this.uri = uri;
        load(callback);
    }

    private void reload() {
        // Without a URI nothing loads; the new effect or radius waits for the next setUri.
        if (uri != null) load(null);
    }

    private void load(@Nullable final PhotoUtils.ImageLoadListener callback) {
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(uri);
        if (effect == EFFECT_CIRCULAR) {
            request = request.transform(new CircleCrop());
        } else if (effect == EFFECT_CORNERED && cornerRadius > 0) {
            request = request.transform(new RoundedCorners(cornerRadius));
        }
        if (callback != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                        Target<Drawable> target, boolean isFirstResource) {
                    callback.onLoadFailed2();
                    // Returning false lets Glide carry on with its own failure handling for this
                    // view after the callback.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                        Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onResourceReady2(resource, dataSource);
                    // Returning false leaves Glide to set the drawable on this view, so the
                    // callback does not take over showing it.
                    return false;
                }
            });
        }
        // Loading into this view supersedes any earlier request Glide holds for it, so only the
        // latest URI, effect and radius end up shown.
        request.into(this);
    }
}
