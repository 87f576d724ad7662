/*
 * Declares an empty class with no members, annotated with Keep.
 */
package com.welbevia.welbevia.core.app_icon

import com.google.errorprone.annotations.Keep

@Keep
class NormalUser
