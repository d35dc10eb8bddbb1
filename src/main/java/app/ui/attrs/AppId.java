/*
 * Collects view ids from the generated R under one holder, each field equal to its R.id
 * counterpart, so code looks views up by these names as it would with R.id.
 */
package app.ui.attrs;

import com.valdetia.passenger.R;

/** View ids of the UI kit layouts the code reads, as aliases of the generated R. */
public final class AppId {
    public static final int caption_tv = R.id.caption_tv;
    public static final int cell_badge = R.id.cell_badge;
    public static final int divider = R.id.divider;
    public static final int icon = R.id.icon;
    /**
     * Unlike layout ids, one id name can appear in several layouts, so a lookup by
     * item_dialog_list_tv or title finds a view in whichever inflated hierarchy is searched.
     */
    public static final int item_dialog_grid_list_tv = R.id.item_dialog_grid_list_tv;
    public static final int item_dialog_list_divider = R.id.item_dialog_list_divider;
    public static final int item_dialog_list_iv = R.id.item_dialog_list_iv;
    public static final int item_dialog_list_main_layout = R.id.item_dialog_list_main_layout;
    public static final int item_dialog_list_rb = R.id.item_dialog_list_rb;
    public static final int item_dialog_list_tv = R.id.item_dialog_list_tv;
    public static final int main_icon_iv = R.id.main_icon_iv;
    public static final int optional_icon_iv = R.id.optional_icon_iv;
    public static final int over_line_tv = R.id.over_line_tv;
    public static final int primaryActionButton = R.id.primaryActionButton;
    /**
     * rateItem1 to rateItem5 each pair with a rateItemNTextView id. The numbers are part of the R
     * names, so the five pairs exist as separate fields rather than a computed range.
     */
    public static final int rateItem1 = R.id.rateItem1;
    public static final int rateItem1TextView = R.id.rateItem1TextView;
    public static final int rateItem2 = R.id.rateItem2;
    public static final int rateItem2TextView = R.id.rateItem2TextView;
    public static final int rateItem3 = R.id.rateItem3;
    public static final int rateItem3TextView = R.id.rateItem3TextView;
    public static final int rateItem4 = R.id.rateItem4;
    public static final int rateItem4TextView = R.id.rateItem4TextView;
    public static final int rateItem5 = R.id.rateItem5;
    public static final int rateItem5TextView = R.id.rateItem5TextView;
    public static final int secondaryActionButton = R.id.secondaryActionButton;
    public static final int secondary_icon_iv = R.id.secondary_icon_iv;
    public static final int subtitle_tv = R.id.subtitle_tv;
    public static final int tab_badge = R.id.tab_badge;
    public static final int tab_second_icon = R.id.tab_second_icon;
    public static final int title = R.id.title;
    public static final int title_tv = R.id.title_tv;

    /**
     * The private constructor lets no other class create an instance.
     */
    private AppId() {
    }
}
