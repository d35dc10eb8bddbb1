/*
 * Declares the typed data-binding handle for the search-result title cell,
 * LayoutIds.box_cell_search_result_title. It holds the cell's three text views and a single
 * bindable SearchResultCellModel. Instances come from the inflate overloads or from bind on a view
 * inflated from that layout, each routed to ViewDataBinding with the default component unless one
 * is given. The concrete subclass implements setViewData, and getViewData simply returns the
 * stored model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cells.SearchResultCellModel;
import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;

public abstract class SearchResultTitleBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView tvEngineName;

    @NonNull
    public final MaterialTextView tvPowerByTitle;

    @NonNull
    public final MaterialTextView tvSearchResultTitle;

    @Bindable
    public SearchResultCellModel mViewData;

    public SearchResultTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView tvEngineName, MaterialTextView tvPowerByTitle,
            MaterialTextView tvSearchResultTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEngineName = tvEngineName;
        this.tvPowerByTitle = tvPowerByTitle;
        this.tvSearchResultTitle = tvSearchResultTitle;
    }

    @NonNull
    public static SearchResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with the default component, so the root view receives no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static SearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root supplies layout params without the
        // view being added to it.
        return ViewDataBinding.<SearchResultTitleBinding>inflateInternal(inflater, LayoutIds.box_cell_search_result_title, root, attachToRoot, component);
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    @NonNull
    public static SearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SearchResultTitleBinding>inflateInternal(inflater, LayoutIds.box_cell_search_result_title, null, false, component);
    }

    public static SearchResultTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant
     */
    @Deprecated
    public static SearchResultTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for this layout id is of this class.
        return (SearchResultTitleBinding)bind(component, view, LayoutIds.box_cell_search_result_title);
    }

    @Nullable
    public SearchResultCellModel getViewData() {
        // Null until setViewData is called, and null again after it is called with null.
        return mViewData;
    }

    public abstract void setViewData(@Nullable SearchResultCellModel viewData);
}
