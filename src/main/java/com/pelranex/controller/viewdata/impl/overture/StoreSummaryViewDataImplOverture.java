/*
 * Extends the store summary view with behaviour for this data source. Favourite status is read
 * from the user's profile, delivery support and favourite eligibility come from the store, and the
 * display name can switch to a localized default-store label. The default-store flag is set
 * asynchronously: the constructor subscribes to the configuration-ready stream, waits for a
 * configuration with a featured store, and sets isDefaultStore when that number equals this
 * store's number.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.pelranex.config.Configuration;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Store;
import com.pelranex.util.StoreUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StoreSummaryViewDataImplOverture extends StoreSummaryViewDataImpl {
    transient ApplicationContext applicationContext;

    /**
     * This is initialised here because the constructor subscribes with it before any injection can
     * run. The injector later assigns a scoped manager in its place.
     */
    transient SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    public StoreSummaryViewDataImplOverture(Store store) {
        super(store);
        fetchDefaultState(store);
    }

    private void fetchDefaultState(final Store store) {
        // The filter skips configurations without a featured store, and first() limits the
        // subscription to the first configuration that passes.
        configurationService.getConfigurationReadyObservable().filter(new SCRATCHFilter<Configuration>() {
            @Override
            public boolean passesFilter(Configuration configuration) {
                return configuration.getFeaturedStore() != null;
            }
        }).first().subscribe(subscriptionManager, this, new SCRATCHConsumer2<Configuration, StoreSummaryViewDataImplOverture>() {
            @Override
            public void accept(@Nonnull Configuration configuration, @Nonnull StoreSummaryViewDataImplOverture storeSummaryViewDataImplOverture) {
                // This is an exact, case-sensitive match, unlike isFavoriteStore, which ignores
                // case.
                storeSummaryViewDataImplOverture.isDefaultStore = configuration.getFeaturedStore().equals(store.number());
            }
        });
    }

    @Override
    public boolean isFavoriteStore() {
        // Returns false when the profile has no favourite store; otherwise the comparison ignores
        // case, so "A12" matches "a12".
        return applicationContext.getProfile().getFavoriteStoreNumber() != null && applicationContext.getProfile().getFavoriteStoreNumber().equalsIgnoreCase(store.number());
    }

    @Override
    public boolean canBeFavoriteStore() {
        // With no store, true is returned.
        if (store != null) {
            return store.isOnlineCommerceEnabled();
        }
        return true;
    }

    @Override
    protected String getSanitizedStoreName() {
        return StoreUtil.sanitizeStoreName(store.name(), StoreUtil.StoreNumberPosition.BEFORE);
    }

    @Override
    public boolean supportDelivery() {
        return store.supportDelivery();
    }

    @Nullable
    @Override
    public String getDisplayName() {
        // The localized default-store name is used only when isDefaultStore is set and the label
        // is not blank. Otherwise the store name, sanitized with StoreNumberPosition.BEFORE, is
        // returned.
        if (isDefaultStore) {
            String isMobileDefaultStoreName = localizedStringSource.get(LocalizedString.DEFAULT_STORE_NAME);
            if (SCRATCHStringUtils.isNotBlank(isMobileDefaultStoreName)) {
                return isMobileDefaultStoreName;
            }
        }

        return getSanitizedStoreName();
    }
}
