package com.pelranex.viewmodel;

import javax.annotation.Nonnull;

/**
 * A view model whose content can be replaced by new data after it was built.
 */
public interface UpdatableViewModel<T> extends ObservableViewModel {
    void update(@Nonnull T data);
}
