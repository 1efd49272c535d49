/*
 * Base view model that reaches its navigation delegate through a weak reference and sends toast
 * messages to it. It does nothing when no delegate is set or the delegate has been collected.
 */
package com.pelranex.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.attach.AttachableViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ScreenNavigationViewModel<ND extends ScreenNavigationDelegate> extends AttachableViewModel {

    /**
     * Starts empty; setNavigationDelegate replaces the reference rather than its target, and
     * passing null clears it.
     */
    private SCRATCHWeakReference<ND> weakDelegate = new SCRATCHWeakReference<>(null);

    @ObjectiveCName("setNavigationDelegate:")
    public void setNavigationDelegate(@Nullable ND navigationDelegate) {
        weakDelegate = new SCRATCHWeakReference<>(navigationDelegate);
    }

    public @Nullable ND getNavigationDelegate() {
        return weakDelegate.get();
    }

    public void showToastMessage(@Nonnull ToastMessage toastMessage) {
        ND navigationDelegate = weakDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.showToastMessage(toastMessage);
        }
    }

    /**
     * Wraps the text with Toaster.error before passing it on as a toast.
     */
    public void showErrorMessage(@Nonnull String errorMessage) {
        ScreenNavigationDelegate navigationDelegate = weakDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.showToastMessage(Toaster.error(errorMessage));
        }
    }
}
