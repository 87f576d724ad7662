/*
 * Holds the categories of the view-all answer in one mutable list. getCategories returns that same
 * list object, not a copy, and it stays null until setCategories sets it or the field is filled.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.view_all_categories.response;

import com.welbevia.welbevia.ucshared.models.ResponseBaseModel;
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category;

import java.util.ArrayList;

/**
 * The categories of one cluster, as ViewAllCategoriesRequestModel reads them from "success.data".
 */
public class ViewAllCategoriesResponseModel extends ResponseBaseModel {

    private ArrayList<Category> categories;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }
}
