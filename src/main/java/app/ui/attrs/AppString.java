package app.ui.attrs;

import com.valdetia.passenger.R;

/** String ids the code reads, as aliases of the generated R. */
public final class AppString {
    public static final int badge_number = R.string.badge_number;

    private AppString() {
    }
}
