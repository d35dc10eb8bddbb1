package app.ui.attrs;

import com.valdetia.passenger.R;

/** Drawable ids the code reads, as aliases of the generated R. */
public final class DrawableRes2 {
    public static final int avd_anim = R.drawable.avd_anim;
    public static final int avd_anim_rec = R.drawable.avd_anim_rec;
    public static final int avd_anim_small = R.drawable.avd_anim_small;

    private DrawableRes2() {
    }
}
