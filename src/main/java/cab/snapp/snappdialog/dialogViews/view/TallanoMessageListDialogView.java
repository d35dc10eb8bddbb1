/*
 * Shows an optional heading message above a vertical list of messages. onFinishInflate finds the
 * text view and the recycler, and setData casts the content to OrderOptionFlags and binds it.
 * bindData makes the heading visible only when a non-empty message is present. It builds a
 * MessageListAdapter with a vertical LinearLayoutManager only when the message list is non-empty,
 * so an empty list leaves the recycler without an adapter. setData does not call setDirection, so
 * direction is applied only when a caller invokes it.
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

import adapters.MessageListAdapter;

import models.DialogContent;
import app.solvavio.OrderOptionFlags;

import base.SnappDialogView;

/**
 * Message List view that extends Dialog View class
 */
public class TallanoMessageListDialogView extends SnappDialogView {

    //TextView
    public AppCompatTextView messageView;

    //Recycler view
    public RecyclerView recyclerView;
    //Adapter
    public MessageListAdapter adapter;

    //Data
    public OrderOptionFlags data = null;

    public TallanoMessageListDialogView(Context context) {
        super(context);
    }

    public TallanoMessageListDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoMessageListDialogView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = 21)
    public TallanoMessageListDialogView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void setData(DialogContent data) {
        // Other content types fail this cast with ClassCastException. The field keeps the data for
        // later readers.
        this.data = (OrderOptionFlags) data;
        bindData((OrderOptionFlags) data);
    }

    public static int getLayout() {
        return LayoutResources.message_list_content_type;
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
        }
        else if (direction == 1002) {
            messageView.setGravity(Gravity.RIGHT);
            messageView.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    //Bind data to items
    public final void bindData(OrderOptionFlags messageListData) {
        // Returning early when messageView is null also skips the list. A call made before
        // onFinishInflate therefore binds nothing.
        if (messageView == null) return;

        if (messageListData != null) {
            if (messageListData.getMessage() != null && !messageListData.getMessage().isEmpty()) {
                // Visibility is only ever set to VISIBLE here. With no message, the view keeps
                // whatever visibility the layout gives it.
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(messageListData.getMessage());
            }
            if (messageListData.getMessageList() != null && !messageListData.getMessageList().isEmpty()) {
                // Each call creates a new adapter and layout manager that replace any earlier
                // ones. Binding again with a non-empty list rebuilds the whole list.
                adapter = new MessageListAdapter(getContext(), messageListData.getMessageList());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

}
