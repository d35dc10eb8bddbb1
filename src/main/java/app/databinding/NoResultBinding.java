/*
 * Shows one optional message in the body text view of a no-result layout and keeps a bit mask of
 * pending work. The message arrives through setBodyMessage or through the generic setVariable.
 * Each call sets a bit under the object lock and requests a rebind. executeBindings later takes
 * and clears the mask, and it pushes the text only when the message bit or the full-invalidation
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DataBindingIds;
import app.resources.ViewIds;

public class NoResultBinding extends NoResultLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Views found by id go into fixed slots of the bindings array: the image into slot 2 and
        // the title into slot 3. Slots 0 and 1 are filled from the layout's tagged root and text
        // view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.img_NotFoundImage, 2);
        viewsWithIds.put(ViewIds.tv_NoResultTitle, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    // View Binding
    public NoResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public NoResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNoResultBody.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets the text even if no message is ever
        // supplied. This replaces the all-ones starting value of the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and bit 0x1 for the message, which together
                // make up the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the message. A value that is not a String throws
        // ClassCastException at the cast.
        if (DataBindingIds.bodyMessage == variableId) {
            setBodyMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBodyMessage(@Nullable String bodyMessage) {
        this.mBodyMessage = bodyMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.bodyMessage);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask in one locked step means a setter that runs while the
            // views update leaves a fresh bit for another pass, so its change is not dropped.
            mDirtyFlags = 0;
        }
        java.lang.String bodyMessage = this.mBodyMessage;
        // Mask 0x3 matches either bit. For example, after setBodyMessage only 0x1 is set, 0x1 &
        // 0x3 is nonzero, and the text is applied, a null message included.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoResultBody, bodyMessage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
