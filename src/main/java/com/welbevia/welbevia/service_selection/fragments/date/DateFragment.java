/*
 * Shows a date question on a calendar, prefilled from the model's display value or its default
 * date, and writes each selectable tapped day back into the model as the display value.
 * onViewCreated reads the QuestionDateModel from the arguments before building the calendar, so
 * intentHandler must run before initComponent. Three decorators style the days: a general selector
 * background, a background for days that are out of range or in another month, and bold text for
 * the selected day. The date and month listeners update the last two decorators and force a
 * redraw. The host context must implement DateFragmentListener, which hears about chosen dates and
 * receives the important text when the page appears.
 */
package com.welbevia.welbevia.service_selection.fragments.date;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDateModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFragment extends QuestionBaseFragment implements OnDateSelectedListener, OnMonthChangedListener {

    /**
     * Read from the "data" argument, so it is null until intentHandler runs in onViewCreated;
     * getIdentifier and the listeners dereference it without checks.
     */
    public QuestionDateModel questionModel;
    public DateFragmentListener listener;
    public SelectedDayDecorator selectedDecorator;
    public OutOfRangeDecorator outOfRangeDecorator;

    @Override
    public int getIdentifier() {
        return questionModel.getOrderIndex();
    }

    @Override
    public void initComponent(View view) {
        MaterialCalendarView calendarView = view.findViewById(ViewIds.calendarView);
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        // Days from neighbouring months are drawn too, and OutOfRangeDecorator gives them the
        // outside background.
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);

        // onDateSelected stores values without zero padding (day 5 is written as "5", not "05"),
        // and this pattern still parses that form when the page is rebuilt.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        Date defaultDate = null;
        CalendarDay selectedCalendarDay = null;

        try {
            // A stored display value wins over the default. When only the default exists, it is
            // also copied into the display value, so an untouched answer is still recorded.
            if (!TextUtils.isEmpty(questionModel.getDisplayValue())) {
                calendarView.setSelectedDate(dateFormat.parse(questionModel.getDisplayValue()));
                defaultDate = dateFormat.parse(questionModel.getDisplayValue());
                selectedCalendarDay = CalendarDay.from(defaultDate);
            } else if (!TextUtils.isEmpty(questionModel.getDefaultDate())) {
                calendarView.setSelectedDate(dateFormat.parse(questionModel.getDefaultDate()));
                defaultDate = dateFormat.parse(questionModel.getDefaultDate());
                selectedCalendarDay = CalendarDay.from(defaultDate);
                questionModel.setDisplayValue(questionModel.getDefaultDate());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date minDate = null;
        Date maxDate = null;

        CalendarDay maxDay = null;
        CalendarDay minDay = null;
        // The range applies only when maxDays is at least 1. Otherwise both bounds stay null, the
        // calendar is unbounded, and OutOfRangeDecorator judges days only by month.
        if (questionModel.getMaxDays() >= 1) {
            Calendar calendar = Calendar.getInstance();
            // Both bounds are offsets from today. For example, with minDays 2 and maxDays 10, the
            // lower bound is today+2, and adding 10-2=8 gives an upper bound of today+10.
            calendar.add(Calendar.DATE, questionModel.getMinDays());
            minDay = CalendarDay.from(calendar.getTime());
            minDate = calendar.getTime();
            calendar.add(Calendar.DATE, questionModel.getMaxDays() - questionModel.getMinDays());
            maxDate = calendar.getTime();
            maxDay = CalendarDay.from(maxDate);
        }

        // minDay is passed as the decorator's lower bound. When it is null, the decorator starts
        // tracking the shown month from today.
        outOfRangeDecorator = new OutOfRangeDecorator(getActivity(), minDay, maxDay);
        selectedDecorator = new SelectedDayDecorator(selectedCalendarDay);
        // The same bounds are applied to the calendar's own state, so its limits and the
        // out-of-range styling agree.
        calendarView.state().edit().setMinimumDate(minDate).setMaximumDate(maxDate).commit();
        calendarView.addDecorators(
                new DaySelectorDecorator(getActivity()),
                outOfRangeDecorator,
                selectedDecorator);


        UCTextView textViewTitle = view.findViewById(ViewIds.textView_question);
        textViewTitle.setText(questionModel.getTitle());

        UCTextView tv_description = view.findViewById(ViewIds.tv_question_description);
        tv_description.setTextColor(UcColor.parseColor(questionModel.getDescriptionColor()));
        CodeUtil.setOrHideText(questionModel.getDescription(), tv_description);
    }

    @Override
    public void intentHandler() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.questionModel = bundle.getParcelable("data");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast without a check, so a context that does not implement
        // DateFragmentListener throws a ClassCastException here.
        listener = (DateFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ServiceSelectionLayouts.question_date, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read first, because initComponent dereferences questionModel
        // throughout.
        intentHandler();
        initComponent(view);
    }

    @Override
    public void viewDidDisappear() {
    }

    @Override
    public void viewDidAppear() {
        // Each time the page becomes both started and visible, the host receives this question's
        // important text.
        listener.onImportantTextChanged(questionModel.getImportantText());
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView view, @NonNull CalendarDay selectedDate, boolean isSelectable) {
        // Only selectable days change the stored answer and notify the host.
        if (isSelectable) {
            // The +1 turns the calendar's zero-based month into the 1 to 12 form that the
            // dd/MM/yyyy parser in initComponent expects.
            questionModel.setDisplayValue(selectedDate.getDay() + "/" + (selectedDate.getMonth()+1) + "/" + selectedDate.getYear());
            listener.onDateChosen();
        }
        // The bold marker follows the tapped day, and invalidateDecorators reruns every
        // decorator's shouldDecorate so the change is drawn.
        selectedDecorator.setSelectedDate(selectedDate.getDate());
        view.invalidateDecorators();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView calendarView, CalendarDay displayMonth) {
        // Tells the decorator which month is on screen, so days from neighbouring months get the
        // outside background after the redraw.
        outOfRangeDecorator.setCurrentDay(displayMonth);
        calendarView.invalidateDecorators();
    }

    /**
     * Stores the model under "data", the key that intentHandler reads back once the view exists.
     */
    public static DateFragment newInstance(@NonNull QuestionDateModel questionDateModel) {
        DateFragment dateFragment = new DateFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", questionDateModel);
        dateFragment.setArguments(bundle);
        return dateFragment;
    }

    /**
     * Callbacks to the host: onDateChosen after each selectable tap, and onImportantTextChanged
     * whenever the page appears.
     */
    public interface DateFragmentListener {
        void onDateChosen();
        void onImportantTextChanged(ImportantTextModel importantTextModel);
    }
}
