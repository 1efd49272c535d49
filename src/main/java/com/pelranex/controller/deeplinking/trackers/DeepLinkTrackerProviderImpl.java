/*
 * Supplies the deep-link trackers: one payload tracker wired to the analytics tracker and
 * key-value storage passed to the constructor.
 */
package com.pelranex.controller.deeplinking.trackers;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkTrackerProviderImpl implements DeepLinkTrackerProvider {

    private final SCRATCHFirebaseTracker firebaseTracker;
    private final SCRATCHKeyValueStorage keyValueStorage;

    public DeepLinkTrackerProviderImpl(final SCRATCHFirebaseTracker firebaseTracker, final SCRATCHKeyValueStorage keyValueStorage) {
        this.firebaseTracker = firebaseTracker;
        this.keyValueStorage = keyValueStorage;
    }

    @Nonnull
    @Override
    public List<DeepLinkTracker> buildDeepLinkTrackers() {
        // Collections.singletonList returns an immutable list, so callers cannot add to it. A new
        // tracker is made on each call, yet the first-session flag carries over because it lives
        // in the shared storage, not in the tracker.
        return Collections.singletonList(new BranchIODeepLinkTracker(firebaseTracker, keyValueStorage));
    }
}
