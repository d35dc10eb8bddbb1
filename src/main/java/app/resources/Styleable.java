/*
 * Collects styleable entries from the generated R for the custom views. Each int[] lists the
 * attributes one view reads from XML, and the int fields after it are positions in that array. A
 * view passes the array to obtainStyledAttributes and reads each value from the returned
 * TypedArray at the matching index.
 */
package app.resources;

import com.valdetia.passenger.R;

/** Styleable arrays and indexes the code reads, as aliases of the generated R. */
public final class Styleable {
    /**
     * This int[] field refers to the same array object as R's, not a copy, so writing into it
     * would change what R hands every other reader.
     */
    public static final int[] BoxLinearProgressView = R.styleable.BoxLinearProgressView;
    /**
     * An index is only valid in a TypedArray obtained with its own array.
     * BoxLinearProgressView_box_fillColor used on a ValdeTiaButton TypedArray reads an unrelated
     * slot or none.
     */
    public static final int BoxLinearProgressView_box_backgroundColor = R.styleable.BoxLinearProgressView_box_backgroundColor;
    public static final int BoxLinearProgressView_box_fillColor = R.styleable.BoxLinearProgressView_box_fillColor;
    public static final int BoxLinearProgressView_box_movementPerSec = R.styleable.BoxLinearProgressView_box_movementPerSec;
    public static final int BoxLinearProgressView_box_preFillRatio = R.styleable.BoxLinearProgressView_box_preFillRatio;
    public static final int BoxLinearProgressView_box_remainingTimeSeconds = R.styleable.BoxLinearProgressView_box_remainingTimeSeconds;
    public static final int BoxLinearProgressView_box_totalTimeSeconds = R.styleable.BoxLinearProgressView_box_totalTimeSeconds;
    public static final int BoxLinearProgressView_box_zebraAngle = R.styleable.BoxLinearProgressView_box_zebraAngle;
    public static final int BoxLinearProgressView_box_zebraColor = R.styleable.BoxLinearProgressView_box_zebraColor;
    public static final int BoxLinearProgressView_box_zebraRatio = R.styleable.BoxLinearProgressView_box_zebraRatio;
    public static final int BoxLinearProgressView_box_zebraWidth = R.styleable.BoxLinearProgressView_box_zebraWidth;
    public static final int[] BoxMaxHeightRecyclerView = R.styleable.BoxMaxHeightRecyclerView;
    /**
     * An android_ prefix in the field name marks a framework attribute, set in XML as
     * android:maxHeight. box_mhrv_touchEnabled comes from the app's own attributes.
     */
    public static final int BoxMaxHeightRecyclerView_android_maxHeight = R.styleable.BoxMaxHeightRecyclerView_android_maxHeight;
    public static final int BoxMaxHeightRecyclerView_box_mhrv_touchEnabled = R.styleable.BoxMaxHeightRecyclerView_box_mhrv_touchEnabled;
    public static final int[] BoxTooltipOverlay = R.styleable.BoxTooltipOverlay;
    public static final int BoxTooltipOverlay_android_layout_margin = R.styleable.BoxTooltipOverlay_android_layout_margin;
    public static final int[] BoxTouchLimitedMotionLayout = R.styleable.BoxTouchLimitedMotionLayout;
    public static final int BoxTouchLimitedMotionLayout_limitBoundsTo = R.styleable.BoxTouchLimitedMotionLayout_limitBoundsTo;
    public static final int[] ValdeTiaButton = R.styleable.ValdeTiaButton;
    public static final int ValdeTiaButton_android_background = R.styleable.ValdeTiaButton_android_background;
    public static final int ValdeTiaButton_android_color = R.styleable.ValdeTiaButton_android_color;
    public static final int ValdeTiaButton_android_text = R.styleable.ValdeTiaButton_android_text;
    public static final int ValdeTiaButton_sbb_Loading = R.styleable.ValdeTiaButton_sbb_Loading;
    public static final int ValdeTiaButton_sbb_TextFont = R.styleable.ValdeTiaButton_sbb_TextFont;
    public static final int[] ValdeTiaCountingTextView = R.styleable.ValdeTiaCountingTextView;
    public static final int ValdeTiaCountingTextView_duration = R.styleable.ValdeTiaCountingTextView_duration;

    /**
     * The private constructor lets no other class create an instance.
     */
    private Styleable() {
    }
}
