/*
 * Shows a single-choice list of strings in a RecyclerView, keeping each row's checked state as a
 * Pair of text and Boolean. The constructor builds allItems with only the entry at initialPosition
 * checked, and filteredItems starts as that same list object; filterItems swaps filteredItems for
 * a substring-matched subset or back to allItems. onCreateViewHolder inflates a row and styles it
 * once through applyStyles, which reads theme attributes with fallbacks. onBindViewHolder fills
 * the row and wires a click handler that moves the check mark in both lists and refreshes the
 * adapter. Selections go out through checkCallback, which callers observe via itemCheck, and the
 * first bind also reports the starting position.
 */
package app.dialog.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.attrs.AppId;
import app.ui.attrs.AppLayout;
import app.ui.attrs.AttributeIds;
import app.ui.attrs.StyleableRes2;
import app.ui.drawable.ViewExtensionsKt;
import io.reactivex.Observable;
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.ArrayList;
import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.ItemViewHolder> {
    /**
     * Style resource that applyStyles passes to obtainStyledAttributes to read the dialog
     * list-item attributes.
     */
    public int themeResId;
    /**
     * Rows currently shown: the allItems list itself when no filter is set, otherwise a new list
     * holding those of the same Pair objects whose text matches.
     */
    public List<Pair<String, Boolean>> filteredItems;
    //this variable help us for notify checked radio when adapter is created
    public boolean initialCheckPending;
    /**
     * Emits (index in allItems, text) when a click selects a row, and (initialPosition, "") once
     * on the first bind.
     */
    public PublishRelay<Pair<Integer, String>> checkCallback;
    /**
     * Every item in constructor order with its checked flag; entries are replaced with new Pairs
     * rather than changed, since Pair fields are final.
     */
    public List<Pair<String, Boolean>> allItems = new ArrayList<>();
    /**
     * Makes applyStyles read the secondary radio-button style attributes instead of the regular
     * ones.
     */
    public boolean secondaryStyle;
    /**
     * Checked position; -1 from the shorter constructors means nothing is checked. A click sets it
     * to the position in filteredItems, which differs from the allItems position while a filter is
     * active.
     */
    public int initialPosition;

    public RadioListAdapter(@IdRes int themeResId, List<String> items) {
        // Passes -1, so no item starts checked and the first-bind emission carries -1.
        this(themeResId, items, -1);
    }

    public RadioListAdapter(@IdRes int themeResId, List<String> items, int initialPosition) {
        // Defaults to the regular radio-button style.
        this(themeResId, items, initialPosition, false);
    }

    public RadioListAdapter(@IdRes int themeResId, List<String> items, int initialPosition, boolean secondaryStyle) {
        this.themeResId = themeResId;

        // Builds one Pair per string: items [A, B, C] with initialPosition 1 give (A,false),
        // (B,true), (C,false). A position outside 0..size-1 leaves every item unchecked.
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            if (i == initialPosition) {
                allItems.add(new Pair(item, Boolean.TRUE));
            } else {
                allItems.add(new Pair(item, Boolean.FALSE));
            }
        }

        // filteredItems aliases allItems, so a write through either list is seen by both until
        // filterItems assigns a new list.
        filteredItems = allItems;
        checkCallback = PublishRelay.create();
        initialCheckPending = true;
        this.secondaryStyle = secondaryStyle;
        this.initialPosition = initialPosition;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, so RecyclerView adds the view itself and the root gets the
        // RecyclerView.LayoutParams that applyStyles casts to.
        final ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppLayout.item_dialog_list, parent, false));

        // Styling runs once per holder here rather than on every bind, since it depends only on
        // the theme and secondaryStyle.
        applyStyles(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int i) {
        // Returns early for an empty list or a position at or past the size of allItems, leaving a
        // recycled row's earlier content and listener in place.
        if (filteredItems == null || filteredItems.isEmpty() || allItems.size() <= i) {
            return;
        }

        Pair<String, Boolean> item = filteredItems.get(i);

        if (item != null) {
            // A null flag leaves the button's current checked state as it was.
            if (item.second != null) {
                holder.radioButton.setChecked(item.second);
            }
            holder.text.setText(item.first);
        }

        // A new listener is set on every bind; it captures the holder rather than i and reads
        // getAdapterPosition at click time, so the position is current when the click happens.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking a row that is already checked does nothing. Otherwise every row in
                // filteredItems is rewritten, the clicked one to true and all others to false.
                if (!holder.radioButton.isChecked()) {
                    for (int j = 0; j < filteredItems.size(); j++) {
                        Pair<String, Boolean> item = filteredItems.get(j);
                        if (item != null) {
                            if (j == holder.getAdapterPosition()) {
                                filteredItems.set(j, new Pair<>(item.first, Boolean.TRUE));
                                initialPosition = j;

                                // Matches by text across the whole list: each allItems entry with
                                // the clicked text is set checked and emitted, and every other
                                // entry is unchecked. For example, clicking "B" in filtered [B]
                                // over all [A, B, C] sets A false, B true and C false, then emits
                                // (1, "B").
                                for (Pair<String, Boolean> pair : allItems) {
                                    if (pair.first != null && pair.first.equals(item.first)) {
                                        // indexOf compares Pairs with equals, so it returns the
                                        // first entry equal to this one.
                                        int index = allItems.indexOf(pair);
                                        allItems.set(index, new Pair<>(pair.first, Boolean.TRUE));
                                        if (checkCallback != null) {
                                            checkCallback.accept(new Pair<>(index, item.first));
                                        }
                                    } else {
                                        allItems.set(allItems.indexOf(pair), new Pair<>(pair.first, Boolean.FALSE));
                                    }
                                }

                            } else {
                                filteredItems.set(j, new Pair<>(item.first, Boolean.FALSE));
                                // the filtered position may differ from the position in the full list
                                int allIndex = allItems.indexOf(item);
                                // indexOf gives -1 when no allItems entry equals this Pair, and
                                // then allItems is left unchanged.
                                if (allIndex != -1) {
                                    allItems.set(allIndex, new Pair<>(item.first, Boolean.FALSE));
                                }
                            }
                        }
                    }
                    // Rebinds every row, because the row that was checked before may be anywhere
                    // in the list.
                    RadioListAdapter.this.notifyDataSetChanged();
                }
            }
        });

        // The last visible row hides its divider; INVISIBLE keeps the divider's space, so every
        // row keeps the same height.
        if (i == filteredItems.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.radioButton.setVisibility(View.VISIBLE);

        // Emits once, with empty text, from whichever row binds first, so observers subscribed
        // before the first layout learn the starting selection; PublishRelay does not replay, so
        // later subscribers miss it.
        if (initialCheckPending && checkCallback != null) {
            checkCallback.accept(new Pair<>(initialPosition, ""));
            initialCheckPending = false;
        }
    }

    @Override
    public int getItemCount() {
        // 0 when filteredItems is null.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    /**
     * Reads each list-item attribute from the themeResId style and, when the value equals its
     * default, resolves a theme attribute instead; it then sets margins, divider and radio-button
     * tint on the row. The TypedArray is recycled in finally before any layout change.
     */
    public final void applyStyles(ItemViewHolder holder) {
        if (holder.rootView.getContext() == null || holder.rootView.getContext().getResources() == null) {
            return;
        }

        final Context context = holder.rootView.getContext();
        int backgroundResId = -1;
        int textAppearanceId;
        int marginVertical = 0;
        int marginRadioButton = 0;
        int dividerColor = -1;
        int dividerSize = -1;
        int radioButtonStyleId;
        int marginHorizontal = -1;

        TypedArray typedArray = context.obtainStyledAttributes(themeResId, StyleableRes2.TallanoBottomSheetDialog);
        try {
            backgroundResId = typedArray.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewListItemBackground, -1);
            // -1 means unset, so the background from the layout is kept.
            if (backgroundResId != -1) {
                holder.rootView.setBackgroundResource(backgroundResId);
            }

            textAppearanceId = typedArray.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewListItemTextAppearance, -1);
            // Falls back to textAppearanceBody1; if that also fails to resolve, -1 is passed to
            // setTextAppearance.
            if (textAppearanceId == -1) {
                TypedValue typedValue = ViewExtensionsKt.resolve(context, AttributeIds.textAppearanceBody1);
                if (typedValue != null) {
                    textAppearanceId = typedValue.resourceId;
                }
            }

            ViewExtensionsKt.setTextAppearance(holder.text, textAppearanceId);

            marginVertical = typedArray.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemMarginVertical, 0);
            // The default is 0, so an explicit 0 margin in the style counts as unset and is
            // replaced by spaceSmall.
            if (marginVertical == 0) {
                TypedValue typedValue = ViewExtensionsKt.resolve(context, AttributeIds.spaceSmall);
                if (typedValue != null) {
                    marginVertical = context.getResources().getDimensionPixelSize(typedValue.resourceId);
                }
            }


            // spaceSmall also serves as the fallback for the radio button's end margin.
            marginRadioButton = typedArray.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemRadioButtonMarginEnd, 0);
            if (marginRadioButton == 0) {
                TypedValue typedValue = ViewExtensionsKt.resolve(context, AttributeIds.spaceSmall);
                if (typedValue != null) {
                    marginRadioButton = context.getResources().getDimensionPixelSize(typedValue.resourceId);
                }
            }

            dividerColor = typedArray.getColor(StyleableRes2.TallanoBottomSheetDialog_subViewListItemDividerColor, -1);
            // -1 is the same int as opaque white (0xFFFFFFFF), so a white divider colour in the
            // style is treated as unset; the fallback is colorOnBackground, then black.
            if (dividerColor == -1) {
                TypedValue typedValue = ViewExtensionsKt.resolve(context, AttributeIds.colorOnBackground);
                if (typedValue != null) {
                    dividerColor = ContextCompat.getColor(context, typedValue.resourceId);
                } else {
                    dividerColor = Color.BLACK;
                }
            }

            dividerSize = typedArray.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemDividerSize, -1);
            // If neither source gives a size, -1 becomes the divider height, which LayoutParams
            // reads as MATCH_PARENT.
            if (dividerSize == -1) {
                TypedValue typedValue = ViewExtensionsKt.resolve(context, AttributeIds.dividerSizeSmall);
                if (typedValue != null) {
                    dividerSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);
                }
            }

            marginHorizontal = typedArray.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemMarginHorizontal, -1);
            if (marginHorizontal == -1) {
                TypedValue typedValue = ViewExtensionsKt.resolve(context, AttributeIds.spaceMedium);
                if (typedValue != null) {
                    marginHorizontal = context.getResources().getDimensionPixelSize(typedValue.resourceId);
                }
            }

            // secondaryStyle picks which style attribute and which theme fallback are read; either
            // branch can leave radioButtonStyleId at -1.
            if (secondaryStyle) {
                radioButtonStyleId = typedArray.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewListItemRadioButtonSecondaryStyle, -1);
                if (radioButtonStyleId == -1) {
                    TypedValue typedValue = ViewExtensionsKt.resolve(context, AttributeIds.radioButtonStyleSecondary);
                    if (typedValue != null) {
                        radioButtonStyleId = typedValue.resourceId;
                    }
                }
            } else {
                radioButtonStyleId = typedArray.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewListItemRadioButtonStyle, -1);
                if (radioButtonStyleId == -1) {
                    TypedValue typedValue = ViewExtensionsKt.resolve(context, AttributeIds.radioButtonStyle);
                    if (typedValue != null) {
                        radioButtonStyleId = typedValue.resourceId;
                    }
                }
            }

        } finally {
            typedArray.recycle();
        }

        // The cast holds because the row was inflated with the RecyclerView as its parent.
        // Horizontal spacing goes on the row root, vertical spacing on mainLayout inside it.
        RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams) holder.rootView.getLayoutParams();
        rootLayoutParams.setMarginEnd(marginHorizontal);
        rootLayoutParams.setMarginStart(marginHorizontal);
        holder.rootView.setLayoutParams(rootLayoutParams);

        LinearLayout.LayoutParams mainLayoutParams = (LinearLayout.LayoutParams) holder.mainLayout.getLayoutParams();
        mainLayoutParams.topMargin = marginVertical;
        mainLayoutParams.bottomMargin = marginVertical;
        holder.mainLayout.setLayoutParams(mainLayoutParams);

        holder.divider.setBackgroundColor(dividerColor);
        LinearLayout.LayoutParams dividerLayoutParams = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
        dividerLayoutParams.height = dividerSize;
        holder.divider.setLayoutParams(dividerLayoutParams);

        // Reads buttonTint from the chosen radio-button style and applies it only when that style
        // defines one; otherwise the button keeps its own tint.
        final TypedArray compoundButtonTypedArray = context.obtainStyledAttributes(radioButtonStyleId, StyleableRes2.CompoundButton);
        try {
            if (compoundButtonTypedArray.hasValue(StyleableRes2.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(holder.radioButton, AppCompatResources.getColorStateList(context, compoundButtonTypedArray.getResourceId(StyleableRes2.CompoundButton_buttonTint, 0)));
            }
        } finally {
            compoundButtonTypedArray.recycle();
        }

        MaterialRadioButton radioButton = holder.radioButton;
        LinearLayout.LayoutParams radioLayoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
        radioLayoutParams.setMarginEnd(marginRadioButton);
        radioButton.setLayoutParams(radioLayoutParams);
    }

    /**
     * Case-sensitive substring match over allItems: "an" keeps "Banana" but not "Andes". A null or
     * empty value, or a null filteredItems, restores the full list.
     */
    public void filterItems(String value) {
        if (value != null && !value.isEmpty() && filteredItems != null) {
            List<Pair<String, Boolean>> filterList = new ArrayList<>();
            for (Pair<String, Boolean> item : allItems) {
                if (item.first != null && item.first.contains(value)) {
                    filterList.add(item);
                }
            }
            filteredItems = filterList;
        } else {
            filteredItems = allItems;
        }
        // Full refresh, since both the row count and the row order can change.
        notifyDataSetChanged();
    }

    /**
     * hide wraps the relay so subscribers can observe but not push values; null only when
     * checkCallback has been set to null.
     */
    @Nullable
    public Observable<Pair<Integer, String>> itemCheck() {
        if (checkCallback == null) {
            return null;
        }
        return checkCallback.hide();
    }

    /**
     * Looks up the row's subviews once, so binding does not repeat findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public MaterialTextView text;
        public MaterialRadioButton radioButton;
        public View divider;
        public LinearLayout mainLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            mainLayout = itemView.findViewById(AppId.item_dialog_list_main_layout);
            text = itemView.findViewById(AppId.item_dialog_list_tv);
            radioButton = itemView.findViewById(AppId.item_dialog_list_rb);
            divider = itemView.findViewById(AppId.item_dialog_list_divider);
        }
    }
}
