package res;

import com.valdetia.passenger.R;

/** Dimension ids the code reads, as aliases of the generated R. */
public final class DimenIds {
    public static final int snackbar_content_view_button_margin_end = R.dimen.snackbar_content_view_button_margin_end;
    public static final int snackbar_content_view_button_margin_top = R.dimen.snackbar_content_view_button_margin_top;

    private DimenIds() {
    }
}
