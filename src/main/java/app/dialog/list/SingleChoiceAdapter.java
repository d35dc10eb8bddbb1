/*
 * Shows a filterable list of strings in which the row whose text equals selectedItem displays a
 * selection icon, and reports row clicks as (position, text) pairs through a PublishSubject
 * exposed by itemClick. items is the source and filteredItems the displayed list; filterItems
 * replaces filteredItems, and both item counting and binding read only that field. Rows are styled
 * once when created: applyStyle resolves background, text appearance, margins, icon size and
 * divider look from styleAttr with theme fallbacks, then writes them into each view's layout
 * params. Clicks do not change selectedItem here, so the icon moves only when that field is
 * reassigned and the rows are rebound.
 */
package app.dialog.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.ui.attrs.AppId;
import app.ui.attrs.AppLayout;
import app.ui.attrs.AttributeIds;
import app.ui.attrs.StyleableRes2;

/**
 * A RecyclerView adapter for single-choice bottom sheet dialogs.
 * Supports styling, item filtering, and selection icon customization.
 */
public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.ListItemHolder> {

    // 🔹 Data
    @Nullable public List<String> items;
    /**
     * Displayed list; it is the same object as items until a non-empty keyword replaces it with a
     * new sublist.
     */
    @Nullable public List<String> filteredItems;
    /**
     * Compared with equals against each displayed text; null matches no row.
     */
    @Nullable public String selectedItem;
    public int styleAttr;

    // 🔹 Click subject
    @Nullable public io.reactivex.subjects.PublishSubject<Pair<Integer, String>> clickSubject;

    /**
     * Creates a new single-choice adapter.
     *
     * @param styleAttr style resId to apply
     * @param items list of all items
     * @param selectedItem currently selected item (nullable)
     */
    public SingleChoiceAdapter(@IdRes int styleAttr, @Nullable List<String> items, @Nullable String selectedItem) {
        // Both fields reference the caller's list object until filtering replaces filteredItems.
        this.items = items;
        this.filteredItems = items;
        this.selectedItem = selectedItem;
        this.styleAttr = styleAttr;
        // A PublishSubject delivers only to current subscribers, so clicks made before itemClick
        // is subscribed are dropped.
        this.clickSubject = io.reactivex.subjects.PublishSubject.create();
    }

    /**
     * Inner ViewHolder representing each list item.
     */
    public class ListItemHolder extends RecyclerView.ViewHolder {
        @Nullable public View itemView;
        @Nullable public LinearLayout mainLayout;
        @Nullable public MaterialTextView textView;
        @Nullable public AppCompatImageView iconView;
        @Nullable public View dividerView;

        public ListItemHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            // applyStyle casts the layout params of mainLayout, iconView and dividerView to
            // LinearLayout.LayoutParams, so each must sit directly inside a LinearLayout in the
            // row layout.
            this.mainLayout = itemView.findViewById(AppId.item_dialog_list_main_layout);
            this.textView = itemView.findViewById(AppId.item_dialog_list_tv);
            this.iconView = itemView.findViewById(AppId.item_dialog_list_iv);
            this.dividerView = itemView.findViewById(AppId.item_dialog_list_divider);
        }
    }

    /**
     * Resolves the drawable for the selected icon from the theme.
     */
    @Nullable
    public final Drawable resolveSelectedIcon(@Nullable Context context) {
        // Returns null when the context or theme is missing or the attribute does not resolve to a
        // resource.
        Drawable drawable = null;

        if (context != null && context.getTheme() != null) {
            int selectedIconAttr = AttributeIds.dialogListItemSelectedIcon;
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, chained attribute references are followed down to the final
            // resource id.
            if (context.getTheme().resolveAttribute(selectedIconAttr, typedValue, true)) {
                int resId = typedValue.resourceId;
                // A resource id of 0 is what resolveAttribute leaves when the attribute holds an
                // inline value rather than a resource.
                if (resId != -1 && resId != 0) {
                    drawable = AppCompatResources.getDrawable(context, resId);
                }
            }
        }

        return drawable;
    }

    @Override
    @NonNull
    public ListItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(AppLayout.item_dialog_list, viewGroup, false);
        ListItemHolder holder = new ListItemHolder(view);

        // Styling runs once per holder; binding only sets text, icon visibility, divider
        // visibility and the click listener.
        applyStyle(holder);

        return holder;
    }

    /**
     * Applies custom list style to bind holders from stylized context.
     *
     * @param holder not nullable, item list holder view
     */
    public final void applyStyle(@NonNull ListItemHolder holder) {
        Context context = holder.itemView.getContext();
        if (context != null && context.getResources() != null) {
            // Declared outside the try so that the layout code after the finally block can use
            // them; each is assigned inside the try.
            int itemMarginVertical = 0;
            int itemMarginHorizontal = -1;
            int selectedIconSize = 0;
            int selectedIconMarginEnd = 0;
            int dividerColor = -1;
            int dividerSize = -1;

            // Attributes are read from the style in styleAttr and the TypedArray is recycled in
            // the finally block.
            TypedArray ta = context.obtainStyledAttributes(styleAttr, StyleableRes2.TallanoBottomSheetDialog);
            try {
                int textAppearance;
                int background = ta.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewListItemBackground, -1);
                if (background != -1)
                    holder.itemView.setBackgroundResource(background);

                textAppearance = ta.getResourceId(StyleableRes2.TallanoBottomSheetDialog_subViewListItemTextAppearance, -1);
                if (textAppearance == -1) {
                    TypedValue textAppearanceRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.textAppearanceBody1);
                    if (textAppearanceRef != null)
                        textAppearance = textAppearanceRef.resourceId;
                }

                app.ui.drawable.ViewExtensionsKt.setTextAppearance(holder.textView, textAppearance);

                // Uses 0 as its unset marker, unlike the -1 of the horizontal margin, so an
                // explicit 0 in the style is replaced by the theme's spaceSmall value.
                itemMarginVertical = ta.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemMarginVertical, 0);
                if (itemMarginVertical == 0) {
                    TypedValue spacingRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.spaceSmall);
                    if (spacingRef != null)
                        itemMarginVertical = context.getResources().getDimensionPixelSize(spacingRef.resourceId);
                }

                // Same 0 marker, falling back to iconSizeXSmall; if nothing resolves, the icon
                // gets zero width and height.
                selectedIconSize = ta.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemSelectedIconSize, 0);
                if (selectedIconSize == 0) {
                    TypedValue iconSizeRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.iconSizeXSmall);
                    if (iconSizeRef != null)
                        selectedIconSize = context.getResources().getDimensionPixelSize(iconSizeRef.resourceId);
                }

                // Space after the icon, falling back to the theme's spaceLarge.
                selectedIconMarginEnd = ta.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemSelectedIconMarginEnd, 0);
                if (selectedIconMarginEnd == 0) {
                    TypedValue iconMarginRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.spaceLarge);
                    if (iconMarginRef != null)
                        selectedIconMarginEnd = context.getResources().getDimensionPixelSize(iconMarginRef.resourceId);
                }

                // The fallback loads the color resource referenced by colorOnBackground, and uses
                // black when the attribute does not resolve.
                dividerColor = ta.getColor(StyleableRes2.TallanoBottomSheetDialog_subViewListItemDividerColor, -1);
                if (dividerColor == -1) {
                    TypedValue dividerColorRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.colorOnBackground);
                    dividerColor = dividerColorRef != null ? ContextCompat.getColor(context, dividerColorRef.resourceId) : Color.BLACK;
                }

                // Divider thickness, falling back to dividerSizeSmall.
                dividerSize = ta.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemDividerSize, -1);
                if (dividerSize == -1) {
                    TypedValue dividerSizeRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.dividerSizeSmall);
                    if (dividerSizeRef != null)
                        dividerSize = context.getResources().getDimensionPixelSize(dividerSizeRef.resourceId);
                }

                // Falls back to spaceMedium; this margin goes on the whole row, while the vertical
                // one goes on the inner layout.
                itemMarginHorizontal = ta.getDimensionPixelSize(StyleableRes2.TallanoBottomSheetDialog_subViewListItemMarginHorizontal, -1);
                if (itemMarginHorizontal == -1) {
                    TypedValue marginRef = app.ui.drawable.ViewExtensionsKt.resolve(context, AttributeIds.spaceMedium);
                    if (marginRef != null)
                        itemMarginHorizontal = context.getResources().getDimensionPixelSize(marginRef.resourceId);
                }
            } finally {
                ta.recycle();
            }

            // Apply the resolved values to the item views
            RecyclerView.LayoutParams itemViewParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // The cast holds because the row is inflated against the RecyclerView parent.
            itemViewParams.setMarginStart(itemMarginHorizontal);
            itemViewParams.setMarginEnd(itemMarginHorizontal);
            holder.itemView.setLayoutParams(itemViewParams);

            LinearLayout.LayoutParams mainLayoutParams = (LinearLayout.LayoutParams) holder.mainLayout.getLayoutParams();
            // The vertical spacing is applied inside the row, above and below its main layout.
            mainLayoutParams.topMargin = itemMarginVertical;
            mainLayoutParams.bottomMargin = itemMarginVertical;
            holder.mainLayout.setLayoutParams(mainLayoutParams);

            LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) holder.iconView.getLayoutParams();
            // The icon is square; a resolved size of 24px gives a 24 by 24 icon.
            iconLayoutParams.width = selectedIconSize;
            iconLayoutParams.height = selectedIconSize;
            iconLayoutParams.setMarginEnd(selectedIconMarginEnd);
            holder.iconView.setLayoutParams(iconLayoutParams);

            // Divider color and thickness come from the values resolved above.
            holder.dividerView.setBackgroundColor(dividerColor);
            LinearLayout.LayoutParams dividerViewParams = (LinearLayout.LayoutParams) holder.dividerView.getLayoutParams();
            dividerViewParams.height = dividerSize;
            holder.dividerView.setLayoutParams(dividerViewParams);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemHolder holder, int position) {
        // Positions beyond filteredItems leave the holder unchanged.
        if (filteredItems != null && !filteredItems.isEmpty() && filteredItems.size() > position) {
            String text = filteredItems.get(position);
            if (text != null) {
                holder.textView.setText(text);
                // Exact, case-sensitive match; visibility is set in both branches because recycled
                // holders keep the previous row's state.
                if(text.equals(selectedItem))
                    holder.iconView.setVisibility(View.VISIBLE);
                else
                    holder.iconView.setVisibility(View.GONE);

                // The drawable is loaded once per holder and kept across rebinds, since binding
                // only toggles its visibility.
                if (holder.iconView.getDrawable() == null) {
                    Drawable icon = resolveSelectedIcon(holder.iconView.getContext());
                    if (icon != null)
                        holder.iconView.setImageDrawable(icon);
                }
            }
            // Only the last displayed row hides its divider; INVISIBLE keeps its height so all
            // rows stay the same size. With 3 filtered items, position 2 hides it.
            if (position == filteredItems.size() - 1)
                holder.dividerView.setVisibility(View.INVISIBLE);
            else
                holder.dividerView.setVisibility(View.VISIBLE);

            // The position reported is the index in filteredItems at click time, which after
            // filtering can differ from the index in items; the text is the one captured at bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickSubject != null) {
                        clickSubject.onNext(new Pair<>(holder.getAdapterPosition(), text));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    /**
     * Filters the list based on the provided query and notifies the adapter.
     *
     * @param keyWord keyword that the shown items must contain
     */
    public void filterItems(@Nullable String keyWord) {
        // Case-sensitive substring match over the full source list, so narrowing or widening the
        // keyword always restarts from all items.
        if (keyWord != null && !keyWord.isEmpty() && filteredItems != null) {
            List<String> tempList = new ArrayList<>();
            for (String item : items) {
                if (item != null && item.contains(keyWord)) {
                    tempList.add(item);
                }
            }
            filteredItems = tempList;
        } else {
            // A null or empty keyword shows the full source list again.
            filteredItems = items;
        }
        // Full refresh, which also moves the hidden divider to the new last row.
        notifyDataSetChanged();
    }

    /**
     * Provides observable of item click events: [position, value].
     *
     * @return Observable to subscribe on item click position
     */
    @Nullable
    public Observable<Pair<Integer, String>> itemClick() {
        // hide() exposes only the Observable side, so subscribers cannot emit clicks themselves.
        return clickSubject == null ? null : clickSubject.hide();
    }
}
