/*
 * NumberPicker that gives each TextView child the font resource iran_sans_mobile_medium as it is
 * added, which includes children the framework adds while building the picker and any added later.
 * The constructors only pass through to NumberPicker; the font work happens in the addView
 * overrides, which call applyPersianFont after the child is attached.
 */
package cab.tallano.snappdialog.custom_views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import resources.FontResources;

public class PersianNumberPicker extends NumberPicker {

    public PersianNumberPicker(Context context) {
        super(context);
    }

    public PersianNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersianNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PersianNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Every child added to the picker gets the Persian font
    @Override
    public void addView(View child) {
        super.addView(child);
        applyPersianFont(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyPersianFont(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyPersianFont(child);
    }

    /**
     * Loads the font again on every call; non-TextView views and a missing context leave the view
     * untouched. Being public, it can also be called on views outside the picker.
     */
    public final void applyPersianFont(View view) {
        if (getContext() == null)
            return;

        if (view instanceof TextView) {
            final Typeface persianTypeface = ResourcesCompat.getFont(getContext(), FontResources.iran_sans_mobile_medium);
            ((TextView) view).setTypeface(persianTypeface);
        }
    }
}
