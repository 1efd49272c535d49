package com.pelranex.model;

/**
 * Product search orders. The name is what a sort route carries, so valueOf reads it back.
 */
public enum SortField {
    Relevance,
    AtoZ,
    ZtoA,
    BestValue
}
