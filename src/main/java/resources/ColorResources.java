package resources;

import com.valdetia.passenger.R;

/** Colour ids the code reads, as aliases of the generated R. */
public final class ColorResources {
    public static final int box_colorAccentDeep = R.color.box_colorAccentDeep;
    public static final int box_error_red = R.color.box_error_red;

    private ColorResources() {
    }
}
