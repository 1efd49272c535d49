/*
 * Callback through which a view model asks its screen to show a toast.
 */
package com.pelranex.viewmodel;

import javax.annotation.Nonnull;

public interface ScreenNavigationDelegate {
    void showToastMessage(@Nonnull ToastMessage toastMessage);
}
