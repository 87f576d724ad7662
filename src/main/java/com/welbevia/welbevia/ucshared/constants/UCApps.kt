/*
 * One app entry whose package name comes from a call made when the enum initializes.
 */
package com.welbevia.welbevia.ucshared.constants

import t1.n.k.n.e0.a

public enum class UCApps(public final val app: String, public final val packageName: String) {
    UC_PROVIDER("uc_provider", a.a.b());
}
