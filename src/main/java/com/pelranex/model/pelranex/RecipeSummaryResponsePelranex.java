package com.pelranex.model.pelranex;

import java.io.Serializable;
import java.util.List;

/**
 * An abstract contract for the model Recipe summary response pelranex.
 */
public interface RecipeSummaryResponsePelranex extends Serializable {
    /**
     * Null when the JSON has no "recipes" array.
     */
    List<RecipeSummaryPelranex> recipes();
}
