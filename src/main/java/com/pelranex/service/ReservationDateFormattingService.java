package com.pelranex.service;

import java.util.Date;

import javax.annotation.Nullable;

/**
 * Reads and writes the dates of time slot reservations.
 */
public interface ReservationDateFormattingService {
    /**
     * A GMT date with seven fraction digits and an offset; null when it can't be read.
     */
    @Nullable
    Date parseGTMDate(String dateString);

    /**
     * A date and time without offset, read in the given zone; null when it can't be read.
     */
    @Nullable
    Date parseDate(String dateString, String timeZoneId);

    String formatGMTReservationDate(Date date);
}
