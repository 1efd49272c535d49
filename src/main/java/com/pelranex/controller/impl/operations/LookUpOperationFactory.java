package com.pelranex.controller.impl.operations;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.SubstitutionOption;

import java.util.List;

/**
 * Builds the lookup operations whose content differs by banner.
 */
public interface LookUpOperationFactory {
    SCRATCHOperation<List<SubstitutionOption>> makeFetchAvailableSubstitutionOptionsOperation();
}
