/*
 * Parses and formats reservation timestamps with a SimpleDateFormat built on each call in the
 * locale of the current language. Parsing goes through doParse, which turns a Z into +0000 and
 * returns null instead of throwing when the text does not match.
 */
package com.pelranex.services

import com.dralanor.scratch.core.logging.SCRATCHLogger
import com.pelranex.service.LanguageService
import com.pelranex.service.ReservationDateFormattingService
import com.pelranex.util.LocaleUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ReservationDateFormattingServiceImpl(private val languageService: LanguageService) : ReservationDateFormattingService {

    private fun doParse(date: String, simpleDateFormat: SimpleDateFormat): Date? {
        try {
            return simpleDateFormat.parse(date.replace("Z", "+0000"))
        } catch (e: ParseException) {
            SCRATCHLogger.d("ReservationDateFormattingService", "Unable to parse date $date")
        }

        return null
    }

    override fun parseGTMDate(dateString: String): Date? {
        val reservationDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", locale)
        reservationDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        // Keeps only the first three fraction digits, so ".1234567+0000" becomes ".123+0000" and
        // is read as 123 ms rather than as about 20 minutes of milliseconds.
        return doParse(dateString.replace(Regex("(\\.\\d{3})\\d+"), "\$1"), reservationDateFormat)
    }

    override fun parseDate(dateString: String, timeZoneId: String): Date? {
        val reservationDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
        // An unknown zone id makes TimeZone.getTimeZone return GMT, with no error.
        reservationDateFormat.timeZone = TimeZone.getTimeZone(timeZoneId)
        return doParse(dateString, reservationDateFormat)
    }

    override fun formatGMTReservationDate(date: Date): String {
        // The milliseconds and four zeros make the seven fraction digits. The zone is GMT, so the
        // offset is written as "+0000", not "Z".
        val reservationDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z", locale)
        reservationDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return reservationDateFormat.format(date)

    }

    /**
     * The locale is read on each call, so a language change applies to the next parse or format.
     */
    private val locale: Locale
        get() = LocaleUtil.getLocale(languageService.language)
}
