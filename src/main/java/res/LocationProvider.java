package res;

import com.valdetia.passenger.R;

/** Style ids the code reads, as aliases of the generated R. */
public final class LocationProvider {
    public static final int Widget_UiKit_EmojiRatingBar = R.style.Widget_UiKit_EmojiRatingBar;

    private LocationProvider() {
    }
}
