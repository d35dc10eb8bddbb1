package app.resources;

import com.valdetia.passenger.R;

/** Style and theme ids the code reads, as aliases of the generated R. */
public final class Style2 {
    public static final int BoxAppTheme = R.style.BoxAppTheme;
    public static final int BoxDialogAnimation = R.style.BoxDialogAnimation;
    public static final int BoxRoundBottomSheet = R.style.BoxRoundBottomSheet;
    public static final int BoxRoundBottomSheet_NoDim = R.style.BoxRoundBottomSheet_NoDim;
    public static final int BoxToolTipLayoutStyle = R.style.BoxToolTipLayoutStyle;

    private Style2() {
    }
}
