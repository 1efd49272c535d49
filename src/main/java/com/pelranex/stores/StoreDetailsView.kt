/*
 * A store-details panel that builds its content from a data-bound layout once XML inflation
 * finishes, then fills it in two stages. initialize sets the summary: address, distance, phone,
 * the email button and the delivery icon. populateStoreDetail later fills the opening, delivery
 * and pickup schedules, their exceptions and the offered services. Clicks on location, phone and
 * favourite are passed to an optional listener. onConfigurationChanged throws away the inflated
 * views, so callers must run both stages again afterwards.
 */
package com.pelranex.stores

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.IntentUtil
import com.dralanor.coffeeshop.util.StringUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.SCRATCHCollectionUtils
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.viewdata.StoreDetailViewData
import com.pelranex.controller.viewdata.StoreOpeningTimeViewData
import com.pelranex.controller.viewdata.StoreScheduleViewData
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewStoreDetailsBinding
import com.pelranex.util.StringUtils

@ItchInjectable
class StoreDetailsView : FrameLayout {

    /**
     * Assigned only in doInflate, which runs from onFinishInflate, so any use before XML inflation
     * completes throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewStoreDetailsBinding
    /**
     * Read only inside the email button's click listener, so it must be set before that button is
     * tapped.
     */
    lateinit var stringSource: LocalizedStringSource

    /**
     * Clicks that happen before a listener is set are dropped by the safe calls in the click
     * handlers.
     */
    private var storeDetailsViewListener: StoreDetailsViewListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        doInflate()
    }

    private fun doInflate() {
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout; the
        // one-time layout and the listener wiring below all reset on each call.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_store_details, this, true)

        binding.storeDetailsLocation.setOnClickListener {
            onDirectionsClicked()
        }

        binding.storeDetailsPhone.setOnClickListener {
            onPhoneClicked()
        }

        binding.storeDetailsFavorite.setOnClickListener {
            // The clicked view is cast to TextView, so the favourite view in the layout must be a
            // TextView or this throws ClassCastException.
            onFavouriteClicked(it as TextView)
        }

        AndroidScope.get().inject(this)
    }

    private fun setupEmailButton(storeSummaryViewData: StoreSummaryViewData) {
        // Only the emptiness of the summary's email decides visibility; the recipient and subject
        // used on click come from localized strings.
        binding.btEmail.setIsHidden(storeSummaryViewData.email.isEmpty())
        binding.btEmail.setOnClickListener {
            IntentUtil.sendEmailIntentUsingEmailClients(
                context,
                arrayOf(stringSource[LocalizedString.STORE_EMAIL]),
                stringSource[LocalizedString.STORE_EMAIL_SUBJECT],
                null
            )
        }
    }

    fun initialize(storeSummaryViewData: StoreSummaryViewData, formattedDistance: String, hideDetails: Boolean) {
        // GONE rather than INVISIBLE, so the header reflows when delivery is unsupported.
        binding.storeLocatorDetailsHeader.getBinding().storeDetailsDeliveryIcon.visibility = if (storeSummaryViewData.supportDelivery()) View.VISIBLE else View.GONE

        prePopulateStoreDetail(storeSummaryViewData, formattedDistance)

        // true hides the seven schedule and service containers; false leaves them as they were,
        // and populateStoreDetail later shows them again.
        if (hideDetails) {
            setSectionsVisibility(false)
        }
    }

    fun onConfigurationChanged() {
        // Removes the whole inflated tree and inflates a fresh, empty binding with new click
        // listeners; no previous text or sections are restored.
        removeAllViews()
        doInflate()
    }

    fun setStoreDetailsViewListener(storeDetailsViewListener: StoreDetailsViewListener) {
        this.storeDetailsViewListener = storeDetailsViewListener
    }

    /**
     * Each of the three schedules goes through populateHoursSection and then
     * populateExceptionsSection; only the opening-hours pass sets today's hours in the header.
     */
    fun populateStoreDetail(storeDetailViewData: StoreDetailViewData) {
        populateHoursSection(
            binding.storeDetailsOpeningHoursSection,
            binding.storeDetailsOpeningHoursHeader,
            binding.storeDetailsOpeningHoursSectionSeparator,
            binding.storeDetailsSecondOpeningHoursSectionSeparator,
            storeDetailViewData.storeSchedule,
            isOpeningHours = true
        )

        populateExceptionsSection(binding.storeDetailsOpeningHoursExceptionsSection, storeDetailViewData.storeSchedule)

        populateHoursSection(
            binding.storeDetailsDeliveryHoursSection,
            binding.storeDetailsDeliveryHoursHeader,
            binding.storeDetailsDeliveryHoursSectionSeparator,
            binding.storeDetailsSecondDeliveryHoursSectionSeparator,
            storeDetailViewData.deliverySchedule,
            isOpeningHours = false
        )

        populateExceptionsSection(binding.storeDetailsDeliveryHoursExceptionsSection, storeDetailViewData.deliverySchedule)

        populateHoursSection(
            binding.storeDetailsPickupHoursSection,
            binding.storeDetailsPickupHoursHeader,
            binding.storeDetailsPickupHoursSectionSeparator,
            binding.storeDetailsSecondPickupHoursSectionSeparator,
            storeDetailViewData.pickUpSchedule,
            isOpeningHours = false
        )

        populateExceptionsSection(binding.storeDetailsPickupHoursExceptionsSection, storeDetailViewData.pickUpSchedule)

        //Services Section
        binding.storeDetailsServicesSection.removeAllViews()
        // A group's header is added only when its name is non-empty. Each item view is inflated
        // detached and kept only if its text is non-empty and lacks the substring "null", so
        // "Parking null" is dropped.
        for (service in storeDetailViewData.offeredServices) {
            if (!StringUtil.isNullOrEmpty(service.name)) {
                val serviceHeader = LayoutInflater.from(context).inflate(R.layout.view_section_header, binding.storeDetailsServicesSection, false) as TextView
                serviceHeader.text = service.name
                binding.storeDetailsServicesSection.addView(serviceHeader)
            }
            val size = service.services.size
            for (i in 0 until size) {
                val serviceBinding =
                    LayoutInflater.from(context).inflate(R.layout.view_store_details_special_offer, binding.storeDetailsServicesSection, false) as TextView
                val serviceText = service.services[i]
                serviceBinding.text = serviceText
                if (serviceText.isNullOrEmpty().not()
                    && !serviceText.contains("null")
                ) {
                    binding.storeDetailsServicesSection.addView(serviceBinding)
                }
            }
        }

        // Runs after the helpers, so for these seven containers the result of setIsHidden(false)
        // replaces the visibility each helper chose; headers and separators keep theirs.
        setSectionsVisibility(true)

        // The services header and separator are only ever hidden here; a later call with services
        // does not show them again.
        if (storeDetailViewData.offeredServices.size == 0) {
            binding.storeDetailsServiceSeparator.visibility = View.GONE
            binding.storeDetailServiceHeader.visibility = View.GONE
        }
    }

    private fun populateExceptionsSection(
        exceptionsSection: ViewGroup,
        storeSchedule: StoreScheduleViewData?
    ) {
        exceptionsSection.removeAllViews()

        // A null schedule or an empty exception list hides the section.
        if (storeSchedule != null && !SCRATCHCollectionUtils.isNullOrEmpty(storeSchedule.openingHourExceptions)) {
            exceptionsSection.visibility = View.VISIBLE

            for (exception in storeSchedule.openingHourExceptions) {
                val date = exception.date
                // Entries with a blank date or blank time range are skipped, yet the section stays
                // visible even when every entry is skipped.
                if (SCRATCHStringUtils.isNotBlank(date) && SCRATCHStringUtils.isNotBlank(exception.hours.timeRange)) {
                    val view = HourLineView(context)
                    view.initialize(exception.date, exception.hours.timeRange, R.color.colorAccent, R.font.alternate_regular)
                    exceptionsSection.addView(view)
                }
            }
        } else {
            exceptionsSection.visibility = View.GONE
        }
    }

    /**
     * Clears the section, then hides or shows the section, its header and both separators
     * together; null views are ignored.
     */
    private fun populateHoursSection(
        section: ViewGroup,
        header: View?,
        sectionSeparator: View?,
        secondSectionSeparator: View?,
        storeSchedule: StoreScheduleViewData?,
        isOpeningHours: Boolean = false
    ) {
        section.removeAllViews()
        if (storeSchedule == null || storeSchedule.openingHours.isNullOrEmpty()) {
            section.visibility = View.GONE
            header?.visibility = View.GONE
            sectionSeparator?.visibility = View.GONE
            secondSectionSeparator?.visibility = View.GONE
        } else {
            section.visibility = View.VISIBLE
            header?.visibility = View.VISIBLE
            sectionSeparator?.visibility = View.VISIBLE
            secondSectionSeparator?.visibility = View.VISIBLE

            for (openingHour in storeSchedule.openingHours) {
                val view = HourLineView(context)
                // Today's row is drawn in bold and every other row in regular weight.
                val fontResource = if (openingHour.isToday) R.font.main_bold else R.font.main_regular
                view.initialize(
                    StringUtils.capitalizePhrase(openingHour.day),
                    getHours(openingHour.hours),
                    R.color.brandBlackText,
                    fontResource
                )
                section.addView(view)

                // If no entry is marked today, storeDetailsTodayHours keeps whatever text it had
                // before.
                if (openingHour.isToday) {
                    if (isOpeningHours) {
                        binding.storeDetailsTodayHours.text = getHours(openingHour.hours)
                    }
                }
            }
        }
    }

    /**
     * Joins the ranges with newlines, using an empty string for a null range: ["9-12", null,
     * "13-17"] gives "9-12\n\n13-17"; an empty list gives "".
     */
    private fun getHours(storeOpeningHourViewData: List<StoreOpeningTimeViewData>): String {
        val builder = StringBuilder()
        val iterator = storeOpeningHourViewData.iterator()
        while (iterator.hasNext()) {
            builder.append(iterator.next().timeRange ?: "")
            if (iterator.hasNext()) {
                builder.append("\n")
            }
        }
        return builder.toString()
    }

    /**
     * Affects only the section containers; headers, separators and the today-hours text are
     * untouched.
     */
    private fun setSectionsVisibility(visible: Boolean) {
        binding.storeDetailsOpeningHoursSection.setIsHidden(visible.not())
        binding.storeDetailsOpeningHoursExceptionsSection.setIsHidden(visible.not())
        binding.storeDetailsDeliveryHoursSection.setIsHidden(visible.not())
        binding.storeDetailsDeliveryHoursExceptionsSection.setIsHidden(visible.not())
        binding.storeDetailsPickupHoursSection.setIsHidden(visible.not())
        binding.storeDetailsPickupHoursExceptionsSection.setIsHidden(visible.not())
        binding.storeDetailsServicesSection.setIsHidden(visible.not())
    }

    fun onDirectionsClicked() {
        storeDetailsViewListener?.onDirectionClicked()
    }

    fun onPhoneClicked() {
        storeDetailsViewListener?.onPhoneClicked()
    }

    fun onFavouriteClicked(favourite: TextView) {
        // Hands the listener both the favourite container and the tapped view, so it can update
        // either.
        storeDetailsViewListener?.onFavouriteClicked(binding.storeDetailsFavoriteContainer, favourite)
    }

    private fun prePopulateStoreDetail(storeSummaryViewData: StoreSummaryViewData, formattedDistance: String) {
        binding.storeDetailsAddressLine1.text = storeSummaryViewData.address
        binding.storeDetailsAddressLine2.text = storeSummaryViewData.postalCodeAndProvince
        binding.storeLocatorDetailsHeader.setupData(
            storeSummaryViewData.displayName!!,
            context.getString(R.string.store_distance_km, formattedDistance)
        )
        binding.storeDetailsPhoneNumber.text = storeSummaryViewData.phoneNumber
        setupEmailButton(storeSummaryViewData)
    }

    /**
     * Callbacks for the three tappable areas; each runs on the click that triggers it.
     */
    interface StoreDetailsViewListener {
        fun onDirectionClicked()
        fun onPhoneClicked()
        fun onFavouriteClicked(favoriteContainer: ViewGroup, favorite: TextView)
    }
}
