/*
 * Shows a single message as a dialog body. onFinishInflate finds the message text view, and
 * setData casts the content to AppContainer, writes its message, then applies its text direction.
 * bindData skips a null or empty message and leaves the layout's text. setDirection acts only on
 * the two listed codes; any other value leaves gravity and text direction unchanged.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import resources.IdResources;
import resources.LayoutResources;

import models.AppContainer;
import models.DialogContent;

import base.SnappDialogView;

/**
 * Message view that extends Dialog View class
 */
public class TallanoMessageDialogView extends SnappDialogView {

    //Text view
    public AppCompatTextView messageView;

    //Data
    public AppContainer data = null;

    public TallanoMessageDialogView(Context context) {
        super(context);
    }

    public TallanoMessageDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoMessageDialogView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = 21)
    public TallanoMessageDialogView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void setData(DialogContent data) {
        // setData needs a non-null AppContainer. Other types fail this cast, and getDirection is
        // then called on the result without a check.
        this.data = (AppContainer) data;
        bindData((AppContainer) data);
        // Direction is applied after the text is bound. Unlike bindData, it needs messageView to
        // have been found by onFinishInflate.
        setDirection(this.data.getDirection());
    }

    public static int getLayout() {
        return LayoutResources.default_content_type;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(IdResources.default_content_type_message);
    }

    // 1001: left-to-right, 1002: right-to-left
    public void setDirection(int direction) {
        if (direction == 1001) {
            messageView.setTextDirection(View.TEXT_DIRECTION_LTR);
            messageView.setGravity(Gravity.LEFT);
        } else if (direction == 1002) {
            messageView.setGravity(Gravity.RIGHT);
            messageView.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    public final void bindData(AppContainer messageData) {
        if (messageView == null) return;

        if (messageData != null) {
            if (messageData.getMessage() != null && !messageData.getMessage().isEmpty()) {
                messageView.setText(messageData.getMessage());
            }
        }
    }
}
