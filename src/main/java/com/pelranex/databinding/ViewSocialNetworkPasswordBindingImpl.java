/*
 * Binds a ConstraintLayout root that includes a header layout, a password-content layout and a
 * footer layout, plus a guideline, and delegates all binding work to those three included
 * bindings. The constructor reads the five mapped views by index, sends the includes and the
 * guideline to the parent, tags the root and schedules a full rebind. Changes reported by an
 * included binding come in through onFieldChange as local id 0, 1 or 2 and set bit 0x1, 0x2 or 0x4
 * in mDirtyFlags. executeBindings resets the bits under the lock and then executes header, fields
 * and footer in that order.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ViewSocialNetworkPasswordBindingImpl extends ViewSocialNetworkPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 5 counts the root, three includes and the guideline. The names, slots (1, 2,
        // 3) and layout ids of the includes are matched by array position and live inside view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_social_network_header", "activity_social_network_password_content", "activity_social_network_footer"},
            new int[] {1, 2, 3},
            new int[] {R.layout.activity_social_network_header,
                R.layout.activity_social_network_password_content,
                R.layout.activity_social_network_footer});
        // The guideline is not an include, so this id map is what gives it slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle_guideline, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSocialNetworkPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array from the root using both static tables, and the
        // private constructor indexes into that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSocialNetworkPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 3 matches the local ids 0 to 2 handled in onFieldChange. The casts follow the
        // parent's parameter order: content from slot 2, footer from 3, header from 1, guideline
        // from 4.
        super(bindingComponent, root, 3
            , (com.pelranex.databinding.ActivitySocialNetworkPasswordContentBinding) bindings[2]
            , (com.pelranex.databinding.ActivitySocialNetworkFooterBinding) bindings[3]
            , (com.pelranex.databinding.ActivitySocialNetworkHeaderBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's existing tag is cleared so that setRootTag can attach this binding to the
        // root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the included layouts get a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8 instead of adding to them; per-child state is reset
                // by invalidating each child below.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        fields.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock and then each child is checked after the lock is
        // released; the first hit returns true, and false means all four are clear.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands one owner, which may be null, to this binding and to all three included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        fields.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local ids return false, so no rebind follows. Example: id 2 is the fields
        // binding and sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.pelranex.databinding.ActivitySocialNetworkHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((com.pelranex.databinding.ActivitySocialNetworkFooterBinding) object, fieldId);
            case 2 :
                return onChangeFields((com.pelranex.databinding.ActivitySocialNetworkPasswordContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.pelranex.databinding.ActivitySocialNetworkHeaderBinding Header, int fieldId) {
        // Only fieldId 0 marks this binding dirty with bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.pelranex.databinding.ActivitySocialNetworkFooterBinding Footer, int fieldId) {
        // Same rule as for the header, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFields(com.pelranex.databinding.ActivitySocialNetworkPasswordContentBinding Fields, int fieldId) {
        // Same rule, using bit 0x4.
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
        // Taking and clearing the bits in one locked step keeps changes that arrive during the
        // pass for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes whatever each included binding has pending: header, then fields, then footer.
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
