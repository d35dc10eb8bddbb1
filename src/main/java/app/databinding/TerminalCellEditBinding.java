/*
 * Declares the common shape of a bound cell layout: six view references fixed at construction,
 * four @Bindable variables whose setters a subclass must supply, and static helpers that inflate
 * or bind layout box_cell_edit_terminal_view. Each getter returns the field that the subclass
 * setter writes. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cells.TerminalView2;
import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.TerminalsItem;

public abstract class TerminalCellEditBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView ivOptions;
    @NonNull
    public final MaterialTextView terminalAddress;
    @NonNull
    public final MaterialTextView terminalContactName;
    @NonNull
    public final MaterialTextView terminalTypeIcon;
    @NonNull
    public final View terminalTypeIconToDestination;

    @Bindable
    public Boolean mIsLast;

    @Bindable
    public TerminalsItem mTerminal;

    @Bindable
    public Integer mTerminalNumber;

    @Bindable
    public TerminalView2 mView;

    /**
     * Passes the local field count to ViewDataBinding and keeps the given view references. They
     * are final, so the binding never points at other views.
     */
    public TerminalCellEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, AppCompatImageView ivOptions, MaterialTextView terminalAddress
        , MaterialTextView terminalContactName, MaterialTextView terminalTypeIcon
        , View terminalTypeIconToDestination) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivOptions = ivOptions;
        this.terminalAddress = terminalAddress;
        this.terminalContactName = terminalContactName;
        this.terminalTypeIcon = terminalTypeIcon;
        this.terminalTypeIconToDestination = terminalTypeIconToDestination;
    }

    /**
     * Abstract, so the subclass decides whether setting this variable marks a dirty bit and
     * schedules a rebind.
     */
    public abstract void setIsLast(@Nullable Boolean isLast);

    /**
     * Returns null until a value has been stored.
     */
    @Nullable
    public Boolean getIsLast() {
        return mIsLast;
    }

    public abstract void setTerminal(@Nullable TerminalsItem terminal);

    @Nullable
    public TerminalsItem getTerminal() {
        return mTerminal;
    }

    public abstract void setTerminalNumber(@Nullable Integer terminalNumber);

    @Nullable
    public Integer getTerminalNumber() {
        return mTerminalNumber;
    }

    public abstract void setView(@Nullable TerminalView2 view);

    @Nullable
    public TerminalView2 getView() {
        return mView;
    }

    /**
     * Uses the default component; attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static TerminalCellEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the new view is not attached anywhere.
     */
    @NonNull
    public static TerminalCellEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TerminalCellEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns its binding, typed as this
        // class through the type argument.
        return ViewDataBinding.<TerminalCellEditBinding>inflateInternal(inflater, LayoutIds.box_cell_edit_terminal_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TerminalCellEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TerminalCellEditBinding>inflateInternal(inflater, LayoutIds.box_cell_edit_terminal_view, null, false, component);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static TerminalCellEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TerminalCellEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this same layout id.
        return (TerminalCellEditBinding)bind(component, view, LayoutIds.box_cell_edit_terminal_view);
    }
}
