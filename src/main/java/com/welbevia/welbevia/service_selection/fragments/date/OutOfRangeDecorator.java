package com.welbevia.welbevia.service_selection.fragments.date;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.welbevia.welbevia.service_selection.DrawableResources;

public class OutOfRangeDecorator implements DayViewDecorator {

    public CalendarDay selectedDay, maxDay, currentDay;
    public final Drawable outsideDrawable;

    public OutOfRangeDecorator(Context context, CalendarDay selectedDay, CalendarDay maxDay) {
        // Falls back to CalendarDay.today() when no range exists, so currentDay is never null in
        // shouldDecorate.
        this.currentDay = selectedDay != null ? selectedDay : CalendarDay.today();
        this.selectedDay = selectedDay;
        this.maxDay = maxDay;
        outsideDrawable = context.getResources().getDrawable(DrawableResources.outside_day_background);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(outsideDrawable);
    }

    // Decorates days outside the allowed range or outside the currently shown month
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // With either bound null, the range test always passes and only the month comparison against
        // currentDay decides.
        return !((selectedDay == null || maxDay == null || day.isInRange(selectedDay, maxDay)) && currentDay.getMonth() == day.getMonth());
    }

    public void setCurrentDay(CalendarDay currentDay) {
        this.currentDay = currentDay;
    }
}
