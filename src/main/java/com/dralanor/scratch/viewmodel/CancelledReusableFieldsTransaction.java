package com.dralanor.scratch.viewmodel;

/**
 * The transaction of a cancelled view model: puts are dropped and apply() does nothing.
 */
public class CancelledReusableFieldsTransaction extends ReusableFieldsTransaction {
    public CancelledReusableFieldsTransaction() {
        super(null);
        cancel();
    }

    @Override
    public ReusableFieldsTransaction reuse() {
        return this;
    }
}
