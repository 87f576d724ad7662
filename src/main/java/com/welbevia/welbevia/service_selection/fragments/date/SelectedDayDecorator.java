/*
 * Bolds the day equal to the stored selected day and enlarges its text 1.4 times. DateFragment
 * replaces that day on each tap and then asks the calendar to redraw its decorators. When no day
 * is stored, nothing is decorated.
 */
package com.welbevia.welbevia.service_selection.fragments.date;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class SelectedDayDecorator implements DayViewDecorator {
    public CalendarDay selectedDay;
    public SelectedDayDecorator(CalendarDay day) {
        selectedDay = day;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1.4f));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return selectedDay != null && day.equals(selectedDay);
    }

    public void setSelectedDate(Date date) {
        // CalendarDay.from keeps only the year, month and day of the Date, so the equals test in
        // shouldDecorate ignores the time of day.
        selectedDay = CalendarDay.from(date);
    }
}
