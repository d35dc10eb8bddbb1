/*
 * Gives the UI kit one place to read layout ids: each constant copies the matching R.layout id, so
 * callers can reference these layouts through this class instead of the generated R.
 */
package app.ui.attrs;

import com.valdetia.passenger.R;

/** UI kit layout ids the code reads, as aliases of the generated R. */
public final class AppLayout {
    public static final int item_dialog_grid_list = R.layout.item_dialog_grid_list;
    public static final int item_dialog_list = R.layout.item_dialog_list;
    public static final int layout_cell_icons_large = R.layout.layout_cell_icons_large;
    public static final int layout_cell_icons_small = R.layout.layout_cell_icons_small;
    public static final int layout_emoji_rating_bar = R.layout.layout_emoji_rating_bar;
    public static final int layout_snackbar = R.layout.layout_snackbar;
    public static final int tab_item_big = R.layout.tab_item_big;
    public static final int tab_item_inline = R.layout.tab_item_inline;

    /**
     * Private so the class stays a holder of constants and is never instantiated.
     */
    private AppLayout() {
    }
}
