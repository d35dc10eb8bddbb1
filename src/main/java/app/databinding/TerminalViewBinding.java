/*
 * Binds the terminal cell layout box_cell_terminal_view. It holds references to three image views,
 * two text views and a plain View. It also carries three bindable values: a TerminalsItem, an
 * isLast flag and the TerminalView that owns the cell. The constructor captures the views once.
 * The values pass through abstract setters implemented in a subclass, and the getters read them
 * back from public fields. Instances come from inflate or bind, and the short overloads pass
 * DataBindingUtil's default component.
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

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.TerminalsItem;
import com.valdetia.passenger.view.cell.TerminalView;

public abstract class TerminalViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final MaterialTextView terminalAddress;

  @NonNull
  public final MaterialTextView terminalContactName;

  @NonNull
  public final AppCompatImageView terminalTypeIcon;

  @NonNull
  public final View terminalTypeIconToDestination;

  /**
   * Boxed Boolean, so getIsLast can return null when no value has been set. Handle null separately
   * from false before unboxing.
   */
  @Bindable
  public Boolean mIsLast;

  @Bindable
  public TerminalsItem mTerminal;

  @Bindable
  public TerminalView mView;

  /**
   * ivCheck, ivInfo and terminalTypeIcon are all AppCompatImageView, so their position in the call
   * decides which field gets which view, and a swap compiles silently. The same holds for the two
   * MaterialTextView arguments.
   */
  public TerminalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCheck, AppCompatImageView ivInfo, MaterialTextView terminalAddress,
      MaterialTextView terminalContactName, AppCompatImageView terminalTypeIcon,
      View terminalTypeIconToDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivInfo = ivInfo;
    this.terminalAddress = terminalAddress;
    this.terminalContactName = terminalContactName;
    this.terminalTypeIcon = terminalTypeIcon;
    this.terminalTypeIconToDestination = terminalTypeIconToDestination;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setTerminal(@Nullable TerminalsItem terminal);

  @Nullable
  public TerminalsItem getTerminal() {
    // Returns whatever was last stored in the public field, which is null until setTerminal or a
    // direct field write provides one.
    return mTerminal;
  }

  public abstract void setView(@Nullable TerminalView view);

  @Nullable
  public TerminalView getView() {
    return mView;
  }

  @NonNull
  public static TerminalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TerminalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TerminalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TerminalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id box_cell_terminal_view picks the layout inflateInternal loads, and the type
    // argument sets the returned binding type.
    return ViewDataBinding.<TerminalViewBinding>inflateInternal(inflater, LayoutIds.box_cell_terminal_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TerminalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TerminalViewBinding>inflateInternal(inflater, LayoutIds.box_cell_terminal_view, null, false, component);
  }

  @Deprecated
  public static TerminalViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this class. The view should come from
    // box_cell_terminal_view, since that id is passed alongside it.
    return (TerminalViewBinding)bind(component, view, LayoutIds.box_cell_terminal_view);
  }
}
