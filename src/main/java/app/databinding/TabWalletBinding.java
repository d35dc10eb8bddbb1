/*
 * Binds a single wallet tab layout, exposing its icon and title views and three variables: whether
 * the tab is selected, the owning WalletCell and the WalletsItem it shows. Instances come from
 * inflate, which builds LayoutIds.box_tab_wallet, or from bind on an existing view of that layout.
 * State flows in through the abstract setters, which the concrete subclass implements, and back
 * out through the plain getters.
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

import app.cells.WalletCell;
import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.WalletsItem;

public abstract class TabWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Primitive flag, false until setIsSelected runs, so a tab that is never marked reads as
   * unselected.
   */
  @Bindable
  public boolean mIsSelected;

  @Bindable
  public WalletCell mView;

  @Bindable
  public WalletsItem mWallet;

  /**
   * Holds just the two views, which stay fixed for the life of the binding.
   */
  public TabWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setView(@Nullable WalletCell view);

  @Nullable
  public WalletCell getView() {
    return mView;
  }

  /**
   * Accepts null, so a tab can exist with no wallet assigned.
   */
  public abstract void setWallet(@Nullable WalletsItem wallet);

  @Nullable
  public WalletsItem getWallet() {
    return mWallet;
  }

  /**
   * Uses the default binding component and honours attachToRoot as LayoutInflater does.
   */
  @NonNull
  public static TabWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, tying LayoutIds.box_tab_wallet to this binding type.
    return ViewDataBinding.<TabWalletBinding>inflateInternal(inflater, LayoutIds.box_tab_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static TabWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view is detached.
    return ViewDataBinding.<TabWalletBinding>inflateInternal(inflater, LayoutIds.box_tab_wallet, null, false, component);
  }

  public static TabWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (TabWalletBinding)bind(component, view, LayoutIds.box_tab_wallet);
  }
}
