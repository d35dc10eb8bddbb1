/*
 * Builds a transaction-history screen: a collapsing white app bar with a back row, a balance line
 * and an order count, above a pull-to-refresh list that loads transactions page by page. The
 * constructor builds the views first, so the toolbar text fields are already in textMap when
 * getBalance and refreshAndReset start their requests. getTransactions sends each page request,
 * and its callback hands the JSON to setData. setData appends to the list shared with the adaptor
 * and re-arms a scroll listener that asks for the next page at the bottom. Each loaded page also
 * triggers getBalance, which stores the balance on context.auth and redraws the toolbar text
 * through updateBalance.
 */
package com.dorleno.android.view;

import android.graphics.Color;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dorleno.android.R;
import com.dorleno.android.activity.TransactionActivity;
import com.dorleno.android.adaptor.TransactionAdaptor;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.CoordinatorParams;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.params.ToolbarParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppClickableText;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.TransactionList;
import com.dorleno.android.model.User;
import com.dorleno.android.view.custom.AppSwipeRefresh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TransactionView extends BaseView<TransactionActivity> {

    /**
     * View id given to the app bar built in appBar().
     */
    private static final int APP_BAR = 3445533;

    /**
     * Toolbar text fields keyed by the flag passed to toolbarField: true holds the balance line
     * and false the order count, and updateBalance fills both.
     */
    private HashMap<Boolean, AppText> textMap = new HashMap<>();

    private AppText name;

    /**
     * Paging state: page is the last page number requested, and haveMore turns false once setData
     * sees page reach the server's total page count, after which getTransactions does nothing
     * until refreshAndReset.
     */
    private boolean haveMore = true;
    private int page;

    /**
     * The same list instance is given to the adaptor, so changes made here show once
     * notifyDataSetChanged is called.
     */
    private ArrayList<TransactionList> list;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView view;
    private TransactionAdaptor adaptor;

    public TransactionView(TransactionActivity context) {
        super(context);
        setBackgroundResource(R.color.lite);
        list = new ArrayList<>();
        adaptor = new TransactionAdaptor(context, list);
        addView(layout());
        if (context.isFullScreen()) {
            addView(fadeOnStatus());
            addView(fadeOnNavigation());
        }
        getBalance();
        // Resets paging and loads page 1.
        refreshAndReset();
    }

    private View layout() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        // Fills the parent between the views whose ids are given in the ABOVE and BELOW rules.
        layout.setLayoutParams(RelativeParams.get(-1, -1, new long[]{RelativeLayout.ABOVE, 45334355L, RelativeLayout.BELOW, 45334353L}));
        layout.setBackgroundResource(R.color.lite);
        layout.addView(appBar());
        layout.addView(list());
        return layout;
    }

    private View list() {
        refreshLayout = new AppSwipeRefresh(context);
        // ScrollingViewBehavior places the list under the app bar and lets the list's scrolling
        // collapse the bar.
        refreshLayout.setLayoutParams(CoordinatorParams.get(-1, -2, new AppBarLayout.ScrollingViewBehavior()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull clears the list and reloads from page 1.
                refreshAndReset();
            }
        });
        view = new RecyclerView(context);
        view.setLayoutParams(new AppBarLayout.LayoutParams(-1, -2));
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setHasFixedSize(true);
        view.setAdapter(adaptor);
        refreshLayout.addView(view);
        return refreshLayout;
    }

    private void setRefreshing(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    private View appBar() {
        AppBarLayout layout = new AppBarLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        // 130 dp tall when expanded; the SCROLL and EXIT_UNTIL_COLLAPSED flags below let it shrink
        // while the list scrolls, until only the pinned toolbar's height remains.
        layout.setLayoutParams(CoordinatorParams.get(-1, toPx(130)));
        layout.setId(APP_BAR);
        CollapsingToolbarLayout expanded = new CollapsingToolbarLayout(context);
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(-1, -1);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        expanded.setBackgroundColor(Color.WHITE);
        expanded.setLayoutParams(params);
        // Keeps the scrim from being drawn over the bar as it collapses, so it stays white.
        expanded.setScrimsShown(false);
        // Children draw in the order added: the back row first, then the pinned toolbar, then the
        // detail block on top.
        expanded.addView(function());
        expanded.addView(toolbar());
        expanded.addView(detail());
        layout.addView(expanded);
        return layout;
    }

    private View detail() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(-2, -2);
        params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF);
        params.gravity = Gravity.CENTER;
        // The negative top margin pulls the centered block up by margin, and collapse mode off
        // leaves it unmoved while the bar collapses.
        params.topMargin = -margin;
        layout.setLayoutParams(params);
        return layout;
    }

    private View toolbar() {
        AppToolbar layout = new AppToolbar(context);
        // Zero elevation on material devices, so the toolbar casts no shadow inside the app bar.
        if (isMaterial) layout.setElevation(0);
        layout.setBackgroundColor(Color.TRANSPARENT);
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(-1, -1);
        params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        params.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(params);
        layout.setTitle("'kjbhgcfbhjkl;");
        layout.setTitleTextColor(getResources().getColor(R.color.black));
        // Two text fields, registered in textMap as true and false, start empty and are filled by
        // updateBalance.
        layout.addView(toolbarField(true));
        layout.addView(toolbarField(false));
        layout.setPadding(medium, 0, medium, 0);
        return layout;
    }

    private View toolbarField(boolean order) {
        AppText field = new AppText(context);
        field.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        field.setMaxLines(2);
        field.setTextColor(Color.DKGRAY);
        // A second call with the same flag would replace the earlier field in textMap, and the
        // earlier field would then never be updated.
        textMap.put(order, field);
        return field;
    }

    private View function() {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(FrameParams.get(-1, toolbar_size));
        AppClickableText text = new AppClickableText(context, true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        text.setTextColor(Color.DKGRAY);
        text.setLayoutParams(RelativeParams.get(-2, -2, new int[]{0, 0, 0, 0}, new long[]{RelativeLayout.CENTER_IN_PARENT}));
        text.setText("تراکنش های مالی");
        ImageView view = new ImageView(context);
        view.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_left));
        view.setLayoutParams(RelativeParams.get(toPx(23), toPx(23), new int[]{context.medium, 0, 0, 0}, new long[]{RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_LEFT}));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the activity.
                context.finish();
            }
        });
        // The arrow's word, from its left edge; a tap on it reaches the arrow under it.
        AppText word = new AppText(context).word("بازگشت");
        word.setLayoutParams(RelativeParams.get(-2, -2, new int[]{context.medium, 0, 0, 0}, new long[]{RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_LEFT}));
        layout.addView(text);
        layout.addView(view);
        layout.addView(word);
        return layout;
    }

    public void refreshAndReset() {
        list.clear();
        // Notifying right after clearing shows an empty list while page 1 loads.
        adaptor.notifyDataSetChanged();
        haveMore = true;
        // page starts at 0 because getTransactions increments it before sending, so the first
        // request asks for page 1.
        page = 0;
        getTransactions();
    }

    private void getTransactions() {
        getTransactions(false);
    }

    private void getTransactions(final boolean isFromRetry) {
        // Once the last page is in, nothing is requested until refreshAndReset sets haveMore
        // again.
        if (!haveMore) return;
        // A retry sends the same page number again, while a fresh call moves to the next page,
        // e.g. page 2 after page 1 has loaded.
        if (!isFromRetry) page++;
        TransactionList transactionList = new TransactionList();
        transactionList.setCustomerId(context.auth.getCustomerId());
        // Five transactions per page.
        transactionList.setPageSize(5);
        transactionList.setPageNumber(page);
        context.oracle().getTransactions(new ResultInterface() {
            @Override
            public void onBefore() {
                setRefreshing(true);
            }

            @Override
            public void onResult(String json) {
                setData(json);
                setRefreshing(false);
                // Each loaded page also refreshes the balance shown in the toolbar.
                getBalance();
            }

            @Override
            public void onError(String error) {
                // The callback is handed to the activity along with the error; its onRetry
                // re-requests the current page without advancing it.
                context.showError(this, error);
                setRefreshing(false);
            }

            @Override
            public void onConnection() {
                context.showConnection(this);
                setRefreshing(false);
            }

            @Override
            public void onRetry() {
                getTransactions(true);
            }
        }, transactionList);
    }

    private void setData(String json) {
        // A null parse result or a missing transaction array leaves the list and haveMore as they
        // were, but the list is still redrawn.
        TransactionList transactionList = new Gson().fromJson(json, TransactionList.class);
        if (transactionList != null && transactionList.getTransactionList() != null) {
            // More pages remain while page is below the total, e.g. page 2 of 3 gives true and
            // page 3 of 3 gives false.
            haveMore = page < transactionList.getTotalPageCount();
            Collections.addAll(list, transactionList.getTransactionList());
        }
        adaptor.notifyDataSetChanged();
        // Removing old listeners first leaves only one bottom-of-list listener, however many pages
        // have loaded.
        view.clearOnScrollListeners();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when the list cannot move further down, i.e. the
                // end is reached; no new load starts while the spinner shows one in progress.
                if (!recyclerView.canScrollVertically(1)) {
                    if (refreshLayout.isRefreshing()) return;
                    getTransactions();
                }
            }
        });
    }

    public void updateBalance() {
        try {
            // Nothing to fill before the toolbar fields exist.
            if (textMap.size() == 0) return;
            for (Boolean order : textMap.keySet()) {
                AppText field = textMap.get(order);
                if (field != null) {
                    String text;
                    // true is the full-width centered balance line, and false is the order count,
                    // placed left and vertically centered.
                    if (order) {
                        field.setGravity(Gravity.CENTER);
                        field.setLayoutParams(ToolbarParams.get(-1, -2, Gravity.CENTER));
                        text = "اعتبار شما: " + context.format(context.auth.getCurrentBalance()) + " ریال";
                    } else {
                        field.setGravity(Gravity.LEFT);
                        field.setLayoutParams(ToolbarParams.get(0, 0, Gravity.LEFT | Gravity.CENTER_VERTICAL));
                        text = "تعداد سفارشات" + "\n" + context.auth.getOrderCount() + " عدد";
                    }
                    SpannableString spannableString = new SpannableString(text);
                    // indexOf("") is always 0, so the color span covers the whole text.
                    spannableString.setSpan(new ForegroundColorSpan(Color.DKGRAY), text.indexOf(""), text.length(), 0);
                    field.setText(spannableString);
                }
            }
        } catch (Throwable ex) {
            // Any failure while formatting or laying out is only printed, and fields not yet
            // reached keep their old text.
            ex.printStackTrace();
        }
    }

    public void getBalance() {
        User user = new User();
        // Only the customer id is sent.
        user.setCustomerId(context.auth.getCustomerId());
        context.oracle().getBalance(new ResultInterface() {
            @Override
            public void onResult(String json) {
                User user = new Gson().fromJson(json, User.class);
                if (user != null) {
                    // The new balance is stored on context.auth and saved through UserInstance
                    // before the toolbar is redrawn from it.
                    context.auth.setCurrentBalance(user.getCurrentBalance());
                    UserInstance.setUser(context, context.auth);
                    updateBalance();
                }
            }

            @Override
            public void onRetry() {
                // Retry sends the whole balance request again.
                getBalance();
            }

            // This hook and the error and connection hooks below do nothing, so on failure the
            // balance on screen stays as it was.
            @Override
            public void onBefore() {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onConnection() {

            }
        }, user);
    }
}
