package app.resources;

import com.valdetia.passenger.R;

/** Style ids the code reads, as aliases of the generated R. */
public final class Style {
    public static final int BoxToolTipOverlayDefaultStyle = R.style.BoxToolTipOverlayDefaultStyle;
    public static final int ToolTipLayoutDefaultStyle = R.style.ToolTipLayoutDefaultStyle;

    private Style() {
    }
}
