/*
 * Provides the lookup value lists that profile and account forms choose from: provinces, household
 * sizes, genders, countries and account types. Each comes as a wrapped LookUpValueListViewData.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

public interface LookUpController {

    @ObjectiveCName("provinces")
    SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getProvinces();

    @ObjectiveCName("personsAtHome")
    SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getPersonsAtHome();

    @ObjectiveCName("genders")
    SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getGenders();

    @ObjectiveCName("countries")
    SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getCountries();

    @ObjectiveCName("accountTypes")
    SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getAccountTypes();

    /**
     * Unlike the other lookups, this returns a plain list of substitution option view data instead
     * of a LookUpValueListViewData.
     */
    @ObjectiveCName("availableSubstitutionOptions")
    SCRATCHObservable<CallbackResultViewData<List<SubstitutionOptionViewData>>> getAvailableSubstitutionOptions();
}
