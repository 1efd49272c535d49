/*
 * Binds the user-comments layout by mapping 7 views into slots, handing six of them to
 * ViewUserCommentsBinding and keeping the root constraint layout itself. The only bound values are
 * two localized strings: APP_RATING_TITLE for the top question and APP_RATING_QUESTION for the
 * bottom one. The constructor calls invalidateAll, which sets one dirty bit and requests a rebind,
 * and executeBindings later clears it and writes the two texts. Having no variables or observed
 * fields, it is only ever rebound through invalidateAll.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.core.LocalizedString;

public class ViewUserCommentsBindingImpl extends ViewUserCommentsBinding  {

    /**
     * Null because no included layouts exist for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for slots 3 to 6; slots 0 to 2 are the root layout and the two question
     * labels, which are read without ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index must stay below 7, the array size given to mapBindings; user_comments_yes
        // takes 6, the last slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_frame_layout, 3);
        sViewsWithIds.put(R.id.user_comments_close, 4);
        sViewsWithIds.put(R.id.user_comments_no, 5);
        sViewsWithIds.put(R.id.user_comments_yes, 6);
    }
    /**
     * Slot 0, kept here because the base class has no field for the root view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings fills a 7-element array from the view tree under root before the private
     * constructor unpacks it.
     */
    public ViewUserCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order passed to super must match the base constructor's parameters: slot 3 frame, 2
     * bottom question, 4 close, 5 no, 1 top question, 6 yes. Zero local fields are declared.
     */
    private ViewUserCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears tags on the two question labels, which are the views bound in executeBindings.
        this.userCommentsBottomQuestion.setTag(null);
        this.userCommentsTopQuestion.setTag(null);
        // Registers this binding on the root view, then queues the first bind so the question
        // texts appear.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty flags to exactly 0x1 under the lock and then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which holds from construction until the first
     * executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and ignores the value; the class keeps no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so nothing here ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock, then writes views from the copy, so an
     * invalidation during the writes leads to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the copy is 1, so both labels are written; with a copy of 0
        // nothing happens.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCommentsBottomQuestion, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.APP_RATING_QUESTION));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCommentsTopQuestion, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.APP_RATING_TITLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
