/*
 * Three string resource ids as literals, one apart and in name order.
 */
package app.resources;

public final class StringResIds {
    public static final int box_loading = 2131820544;
    public static final int box_lottie_waiting_time = 2131820545;
    public static final int box_style_map = 2131820546;
}
