package resources;

import com.valdetia.passenger.R;

/** Font ids the code reads, as aliases of the generated R. */
public final class FontResources {
    public static final int iran_sans_mobile_medium = R.font.iran_sans_mobile_medium;

    private FontResources() {
    }
}
