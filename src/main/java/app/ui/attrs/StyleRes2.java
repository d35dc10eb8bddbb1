package app.ui.attrs;

import com.valdetia.passenger.R;

/** Style ids the code reads, as aliases of the generated R. */
public final class StyleRes2 {
    public static final int Widget_MaterialComponents_Toolbar = R.style.Widget_MaterialComponents_Toolbar;
    public static final int Widget_UiKit_IconCell = R.style.Widget_UiKit_IconCell;

    private StyleRes2() {
    }
}
