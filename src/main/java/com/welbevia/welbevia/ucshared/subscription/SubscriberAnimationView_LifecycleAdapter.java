/*
 * Relays lifecycle events to a SubscriberAnimationView, calling its onDestroy when ON_DESTROY
 * arrives; the catch-all onAny pass and every other event do nothing.
 */
package com.welbevia.welbevia.ucshared.subscription;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SubscriberAnimationView_LifecycleAdapter implements GeneratedAdapter {
  public final SubscriberAnimationView subscriberAnimationView;

  public SubscriberAnimationView_LifecycleAdapter(SubscriberAnimationView receiver) {
    this.subscriberAnimationView = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With a logger present, onDestroy runs only when the logger approves the call.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        subscriberAnimationView.onDestroy();
      }
    }
  }
}
