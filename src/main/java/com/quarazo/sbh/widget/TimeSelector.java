/*
 * Drives three PickerView wheels (year, month and day) from one Calendar, chosen, which is kept
 * between start and end at midnight. setHandler must come before show or any wheel selection: it
 * sets the bounds and resets chosen to today. Each wheel's listener rebuilds a date through
 * choose, which limits the day to the month's length and then calls refresh. refresh pulls chosen
 * back into range and refills all three wheels, so months and days outside the range are never
 * offered.
 */
package com.quarazo.sbh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quarazo.sbh.databinding.LayoutDateviewSelectorBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picks a day between a start and an end date with year, month and day wheels, starting at today.
 * Choosing reports "yyyy-MM-dd" and the day's start in milliseconds; cancelling reports "0".
 */
public class TimeSelector extends FrameLayout {
    private static final String FORMAT = "yyyy-MM-dd";

    public interface ResultHandler {
        void handle(String time, long millis);
    }

    private final LayoutDateviewSelectorBinding binding;
    private ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar chosen = Calendar.getInstance();

    public TimeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutDateviewSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        // The shared layout also holds hour and minute wheels; they are hidden because only a day
        // is picked.
        binding.hourPv.setVisibility(View.GONE);
        binding.hourText.setVisibility(View.GONE);
        binding.minutePv.setVisibility(View.GONE);
        binding.minuteText.setVisibility(View.GONE);
        binding.tvCancle.setOnClickListener(v -> handler.handle("0", 0));
        binding.tvSelect.setOnClickListener(v ->
                handler.handle(DateUtil.format(chosen.getTime(), FORMAT), chosen.getTimeInMillis()));
        // The wheels hold formatted numbers, so each text is parsed back to its value. The month
        // wheel shows 1 to 12 while Calendar counts 0 to 11, hence the -1 below.
        binding.yearPv.setOnSelectListener(text ->
                choose(Integer.parseInt(text), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH)));
        binding.monthPv.setOnSelectListener(text ->
                choose(chosen.get(Calendar.YEAR), Integer.parseInt(text) - 1, chosen.get(Calendar.DAY_OF_MONTH)));
        binding.dayPv.setOnSelectListener(text ->
                choose(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), Integer.parseInt(text)));
    }

    /**
     * startDate and endDate: "yyyy-MM-dd", the first and last day that may be chosen.
     */
    public void setHandler(ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        // The bounds and chosen are all cut to midnight, so before and after compare whole days.
        dayOf(start, DateUtil.parse(startDate, FORMAT));
        dayOf(end, DateUtil.parse(endDate, FORMAT));
        dayOf(chosen, new Date());
    }

    /**
     * Fills the wheels, at today or the nearest day in range.
     */
    public void show() {
        refresh();
    }

    private static void dayOf(Calendar calendar, Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * A day past the month's end becomes its last day, so 31 January moved to February is 28 or 29.
     */
    private void choose(int year, int month, int day) {
        // Setting day 1 first stops Calendar from rolling into the next month before the month's
        // length is known.
        chosen.set(year, month, 1);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
    }

    /**
     * Keeps the chosen day in range and shows on each wheel only what the others allow.
     */
    private void refresh() {
        if (chosen.before(start)) {
            // Copying the millis puts chosen exactly on the bound, which is already at midnight.
            chosen.setTimeInMillis(start.getTimeInMillis());
        }
        if (chosen.after(end)) {
            chosen.setTimeInMillis(end.getTimeInMillis());
        }
        int year = chosen.get(Calendar.YEAR);
        int month = chosen.get(Calendar.MONTH) + 1;
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        // Months before start's month are cut only in the start year, and months after end's month
        // only in the end year. Example: start 2024-03-15, end 2025-02-10 and chosen 2024-03-20
        // give months 3 to 12 and days 15 to 31.
        int firstMonth = startYear ? start.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = endYear ? end.get(Calendar.MONTH) + 1 : 12;
        int firstDay = startYear && month == firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = endYear && month == lastMonth ? end.get(Calendar.DAY_OF_MONTH)
                : chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(binding.yearPv, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year, "%d");
        fill(binding.monthPv, firstMonth, lastMonth, month, "%02d");
        fill(binding.dayPv, firstDay, lastDay, chosen.get(Calendar.DAY_OF_MONTH), "%02d");
    }

    /**
     * Lists the values from..to inclusive in the given format; Locale.US keeps the digits ASCII,
     * so they parse back. It then selects by offset from from: years 2024 to 2026 with 2025 select
     * index 1.
     */
    private static void fill(PickerView picker, int from, int to, int selected, String format) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.US, format, i));
        }
        picker.setData(items);
        picker.setSelected(selected - from);
    }
}
