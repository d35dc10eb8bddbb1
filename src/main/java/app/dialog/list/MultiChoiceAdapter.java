/*
 * Shows labelled cells that can be toggled in single or multi selection mode, and publishes the
 * current selection as a list of (position, text) pairs through a PublishRelay exposed by
 * itemSelect. Both constructors wrap their input into DialogItem records with final fields, either
 * all enabled or with per-label enabled flags taken from a map. Selection state lives only in
 * items: a click replaces DialogItem objects in that list, refreshes every row and emits the
 * resulting selection. Holders are styled once at creation from styleAttr with theme fallbacks,
 * and the first successful bind emits one empty list as an initial state.
 */
package app.dialog.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.attrs.AppId;
import app.ui.attrs.AppLayout;
import app.ui.attrs.AttributeIds;
import app.ui.attrs.StyleableRes2;

/**
 * Adapter for a dialog grid of selectable items, in single or multi selection mode.
 * Handles selection, styling, and emits the selected results.
 */
public class MultiChoiceAdapter extends RecyclerView.Adapter<MultiChoiceAdapter.GridItemHolder> {

    // 🔹 Core config and style
    public boolean multiSelect;
    /**
     * Stays -1 only until a constructor assigns the caller's style resource.
     */
    public int styleAttr = -1;

    // 🔹 Data model
    @Nullable public List<DialogItem> items = new ArrayList<>();

    // 🔹 Initial emit flag (for internal one-time event emission)
    public boolean initialEmitPending = false;

    // 🔹 Item Selection Subject
    @Nullable public com.jakewharton.rxrelay2.PublishRelay<List<Pair<Integer, String>>> selectionSubject;

    /**
     * Constructor with initial text list.
     *
     * @param styleAttr style identifier
     * @param texts raw strings to display
     * @param multiSelect enable multi-choice if true
     */
    public MultiChoiceAdapter(@IdRes int styleAttr, List<String> texts, boolean multiSelect) {
        // texts must not be null; list order becomes item position, and every item starts enabled
        // and unselected.
        for (String text : texts) {
            items.add(new DialogItem(text));
        }
        // A PublishRelay passes values only to observers subscribed at that moment and never
        // terminates, so the initial empty list is lost if nobody subscribes before the first
        // bind.
        selectionSubject = com.jakewharton.rxrelay2.PublishRelay.create();
        this.multiSelect = multiSelect;
        this.styleAttr = styleAttr;
        // Arms the one-time empty emission performed in onBindViewHolder.
        this.initialEmitPending = true;
    }

    /**
     * Constructor using a text->enabled map for conditional enabling.
     *
     * @param styleAttr style resource
     * @param textStatusMap map of labels to enabled states
     * @param multiSelect whether multi-select is supported
     */
    public MultiChoiceAdapter(@IdRes int styleAttr, Map<String, Boolean> textStatusMap, boolean multiSelect) {
        // Positions follow the map's iteration order, so the caller's Map implementation decides
        // which label lands at which index.
        for (Map.Entry<String, Boolean> entry : textStatusMap.entrySet()) {
            String text = entry.getKey();
            Boolean enabled = entry.getValue();
            items.add(new DialogItem(text, enabled));
        }
        selectionSubject = com.jakewharton.rxrelay2.PublishRelay.create();
        this.multiSelect = multiSelect;
        this.styleAttr = styleAttr;
        this.initialEmitPending = true;
    }

    /**
     * Represents an individual item with text, selected and enabled state.
     */
    public class DialogItem {
        /**
         * The fields are final, so selection and enabled changes are made by putting a new
         * DialogItem into items in place of the old one.
         */
        public final String text;
        /**
         * An item whose selected value is null is skipped both when binding selection state and in
         * the click handler's loop.
         */
        @Nullable public final Boolean selected;
        public final Boolean enabled;

        public DialogItem(String text,
                          @Nullable Boolean enabled,
                          @Nullable Boolean selected) {
            this.text = text;
            this.selected = selected;
            this.enabled = enabled;
        }

        public DialogItem(String text, Boolean enabled) {
            // The two-argument form always starts unselected.
            this(text, enabled, Boolean.FALSE);
        }

        public DialogItem(String text) {
            this(text, Boolean.TRUE, Boolean.FALSE);
        }
    }

    /**
     * ViewHolder for grid cell items.
     */
    public class GridItemHolder extends RecyclerView.ViewHolder {
        @Nullable public MaterialTextView textView;
        @Nullable public View itemView;

        public GridItemHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(AppId.item_dialog_grid_list_tv);
        }
    }

    /**
     * Applies resource-based style to a grid holder.
     *
     * @param gridItemHolder item holder to be stylized
     */
    public final void applyGridStyle(@NonNull GridItemHolder gridItemHolder) {
        Context context = gridItemHolder.itemView.getContext();
        if (context != null && context.getResources() != null) {
            // Reads grid-cell attributes from the style in styleAttr; recycled in the finally
            // block.
            TypedArray ta = context.obtainStyledAttributes(
                    styleAttr,
                    StyleableRes2.TallanoBottomSheetDialog
            );

            try {
                int textAppearance;
                // -1 means unset, leaving the layout's own background.
                int background = ta.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewGridItemBackground, -1);
                if (background != -1)
                    gridItemHolder.itemView.setBackgroundResource(background);

                // Falls back to the theme's textAppearanceCaption when the style gives none.
                textAppearance = ta.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewGridItemTextAppearance, -1);
                if (textAppearance == -1) {
                    TypedValue textAppearanceRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.textAppearanceCaption);
                    if (textAppearanceRef != null)
                        textAppearance = textAppearanceRef.resourceId;
                }

                app.ui.drawable.ViewExtensionsKt.setTextAppearance(gridItemHolder.textView, textAppearance);

                // A color state list is tried first so that selected or enabled states can change
                // the text color; a plain color is wrapped into a single-state list.
                ColorStateList colorStateList = ta.getColorStateList(StyleableRes2.TallanoBottomSheetDialog_subViewGridItemTextColor);
                if (colorStateList == null) {
                    int textColor = ta.getColor(StyleableRes2.TallanoBottomSheetDialog_subViewGridItemTextColor, -1);
                    if (textColor == -1) {
                        TypedValue colorOnBackgroundRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.colorOnBackground);
                        // Uses the raw color held in the resolved theme value, and black when
                        // colorOnBackground does not resolve.
                        textColor = colorOnBackgroundRef != null ? colorOnBackgroundRef.data : Color.BLACK;
                    }
                    colorStateList = ColorStateList.valueOf(textColor);
                }
                gridItemHolder.textView.setTextColor(colorStateList);

                // Falls back to spaceXSmall, else 0, on all four sides; since neighbouring margins
                // add up, a 4px value leaves 8px between adjacent cells.
                int itemMargin = ta.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewGridItemMargin, -1);
                if (itemMargin == -1) {
                    TypedValue itemMarginRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.spaceXSmall);
                    itemMargin = itemMarginRef != null ? context.getResources().getDimensionPixelSize(itemMarginRef.resourceId) : 0;
                }
                // The cast holds because the row is inflated against the RecyclerView parent.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)gridItemHolder.itemView.getLayoutParams();
                params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
                gridItemHolder.itemView.setLayoutParams(params);

                // Falls back to spaceLarge, else 0; relative padding makes start and end follow
                // the layout direction.
                int itemPadding = ta.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewGridItemPadding, -1);
                if (itemPadding == -1) {
                    TypedValue itemPaddingRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.spaceLarge);
                    itemPadding = itemPaddingRef != null ? context.getResources().getDimensionPixelSize(itemPaddingRef.resourceId) : 0;
                }

                gridItemHolder.itemView.setPaddingRelative(itemPadding, itemPadding, itemPadding, itemPadding);
            } finally {
                ta.recycle();
            }
        }
    }

    @NonNull
    @Override
    public GridItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppLayout.item_dialog_grid_list, parent, false);
        GridItemHolder holder = new GridItemHolder(view);
        // Styling is done once per holder because it does not depend on the bound item.
        applyGridStyle(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GridItemHolder gridItemHolder, int position) {
        // Out-of-range positions and null entries leave the holder unchanged.
        if (items != null && !items.isEmpty() && items.size() > position) {
            DialogItem item = items.get(position);
            if (item == null)
                return;

            if (item.text != null) {
                gridItemHolder.textView.setText(item.text);
            }

            // The selected state is set on both views so selectors on either the background or the
            // text can react.
            if (item.selected != null) {
                gridItemHolder.textView.setSelected(item.selected);
                gridItemHolder.itemView.setSelected(item.selected);
            }

            // A disabled cell does not deliver clicks to the listener set below.
            gridItemHolder.itemView.setEnabled(item.enabled);
            gridItemHolder.textView.setEnabled(item.enabled);

            // Rebuilds the whole selection. Multi mode, A selected, click B: j=0 adds (0,A), j=1
            // selects B and adds (1,B), and [(0,A),(1,B)] is emitted. Single mode, A selected,
            // click C: every item is cleared, C is set and [(2,C)] is emitted. Clicking an already
            // selected cell in single mode takes the else branch and re-selects it, so single mode
            // never ends with nothing selected.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Pair<Integer, String>> list = new ArrayList<>();
                    for (int j = 0 ; j < items.size() ; j++) {
                        DialogItem current = items.get(j);
                        if(current != null && current.selected != null) {
                            // getAdapterPosition gives the holder's position at click time, not
                            // the position it was bound at.
                            if (j == gridItemHolder.getAdapterPosition()) {
                                if (current.selected && multiSelect) {
                                    items.set(j, new DialogItem(items.get(j).text, items.get(j).enabled, Boolean.FALSE));
                                } else {
                                    if (!multiSelect) {
                                        for (int i = 0; i < items.size(); i++) {
                                            items.set(i, new DialogItem(items.get(i).text, items.get(i).enabled, Boolean.FALSE));
                                        }
                                    }
                                    // The new record is built from the item captured at bind time.
                                    items.set(j, new DialogItem(item.text, item.enabled, Boolean.TRUE));
                                    if (item.text != null) {
                                        if (!multiSelect)
                                            list.clear();
                                        list.add(new Pair<>(j, item.text));
                                    }
                                }
                                // Reached only for the clicked index, so it runs once per click; a
                                // full refresh is needed because single mode may have cleared
                                // every other row.
                                notifyDataSetChanged();
                            } else if (current.selected &&
                                    current.text != null &&
                                    multiSelect) {
                                list.add(new Pair<>(j, current.text));
                            }
                        }
                    }
                    // Emits even an empty list, for example after deselecting the only selected
                    // cell in multi mode.
                    if (selectionSubject != null) {
                        selectionSubject.accept(list);
                    }
                }
            };

            gridItemHolder.itemView.setOnClickListener(listener);

            // Only the first bind of a valid position emits; clearing the flag stops later binds
            // from emitting again.
            if (initialEmitPending && selectionSubject != null) {
                selectionSubject.accept(new ArrayList<>());
                initialEmitPending = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return items != null ? items.size() : 0;
    }

    /**
     * Marks a particular item as enabled or disabled by position.
     *
     * @param position index in list
     * @param status    enabled/disabled
     */
    public void setItemEnabled(int position, boolean status) {
        // Valid range is 0 to size minus 1; with 3 items, position 3 throws. The selection state
        // is kept, and only that row is redrawn.
        if (position >= 0 && position < items.size()) {
            DialogItem item = items.get(position);
            items.set(position, new DialogItem(item.text, status, item.selected));
            notifyItemChanged(position);
        } else {
            throw new IndexOutOfBoundsException("position must be in range of itemList size");
        }
    }
    /**
     * Observable that emits selected item positions and values as lists.
     * Emits an empty list on the first bind, and emits updates on selection.
     *
     * @return Observable of selected (position, text) pairs
     */
    @Nullable
    public Observable<List<Pair<Integer, String>>> itemSelect() {
        // hide() hands out an Observable view, so callers can subscribe but cannot push values
        // into the relay.
        return selectionSubject == null ? null : selectionSubject.hide();
    }
}
