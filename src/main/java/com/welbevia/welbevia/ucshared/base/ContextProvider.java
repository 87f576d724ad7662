/*
 * Exposes a Context through getContext3; T appears in no member.
 */
package com.welbevia.welbevia.ucshared.base;

import android.content.Context;

public interface ContextProvider<T> {

    Context getContext3();
}
