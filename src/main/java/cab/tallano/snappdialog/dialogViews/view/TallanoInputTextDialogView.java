/*
 * Dialog body with an optional message, two titled text fields and a titled checkbox, each part
 * shown only when InputTextContent supplies data for it. onFinishInflate looks up every view by
 * id, and setData casts the content and passes it to bindContent. bindContent fills text, hints,
 * watchers and the checked state and wires the checkbox listeners. setDirection aligns the message
 * text only.
 */
package cab.tallano.snappdialog.dialogViews.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import resources.IdResources;
import resources.LayoutResources;

import dialogcontent.DialogContent;
import dialogcontent.InputTextContent;

import base.SnappDialogView;

public class TallanoInputTextDialogView extends SnappDialogView {
    /**
     * Every view field is null until onFinishInflate; bindContent checks only messageView and uses
     * the rest directly.
     */
    public AppCompatTextView messageView;
    public InputTextContent content = null;

    public AppCompatTextView firstTitleView;
    public AppCompatEditText firstEditText;
    public AppCompatTextView secondTitleView;
    public AppCompatEditText secondEditText;
    public LinearLayout checkboxLayout;
    public CheckBox checkBox;
    public AppCompatTextView checkboxTitle;

    public TallanoInputTextDialogView(Context context) {
        super(context);
    }

    public TallanoInputTextDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoInputTextDialogView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TallanoInputTextDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(IdResources.input_text_content_type_message);
        firstTitleView = findViewById(IdResources.input_text_content_type_et_title_first);
        firstEditText = findViewById(IdResources.input_text_content_type_et_first);
        secondTitleView = findViewById(IdResources.input_text_content_type_et_title_second);
        secondEditText = findViewById(IdResources.input_text_content_type_et_second);
        checkboxLayout = findViewById(IdResources.input_text_content_type_checkbox_layout);
        checkBox = findViewById(IdResources.input_text_content_type_checkbox);
        checkboxTitle = findViewById(IdResources.input_text_content_type_checkbox_title);
    }

    /**
     * Only shows and fills views and never hides or clears them, so repeated calls build on
     * earlier state; each call also adds the text watchers again, on top of any added before.
     */
    public final void bindContent(InputTextContent content) {
        if (messageView == null) {
            return;
        }
        if (content != null) {
            if (content.getMessage() != null && !content.getMessage().isEmpty()) {
                messageView.setVisibility(VISIBLE);
                messageView.setText(content.getMessage());
            }

            if (content.getFirstEtTitle() != null && !content.getFirstEtTitle().isEmpty()) {
                firstTitleView.setVisibility(VISIBLE);
                firstTitleView.setText(content.getFirstEtTitle());
            }

            // A text field becomes visible when its hint, text or watcher is given; a title alone
            // shows only the title view.
            if (content.getFirstEtHint() != null && !content.getFirstEtHint().isEmpty()) {
                firstEditText.setVisibility(VISIBLE);
                firstEditText.setHint(content.getFirstEtHint());
            }

            if (content.getFirstEtText() != null && !content.getFirstEtText().isEmpty()) {
                firstEditText.setVisibility(VISIBLE);
                firstEditText.setText(content.getFirstEtText());
            }

            if (content.getFirstEtTextWatcher() != null) {
                firstEditText.setVisibility(VISIBLE);
                firstEditText.addTextChangedListener(content.getFirstEtTextWatcher());
            }
            //for second EditText
            if (content.getSecondEtTitle() != null && !content.getSecondEtTitle().isEmpty()) {
                secondTitleView.setVisibility(VISIBLE);
                secondTitleView.setText(content.getSecondEtTitle());
            }

            if (content.getSecondEtHint() != null && !content.getSecondEtHint().isEmpty()) {
                secondEditText.setVisibility(VISIBLE);
                secondEditText.setHint(content.getSecondEtHint());
            }

            if (content.getSecondEtText() != null && !content.getSecondEtText().isEmpty()) {
                secondEditText.setVisibility(VISIBLE);
                secondEditText.setText(content.getSecondEtText());
            }

            if (content.getSecondEtTextWatcher() != null) {
                secondEditText.setVisibility(VISIBLE);
                secondEditText.addTextChangedListener(content.getSecondEtTextWatcher());
            }
            //for Checkbox
            if (content.getCheckboxText() != null && !content.getCheckboxText().isEmpty()) {
                checkboxLayout.setVisibility(VISIBLE);
                checkboxTitle.setText(content.getCheckboxText());
            }
            // The checked state is set before the content's listener is attached, so on the first
            // bind this initial value does not reach that listener.
            if (content.isCheckboxIsChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // The listener is attached only when the row is visible, which happens here when
            // checkbox text is given; otherwise it depends on the row's visibility in the layout.
            if (checkboxLayout.getVisibility() == VISIBLE) {
                checkBox.setOnCheckedChangeListener(content.getCheckedChangeListener());
            }

            // Tests the title view's own visibility, not the row's; a tap on the title goes
            // through performClick, which toggles the box and fires its listener like a direct
            // tap.
            if (checkboxTitle.getVisibility() == VISIBLE){
                checkboxTitle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.performClick();
                    }
                });
            }
        }
    }

    public static int getLayout() {
        return LayoutResources.input_text_content_type;
    }

    @Override
    public void setData(DialogContent content) {
        // Another DialogContent subtype fails this cast; null is stored and bindContent ignores
        // it.
        this.content = (InputTextContent) content;
        bindContent(this.content);
    }

    // 1001: left to right, 1002: right to left
    public void setDirection(int direction) {
        // Any other code leaves the message view unchanged; the text fields and checkbox keep
        // their layout direction.
        if (direction == 1001) {
            messageView.setTextDirection(TEXT_DIRECTION_LTR);
            messageView.setGravity(Gravity.LEFT);
        } else if (direction == 1002) {
            messageView.setGravity(Gravity.RIGHT);
            messageView.setTextDirection(TEXT_DIRECTION_RTL);
        }
    }
}
