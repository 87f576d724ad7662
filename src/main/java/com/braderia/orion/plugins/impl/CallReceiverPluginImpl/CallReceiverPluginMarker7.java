/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl;

public final class CallReceiverPluginMarker7 {}
