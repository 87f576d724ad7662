/*
 * Contract for objects that load an image from a URI string, with an optional
 * PhotoUtils.ImageLoadListener.
 */
package com.welbevia.welbevia.widgetstore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.utilities.PhotoUtils;

public interface  ImageUriTarget {

    void setUri(@NonNull String uri);

    void setUri(@NonNull String uri, @Nullable PhotoUtils.ImageLoadListener callback);
}
