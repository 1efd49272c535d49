/*
 * Returns a new provider on every get() call. The constructor takes no arguments, so nothing is
 * read from the scope.
 */
package com.pelranex.service.impl.thriftyfoods;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class NotificationServiceCarmaUnsupportedProviderTFS_ItchProvider extends ItchNewInstanceProvider<NotificationServiceCarmaUnsupportedProviderTFS> {
    
    @Override
    public NotificationServiceCarmaUnsupportedProviderTFS get() {
        return new NotificationServiceCarmaUnsupportedProviderTFS();
    }
}
