package com.welbevia.welbevia.widgetstore.highlight.internal

import android.view.View

/** One step of an onboarding highlight: the view pointed at, with a title and a description (written from its caller). */
class HighlightItem(val title: String?, val description: String?, val target: View)
