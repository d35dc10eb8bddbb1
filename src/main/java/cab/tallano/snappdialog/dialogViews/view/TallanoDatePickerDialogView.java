/*
 * Dialog body of three PersianNumberPicker wheels for an Iranian-calendar year, month and day,
 * reporting the chosen date to the content's listener. onFinishInflate finds the pickers and runs
 * setupPickers, which fills localized labels, sets ranges, starts on today's Iranian date and
 * installs listeners. Each listener writes into the shared selectedDate and calls
 * notifyDateSelected. setData only stores the content, so the listener is first reached from
 * onAttachedToWindow or the next wheel change.
 */
package cab.tallano.snappdialog.dialogViews.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cab.tallano.snappdialog.custom_views.PersianNumberPicker;

import resources.ArrayResources;
import resources.IdResources;
import resources.LayoutResources;

import dialogcontent.DatePickerContent;
import dialogcontent.DialogContent;

import base.SnappDialogView;

import date.PersianDate;

import util.IranianCalendar;
import util.NumberLocalizer;

import java.util.ArrayList;
import java.util.List;

public class TallanoDatePickerDialogView extends SnappDialogView {
    public PersianNumberPicker yearPicker;
    public PersianNumberPicker monthPicker;
    public PersianNumberPicker dayPicker;

    //String Value
    public String[] monthNames;
    /**
     * Localized labels for years 1300 up to the current year, in picker order; filled in
     * setupPickers.
     */
    public List<String> yearNames = new ArrayList<>();
    /**
     * Localized labels for days 1 to 31; when the day maximum is 30, only the first 30 are shown.
     */
    public List<String> dayNames = new ArrayList<>();

    //Selected date
    public PersianDate selectedDate = new PersianDate();
    /**
     * Set by setData; null until then, which makes notifyDateSelected a no-op.
     */
    public DatePickerContent content;

    public TallanoDatePickerDialogView(Context context) {
        super(context);
    }

    public TallanoDatePickerDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoDatePickerDialogView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TallanoDatePickerDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * setupPickers ran during inflation, before setData could store any content, so its
     * notification reached no listener; this call delivers the starting date once the view is
     * attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        //Notify the initially selected value
        notifyDateSelected();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        yearPicker = findViewById(IdResources.picker_first);
        monthPicker = findViewById(IdResources.picker_second);
        dayPicker = findViewById(IdResources.picker_third);

        // Needs the three pickers found just above; setupPickers returns early if any is missing.
        setupPickers();
    }

    public final void notifyDateSelected() {
        // Passes the selectedDate object itself, so the listener sees any later changes made to
        // it.
        if (content != null && content.getDateSelectedListener() != null) {
            content.getDateSelectedListener().onDateSelected(selectedDate);
        }
    }

    public final void setupPickers() {
        if (yearPicker == null || monthPicker == null || dayPicker == null)
            return;

        // Today's Iranian year, month and day seed both the picker positions and selectedDate.
        IranianCalendar iranianCalendar = new IranianCalendar();
        int currentYear = iranianCalendar.getIranianYear();
        int currentMonth = iranianCalendar.getIranianMonth();
        int currentDay = iranianCalendar.getIranianDay();

        if (getContext() != null) {
            if (getContext().getResources() != null) {
                monthNames = getContext().getResources().getStringArray(ArrayResources.month_list);
            }


            for (int i = 1; i <= 31; i++) {
                dayNames.add(NumberLocalizer.convertToCorrectLanguage(getContext(), String.valueOf(i)));
            }
            // One label per value in 1300..currentYear, matching the year range set below; for
            // example, currentYear 1403 gives 104 labels.
            for (int i = 1300; i <= currentYear; i++) {
                yearNames.add(NumberLocalizer.convertToCorrectLanguage(getContext(), String.valueOf(i)));
            }
        }

        // Keep the pickers' text fields from taking focus
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        //--------------------
        // Creating LN for Pickers
        //--------------------
        NumberPicker.OnValueChangeListener yearChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int newPosition) {
                if (numberPicker == null || yearPicker == null || monthPicker == null || dayPicker == null) {
                    return;
                }

                // newPosition is the picker value, which is the year itself because the range
                // starts at 1300.
                if (numberPicker == yearPicker) {
                    if (selectedDate != null) {
                        //Set year
                        selectedDate.setYear(newPosition);
                        notifyDateSelected();
                    }
                }
            }
        };

        NumberPicker.OnValueChangeListener monthChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int newPosition) {
                if (numberPicker == null || yearPicker == null || monthPicker == null || dayPicker == null) {
                    return;
                }

                if (numberPicker == monthPicker) {
                    // Months 1 to 6 get 31 days and months 7 to 12 get 30. Going from month 6 to 7
                    // with day 31 selected moves selectedDate to day 30, and lowering the maximum
                    // also clamps the day wheel to 30.
                    if (newPosition <= 6) {
                        dayPicker.setMaxValue(31);
                    } else {
                        if (dayPicker.getValue() == 31) {
                            if (selectedDate != null) {
                                selectedDate.setDay(30);
                            }
                        }
                        dayPicker.setMaxValue(30);
                    }
                    if (selectedDate != null) {
                        //Set month
                        selectedDate.setMonth(newPosition);
                        notifyDateSelected();
                    }
                }
            }
        };

        NumberPicker.OnValueChangeListener dayChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int newPosition) {
                if (numberPicker == null || yearPicker == null || monthPicker == null || dayPicker == null) {
                    return;
                }

                // Unlike the other two listeners, this one matches the picker by view id rather
                // than by reference.
                if (numberPicker.getId() == dayPicker.getId()) {
                    if (selectedDate != null) {
                        selectedDate.setDay(newPosition);
                        notifyDateSelected();
                    }
                }
            }
        };

        yearPicker.setOnValueChangedListener(yearChangeListener);
        monthPicker.setOnValueChangedListener(monthChangeListener);
        dayPicker.setOnValueChangedListener(dayChangeListener);

        // Displayed values are indexed from the minimum, so label 0 stands for year 1300, month 1
        // or day 1.
        yearPicker.setMinValue(1300);
        yearPicker.setMaxValue(currentYear);
        yearPicker.setWrapSelectorWheel(true);
        if (yearNames != null)
            yearPicker.setDisplayedValues(yearNames.toArray(new String[yearNames.size()]));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        if (monthNames != null)
            monthPicker.setDisplayedValues(monthNames);
        dayPicker.setMinValue(1);
        // The same 31/30 rule as the month listener, applied to today's month.
        dayPicker.setMaxValue(currentMonth <= 6 ? 31 : 30);
        if (dayNames != null)
            dayPicker.setDisplayedValues(dayNames.toArray(new String[dayNames.size()]));
        // setValue does not fire the value-change listeners, so selectedDate is filled directly
        // below.
        yearPicker.setValue(currentYear);
        monthPicker.setValue(currentMonth);

        dayPicker.setValue(currentDay);

        if (selectedDate != null) {
            selectedDate.setYear(currentYear);
            selectedDate.setMonth(currentMonth);
            selectedDate.setDay(currentDay);
            notifyDateSelected();
        }
    }

    public static int getLayout() {
        return LayoutResources.date_picker_content_type;
    }

    @Override
    public void setData(DialogContent content) {
        // Only stores the content and redraws nothing; another DialogContent subtype fails this
        // cast.
        this.content = (DatePickerContent) content;
    }
}
