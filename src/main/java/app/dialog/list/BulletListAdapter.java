/*
 * Shows a list of strings in a RecyclerView, with a bullet character before each row and an
 * optional substring filter. The constructor stores one list as both the source (items) and the
 * displayed list (filteredItems). filterItems swaps filteredItems for a new matching sublist or
 * back to the source, and getItemCount and onBindViewHolder read only filteredItems. Each new row
 * holder is styled once in onCreateViewHolder from the style resource in styleAttr, with theme
 * attributes as fallbacks for values the style leaves unset.
 */
package app.dialog.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.attrs.AppId;
import app.ui.attrs.AppLayout;
import app.ui.attrs.AttributeIds;
import app.ui.attrs.StyleableRes2;

/**
 * RecyclerView adapter that displays items as bulleted list.
 * Supports optional filtering and simple style configuration.
 */
public class BulletListAdapter extends RecyclerView.Adapter<BulletListAdapter.BulletItemHolder> {

    // 🔹 Data
    @Nullable public List<String> items;
    /**
     * List actually displayed; it is the same object as items until a non-empty keyword makes
     * filterItems replace it with a fresh list.
     */
    @Nullable public List<String> filteredItems;
    /**
     * Style resource that applyStyle reads through obtainStyledAttributes against the dialog
     * styleable.
     */
    public int styleAttr;

    // 🔹 Internal state
    public int selectedPosition = 0;                  // 🔸 Unused
    /**
     * applyStyle overwrites this on every holder creation, so it holds the margin resolved for the
     * most recently created row.
     */
    public int horizontalMargin = 0;                  // 🔸 Internal margin support
    public int color = Color.BLACK;                   // 🔸 Unused

    /**
     * Creates a new list of string and styling.
     *
     * @param styleAttr style resource reference
     * @param items list of item string
     */
    public BulletListAdapter(@IdRes int styleAttr, @Nullable List<String> items) {
        // Both fields reference the caller's list object, so edits made to that list show through
        // both until filtering replaces filteredItems.
        this.items = items;
        this.filteredItems = items;
        this.styleAttr = styleAttr;
    }

    /**
     * Bullet item holder representation.
     */
    public class BulletItemHolder extends RecyclerView.ViewHolder {
        @Nullable public View itemView;
        @Nullable public MaterialTextView textView;
        @Nullable public View dividerView;

        /**
         * Views are looked up by id in the inflated row; findViewById yields null when the layout
         * lacks that id.
         */
        public BulletItemHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.textView = itemView.findViewById(AppId.item_dialog_list_tv);
            this.dividerView = itemView.findViewById(AppId.item_dialog_list_divider);
        }
    }

    /**
     * Applies the list item style from the dialog style attributes.
     *
     * @param holder holder, not nullable
     */
    public final void applyStyle(@NonNull BulletItemHolder holder) {
        Context context = holder.itemView.getContext();
        if (context != null && context.getResources() != null) {
            // The TypedArray is recycled in the finally block, so it is released even if a lookup
            // or the layout-params cast below throws.
            TypedArray ta = context.obtainStyledAttributes(styleAttr, StyleableRes2.TallanoBottomSheetDialog);
            try {
                int textAppearance;
                // -1 marks an attribute the style does not set; the row then keeps the background
                // from its layout.
                int background = ta.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewListItemBackground, -1);
                if (background != -1)
                    holder.itemView.setBackgroundResource(background);

                // Falls back to the theme's textAppearanceBody1; if that also fails to resolve, -1
                // is still passed to setTextAppearance.
                textAppearance = ta.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewListItemTextAppearance, -1);
                if (textAppearance == -1) {
                    TypedValue textAppearanceRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.textAppearanceBody1);
                    if (textAppearanceRef != null)
                        textAppearance = textAppearanceRef.resourceId;
                }

                app.ui.drawable.ViewExtensionsKt.setTextAppearance(holder.textView, textAppearance);

                // Pixel size from the style, else the theme's spaceMedium dimension; if neither
                // resolves, the value stays -1 and is applied as is.
                horizontalMargin = ta.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemMarginHorizontal, -1);
                if (horizontalMargin == -1) {
                    TypedValue marginRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.spaceMedium);
                    if (marginRef != null)
                        horizontalMargin = context.getResources().getDimensionPixelSize(marginRef.resourceId);
                }

                // Apply the horizontal margin to the item view
                RecyclerView.LayoutParams mainLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // The cast holds because onCreateViewHolder inflates against the RecyclerView,
                // which gives the row RecyclerView.LayoutParams.
                mainLayoutParams.setMarginEnd(horizontalMargin);
                mainLayoutParams.setMarginStart(horizontalMargin);
                holder.itemView.setLayoutParams(mainLayoutParams);
            } finally {
                ta.recycle();
            }
        }
    }

    @Override
    @NonNull
    public BulletItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false creates parent-typed layout params
        // without attaching the view; applyStyle depends on those params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(AppLayout.item_dialog_list, viewGroup, false);
        BulletItemHolder holder = new BulletItemHolder(view);

        // Styling runs once per holder rather than on each bind, because none of it depends on the
        // bound position.
        applyStyle(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BulletItemHolder holder, int position) {
        // A position beyond the end of filteredItems leaves the holder untouched.
        if (filteredItems != null && !filteredItems.isEmpty() && filteredItems.size() > position) {
            String text = filteredItems.get(position);
            if (text != null) {
                // Example: the entry "Milk" is shown as "● Milk"; a null entry keeps whatever text
                // a recycled holder already had.
                holder.textView.setText("● " + text);
            }
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    /**
     * Filters list items based on keyword and updates RecyclerView.
     *
     * @param keyWord keyword to search from list models
     */
    public void filterItems(@Nullable String keyWord) {
        // Case-sensitive substring match, always scanning the full source list, so each call
        // starts from all items. Example: items [Apple, pineapple, Pear] with keyword "apple"
        // keeps only "pineapple".
        if (keyWord != null && !keyWord.isEmpty() && filteredItems != null) {
            List<String> tempList = new ArrayList<>();
            for (String d : items) {
                if (d != null && d.contains(keyWord)) {
                    tempList.add(d);
                }
            }
            filteredItems = tempList;
        } else {
            // A null or empty keyword restores the source list itself.
            filteredItems = items;
        }
        // Full refresh, since the new list can differ from the old at any position.
        notifyDataSetChanged();
    }
}
