/*
 * Runs the address search overlay: a blurred backdrop, a search bar placed into a host CardView,
 * and a result list. open() shows the overlay and loads the saved bookmark addresses once, caching
 * them in OrderInstance. Each edit of the text field sends a GeoSearch query, and results or
 * bookmarks are turned into GeoModel rows in a list that is shared with the SearchAdaptor. The
 * CardView must be given through setParent() before open() or dismiss() run, because the search
 * bar is added to it and removed from it.
 */
package com.dorleno.android.view.request.detail;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.MultiplePulseRing;
import com.google.gson.Gson;
import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.adaptor.SearchAdaptor;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Address;
import com.dorleno.android.model.GeoModel;
import com.dorleno.android.model.User;
import com.dorleno.android.util.GeoSearch;
import com.dorleno.android.view.request.PinState;

import java.util.ArrayList;

public class AddressView extends BaseView<MainActivity> {

    private View background;

    private SpinKitView indicatorView;

    private AppEditText text;

    private RecyclerView recyclerView;

    private CardView parent;

    /**
     * True from the start of open() until the start of dismiss(). Both methods return early on a
     * repeat call, and the delayed removal in dismiss() checks it so that a quick reopen is not
     * undone.
     */
    private boolean front;

    /**
     * Records whether the list was last animated in or out, so animateList() skips a fade that
     * would not change anything.
     */
    private boolean listShowing;

    /**
     * The same instance is handed to SearchAdaptor, so it is only cleared and refilled in place
     * and never reassigned.
     */
    private ArrayList<GeoModel> list = new ArrayList<>();

    private PinState callBack;

    private SearchAdaptor adaptor;

    /**
     * Half the width and height passed to the constructor. They are the centre of the circular
     * reveal, and cy also sets the list's top offset.
     */
    private final int cx, cy;

    /**
     * View ids for the search bar and its children. The input field is laid out relative to STATE
     * and SEARCH_ICON, and open()/dismiss() look up SEARCH_BAR in the parent card.
     */
    private static final int SEARCH_BAR = 4354600;

    private static final int STATE = 3535544;

    private static final int SEARCH_ICON = 48249868;

    /**
     * Reveal/hide length for the search bar. dismiss() waits this long before removing the bar, so
     * the two values must stay equal.
     */
    private static final long ANIM = 500;

    private static final long SMALL_ANIM = 300;

    public AddressView(MainActivity activity, int w, int h, PinState callBack) {

        super(activity);

        this.callBack = callBack;

        this.adaptor = new SearchAdaptor(activity, this.list, callBack);

        // Float division before the cast, so w = 1081 gives cx = 540.
        this.cx = (int) ((1.0f * w) / 2.0f);

        this.cy = (int) ((1.0f * h) / 2.0f);

        setVisibility(GONE);

        addView(backgroundView());

        addView(list());

        // A tap on the overlay outside the search bar closes it, but only while it is open.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                if (front)
                    dismiss();

            }
        });

    }

    private View backgroundView() {

        this.background = new View(this.context);

        this.background.setBackgroundResource(R.color.blur);

        this.background.setLayoutParams(RelativeParams.get(-1, -1));

        return this.background;

    }

    public void setParent(CardView parent) {

        this.parent = parent;

    }

    public boolean isFront() {

        return this.front;

    }

    /**
     * Guarded by front, so a second call does nothing. The search bar is built only if the card
     * does not already hold one. That happens when the overlay is reopened within ANIM of a
     * dismiss, before the delayed removal runs.
     */
    public void open() {

        try {

            if (this.front)
                return;

            this.front = true;

            setVisibility(VISIBLE);

            YoYo.with(Techniques.FadeIn).duration(SMALL_ANIM).playOn(this.background);

            if (this.parent.findViewById(SEARCH_BAR) == null)
                this.parent.addView(searchBar());

            // text exists at this point because searchBar() creates it through input(). A freshly
            // built bar replaces the text and indicator fields.
            this.text.requestFocus();

            this.context.openSoftKey(this.text);

            // Bookmarks are fetched only while the cache is null. getBookmarks() always stores an
            // array (possibly empty), so later opens skip straight to listing them. Until then the
            // text field stays GONE and cannot be typed into.
            if (OrderInstance.getInstance().getAddresses() == null)
                getBookmarks();

            else {

                this.text.setVisibility(View.VISIBLE);

                YoYo.with(Techniques.FadeIn).duration(SMALL_ANIM).playOn(this.text);

                fetchAddresses();

            }

        } catch (Throwable e) {

            e.printStackTrace();

        }

    }

    /**
     * Clears both flags, fades the backdrop, hides the list at once, plays the reverse reveal on
     * the bar, and closes the keyboard.
     */
    public void dismiss() {

        try {

            if (!this.front)
                return;

            this.front = false;

            this.listShowing = false;

            YoYo.with(Techniques.FadeOutUp).duration(SMALL_ANIM).playOn(this.background);

            this.recyclerView.setVisibility(GONE);

            final View view = this.parent.findViewById(SEARCH_BAR);

            if (view != null) {

                animate(view, false);

                // Detaching the bar and hiding this view wait until the ANIM-long hide animation
                // has finished. If open() ran in the meantime, front is true again and the bar is
                // kept.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        if (AddressView.this.front)
                            return;

                        AddressView.this.parent.removeView(view);

                        setVisibility(GONE);

                    }
                }, ANIM);

            }

            this.context.closeSoftKey(this.text);

        } catch (Throwable e) {

            e.printStackTrace();

        }

    }

    /**
     * Its onAttachedToWindow override starts the reveal only once the bar is attached to the card,
     * which is when a circular reveal can run. The bar is clickable so that taps on it are not
     * passed on.
     */
    private View searchBar() {

        RelativeLayout layout = new RelativeLayout(this.context) {

            @Override
            protected void onAttachedToWindow() {

                super.onAttachedToWindow();

                AddressView.this.animate(this, true);

            }
        };

        if (isMaterial)
            layout.setElevation(5);

        layout.setId(SEARCH_BAR);

        layout.setClickable(true);

        layout.setBackgroundColor(Color.WHITE);

        layout.setLayoutParams(FrameParams.get(-1, -1));

        layout.addView(searchIcon());

        layout.addView(loading());

        layout.addView(input());

        return layout;
    }

    /**
     * On material devices it plays a circular reveal or hide from the centre (cx, cy). Otherwise
     * it plays a plain alpha fade. Both last ANIM.
     */
    private void animate(View layout, boolean visible) {

        if (isMaterial) {

            Animator animator;

            // The radius is the full diagonal, not half of it, so the circle covers the bar from
            // any centre. For w = 1080 and h = 1920, cx = 540 and cy = 960, giving r = hypot(1080,
            // 1920) ≈ 2202.
            int r = (int) Math.hypot(this.cx * 2, this.cy * 2);

            if (visible)
                animator = ViewAnimationUtils.createCircularReveal(layout, this.cx, this.cy, 0, r);

            else
                animator = ViewAnimationUtils.createCircularReveal(layout, this.cx, this.cy, r, 0);

            animator.setDuration(ANIM);

            animator.start();

        } else {

            AlphaAnimation animation;

            if (visible)
                animation = new AlphaAnimation(0, 1);

            else
                animation = new AlphaAnimation(1, 0);

            animation.setDuration(ANIM);

            layout.startAnimation(animation);

        }

    }

    private View searchIcon() {

        View layout = new View(this.context);

        layout.setId(SEARCH_ICON);

        layout.setLayoutParams(RelativeParams.get(margin, margin, new int[]{medium, 0, medium, 0}, new long[]{15, 9}));

        layout.setBackgroundResource(R.mipmap.bookmark_search);

        return layout;
    }

    private View loading() {

        this.indicatorView = new SpinKitView(this.context);

        this.indicatorView.setId(STATE);

        this.indicatorView.setLayoutParams(RelativeParams.get(margin, margin, new int[]{medium, 0, medium, 0}, new long[]{15, 11}));

        this.indicatorView.setColor(color(R.color.fade));

        this.indicatorView.setIndeterminateDrawable(new MultiplePulseRing());

        this.indicatorView.setScaleX(1.5f);

        this.indicatorView.setScaleY(1.5f);

        this.indicatorView.setVisibility(INVISIBLE);

        return this.indicatorView;
    }

    private View input() {

        this.text = new AppEditText(this.context);

        this.text.setLayoutParams(RelativeParams.get(-1, -1, new long[]{15, 0, STATE, 1, SEARCH_ICON}));

        this.text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        this.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        this.text.setTextColor(Color.DKGRAY);

        this.text.setMaxLines(1);

        this.text.setSingleLine();

        this.text.setImeOptions(EditorInfo.IME_ACTION_DONE);

        this.text.setHintTextColor(getResources().getColor(R.color.text_color));

        this.text.setBackgroundResource(R.color.transparent);

        this.text.setHint("جستجوی نشانی ...");

        this.text.setPadding(0, 0, 0, 0);

        this.text.addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty field right-aligns the 12dip hint. Once text is typed, the horizontal
                // alignment is dropped and the size goes up to 13dip.
                if (editable.length() == 0) {

                    AddressView.this.text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                    AddressView.this.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                } else {

                    AddressView.this.text.setGravity(Gravity.CENTER_VERTICAL);

                    AddressView.this.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                }

                // A query goes out on every edit, including deletions down to empty.
                search(editable.toString());

            }
        });

        this.text.setVisibility(GONE);

        return this.text;
    }

    private View list() {

        this.recyclerView = new RecyclerView(context);

        if (isMaterial)
            this.recyclerView.setElevation(3);

        this.recyclerView.setBackgroundResource(R.drawable.list_container);

        // MATCH_PARENT width and WRAP_CONTENT height. The top margin cy + medium starts the list
        // just below the vertical centre, and the bottom margin keeps it clear of the toolbar.
        this.recyclerView.setLayoutParams(RelativeParams.get(-1, -2, new int[]{margin, this.cy + medium, margin, margin + toolbar_size}));

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        this.recyclerView.setHasFixedSize(true);

        this.recyclerView.setAdapter(this.adaptor);

        this.recyclerView.setVisibility(GONE);

        return this.recyclerView;
    }

    private void setRefreshing(boolean refreshing) {

        this.indicatorView.setVisibility(refreshing ? VISIBLE : INVISIBLE);

    }


    /**
     * First cancels any pending GeoSearch request, so a slower earlier query cannot overwrite the
     * list. An empty query clears the results and lets animateList(false) fall back to the
     * bookmarks.
     */
    private void search(final String query) {

        GeoSearch.getInstance().cancel();

        if (query.length() == 0) {

            this.list.clear();

            this.adaptor.notifyDataSetChanged();

            setRefreshing(false);

            animateList(false);

            return;

        }

        GeoModel model = new GeoModel();

        model.setInput(query);

        // bias the search toward the current pin, or the last known location
        if (callBack != null && callBack.requestView != null) {

            // A latitude or longitude of exactly 0 counts as unset, so the request falls back to
            // geoLocation, and if that is also unset the query goes without coordinates.
            if (callBack.requestView.location != null && callBack.requestView.location.getLatitude() != 0 && callBack.requestView.location.getLongitude() != 0) {

                model.setLat(callBack.requestView.location.getLatitude());

                model.setLng(callBack.requestView.location.getLongitude());

            } else if (callBack.geoLocation != null && callBack.geoLocation.getLat() != 0 && callBack.geoLocation.getLng() != 0) {

                model.setLat(callBack.geoLocation.getLat());

                model.setLng(callBack.geoLocation.getLng());

            }

        }

        GeoSearch.getInstance().search(context, model, new ResultInterface() {

            @Override
            public void onBefore() {

                setRefreshing(true);

            }

            @Override
            public void onResult(String result) {

                // compile() fills the shared list in place, so the adaptor only needs notifying.
                // An empty result goes through animateList(false), which lists bookmarks instead
                // when there are any.
                AddressView.this.list.clear();

                GeoSearch.getInstance().compile(AddressView.this.list, result, this);

                AddressView.this.adaptor.notifyDataSetChanged();

                setRefreshing(false);

                if (AddressView.this.list.size() == 0)
                    animateList(false);
                else
                    animateList(true);

            }

            @Override
            public void onError(String error) {

                setRefreshing(false);

            }

            @Override
            public void onConnection() {

                // This callback is handed to showConnection. onRetry below reissues the same
                // captured query.
                context.showConnection(this);

                setRefreshing(false);

            }

            @Override
            public void onRetry() {

                search(query);

            }
        });

    }

    /**
     * Requests the customer's saved addresses and caches them in OrderInstance. Only after that is
     * the text field revealed and the bookmark list shown.
     */
    private void getBookmarks() {

        User user = new User();

        user.setCustomerId(context.auth.getCustomerId());

        context.oracle().getBookmarks(new ResultInterface() {

            @Override
            public void onBefore() {

                setRefreshing(true);

            }

            @Override
            public void onResult(String result) {

                Address[] array = new Gson().fromJson(result, Address[].class);

                // A null parse becomes an empty array, so getAddresses() is non-null afterwards
                // and open() will not request the bookmarks again.
                if (array != null)
                    OrderInstance.getInstance().setAddresses(array);

                else
                    OrderInstance.getInstance().setAddresses(new Address[]{});

                AddressView.this.text.setVisibility(View.VISIBLE);

                YoYo.with(Techniques.FadeIn).duration(SMALL_ANIM).playOn(AddressView.this.text);

                fetchAddresses();

                setRefreshing(false);

            }

            @Override
            public void onError(String error) {

                // The callback is passed on with the error. onRetry repeats the whole request.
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

                getBookmarks();

            }
        }, user);

    }

    /**
     * When hiding and bookmarks exist, it calls fetchAddresses(), which ends in animateList(true).
     * For example, an empty query then shows the bookmark rows instead of an empty list.
     */
    private void animateList(boolean visible) {

        // with saved bookmarks, an empty result falls back to listing them
        if (!visible && OrderInstance.getInstance().getAddresses() != null && OrderInstance.getInstance().getAddresses().length > 0) {

            fetchAddresses();

            return;

        }

        // Avoids replaying a fade when the list is already in the requested state.
        if (this.listShowing == visible)
            return;

        this.listShowing = visible;

        // Made visible for both directions, because a fade-out needs a visible view. The onEnd
        // callback sets it to GONE afterwards.
        this.recyclerView.setVisibility(VISIBLE);

        if (visible)
            YoYo.with(Techniques.FadeIn).duration(SMALL_ANIM).playOn(this.recyclerView);

        else
            YoYo.with(Techniques.FadeOut).duration(SMALL_ANIM).onEnd(new YoYo.AnimatorCallback() {

                @Override
                public void call(Animator animator) {

                    AddressView.this.recyclerView.setVisibility(GONE);

                }
            }).playOn(this.recyclerView);

    }

    /**
     * Rebuilds the shared list from the cached bookmarks. It requires getAddresses() to be
     * non-null, which both callers ensure.
     */
    private void fetchAddresses() {

        this.list.clear();

        for (Address address : OrderInstance.getInstance().getAddresses()) {

            if (address != null) {

                GeoModel model = new GeoModel();

                model.setAddress(address.getAddress());

                model.setLat(address.getLatitude());

                model.setLng(address.getLongitude());

                // The nickname becomes the row's address text, and fromBookmark with the Address
                // attached marks the row as a saved place rather than a search hit.
                model.setAddressText(address.getNickName());

                model.setBookmark(address);

                model.setFromBookmark(true);

                this.list.add(model);

            }

        }

        this.adaptor.notifyDataSetChanged();

        animateList(true);

    }

}
