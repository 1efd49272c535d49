/*
 * Declares a response body holding a list of recipe summaries.
 */
package com.pelranex.model.overture;

import java.io.Serializable;
import java.util.List;

public interface RecipeSummaryResponseOverture extends Serializable {
    List<RecipeSummaryOverture> recipes();
}
