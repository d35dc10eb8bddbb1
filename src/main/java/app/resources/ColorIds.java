package app.resources;

import com.valdetia.passenger.R;

/** Colour ids the code reads, as aliases of the generated R. */
public final class ColorIds {
    public static final int box_carbon_gray = R.color.box_carbon_gray;
    public static final int box_gray_light = R.color.box_gray_light;

    private ColorIds() {
    }
}
