/*
 * Declares a grid section header cell that exposes a title, a subtitle, a see-more button and a
 * separator. Accessor names are fixed for Objective-C callers through ObjectiveCName. The nested
 * Context is a fluent builder that collects the inputs an implementation turns into those
 * components when it is initialized.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

public abstract class GridSectionCellViewModel extends ComparableViewModel implements ObservableViewModel {
    @ObjectiveCName("seeMoreButton")
    public abstract ButtonViewModel getSeeMoreButton();

    @ObjectiveCName("separator")
    public abstract ComponentViewModel getSeparator();

    @ObjectiveCName("subtitle")
    public abstract LabelViewModel getSubtitle();

    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    /**
     * The fields are package-private so the implementation in this package can read them directly.
     * Unset fields keep their defaults, so a fresh Context shows the see-more button with a null
     * action and no separator.
     */
    public static class Context {
        String identifier;
        Action seeMoreAction;
        boolean seeMoreHidden;
        boolean showSeparator;
        String subtitle;
        String title;

        public Context identifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Context withSeparator() {
            this.showSeparator = true;
            return this;
        }

        /**
         * Clears the action as well as hiding the button. The last call to withSeeMore or
         * withoutSeeMore wins, so withSeeMore(a).withoutSeeMore() ends hidden with no action.
         */
        public Context withoutSeeMore() {
            this.seeMoreHidden = true;
            this.seeMoreAction = null;
            return this;
        }

        public Context withSeeMore(Action action) {
            this.seeMoreHidden = false;
            this.seeMoreAction = action;
            return this;
        }

        public Context withTitle(String title) {
            this.title = title;
            return this;
        }

        public Context withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
    }
}
