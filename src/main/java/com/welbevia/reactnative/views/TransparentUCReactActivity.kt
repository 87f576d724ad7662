/*
 * Declares a UcReactActivity subclass that adds no behaviour of its own.
 */
package com.welbevia.reactnative.views

class TransparentUCReactActivity : UcReactActivity()
