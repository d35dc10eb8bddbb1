/*
 * Dialog body that shows an optional message above a vertical checkbox list. onFinishInflate looks
 * up both views, and setData casts the DialogContent to CheckboxListContent and hands it to
 * showContent. showContent builds a CheckboxListAdapter from the content's items, default checked
 * position and multi-select listener. setDirection later aligns only the message text.
 */
package cab.tallano.snappdialog.dialogViews.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.IdResources;
import resources.LayoutResources;

import adapter.CheckboxListAdapter;

import dialogcontent.CheckboxListContent;
import dialogcontent.DialogContent;

import base.SnappDialogView;

public class TallanoCheckboxListDialogView extends SnappDialogView {
    public AppCompatTextView messageView;
    public RecyclerView recyclerView;
    public CheckboxListAdapter adapter;
    public CheckboxListContent content = null;

    public TallanoCheckboxListDialogView(Context context) {
        super(context);
    }

    public TallanoCheckboxListDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoCheckboxListDialogView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TallanoCheckboxListDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(IdResources.list_content_type_message);
        recyclerView = findViewById(IdResources.list_content_type_recycler);
    }

    /**
     * Does nothing before inflation has found the message view, or for null content. Views are
     * only shown or filled, never hidden or cleared, so a later call with an empty message or list
     * keeps what an earlier call set.
     */
    public final void showContent(CheckboxListContent content) {
        if (messageView == null) {
            return;
        }
        if (content != null) {
            if (content.getMessage() != null && !content.getMessage().isEmpty()) {
                messageView.setVisibility(VISIBLE);
                messageView.setText(content.getMessage());
            }

            if (content.getMessageList() != null && !content.getMessageList().isEmpty()) {
                // A fresh adapter and layout manager replace any earlier ones on each call with a
                // non-empty list; an empty or null list leaves the recycler as it was.
                adapter = new CheckboxListAdapter(getContext(), content.getMessageList(), content.getDefaultCheckedItemPosition(), content.getMultipleItemsSelectedListener());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public static int getLayout() {
        return LayoutResources.checkbox_list_content_type;
    }

    @Override
    public void setData(DialogContent content) {
        // Any other DialogContent subtype fails this cast with ClassCastException; null passes
        // through and showContent ignores it.
        this.content = (CheckboxListContent) content;
        showContent(this.content);
    }

    // 1001: left to right, 1002: right to left
    public void setDirection(int direction) {
        // Any other code leaves the message view unchanged.
        if (direction == 1001) {
            messageView.setTextDirection(TEXT_DIRECTION_LTR);
            messageView.setGravity(Gravity.LEFT);
        } else if (direction == 1002) {
            messageView.setGravity(Gravity.RIGHT);
            messageView.setTextDirection(TEXT_DIRECTION_RTL);
        }
    }
}
