package app;

import com.valdetia.passenger.R;

/** Colour ids the code reads, as aliases of the generated R. */
public final class Colors {
    public static final int box_carbon_gray = R.color.box_carbon_gray;
    public static final int box_colorAccentDeep = R.color.box_colorAccentDeep;
    public static final int box_error_red = R.color.box_error_red;

    private Colors() {
    }
}
