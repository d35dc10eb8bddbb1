/*
 * Binds one transaction row. The constructor maps 11 view slots, clears their tags, creates one
 * click listener and invalidates. The setters for orderItemLoading, transaction and view set dirty
 * bits and request a rebind, while setLoading and setWalletIcon only store their values.
 * executeBindings derives the date, time, "#id" label, increase or decrease text and arrow icon,
 * amount and comment from the Transaction. It also uses the transaction's external reference type
 * and orderItemLoading to decide whether the row is clickable and whether the order indicator or
 * the loading view shows. Clicks go to onClick of the bound TransactionCell.
 */
package app.databinding;

import app.binding.CommonBindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.BindingClickListener;
import app.cells.TransactionCell;
import app.resources.DataBindingIds;
import app.resources.DrawableIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import cab.tallano.snappuikit.loading.TallanoLoading;

import com.google.android.material.textview.MaterialTextView;
import com.valdetia.passenger.data.response.Transaction;
import com.valdetia.passenger.data.response.TransactionRefType;
import com.valdetia.passenger.data.response.TransactionType;

public class TransactionItemBinding extends TransactionCellBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.vDateTimeDivider, 10);
    }

    // views
    @NonNull
    public final AppCompatImageView orderIndicatorImageView;
    @NonNull
    public final TallanoLoading orderItemLoadingView;
    @NonNull
    public final MaterialTextView commentTextView;
    // listeners
    @Nullable
    public final View.OnClickListener baseViewClickListener;
    /**
     * Pending-change mask: 0x2 orderItemLoading, 0x8 view, 0x10 transaction, 0x20 full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public TransactionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, with slot 10 placed through sViewsWithIds. Each slot is cast
        // by index in the second constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11,
                        sIncludes, sViewsWithIds));
    }

    public TransactionItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (View) bindings[10]
        );
        this.financialTransactionBaseView.setTag(null);
        this.financialTransactionDateTextView.setTag(null);
        this.financialTransactionDescTextView.setTag(null);
        this.financialTransactionIdTextView.setTag(null);
        this.financialTransactionTimeTextView.setTag(null);
        this.financialTransactionValueTextView.setTag(null);
        this.ivTransactionType.setTag(null);
        this.orderIndicatorImageView = (AppCompatImageView) bindings[7];
        this.orderIndicatorImageView.setTag(null);
        this.orderItemLoadingView = (TallanoLoading) bindings[8];
        this.orderItemLoadingView.setTag(null);
        this.commentTextView = (MaterialTextView) bindings[9];
        this.commentTextView.setTag(null);
        setRootTag(root);
        // listeners
        baseViewClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in masks 0x32, 0x30 and 0x22, so a full pass fills every view and
            // attaches the row's click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.loading == variableId) {
            // Returns false for an unknown id. A null for loading or orderItemLoading fails when
            // unboxed, and a value of the wrong type throws ClassCastException.
            setLoading((boolean) variable);
        } else if (DataBindingIds.orderItemLoading == variableId) {
            setOrderItemLoading((boolean) variable);
        } else if (DataBindingIds.walletIcon == variableId) {
            setWalletIcon((String) variable);
        } else if (DataBindingIds.view == variableId) {
            setView((TransactionCell) variable);
        } else if (DataBindingIds.transaction == variableId) {
            setTransaction((Transaction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        // The value is only stored. No dirty bit is set, and executeBindings does not read it.
        this.mLoading = loading;
    }
    @Override
    public void setOrderItemLoading(boolean orderItemLoading) {
        // Bit 0x2 belongs to masks 0x32 and 0x22, so it refreshes the order indicator and the
        // loading view but not the transaction texts.
        this.mOrderItemLoading = orderItemLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.orderItemLoading);
        super.requestRebind();
    }
    @Override
    public void setTransaction(@Nullable Transaction transaction) {
        // Bit 0x10 belongs to masks 0x30 and 0x32, so it refreshes every text, the icon, the
        // clickability and the order indicator.
        this.mTransaction = transaction;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.transaction);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable TransactionCell view) {
        // No tested mask contains bit 0x8. The cell is read only when the row is clicked.
        this.mView = view;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.view);
        super.requestRebind();
    }
    @Override
    public void setWalletIcon(@Nullable String walletIcon) {
        // Stored only, without a dirty bit or a rebind request.
        this.mWalletIcon = walletIcon;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is taken and cleared under the lock, so a setter running during this pass
            // marks bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean orderItemLoading = this.mOrderItemLoading;
        Transaction transaction = this.mTransaction;
        String transactionShamsiDate = null;
        Long transactionId = null;
        boolean transactionIdNotNull = false;
        String description = null;
        Drawable transactionTypeDrawable = null;
        boolean isOrder = false;
        String transactionShamsiTime = null;
        String transactionComment = null;
        long amountValue = 0L;

        // The outer mask covers a change of either transaction or orderItemLoading, while the
        // inner 0x30 restricts reading transaction fields to changes of transaction itself. With a
        // null transaction, every value stays null, the amount unboxes to 0 and the type counts as
        // non-credit.
        if ((dirtyFlags & 0x32L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                Long amount = null;
                TransactionType type = null;
                if (transaction != null) {
                    transactionShamsiDate = transaction.getShamsiDate();
                    transactionId = transaction.getId();
                    type = transaction.getType();
                    transactionShamsiTime = transaction.getShamsiTime();
                    transactionComment = transaction.getComment();
                    amount = transaction.getAmount();
                }
                transactionIdNotNull = transactionId != null;
                boolean isCredit = type == TransactionType.CREDIT;
                amountValue = ViewDataBinding.safeUnbox(amount);

                if ((dirtyFlags & 0x30L) != 0) {
                    if (transactionIdNotNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (isCredit) {
                        dirtyFlags |= 0x80L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L | 0x1000L;
                    }
                }
                // credit transactions are shown as an increase, all others as a decrease
                description = financialTransactionDescTextView.getResources().getString(isCredit ? StringResources.box_increase : StringResources.box_decrease);
                transactionTypeDrawable = AppCompatResources.getDrawable(ivTransactionType.getContext(), isCredit ? DrawableIds.box_ic_arrow_top_increase : DrawableIds.box_ic_arrow_bottom_decrease);
            }
            // The transaction is read even when only orderItemLoading changed, so the order
            // indicator still sees the right type. A null transaction gives false.
            isOrder = (transaction != null ? transaction.getExternalRefType() : null) == TransactionRefType.ORDER;
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= isOrder ? 0x800L : 0x400L;
            }
        }

        // Example: id 1234 sets bit 0x200 above, so the label becomes "#1234". A null id sets
        // 0x100 instead, and the label is turned into "" below.
        String formattedFinancialTransactionId = (dirtyFlags & 0x200L) != 0 ? "#" + (transactionId != null ? transactionId.toString() : null) : null;
        // Non-order rows always get false. For an order row the result is false while
        // orderItemLoading is true.
        boolean clickEnabled = (dirtyFlags & 0x800L) != 0 ? !orderItemLoading : false;
        long transactionDirtyFlags = dirtyFlags & 0x30L;
        // When only orderItemLoading changed, the label is set to null, but it is never written
        // because the texts are set only under mask 0x30.
        if (transactionDirtyFlags != 0) {
            if (!transactionIdNotNull) {
                formattedFinancialTransactionId = "";
            }
        } else {
            formattedFinancialTransactionId = null;
        }
        long orderIndicatorDirtyFlags = dirtyFlags & 0x32L;
        // Example: an order row with orderItemLoading true gets clickEnabled false, so the
        // indicator hides while mask 0x22 shows the loading view. When loading becomes false, the
        // indicator returns and the loading view hides.
        boolean showOrderIndicator = orderIndicatorDirtyFlags != 0 && isOrder && clickEnabled;

        if (transactionDirtyFlags != 0) {
            this.financialTransactionBaseView.setClickable(isOrder);
            TextViewBindingAdapter.setText(this.financialTransactionDateTextView, transactionShamsiDate);
            TextViewBindingAdapter.setText(this.financialTransactionDescTextView, description);
            TextViewBindingAdapter.setText(this.financialTransactionIdTextView, formattedFinancialTransactionId);
            TextViewBindingAdapter.setText(this.financialTransactionTimeTextView, transactionShamsiTime);
            // A null amount has already been unboxed to 0, so the row then shows a zero amount
            // with currency.
            CommonBindingAdapters.setFormattedAmountWithCurrency(this.financialTransactionValueTextView, amountValue);
            CommonBindingAdapters.setImageDrawable(this.ivTransactionType, transactionTypeDrawable);
            TextViewBindingAdapter.setText(this.commentTextView, transactionComment);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            CommonBindingAdapters.setOnClick(this.financialTransactionBaseView, baseViewClickListener, null);
        }
        if (orderIndicatorDirtyFlags != 0) {
            CommonBindingAdapters.setVisibility(this.orderIndicatorImageView, showOrderIndicator);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            CommonBindingAdapters.setVisibility(this.orderItemLoadingView, orderItemLoading);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

		// sourceId is not examined. When no cell is bound, the click is dropped.
		final TransactionCell view = this.mView;
		final  boolean androidxDatabindingViewDataBindingSafeUnboxViewBoolean0 = (view) != (null);
		if (androidxDatabindingViewDataBindingSafeUnboxViewBoolean0) {
			view.onClick();
		}

    }
}
