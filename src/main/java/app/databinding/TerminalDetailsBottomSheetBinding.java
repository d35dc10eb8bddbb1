/*
 * Abstract binding for the terminal details bottom sheet layout: it holds a submit control, a
 * footer, a close icon and a title. It also carries three bindable variables: the TerminalsItem
 * being shown, the sheet object and its view model. Setters are abstract while the getters return
 * the stored fields. Every bind and inflate overload resolves to
 * LayoutIds.box_bottomsheet_terminal_details, uses DataBindingUtil's default component unless one
 * is given, and casts the base class result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheet;
import com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheetVM;
import com.valdetia.passenger.data.response.TerminalsItem;

public abstract class TerminalDetailsBottomSheetBinding extends ViewDataBinding {

  /**
   * Typed as MaterialTextView rather than a button class, so code using it gets TextView methods
   * only.
   */
  @NonNull
  public final MaterialTextView btnSubmit;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The data item for this sheet; getTerminal returns it as stored, null until set.
   */
  @Bindable
  public TerminalsItem mTerminal;

  @Bindable
  public TerminalDetailsBottomSheet mView;

  /**
   * Nullable like the other variables; nothing in this class assigns it, so it reads null until
   * the subclass stores a value.
   */
  @Bindable
  public TerminalDetailsBottomSheetVM mVm;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * The parameters follow alphabetical order, with tvTitle last even though its field is declared
   * after the variables.
   */
  public TerminalDetailsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnSubmit, LinearLayout footer,
      AppCompatImageView ivClose, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.footer = footer;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so how the terminal reaches the title or footer is decided by the subclass.
   */
  public abstract void setTerminal(@Nullable TerminalsItem Terminal);

  public abstract void setView(@Nullable TerminalDetailsBottomSheet View);

  public abstract void setVm(@Nullable TerminalDetailsBottomSheetVM Vm);

  @Nullable
  public TerminalsItem getTerminal() {
    return mTerminal;
  }

  @Nullable
  public TerminalDetailsBottomSheet getView() {
    return mView;
  }

  @Nullable
  public TerminalDetailsBottomSheetVM getVm() {
    return mVm;
  }

  public static TerminalDetailsBottomSheetBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TerminalDetailsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TerminalDetailsBottomSheetBinding) bind(component, view, LayoutIds.box_bottomsheet_terminal_details);
  }

  @NonNull
  public static TerminalDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root only supplies layout params unless attachToRoot is true, in which case the
    // hierarchy is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TerminalDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TerminalDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TerminalDetailsBottomSheetBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_terminal_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TerminalDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The hierarchy is inflated with no parent and left unattached for the caller to place.
    return (TerminalDetailsBottomSheetBinding)inflateInternal(inflater, LayoutIds.box_bottomsheet_terminal_details, null, false, component);
  }
}
