/*
 * Binds one City row to a single text view. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later clears those bits and updates only the
 * parts whose bits were set. Selection drives font weight, background and text color, and the city
 * drives the text. A full invalidation attaches the click listener. Clicks arrive through
 * mCallback at _internalCallbackOnClick, which forwards them to whichever CityView is set at that
 * moment.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import app.binding.ViewBindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.cells.CityView;
import app.callback.BindingClickListener;
import app.resources.ColorRes2;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;
import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.City;

public class CityItemBinding extends CellCityBinding implements BindingClickListener.ClickCallback {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        public static final SparseIntArray sViewsWithIds = null;
        // bit 0: isSelected, bit 1: city, bit 2: view, bit 3: initial bind
        public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialTextView titleText;
        /**
         * Made once in the constructor and attached only when bit 3 is set. It reads mView when a
         * click arrives, so later setView calls take effect without reattaching it.
         */
        @Nullable
        public final View.OnClickListener mCallback;

    public CityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 asks mapBindings for a one-slot array. With no includes and no id map, slot 0
        // holds the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
    public CityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
        );
        this.titleText = (MaterialTextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on each click, and _internalCallbackOnClick ignores
        // it because only one view is clickable.
        mCallback = new BindingClickListener(this, 1);
        // Runs last, so the first pass already sees titleText and mCallback assigned.
        invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 3 alone matches both the 0x9 and 0xa masks, so it
                // redraws style, text and the click listener, which covers any bits that were
                // pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, from a setter or invalidateAll until the
        // next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
            if (DataBindingIds.isSelected == variableId) {
            // The cast unboxes, so this id needs a non-null Boolean.
            setIsSelected((boolean) variable);
        }
        else if (DataBindingIds.city == variableId) {
            setCity((City) variable);
        }
        else if (DataBindingIds.view == variableId) {
            setView((CityView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        // Order is field, then the bit under the lock, then the rebind request. Several setters
        // called before the rebind runs OR their bits together and are handled in one pass.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.isSelected);
        super.requestRebind();
    }
    @Override
    public void setCity(@Nullable City city) {
        this.mCity = city;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.city);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable CityView view) {
        // Bit 2 matches none of the masks in executeBindings. The new target is read only when a
        // click arrives.
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CityView view = this.mView;
        // A click with no view set is dropped. The single read of this.mView keeps a concurrent
        // setView from nulling it between check and call.
        boolean viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.onClick();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked block means a setter running during the
        // pass sets a fresh bit and causes another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isSelected = this.mIsSelected;
        City city = this.mCity;
        // 0x9 covers bits 0 and 3, a selection change or a full invalidation. For example, after
        // only setCity the flags are 0x2, 0x2 & 0x9 is 0, and the style is left as it was.
        long selectedFlags = dirtyFlags & 0x9L;
        Drawable background;
        int textColor;
        if (selectedFlags != 0) {
            if (isSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            background = AppCompatResources.getDrawable(this.titleText.getContext(), ((isSelected) ? (DrawableIds.box_shape_bg_feedback_selected) : (DrawableIds.box_shape_bg_feedback_unselected)));
            textColor = getColorFromResource(this.titleText, ((isSelected) ? (ColorRes2.box_colorAccentDeep) : (ColorRes2.box_black)));
        }
        else {
            // These placeholders never reach the view, because applying them is gated on the same
            // 0x9 mask below.
            textColor = 0;
            background = null;
        }
        // 0xa covers bits 1 and 3. With flags 0x2 this gives 0x2, and the text is refreshed.
        long cityFlags = dirtyFlags & 0xaL;
        // A null city yields null text.
        String cityCityName = cityFlags != 0 && city != null ? city.getCityName() : null;
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.setFontBold(this.titleText, isSelected);
            ViewBindingAdapter.setBackground(this.titleText, background);
            this.titleText.setTextColor(textColor);
        }
        if (cityFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, cityCityName);
        }
        // Only bit 3 attaches the listener: once after construction and again after each
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingAdapters.setOnClick(this.titleText, mCallback, null);
        }
    }
}
