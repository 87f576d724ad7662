/*
 * Animator listener overriding nothing, so every callback stays the adapter's empty no-op.
 */
package com.braderia.dialog.scratchCard.widgetstore

import android.animation.AnimatorListenerAdapter

class FadeOutListener : AnimatorListenerAdapter()
