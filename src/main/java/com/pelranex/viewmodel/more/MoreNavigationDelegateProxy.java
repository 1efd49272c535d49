/*
 * Stands between More screen code and the real navigation delegate. It holds that delegate only
 * through a weak reference, and forwards each call while the delegate is still reachable. When no
 * delegate is set, or the one set has been collected, every call is silently dropped, so callers
 * never need their own null checks. Setting a delegate replaces the reference wholesale.
 */
package com.pelranex.viewmodel.more;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.viewmodel.ToastMessage;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MoreNavigationDelegateProxy implements MoreNavigationDelegate {

    /**
     * The field starts out wrapping null, so calls made before setNavigationDelegate do nothing
     * instead of failing.
     */
    private SCRATCHWeakReference<MoreNavigationDelegate> delegate = new SCRATCHWeakReference<>(null);

    /**
     * Passing null detaches the current delegate, after which all forwards become no-ops.
     */
    public void setNavigationDelegate(@Nullable MoreNavigationDelegate navigationDelegate) {
        this.delegate = new SCRATCHWeakReference<>(navigationDelegate);
    }

    @Override
    public void navigateToUserProfile() {
        // The referent is read once into a local, so the null check and the call act on the same
        // object even if the reference is cleared between them.
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToUserProfile();
        }
    }

    @Override
    public void navigateToOnlineOrderHistory() {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToOnlineOrderHistory();
        }
    }

    @Override
    public void navigateToStoreLocator() {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToStoreLocator();
        }
    }

    @Override
    public void navigateToSettings() {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToSettings();
        }
    }

    @Override
    public void navigateToAbout() {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToAbout();
        }
    }

    @Override
    public void navigateToLogin() {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToLogin();
        }
    }

    @Override
    public void navigateToPrivacySettings(SCRATCHRoute onDialogDismissedRoute) {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToPrivacySettings(onDialogDismissedRoute);
        }
    }

    @Override
    public void close() {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.close();
        }
    }

    @Override
    public void navigateToContactEmail(String toAddress, String subject, String body) {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToContactEmail(toAddress, subject, body);
        }
    }

    /**
     * This method is inherited from one of the two extended navigation interfaces, not declared in
     * MoreNavigationDelegate itself, but it is forwarded the same way.
     */
    @Override
    public void navigateToUrl(String url) {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.navigateToUrl(url);
        }
    }

    /**
     * This is another inherited method, forwarded under the same reachable-or-dropped rule.
     */
    @Override
    public void showToastMessage(@Nonnull ToastMessage toastMessage) {
        MoreNavigationDelegate delegate = this.delegate.get();
        if (delegate != null) {
            delegate.showToastMessage(toastMessage);
        }
    }
}
