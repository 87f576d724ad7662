/*
 * Starts PageDetailActivity with the model under the "pageDetailActivityModel" extra key.
 */
package com.welbevia.welbevia.core.luminosity

import android.content.Context
import android.content.Intent

fun Context.startPageDetailActivity(pageDetailActivityModel: PageDetailActivityModel) {
    val intent = Intent(this, PageDetailActivity::class.java)
    intent.putExtra("pageDetailActivityModel", pageDetailActivityModel)
    startActivity(intent)
}
