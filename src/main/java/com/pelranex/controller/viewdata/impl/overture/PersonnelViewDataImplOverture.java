/*
 * Presents a key personnel record's names and job title, read from its property bag. The name
 * getters return null when the record or its bag is missing, while getJobTitle returns an empty
 * string in that case. The job title is passed with the injected string source to
 * StoreUtil.getJobTitleLocalizedName.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.PersonnelViewData;
import com.pelranex.model.KeyPersonnel;
import com.pelranex.util.StoreUtil;

public class PersonnelViewDataImplOverture implements PersonnelViewData {
    private KeyPersonnel keyPersonnel;

    // Set by PersonnelViewDataImplOverture_ItchInjector
    transient LocalizedStringSource localizedStringSource;

    public PersonnelViewDataImplOverture(KeyPersonnel keyPersonnel) {
        this.keyPersonnel = keyPersonnel;
    }

    @Override
    public String getFirstName() {
        if (keyPersonnel != null && keyPersonnel.propertyBag() != null) {
            return keyPersonnel.propertyBag().firstName();
        }
        return null;
    }

    @Override
    public String getLastName() {
        if (keyPersonnel != null && keyPersonnel.propertyBag() != null) {
            return keyPersonnel.propertyBag().lastName();
        }
        return null;
    }

    @Override
    public String getCompleteName() {
        // Skips null parts and adds the space only after a first name, so first "A" and last "B"
        // give "A B", a last name alone gives "B", and both null give "". Empty strings count as
        // present.
        if (keyPersonnel != null && keyPersonnel.propertyBag() != null) {
            StringBuilder name = new StringBuilder();
            if (keyPersonnel.propertyBag().firstName() != null) {
                name.append(keyPersonnel.propertyBag().firstName());
            }
            if (keyPersonnel.propertyBag().lastName() != null) {
                if (name.length() > 0) {
                    name.append(" ");
                }
                name.append(keyPersonnel.propertyBag().lastName());
            }
            return name.toString();
        }
        return null;
    }

    @Override
    public String getJobTitle() {
        if (keyPersonnel != null && keyPersonnel.propertyBag() != null) {
            return StoreUtil.getJobTitleLocalizedName(keyPersonnel.propertyBag().jobTitle(), localizedStringSource);
        }
        return "";
    }
}
