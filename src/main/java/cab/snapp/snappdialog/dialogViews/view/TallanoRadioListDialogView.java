/*
 * Shows an optional heading above a vertical single-choice list. onFinishInflate finds the text
 * view and the recycler, and setData casts the content to LocationProvider and binds it. bindData
 * shows the heading only for a non-empty message. For a non-empty list it builds a
 * RadioListAdapter from the items, the default checked position and the single-item selection
 * listener, so the initial check and selection callbacks are left to that adapter. setData does
 * not call setDirection; direction is applied only when a caller invokes it.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.IdResources;
import resources.LayoutResources;

import app.dialog.list.RadioListAdapter;

import models.DialogContent;
import models.LocationProvider;

import base.SnappDialogView;

/**
 * Radio List view that extends Dialog View class
 */
public class TallanoRadioListDialogView extends SnappDialogView {

    //TextView
    public AppCompatTextView messageView;

    //Recycler view
    public RecyclerView recyclerView;

    //Adapter
    public RadioListAdapter adapter;

    //Data
    public LocationProvider data = null;

    public TallanoRadioListDialogView(Context context) {
        super(context);
    }

    public TallanoRadioListDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoRadioListDialogView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = 21)
    public TallanoRadioListDialogView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void setData(DialogContent data) {
        // Other content types fail this cast with ClassCastException. The cast value is both
        // stored and passed to bindData.
        this.data = (LocationProvider) data;
        bindData((LocationProvider) data);
    }

    public static int getLayout() {
        return LayoutResources.radio_list_content_type;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        messageView = findViewById(IdResources.list_content_type_message);
        recyclerView = findViewById(IdResources.list_content_type_recycler);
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

    //Bind data to items
    public final void bindData(LocationProvider messageListData) {
        // A null messageView means the view has not been inflated, and the early return skips the
        // list as well. The recycler is then used without its own null check.
        if (messageView == null) return;

        if (messageListData != null) {
            if (messageListData.getMessage() != null && !messageListData.getMessage().isEmpty()) {
                // Visibility is only ever set to VISIBLE here. With no message, the view keeps the
                // layout's visibility.
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(messageListData.getMessage());
            }
            if (messageListData.getMessageList() != null && !messageListData.getMessageList().isEmpty()) {
                // Each call builds a fresh adapter carrying the content's default checked position
                // and selection listener. It replaces any adapter set by an earlier call.
                adapter = new RadioListAdapter(
                        getContext(),
                        messageListData.getMessageList(),
                        messageListData.getDefaultCheckedItemPosition(),
                        messageListData.getSingleItemSelectedListener()
                );
                // A vertical, non-reversed layout manager lists the options from top to bottom.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
