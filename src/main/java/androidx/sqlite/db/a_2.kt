/*
 * Exposed to Java as class a_2; a always throws UnsupportedOperationException and b always returns
 * false, whatever the arguments.
 */
@file:JvmName("a_2")

package androidx.sqlite.db

import android.annotation.SuppressLint

fun a(database: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") args: Array<Any?>?) {
    throw UnsupportedOperationException()
}

fun b(database: SupportSQLiteDatabase): Boolean {
    return false
}
