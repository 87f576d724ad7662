/*
 * Holds one process-wide navigator that passes back and next requests and toolbar state changes
 * from screens to a parent host. It can also route navigation to registered child handlers first.
 * initialize must run before getInstance, which otherwise throws. The parent and the children are
 * held through weak references, so every call first checks that the referent is still alive and
 * does nothing when it is gone.
 */
package com.welbevia.welbevia.ucshared.create_request;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CreateRequestNavigator {

    /**
     * Replaced on each initialize call, which also discards the previous child list along with the
     * old instance.
     */
    public static CreateRequestNavigator instance;
    @NonNull
    public WeakReference<NavigatorCallbacks.ParentNavigatorCallbacks> callbacks;

    @NonNull
    public List<WeakReference<NavigatorCallbacks.ChildNavigatorCallbacks>> childNavigators = new ArrayList<>();

    public CreateRequestNavigator(@NonNull NavigatorCallbacks.ParentNavigatorCallbacks callbacks) {
        this.callbacks = new WeakReference<>(callbacks);
    }

    @NonNull
    public static CreateRequestNavigator getInstance() {
        // Fails fast instead of returning null, so a caller cannot continue with an uninitialised
        // navigator.
        if (instance == null) {
            throw new NullPointerException("CreateRequestNextNavigator should be initialised before");
        }
        return instance;
    }

    public static void initialize(NavigatorCallbacks.ParentNavigatorCallbacks callbacks) {
        instance = new CreateRequestNavigator(callbacks);
    }

    /**
     * Goes straight to the parent and bypasses any children; navigateBackThroughChildren is the
     * variant that consults them first.
     */
    public void navigateBack(String pageType) {
        if (callbacks.get() != null) {
            callbacks.get().onNavigatorBack(pageType);
        }
    }

    public void navigateNext() {
        if (callbacks.get() != null) {
            callbacks.get().onNavigatorNext();
        }
    }

    /**
     * Compares by reference identity, not equals. Entries whose referent was collected return null
     * from get and so never match a live child.
     */
    public final boolean containsChild(NavigatorCallbacks.ChildNavigatorCallbacks childNavigatorCallbacks) {
        for (WeakReference<NavigatorCallbacks.ChildNavigatorCallbacks> weakReference : childNavigators) {
            if (weakReference.get() == childNavigatorCallbacks) {
                return true;
            }
        }
        return false;
    }

    public void setProgressVisible(boolean showProgress) {
        if (callbacks.get() != null) {
            callbacks.get().setProgressVisible(showProgress);
        }
    }

    /**
     * Children are tried in the order they were added, and only the first live, visible one
     * receives the call. For example, with A hidden and B and C visible, only B is told. The
     * parent is reached only when no child qualifies.
     */
    public void navigateBackThroughChildren(String pageType) {
        for (WeakReference<NavigatorCallbacks.ChildNavigatorCallbacks> weakReference : childNavigators) {
            if (weakReference.get() != null && weakReference.get().isChildVisible()) {
                weakReference.get().onNavigatorBack(pageType);
                return;
            }
        }
        if (callbacks.get() != null) {
            callbacks.get().onNavigatorBack(pageType);
        }
    }

    public void navigateNextThroughChildren() {
        for (WeakReference<NavigatorCallbacks.ChildNavigatorCallbacks> weakReference : childNavigators) {
            if (weakReference.get() != null && weakReference.get().isChildVisible()) {
                weakReference.get().onNavigatorNext();
                return;
            }
        }
        if (callbacks.get() != null) {
            callbacks.get().onNavigatorNext();
        }
    }

    /**
     * A second registration of the same object is ignored, so a child is called at most once per
     * traversal.
     */
    public void addChild(@NonNull NavigatorCallbacks.ChildNavigatorCallbacks childNavigatorCallbacks) {
        if (!containsChild(childNavigatorCallbacks)) {
            childNavigators.add(new WeakReference<>(childNavigatorCallbacks));
        }
    }

    public void setNextEnabled(boolean enabled) {
        if (callbacks.get() != null) {
            callbacks.get().setNextEnabled(enabled);
        }
    }

    public void setTitleVisible(boolean titleVisible) {
        if (callbacks.get() != null) {
            callbacks.get().setTitleVisible(titleVisible);
        }
    }

    public void setBackEnabled(boolean enable) {
        if (callbacks.get() != null) {
            callbacks.get().setBackEnabled(enable);
        }
    }
}
