/*
 * Declares a grid error cell as a comparable, observable view model that exposes a nonnull title
 * and message as label view models. The nested Context carries a plain title and message string
 * pair.
 */
package com.pelranex.viewmodel.components.grid;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public abstract class ErrorCellViewModel extends ComparableViewModel implements ObservableViewModel  {

    public static class Context {
        String title;
        String message;

        /**
         * Sets both strings together and returns this for chaining; only title is annotated
         * nonnull.
         */
        public Context withTitleAndMessage(@Nonnull String title, String message) {
            this.title = title;
            this.message = message;
            return this;
        }
    }

    @Nonnull
    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @Nonnull
    @ObjectiveCName("message")
    public abstract LabelViewModel getMessage();

}
