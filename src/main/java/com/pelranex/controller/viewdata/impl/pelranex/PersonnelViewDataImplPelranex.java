/*
 * Adapts one key personnel entry for display and accepts a null entry, in which case every getter
 * returns null. Names come straight from the entry, while the job title is localized through
 * StoreUtil using the injected string source.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.PersonnelViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.model.pelranex.StoreDetailPelranex;
import com.pelranex.util.StoreUtil;

public class PersonnelViewDataImplPelranex extends InjectableViewData implements PersonnelViewData {

    /**
     * Set by the matching injector rather than by the constructor; being transient, Java
     * serialization skips it.
     */
    transient LocalizedStringSource localizedStringSource;

    private StoreDetailPelranex.KeyPersonnel personnel;

    public PersonnelViewDataImplPelranex(StoreDetailPelranex.KeyPersonnel personnel){
        this.personnel = personnel;
    }

    @Override
    public String getFirstName() {
        return personnel!=null ? personnel.firstName() : null;
    }
    @Override
    public String getLastName() {
        return personnel!=null ? personnel.lastName() : null;
    }
    @Override
    public String getCompleteName() {
        // Joins whichever name parts are non-null, adding one space only when both exist. A first
        // name "A" alone gives "A", and two null parts give an empty string rather than null.
        if(personnel!=null) {
            StringBuilder sb = new StringBuilder();
            if(personnel.firstName()!=null) {
                sb.append(personnel.firstName());
            }
            if(personnel.lastName()!=null) {
                if(sb.length()>0) {
                    sb.append(" ");
                }
                sb.append(personnel.lastName());
            }

            return sb.toString();
        }

        return null;
    }
    @Override
    public String getJobTitle() {
        if (personnel == null) {
            return null;
        }
        return StoreUtil.getJobTitleLocalizedName(personnel.jobTitle(), localizedStringSource);
    }

}
