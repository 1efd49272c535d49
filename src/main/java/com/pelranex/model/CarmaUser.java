/*
 * Holds a user's original id and a bag of four per-segment notification switches, stored as
 * strings, and moves them to and from a key-value store. Reads go through the abstract accessors,
 * so the concrete class decides where values live. fromStorage builds a user through the builders
 * in CarmaUserImpl, and save writes it back under the same fixed keys. A missing switch counts as
 * on, both when read from storage and when queried through isNotificationSegmentViewDataActivated.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.viewdata.NotificationSegmentType;
import com.pelranex.controller.viewdata.NotificationSegmentViewData;

import java.io.Serializable;

public abstract class CarmaUser {

    private static final String ORIGINALID = "CarmaUserOriginalId";
    private static final String SEGMENTFLYERSACTIVE = "CarmaUserSegmentFlyersActive";
    private static final String SEGMENTRECIPESSACTIVE = "CarmaUserSegmentRecipesActive";
    private static final String SEGMENTOFFERSSACTIVE = "CarmaUserSegmentOffersActive";
    private static final String SEGMENTSTOREACTIVE = "CarmaUserSegmentStoreActive";
    /**
     * Boolean.parseBoolean reads this as true, so an unset segment is treated as active.
     */
    private static final String SEGMENTS_DEFAULT_VALUE = "true";

    /**
     * Same key as the original id, so clearStorage writes to that key only.
     */
    private static final String TEST_EXISTENCE_KEY = ORIGINALID;

    public abstract String originalId();

    public abstract PropertyBag namedProperties();

    /**
     * Returns true when there is no bag, when the segment's value is null, or for a type not in
     * the switch; otherwise the stored string decides, so "TRUE" gives true while "yes" or "1"
     * gives false.
     */
    public boolean isNotificationSegmentViewDataActivated(NotificationSegmentType notificationSegmentViewData) {
        if (namedProperties() != null) {
            switch (notificationSegmentViewData) {
                case Flyers:
                    final String flyersActive = namedProperties().segmentFlyersActive();
                    return Boolean.parseBoolean(flyersActive == null ? SEGMENTS_DEFAULT_VALUE : flyersActive);

                case Recipes:
                    final String recipesActive = namedProperties().segmentRecipesActive();
                    return Boolean.parseBoolean(recipesActive == null ? SEGMENTS_DEFAULT_VALUE : recipesActive);

                case Offers:
                    final String offersActive = namedProperties().segmentOffersActive();
                    return Boolean.parseBoolean(offersActive == null ? SEGMENTS_DEFAULT_VALUE : offersActive);

                case Store:
                    final String segmentsActive = namedProperties().segmentStoreActive();
                    return Boolean.parseBoolean(segmentsActive == null ? SEGMENTS_DEFAULT_VALUE : segmentsActive);

                default:
                    break;
            }
            return true;
        }

        return true;
    }

    /**
     * Maps a view data's type to the property name that the JSON mapper and the meta use for that
     * segment; an unlisted type gives null, and a null viewData throws NullPointerException at
     * getType.
     */
    public static String propertyName(NotificationSegmentViewData viewData) {
        switch (viewData.getType()) {
            case Flyers:
                return "segmentFlyersActive";

            case Recipes:
                return "segmentRecipesActive";

            case Offers:
                return "segmentOffersActive";

            case Store:
                return "segmentStoreActive";

            default:
                return null;
        }
    }

    /**
     * Each segment key falls back to "true" when absent while the id falls back to null, so an
     * empty store yields a user with a null id and all four segments on.
     */
    public static CarmaUser fromStorage(final SCRATCHKeyValueStorage storage) {
        final CarmaUserImpl.PropertyBagImpl.Builder props = CarmaUserImpl.PropertyBagImpl.builder()
                .segmentFlyersActive(storage.getString(SEGMENTFLYERSACTIVE, SEGMENTS_DEFAULT_VALUE))
                .segmentRecipesActive(storage.getString(SEGMENTRECIPESSACTIVE, SEGMENTS_DEFAULT_VALUE))
                .segmentOffersActive(storage.getString(SEGMENTOFFERSSACTIVE, SEGMENTS_DEFAULT_VALUE))
                .segmentStoreActive(storage.getString(SEGMENTSTOREACTIVE, SEGMENTS_DEFAULT_VALUE));

        return CarmaUserImpl.builder().originalId(storage.getString(ORIGINALID, null)).namedProperties(props.build()).build();
    }

    public static void clearStorage(final SCRATCHKeyValueStorage storage) {
        storage.putStringSet(TEST_EXISTENCE_KEY, null);
    }

    /**
     * The id is written even when null; the segment keys are written only when the bag exists, and
     * otherwise the values already stored stay in place.
     */
    public void save(final SCRATCHKeyValueStorage storage) {
        storage.putString(ORIGINALID, originalId());
        if(namedProperties() != null) {
            storage.putString(SEGMENTFLYERSACTIVE, namedProperties().segmentFlyersActive());
            storage.putString(SEGMENTRECIPESSACTIVE, namedProperties().segmentRecipesActive());
            storage.putString(SEGMENTOFFERSSACTIVE, namedProperties().segmentOffersActive());
            storage.putString(SEGMENTSTOREACTIVE, namedProperties().segmentStoreActive());
        }
    }

    interface PropertyBag extends Serializable {

        String segmentFlyersActive();

        String segmentRecipesActive();

        String segmentOffersActive();

        String segmentStoreActive();

    }


}
