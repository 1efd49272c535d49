/*
 * Read-only contract for a store's details: identity, address and contact fields as Strings,
 * coordinates as doubles, and four lists of nested Serializable types for offered services, weekly
 * opening hours, key personnel and exceptions to those hours.
 */
package com.pelranex.model.pelranex;

import java.io.Serializable;
import java.util.List;

public interface StoreDetailPelranex extends Serializable {

    String id();

    String number();

    String name();

    String addressLine1();

    String addressLine2();

    String city();

    String province();

    String postalCode();

    String regionCode();

    String phoneNumber();

    double longitude();

    double latitude();

    List<Service> offeredServices();

    List<OpeningHour> openingHours();

    List<KeyPersonnel> keyPersonnels();

    List<OpeningHourException> openingHourExceptions();

    /**
     * Gives the day as a String, with isClosed and is24Hours flags alongside int begin and end
     * times.
     */
    interface OpeningHour extends Serializable {

        String day();

        boolean isClosed();

        boolean is24Hours();

        int beginingTime();

        int endingTime();
    }

    interface KeyPersonnel extends Serializable {

        String firstName();

        String lastName();

        String jobTitle();
    }

    /**
     * Unlike OpeningHour, it covers a date range given as start and end Strings, and isRecurrent
     * marks whether the exception repeats.
     */
    interface OpeningHourException extends Serializable {

        String name();

        String startDate();

        String endDate();

        int beginingTime();

        int endingTime();

        boolean isClosed();

        boolean isRecurrent();
    }

    interface Service extends Serializable {

        String name();
    }
}
