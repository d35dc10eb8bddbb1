/*
 * Re-exports view ids from the dialog content layouts as constants of a plain class, so callers
 * refer to them without reaching into R. Each field holds the same int as its R.id counterpart,
 * and the private constructor keeps the class from being instantiated.
 */
package resources;

import com.valdetia.passenger.R;

/** View ids of the dialog layouts the code reads, as aliases of the generated R. */
public final class IdResources {
    /**
     * Each content layout has its own message id, one each for the default, input-text and list
     * types.
     */
    public static final int default_content_type_message = R.id.default_content_type_message;
    /**
     * The input-text layout's checkbox, its row and its title come first, then its two text fields
     * and their titles.
     */
    public static final int input_text_content_type_checkbox = R.id.input_text_content_type_checkbox;
    public static final int input_text_content_type_checkbox_layout = R.id.input_text_content_type_checkbox_layout;
    public static final int input_text_content_type_checkbox_title = R.id.input_text_content_type_checkbox_title;
    public static final int input_text_content_type_et_first = R.id.input_text_content_type_et_first;
    public static final int input_text_content_type_et_second = R.id.input_text_content_type_et_second;
    public static final int input_text_content_type_et_title_first = R.id.input_text_content_type_et_title_first;
    public static final int input_text_content_type_et_title_second = R.id.input_text_content_type_et_title_second;
    public static final int input_text_content_type_message = R.id.input_text_content_type_message;
    public static final int list_content_type_message = R.id.list_content_type_message;
    public static final int list_content_type_recycler = R.id.list_content_type_recycler;
    public static final int loading_content_type_title_tv = R.id.loading_content_type_title_tv;
    /**
     * Three picker ids, first to third.
     */
    public static final int picker_first = R.id.picker_first;
    public static final int picker_second = R.id.picker_second;
    public static final int picker_third = R.id.picker_third;
    public static final int tallano_loading = R.id.tallano_loading;

    private IdResources() {
    }
}
