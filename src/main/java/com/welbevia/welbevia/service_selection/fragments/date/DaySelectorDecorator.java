/*
 * Gives every calendar day the same selection background. shouldDecorate accepts all days, and
 * decorate hands each day the one Drawable that the constructor loaded from resources.
 */
package com.welbevia.welbevia.service_selection.fragments.date;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.welbevia.welbevia.service_selection.DrawableResources;

public class DaySelectorDecorator implements DayViewDecorator {

    public final Drawable selectorDrawable;

    public DaySelectorDecorator(Activity activity) {
        // Uses the single-argument getDrawable, which resolves the resource through the activity
        // without applying a theme.
        selectorDrawable = activity.getResources().getDrawable(DrawableResources.day_selector);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(selectorDrawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }
}
