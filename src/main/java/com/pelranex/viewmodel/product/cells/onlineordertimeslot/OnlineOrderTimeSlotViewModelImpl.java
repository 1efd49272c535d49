/*
 * Turns an OnlineOrderTimeSlot view data object into the cell's labels and availability sections,
 * and is itself the view model it fills. build() takes the store's first address and derives the
 * name, the two address lines and the distance. It also builds one section each for deliveries and
 * pick-ups, then writes all six fields in a single transaction on this instance. A missing address
 * or user position gives hidden labels, and a section with no available slots shows its empty
 * title instead of slots.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.OnlineOrderTimeSlot;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.model.Coordinates;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.DateUtil;
import com.pelranex.util.LocationUtil;
import com.pelranex.util.ProvinceUtil;
import com.pelranex.util.TimeSlotUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as both factory and product: build() fills and returns this same object, so each call
 * replaces the values left by the previous one.
 */
public class OnlineOrderTimeSlotViewModelImpl extends OnlineOrderTimeSlotViewModelBase implements ViewModelFactory<OnlineOrderTimeSlotViewModel, OnlineOrderTimeSlot> {
    private LocalizedStringSource stringSource;
    private DateFormatter dateFormatter;
    private ApplicationContext applicationContext;

    /**
     * The string source supplies localized text, the date formatter parses and formats slot dates,
     * and the application context gives the language and the day-and-month pattern.
     */
    public OnlineOrderTimeSlotViewModelImpl(LocalizedStringSource stringSource, DateFormatter dateFormatter, ApplicationContext applicationContext) {
        this.stringSource = stringSource;
        this.dateFormatter = dateFormatter;
        this.applicationContext = applicationContext;
    }

    @Override
    public OnlineOrderTimeSlotViewModel build(OnlineOrderTimeSlot viewData) {
        // firstOrNull gives null when the store has no addresses; both address builders then
        // return hidden labels.
        Address address = SCRATCHCollectionUtils.firstOrNull(viewData.getStore().location().addresses());

        // All six fields are staged on one transaction and written together by apply().
        startTransaction()
                .storeName(buildLabel(CultureHelper.localizedValue(viewData.getStore().displayName(), applicationContext.getLanguage())))
                .addressLineWithNameAndCity(buildAddressLineWithNameAndCity(address))
                .addressLineWithProvinceAndPostalCode(buildAddressLineWithProvinceAndPostalCode(address))
                .distance(buildDistanceLabel(viewData))
                .delivery(buildSection(viewData.getDeliveries(),
                        LocalizedString.ONLINE_ORDER_TIME_SLOT_DELIVERY_TITLE,
                        LocalizedString.ONLINE_ORDER_TIME_SLOT_DELIVERY_EMPTY_TITLE))
                .pickUp(buildSection(viewData.getPickUps(),
                        LocalizedString.ONLINE_ORDER_TIME_SLOT_PICK_UP_TITLE,
                        LocalizedString.ONLINE_ORDER_TIME_SLOT_PICK_UP_EMPTY_TITLE))
                .apply();

        return this;
    }

    private LabelViewModel buildAddressLineWithNameAndCity(Address address) {
        if (address == null) {
            return buildHiddenLabel();
        }

        // Example: line1 "12 Main St" and city "Springfield" give "12 Main St, Springfield," with
        // a trailing comma that leads into the province line.
        return buildLabel(address.line1() + ", " + address.city() + ",");
    }

    private LabelViewModel buildAddressLineWithProvinceAndPostalCode(Address address) {
        if (address == null) {
            return buildHiddenLabel();
        }

        // The region code is turned into a localized province name, then joined to the postal code
        // with a comma and a space.
        return buildLabel(ProvinceUtil.countryAndProvinceCodeToProvince(address.regionCode(), stringSource) + ", " + address.postalCode());
    }

    private OnlineOrderTimeSlotAvailabilityViewModel buildSection(List<TimeSlot> items, LocalizedString titleKey, LocalizedString emptyTitleKey) {
        // nullSafe makes a missing list count as empty, so a null list takes the empty-title
        // branch.
        List<TimeSlotViewModel> sectionViewModels = buildTimeSlotsViewModels(SCRATCHCollectionUtils.nullSafe(items));
        // With no available slots the section shows its title and a visible empty title and sets
        // no time slots. Otherwise the empty title is hidden and at most two slots are listed.
        if (SCRATCHCollectionUtils.isNullOrEmpty(sectionViewModels)) {
            return OnlineOrderTimeSlotAvailabilityViewModelImpl.builder()
                    .title(buildLabel(stringSource.get(titleKey)))
                    .emptyTitle(buildLabel(stringSource.get(emptyTitleKey)))
                    .build();
        } else {
            return OnlineOrderTimeSlotAvailabilityViewModelImpl.builder()
                    .title(buildLabel(stringSource.get(titleKey)))
                    .timeSlots(sectionViewModels)
                    .emptyTitle(buildHiddenLabel())
                    .build();
        }
    }

    private List<TimeSlotViewModel> buildTimeSlotsViewModels(List<TimeSlot> timeSlots) {
        // Keeps only available slots, in list order, and stops after two. Example: [unavailable,
        // A, B, C] gives view models for A and B.
        return Stream.of(timeSlots)
                .filter(new Predicate<TimeSlot>() {
                    @Override
                    public boolean test(TimeSlot timeSlot) {
                        return timeSlot.isAvailable();
                    }
                })
                .map(new Function<TimeSlot, TimeSlotViewModel>() {
                    @Override
                    public TimeSlotViewModel apply(TimeSlot timeSlot) {
                        // Slot dates are read as year-month-day text. The parsed Date is formatted
                        // twice, as the full weekday name and with the context's localized
                        // day-and-month pattern, and both are uppercased.
                        Date date = dateFormatter.parseDate(timeSlot.date(), "yyyy-MM-dd");

                        return TimeSlotViewModelImpl.builder().dayName(buildLabel(dateFormatter.formatDate(date, "EEEE"), true))
                                .dayNumberAndMonth(buildLabel(dateFormatter.formatDate(date, DateUtil.getLocalizedOrderOnlineTimeSlotDayNumberAndMonth(applicationContext)), true))
                                .timeRange(buildHourRange(timeSlot.slots())).build();
                    }
                })
                .limit(2)
                .toList();
    }

    /**
     * Hidden unless both the user position and a store address exist, since the distance needs the
     * coordinates of each.
     */
    private LabelViewModel buildDistanceLabel(OnlineOrderTimeSlot viewData) {
        Coordinates location = viewData.getUserPosition();
        Address storeLocation = SCRATCHCollectionUtils.firstOrNull(viewData.getStore().location().addresses());
        if (location == null || storeLocation == null) {
            return buildHiddenLabel();
        }

        // Keeps at most one decimal digit, with DecimalFormat's half-even rounding and the default
        // locale's symbols. Example: 3.46 km becomes "3.5" and 4.0 becomes "4".
        NumberFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(1);
        String label = format.format(LocationUtil.distanceInKM(location.latitude(), storeLocation.latitude(), location.longitude(), storeLocation.longitude()));
        // The formatted number is substituted into the STORE_DISTANCE_KM string.
        return buildLabel(stringSource.get(LocalizedString.STORE_DISTANCE_KM, label));
    }

    private LabelViewModel buildHourRange(List<TimeSlot.Hour> hours) {
        // Only the slot's first hour is shown. With an empty list, findFirst is empty and
        // orElseThrow throws NoSuchElementException, which ends the whole build() call.
        return buildLabel(Stream.of(hours)
                .map(new Function<TimeSlot.Hour, String>() {
                    @Override
                    public String apply(TimeSlot.Hour hour) {
                        return TimeSlotUtil.formatTimeRange(LocalizedString.ONLINE_ORDER_TIME_SLOT_HOUR_FORMAT, stringSource, hour);
                    }
                })
                .findFirst()
                .orElseThrow());
    }

    private LabelViewModel buildLabel(String text, boolean useUppercase) {
        // toUpperCase() without arguments uses the default locale.
        return buildLabel(useUppercase ? text.toUpperCase() : text);
    }

    private LabelViewModel buildLabel(String text) {
        // Visible labels always set isHidden false; the hidden variant below sets no text.
        return LabelViewModelBase.builder().text(text).isHidden(false).build();
    }

    private LabelViewModel buildHiddenLabel() {
        return LabelViewModelBase.builder().isHidden(true).build();
    }
}
