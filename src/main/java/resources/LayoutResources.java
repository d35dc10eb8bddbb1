/*
 * Re-exports layout ids as constants of a plain class, each the same int as its R.layout
 * counterpart, so callers can inflate the content layouts without naming R.
 */
package resources;

import com.valdetia.passenger.R;

/** Dialog layout ids the code reads, as aliases of the generated R. */
public final class LayoutResources {
    /**
     * activity_test and fragment_test sit alongside the dialog content layouts.
     */
    public static final int activity_test = R.layout.activity_test;
    public static final int checkbox_list_content_type = R.layout.checkbox_list_content_type;
    public static final int date_picker_content_type = R.layout.date_picker_content_type;
    public static final int default_content_type = R.layout.default_content_type;
    public static final int fragment_test = R.layout.fragment_test;
    public static final int input_text_content_type = R.layout.input_text_content_type;
    public static final int item_picker_content_type = R.layout.item_picker_content_type;
    public static final int loading_content_type = R.layout.loading_content_type;
    public static final int message_list_content_type = R.layout.message_list_content_type;
    public static final int radio_list_content_type = R.layout.radio_list_content_type;

    private LayoutResources() {
    }
}
