/*
 * Starts UcWalletActivity from any Context, carrying the caller's source string as the "source"
 * intent extra.
 */
@file:JvmName("WalletNavigatorKt")

package com.welbevia.welbevia.core.wallet_new

import android.content.Context
import android.content.Intent

fun Context.openWallet(source: String) {
    Intent(this, UcWalletActivity::class.java).apply {
        putExtra("source", source)
    }.also {
        startActivity(it)
    }
}
