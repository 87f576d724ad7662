/*
 * Pairs the view interface the activity implements with the presenter interface that drives it, so
 * each side talks to the other only through these methods.
 */
package com.welbevia.welbevia.core.view_all;

import com.welbevia.welbevia.ucshared.base.ContextProvider;
import com.welbevia.welbevia.ucshared.base.StartStopListener;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category;

import java.util.List;

public class ViewAllCategoriesContract {
    /**
     * getContext3, which the presenter calls on the view, comes from ContextProvider.
     */
    public interface View2 extends ContextProvider<Presenter> {

        void setTitle(String title);

        void closeScreen();

        void showCategories(List<Category> tags);

        void showNoInternet();

        void hideProgress();

        void showProgress();
    }

    /**
     * onStart and onStop come from StartStopListener.
     */
    public interface Presenter extends StartStopListener {
        void onCategoryClicked(Category category);

        void loadCategories();

        String getSourceLabel();

        void trackListOpened();
    }
}
