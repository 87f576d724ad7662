/*
 * Groups the callback contracts used by CreateRequestNavigator: a shared back/next pair, a parent
 * variant that also controls next, back, title and progress state, and a child variant that
 * reports whether it is visible.
 */
package com.welbevia.welbevia.ucshared.create_request;

/**
 * Defines interfaces that will be used to expose navigation callbacks.
 */
public class NavigatorCallbacks {

    public interface BaseNavigatorCallbacks {
        void onNavigatorBack(String pageType);

        void onNavigatorNext();
    }

    public interface ParentNavigatorCallbacks extends BaseNavigatorCallbacks {
        void setNextEnabled(boolean enabled);

        void setBackEnabled(boolean enabled);

        @Override
        void onNavigatorNext();

        void setTitleVisible(boolean visible);

        void setProgressVisible(boolean visible);

    }

    public interface ChildNavigatorCallbacks extends BaseNavigatorCallbacks {
        boolean isChildVisible();
    }
}
