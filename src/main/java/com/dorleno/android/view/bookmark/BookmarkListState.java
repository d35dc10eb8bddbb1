/*
 * Shows the customer's saved addresses in a pull-to-refresh list under a toolbar. The list starts
 * from the addresses cached on OrderInstance, and the server is asked only when that cache is
 * null. getBookmarks stores the response in the cache, copies it into the list it shares with
 * BookmarkAdaptor and notifies the adaptor. The adaptor calls back onEdit and onDelete. Edit and
 * the toolbar add button both switch bookmarkView to the PIN step, with an address or with null.
 * Delete asks for confirmation in a bottom dialog, calls removeBookmark, then fetches the whole
 * list again.
 */
package com.dorleno.android.view.bookmark;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dorleno.android.R;
import com.dorleno.android.activity.BookmarkActivity;
import com.dorleno.android.adaptor.BookmarkAdaptor;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.dialog.AppAlertDialog;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Address;
import com.dorleno.android.model.User;
import com.dorleno.android.view.BookmarkView;
import com.dorleno.android.view.custom.AppSwipeRefresh;

import java.util.ArrayList;
import java.util.Collections;

public class BookmarkListState extends BaseView<BookmarkActivity> implements BookmarkAdaptor.CallBack {

    private AppSwipeRefresh refreshLayout;
    /**
     * View id given to the toolbar so that the refresh layout can be placed BELOW it; it must not
     * clash with another sibling's id.
     */
    private static final int HEADER     = 56528982;

    /**
     * Passed by reference to the adaptor and only changed in place with clear and addAll, so the
     * adaptor always sees the current rows; assigning a new list here would leave the adaptor on
     * the old one.
     */
    private      ArrayList<Address> list    = new ArrayList<>();
    private BookmarkAdaptor adaptor;

    public BookmarkListState(BookmarkActivity context) {
        super(context);
        // Fills the list from the cache so saved rows appear without waiting for the network.
        if(OrderInstance.getInstance().getAddresses()!=null)
            Collections.addAll(list,OrderInstance.getInstance().getAddresses());
        // Created before card() runs, because card() attaches this adaptor to the RecyclerView.
        adaptor = new BookmarkAdaptor(context,list,this);
        setBackgroundResource(R.color.lite);

        addView(header());
        addView(card());

        // An empty array that is already cached counts as loaded, so only a null cache triggers
        // this fetch; it runs after card(), so refreshLayout exists when the spinner is toggled.
        if(OrderInstance.getInstance().getAddresses()==null)
            getBookmarks();
    }

    private View card() {
        refreshLayout = new AppSwipeRefresh(context);
        refreshLayout.setLayoutParams(RelativeParams.get(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new long[]{RelativeLayout.BELOW,HEADER}));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBookmarks();
            }
        });

        RecyclerView view = new RecyclerView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setHasFixedSize(true);
        view.setAdapter(adaptor);

        refreshLayout.addView(view);

        return refreshLayout;
    }

    /**
     * refreshLayout is assigned in card(), so this must not run before the constructor has added
     * the card.
     */
    private void setRefreshing(boolean b) {
        refreshLayout.setRefreshing(b);
    }

    private View header() {
        AppToolbar toolbar = new AppToolbar(context);
        toolbar.setId(HEADER);
        toolbar.setLayoutParams(RelativeParams.get(
                ViewGroup.LayoutParams.MATCH_PARENT,toolbar_size,new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setBackButton(Gravity.LEFT).setRotation(180);
        toolbar.setButton(R.mipmap.bookmark_add,Gravity.RIGHT,new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null here means a new bookmark, whereas onEdit passes the chosen address to the
                // same PIN step.
                context.bookmarkView.address = null;
                context.bookmarkView.setStep(BookmarkView.Step.PIN,true);
            }
        }).setWord("افزودن").setRotation(180);
        toolbar.setText("نشانی های منتخب",Gravity.CENTER)
                .setTextColor(Color.DKGRAY);
        return toolbar;
    }

    /**
     * Sends a User holding only the customer id; the callbacks show the refresh spinner while the
     * request runs and hide it on result, error or connection failure.
     */
    public void getBookmarks()
    {
        User user = new User();
        user.setCustomerId(context.auth.getCustomerId());
        context.oracle().getBookmarks(new ResultInterface() {
            @Override
            public void onBefore() {
                setRefreshing(true);
            }

            @Override
            public void onResult(String message)
            {
                setRefreshing(false);
                Gson gson = new Gson();
                Address[] addresses = gson.fromJson(message, Address[].class);
                if(addresses!=null)
                    OrderInstance.getInstance().setAddresses(addresses);
                else
                    OrderInstance.getInstance().setAddresses(new Address[0]);
                // Cleared and refilled in place rather than replaced, so the adaptor's reference
                // stays valid.
                list.clear();
                Collections.addAll(list,OrderInstance.getInstance().getAddresses());
                adaptor.notifyDataSetChanged();
            }

            @Override
            public void onError(String message)
            {
                // Passes this callback along with the message; onRetry below reissues the whole
                // request.
                context.showError(this,message);
                setRefreshing(false);
            }

            @Override
            public void onConnection()
            {
                context.showConnection(this);
                setRefreshing(false);
            }

            @Override
            public void onRetry()
            {
                getBookmarks();
            }
        },user);
    }

    @Override
    public void onEdit(Address address) {
        context.bookmarkView.address = address;
        context.bookmarkView.setStep(BookmarkView.Step.PIN,true);
    }

    @Override
    public void onDelete(final Address address) {
        final AppAlertDialog dialog = new AppAlertDialog(context);

        // Makes the dialog full width, pins it to the bottom of the screen and dims what lies
        // behind it.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // The animation style is set on the attributes object directly, after setAttributes has
        // been called.
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;


        dialog.setMessage("آیا ادامه میدهید؟");
        dialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismissed first so the wait indicator shown by delete is not stacked under the
                // open confirmation.
                delete(address);
            }
        });
        dialog.setNeutralButton("بستن", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void delete(final Address address) {
        // The request is a fresh Address that carries only the numeric id, converted to a string,
        // and the customer id.
        Address address1 = new Address();
        address1.setAddressId(String.valueOf(address.getId()));
        address1.setCustomerId(context.auth.getCustomerId());
        context.oracle().removeBookmark(new ResultInterface() {
            @Override
            public void onBefore() {
                context.showWait();
            }

            @Override
            public void onResult(String message) {
                // Closes the wait shown in onBefore, then reloads the list from the server instead
                // of removing the row locally.
                context.hideDialog();
                getBookmarks();
            }

            @Override
            public void onError(String message) {
                context.showError(this,message);
            }

            @Override
            public void onConnection() {
                context.showConnection(this);
            }

            @Override
            public void onRetry() {
                // Retries with the original address, which rebuilds the request.
                delete(address);
            }
        },address1);
    }
}
