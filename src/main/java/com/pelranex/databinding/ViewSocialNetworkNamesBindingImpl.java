/*
 * Binds a ConstraintLayout root that includes a header layout, a names-content layout and a footer
 * layout, plus one guideline, and hands all binding work to those three included bindings. The
 * constructor maps the five views into an array by index, passes slots 1 to 4 to the parent class,
 * tags the root and marks everything dirty. Change notices from the included bindings arrive
 * through onFieldChange as local ids 0 to 2, and each sets one bit in mDirtyFlags. executeBindings
 * clears those bits under the lock and then runs each included binding, and every read or write of
 * mDirtyFlags is synchronized on this binding.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ViewSocialNetworkNamesBindingImpl extends ViewSocialNetworkNamesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 5 matches the five slots that mapBindings fills: the root, three
        // includes and the guideline. The includes sit inside view 0, and each tag name is paired
        // by position with its slot (1, 2, 3) and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_social_network_header", "activity_social_network_names_content", "activity_social_network_footer"},
            new int[] {1, 2, 3},
            new int[] {R.layout.activity_social_network_header,
                R.layout.activity_social_network_names_content,
                R.layout.activity_social_network_footer});
        // The guideline has an id but no include entry, so listing it here is what puts it in slot
        // 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle_guideline, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSocialNetworkNamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 5 entries using sIncludes and
        // sViewsWithIds, and the private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSocialNetworkNamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the header, footer and fields bindings, which onFieldChange
        // knows as ids 0, 1 and 2. The slots are cast in the parent's parameter order: content
        // (2), footer (3), header (1), guideline (4).
        super(bindingComponent, root, 3
            , (com.pelranex.databinding.ActivitySocialNetworkNamesContentBinding) bindings[2]
            , (com.pelranex.databinding.ActivitySocialNetworkFooterBinding) bindings[3]
            , (com.pelranex.databinding.ActivitySocialNetworkHeaderBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view before setRootTag stores this binding against the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the included layouts are bound at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8 rather than OR-ing it, so any pending per-child bits are dropped; each child
        // is invalidated directly instead.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        fields.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first pending source: this binding's own bits, then header, fields and
     * footer in turn. The lock is released before the children are queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (fields.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner, null included, to the parent and then to each included binding, so
     * all four follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        fields.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local id to its included binding, and any other id returns false. Example: a
        // footer change arrives as id 1 and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.pelranex.databinding.ActivitySocialNetworkHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((com.pelranex.databinding.ActivitySocialNetworkFooterBinding) object, fieldId);
            case 2 :
                return onChangeFields((com.pelranex.databinding.ActivitySocialNetworkNamesContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.pelranex.databinding.ActivitySocialNetworkHeaderBinding Header, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.pelranex.databinding.ActivitySocialNetworkFooterBinding Footer, int fieldId) {
        // Same rule as for the header, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFields(com.pelranex.databinding.ActivitySocialNetworkNamesContentBinding Fields, int fieldId) {
        // Same rule, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so a change that arrives while
        // binding sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work, in the order header, fields, footer.
        executeBindingsOn(header);
        executeBindingsOn(fields);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): footer
        flag 2 (0x4L): fields
        flag 3 (0x8L): null
    flag mapping end*/
}
