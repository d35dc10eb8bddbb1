/*
 * Binds a search layout to five inputs: search field options, a not-found message, and the
 * isLoading, showSearch and showNotFoundView Booleans. The layout holds a search field, two
 * recycler views, a group and an included no-result layout (viNotFound). Each of those five
 * setters sets its own bit and requests a rebind. executeBindings unboxes the Booleans, with null
 * read as false, derives four visibilities and applies only those whose inputs are dirty. The
 * included binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one. vm, view and hasGooglePlayService are only stored.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchAddressBinding extends SearchAddressFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The root, slot 0, includes box_no_result_layout, whose binding goes to slot
        // 5 and becomes viNotFound; the toolbar is found by id in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"box_no_result_layout"},
            new int[] {5},
            new int[] {
                app.resources.LayoutIds.box_no_result_layout });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.toolbar, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public SearchAddressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SearchAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange treats as the included viNotFound binding.
        super(bindingComponent, root, 1
            , (cab.tallano.snappuikit.searchfield.SearchField) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (cab.tallano.snappuikit.toolbar.TallanoToolbar) bindings[6]
            , (NoResultLayoutBinding) bindings[5]
            );
        this.edtSearch.setTag(null);
        this.favoriteRecyclerView.setTag(null);
        this.grShowNotFoundView.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView.setTag(null);
        // Links the included binding to this one as its container; its bindings are then run at
        // the end of each pass by executeBindingsOn.
        setContainedBinding(this.viNotFound);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask executeBindings tests, so this forces the
                // visibilities, the field options and the message to be recomputed; the included
                // binding is invalidated too so that it refreshes in the same pass.
                mDirtyFlags = 0x200L;
        }
        viNotFound.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as well, since its bindings are run from this
        // binding's executeBindings.
        if (viNotFound.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources.DataBindingIds.fieldOptions == variableId) {
            setFieldOptions((com.valdetia.passenger.data.model.SearchFieldOptions) variable);
        }
        else if (app.resources.DataBindingIds.notFoundMessage == variableId) {
            setNotFoundMessage((java.lang.String) variable);
        }
        else if (app.resources.DataBindingIds.vm == variableId) {
            setVm((app.search.SearchAddressViewModel) variable);
        }
        else if (app.resources.DataBindingIds.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.showSearch == variableId) {
            setShowSearch((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.showNotFoundView == variableId) {
            setShowNotFoundView((java.lang.Boolean) variable);
        }
        else if (app.resources.DataBindingIds.view == variableId) {
            setView((com.valdetia.passenger.fragments.search.SearchAddressFragment) variable);
        }
        else if (app.resources.DataBindingIds.hasGooglePlayService == variableId) {
            setHasGooglePlayService((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldOptions(@Nullable com.valdetia.passenger.data.model.SearchFieldOptions FieldOptions) {
        this.mFieldOptions = FieldOptions;
        synchronized(this) {
            // 0x2 drives only configSearchFieldOptions, through mask 0x202.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.fieldOptions);
        super.requestRebind();
    }
    @Override
    public void setNotFoundMessage(@Nullable java.lang.String NotFoundMessage) {
        this.mNotFoundMessage = NotFoundMessage;
        synchronized(this) {
            // 0x4 drives only setBodyMessage on the included layout, through mask 0x204.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.notFoundMessage);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable app.search.SearchAddressViewModel Vm) {
        // Stored with no dirty bit and no rebind request; executeBindings never reads vm, view or
        // hasGooglePlayService.
        this.mVm = Vm;
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // 0x10 affects the favorite list and the not-found layout visibilities, the two
            // results that depend on isLoading.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.isLoading);
        super.requestRebind();
    }
    @Override
    public void setShowSearch(@Nullable java.lang.Boolean ShowSearch) {
        this.mShowSearch = ShowSearch;
        synchronized(this) {
            // 0x20 affects the favorite list visibility and the group visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.showSearch);
        super.requestRebind();
    }
    @Override
    public void setShowNotFoundView(@Nullable java.lang.Boolean ShowNotFoundView) {
        this.mShowNotFoundView = ShowNotFoundView;
        synchronized(this) {
            // 0x40 affects the recycler view, group and not-found layout visibilities.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(app.resources.DataBindingIds.showNotFoundView);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.valdetia.passenger.fragments.search.SearchAddressFragment View) {
        this.mView = View;
    }
    @Override
    public void setHasGooglePlayService(@Nullable java.lang.Boolean HasGooglePlayService) {
        this.mHasGooglePlayService = HasGooglePlayService;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner as this binding.
        viNotFound.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNotFoundViewChanged((NoResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onNotFoundViewChanged(NoResultLayoutBinding ViewviNotFound, int fieldId) {
        // Only a whole-object change of viNotFound sets 0x1; any other field id returns false.
        if (fieldId == app.resources.DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The branch bits 0x400 to 0x800000 set below are added only to this local copy, never to
        // mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdetia.passenger.data.model.SearchFieldOptions searchFieldOptionsFieldOptions = this.mFieldOptions;
        java.lang.String notFoundMessage = this.mNotFoundMessage;
        java.lang.Boolean isLoading = this.mIsLoading;
        java.lang.Boolean showSearch = this.mShowSearch;
        java.lang.Boolean showNotFound = this.mShowNotFoundView;
        boolean isLoadingUnboxed = false;
        boolean notLoading = false;
        boolean showSearchUnboxed = false;
        boolean notShowSearch = false;
        boolean showNotFoundUnboxed = false;
        int recyclerViewVisibility = 0;
        int grShowNotFoundViewVisibility = 0;
        int viNotFoundVisibility = 0;
        int favoriteRecyclerViewVisibility = 0;
        // isLoading is read when any of isLoading, showSearch, showNotFoundView or a full
        // invalidation is dirty, because the results that use it are also recomputed when their
        // other input changes. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x270L) != 0) {
            // read isLoading
            isLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0x230L) != 0) {
                if (isLoadingUnboxed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x250L) != 0) {
                notLoading = !isLoadingUnboxed;
                if (notLoading) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // showSearch is read when it or showNotFoundView changed, because the group visibility
        // needs both.
        if ((dirtyFlags & 0x260L) != 0) {
            // read showSearch
            showSearchUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showSearch);
            notShowSearch = !showSearchUnboxed;
            if (notShowSearch) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // read showNotFoundView
            showNotFoundUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showNotFound);
            if (!showNotFoundUnboxed) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // recyclerView hides when showNotFoundView is true: true gives GONE, and false or null
            // gives VISIBLE.
            recyclerViewVisibility = showNotFoundUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // values needed only by the branches chosen above
        if ((dirtyFlags & 0x40000L) != 0) {
            // Example: only isLoading changed (0x10), so the 0x260 block skipped showSearch; with
            // isLoading false, 0x40000 was set, and showSearch is read here so the favorite list
            // uses its real value. Likewise 0x20000 (not loading) or 0x2000 (search hidden) means
            // showNotFoundView is needed for the AND results below.
            showSearchUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showSearch);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            showNotFoundUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showNotFound);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // The group is hidden only when the search is hidden and the not-found view is on:
            // showSearch false with showNotFoundView true gives GONE, and every other combination
            // gives VISIBLE.
            boolean notShowSearchAndShowNotFound = notShowSearch ? showNotFoundUnboxed : false;
            if (notShowSearchAndShowNotFound) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
            grShowNotFoundViewVisibility = notShowSearchAndShowNotFound ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // The not-found layout is visible only when not loading and showNotFoundView is true;
            // isLoading true hides it whatever showNotFoundView is.
            boolean notLoadingAndShowNotFound = notLoading ? showNotFoundUnboxed : false;
            if (notLoadingAndShowNotFound) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            viNotFoundVisibility = notLoadingAndShowNotFound ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // The favorite list hides while loading or while the search is shown; isLoading false
            // with showSearch false is the one case that leaves it VISIBLE.
            boolean isLoadingOrShowSearch = isLoadingUnboxed ? true : showSearchUnboxed;
            if (isLoadingOrShowSearch) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            favoriteRecyclerViewVisibility = isLoadingOrShowSearch ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each write below is guarded by the same mask as the value it uses, so a view is touched
        // only when one of its inputs, or a full invalidation, is dirty.
        if ((dirtyFlags & 0x202L) != 0) {
            ViewBindingAdapters.configSearchFieldOptions(this.edtSearch, searchFieldOptionsFieldOptions);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.favoriteRecyclerView.setVisibility(favoriteRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            this.grShowNotFoundView.setVisibility(grShowNotFoundViewVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // Sets visibility on the included layout's root view directly, not through a variable
            // of the included binding.
            this.viNotFound.getRoot().setVisibility(viNotFoundVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.viNotFound.setBodyMessage(notFoundMessage);
        }
        // Runs the included binding's pending work after this pass has set its message and root
        // visibility, so both layouts are updated in the same pass.
        executeBindingsOn(viNotFound);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viNotFound
        flag 1 (0x2L): fieldOptions
        flag 2 (0x4L): notFoundMessage
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): showSearch
        flag 6 (0x40L): showNotFoundView
        flag 9 (0x200L): null
        flag 10 (0x400L): showNotFoundView == true
        flag 11 (0x800L): showNotFoundView == false
        flag 12 (0x1000L): showSearch == true
        flag 13 (0x2000L): showSearch == false
        flag 14 (0x4000L): (isLoading ? true : showSearch) == false
        flag 15 (0x8000L): (isLoading ? true : showSearch) == true
        flag 16 (0x10000L): isLoading == true
        flag 17 (0x20000L): isLoading == false
        flag 18 (0x40000L): isLoading == false
        flag 19 (0x80000L): isLoading == true
        flag 20 (0x100000L): (!showSearch ? showNotFoundView : false) == false
        flag 21 (0x200000L): (!showSearch ? showNotFoundView : false) == true
        flag 22 (0x400000L): (!isLoading ? showNotFoundView : false) == false
        flag 23 (0x800000L): (!isLoading ? showNotFoundView : false) == true
    flag mapping end*/
}
