/*
 * Shows an item picker as a dialog body. After inflation it finds the number picker. setData casts
 * the content to AppColors, maps its string items onto picker values 1 to n, and reports each
 * choice to the item listener as a zero-based index. Both setData and onAttachedToWindow call
 * selectFirstItem, so the listener is told about index 0 and the first item whenever data is bound
 * and again on attach, before any scrolling. setupPicker does nothing until onFinishInflate has
 * set picker and setData has supplied a non-empty item array.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cab.tallano.snappdialog.custom_views.PersianNumberPicker;

import resources.IdResources;
import resources.LayoutResources;

import models.AppColors;
import models.DialogContent;

import base.SnappDialogView;

/**
 * Item Picker view that extends Dialog View class
 */
public class TallanoItemPickerDialogView extends SnappDialogView {

    //Picker view
    public PersianNumberPicker picker;

    //Data
    public AppColors itemData;

    public TallanoItemPickerDialogView(Context context) {
        super(context);
    }

    public TallanoItemPickerDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoItemPickerDialogView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = 21)
    public TallanoItemPickerDialogView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        selectFirstItem();
    }

    public static int getLayout() {
        return LayoutResources.item_picker_content_type;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Stays null if the layout lacks this id, and then setupPicker skips all configuration.
        picker = findViewById(IdResources.picker_first);
    }

    @Override
    public void setData(DialogContent data) {
        // Any other DialogContent type throws ClassCastException here. The field keeps the data so
        // the value listener and selectFirstItem can read it later.
        itemData = (AppColors) data;
        setupPicker();
    }

    public final void setupPicker(){
        if (
                picker != null
                && itemData != null
                && itemData.getItems() != null
                && itemData.getItems().length != 0
        ) {
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values are chosen by scrolling instead of typing.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Picker values start at 1, so the selected item index is newValue - 1
            NumberPicker.OnValueChangeListener onValueChangeListener = (changedPicker, oldValue, newValue) -> {
                // Each check guards the array access below. With three items, newValue 3 passes
                // length >= 3 and reports index 2 and the third string, while a value above the
                // array length is ignored.
                if (changedPicker != null
                        && picker != null
                        && itemData != null
                        && newValue > 0
                        && changedPicker.getId() == picker.getId()
                        && itemData.getItemSelectedListener() != null
                        && itemData.getItems() != null
                        && itemData.getItems().length != 0
                        && itemData.getItems().length >= newValue)
                        itemData.getItemSelectedListener().onItemSelected(newValue - 1, itemData.getItems()[newValue - 1]);
            };
            picker.setOnValueChangedListener(onValueChangeListener);
            picker.setMinValue(1);
            // Min 1 and max equal to the item count line values up with the displayed strings, so
            // four items give values 1 to 4.
            picker.setMaxValue(itemData.getItems().length);
            picker.setDisplayedValues(itemData.getItems());
            // When repeating is enabled, scrolling past the last item wraps back to the first.
            picker.setWrapSelectorWheel(itemData.isRepeatingEnabled());
            selectFirstItem();
        }
    }

    public final void selectFirstItem() {
        if (itemData != null
                && itemData.getItemSelectedListener() != null
                && itemData.getItems() != null
                && itemData.getItems().length != 0)
            itemData.getItemSelectedListener().onItemSelected(0, itemData.getItems()[0]);
    }
}
