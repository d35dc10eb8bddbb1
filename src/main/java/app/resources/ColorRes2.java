/*
 * Collects colour resource ids from the generated R, each field equal to its R.color counterpart.
 * box_carbon_gray and box_gray_light hold the same values as the ColorIds fields of those names.
 */
package app.resources;

import com.valdetia.passenger.R;

/** Colour ids the code reads, as aliases of the generated R. */
public final class ColorRes2 {
    public static final int box_black = R.color.box_black;
    public static final int box_carbon_gray = R.color.box_carbon_gray;
    public static final int box_colorAccent = R.color.box_colorAccent;
    public static final int box_colorAccentDeep = R.color.box_colorAccentDeep;
    public static final int box_error_red = R.color.box_error_red;
    public static final int box_gray_light = R.color.box_gray_light;
    public static final int box_sb_scorpion = R.color.box_sb_scorpion;
    public static final int box_tallano_services_header_titles_text = R.color.box_tallano_services_header_titles_text;
    public static final int box_white_five = R.color.box_white_five;

    /**
     * The private constructor lets no other class create an instance.
     */
    private ColorRes2() {
    }
}
