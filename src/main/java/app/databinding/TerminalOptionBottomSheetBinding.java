/*
 * Binds the terminal-option bottom sheet layout, LayoutIds.box_bottomsheet_terminal_options, to a
 * TerminalsItem and the TerminalOptionBottomSheet that shows it. Its three child views come in
 * through the constructor and are kept as public final fields. The bindable values live in
 * mTerminal and mView, which are read by plain getters and written by abstract setters that a
 * subclass implements. All the static inflate and bind factories pass that one layout id to
 * ViewDataBinding.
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

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.terminalOptions.TerminalOptionBottomSheet;
import com.valdetia.passenger.data.response.TerminalsItem;

import app.resources.LayoutIds;

public abstract class TerminalOptionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  public TerminalsItem mTerminal;

  @Bindable
  public TerminalOptionBottomSheet mView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the three views map onto the fields in
   * parameter order.
   */
  public TerminalOptionBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEdit, AppCompatImageView ivIcon, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * getTerminal returns mTerminal as stored, so an implementation must write that field for the
   * getter to agree with it.
   */
  public abstract void setTerminal(@Nullable TerminalsItem terminal);

  @Nullable
  public TerminalsItem getTerminal() {
    return mTerminal;
  }

  public abstract void setView(@Nullable TerminalOptionBottomSheet view);

  @Nullable
  public TerminalOptionBottomSheet getView() {
    return mView;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; the
   * deprecated overloads take the component explicitly.
   */
  @NonNull
  public static TerminalOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TerminalOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of the terminal options layout, since the two-argument bind passes
   * that layout id on.
   */
  public static TerminalOptionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TerminalOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TerminalOptionBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_terminal_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TerminalOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root is returned unattached.
    return ViewDataBinding.<TerminalOptionBottomSheetBinding>inflateInternal(inflater, LayoutIds.box_bottomsheet_terminal_options, null, false, component);
  }

  @Deprecated
  public static TerminalOptionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (TerminalOptionBottomSheetBinding)bind(component, view, LayoutIds.box_bottomsheet_terminal_options);
  }
}
