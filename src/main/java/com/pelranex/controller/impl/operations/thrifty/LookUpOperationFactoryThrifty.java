package com.pelranex.controller.impl.operations.thrifty;

import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.iga.LookUpOperationFactoryIGA;

/**
 * Thrifty Foods offers the same substitution options as the IGA banners.
 */
public class LookUpOperationFactoryThrifty extends LookUpOperationFactoryIGA {

    public LookUpOperationFactoryThrifty(LookUpHttpOperationFactory httpOperationFactory, ApplicationContext applicationContext) {
        super(httpOperationFactory, applicationContext);
    }
}
