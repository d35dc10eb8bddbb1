/*
 * Gives the emoji rating bar's size and padding dimensions constant names outside R; each field
 * holds the same int as the generated id it copies.
 */
package res;

import com.valdetia.passenger.R;

/** Dimension ids the code reads, as aliases of the generated R. */
public final class AppDimens {
    public static final int emoji_rating_bar_icon_size_large = R.dimen.emoji_rating_bar_icon_size_large;
    public static final int emoji_rating_bar_icon_size_medium = R.dimen.emoji_rating_bar_icon_size_medium;
    /**
     * The drawable padding has a single value, unlike icon size and item padding, which come as
     * large and medium pairs.
     */
    public static final int emoji_rating_bar_item_drawable_padding = R.dimen.emoji_rating_bar_item_drawable_padding;
    public static final int emoji_rating_bar_item_padding_large = R.dimen.emoji_rating_bar_item_padding_large;
    public static final int emoji_rating_bar_item_padding_medium = R.dimen.emoji_rating_bar_item_padding_medium;

    private AppDimens() {
    }
}
