/*
 * Declares the contract for one row of the privacy settings list: a title and content label, a
 * list of choice strings, the selected choice index, and an action that takes an Integer.
 * ObjectiveCName gives each getter its Objective-C name for j2objc translation. Context is a plain
 * mutable holder for a row's texts, select action, selected index and identifier.
 */
package com.pelranex.viewmodel.privacy;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class PrivacySettingsCellViewModel extends ComparableViewModel implements ObservableViewModel {
    @Nonnull
    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @Nonnull
    @ObjectiveCName("content")
    public abstract LabelViewModel getContent();

    @ObjectiveCName("choices")
    public abstract List<String> getChoices();

    /**
     * Boxed Integer, so it can be null here, unlike Context's primitive int.
     */
    @ObjectiveCName("selectedChoice")
    public abstract Integer getSelectedChoice();

    @ObjectiveCName("selectOptionAction")
    public abstract ItemAction<Integer> getSelectOptionAction();

    @ParametersAreNonnullByDefault
    public static class Context {
        private String title;
        private String content;
        private ItemAction<Integer> selectAction;
        /**
         * Starts at -1, the same value applyDefaults in the base class puts into selectedChoice;
         * it is never a valid list index.
         */
        private int selectedChoice = -1;
        /**
         * Held as a String here, while the base class stores its identifier field as Object.
         */
        private String identifier;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ItemAction<Integer> getSelectAction() {
            return selectAction;
        }

        public void setSelectAction(ItemAction<Integer> selectAction) {
            this.selectAction = selectAction;
        }

        public int getSelectedChoice() {
            return selectedChoice;
        }

        public void setSelectedChoice(int selectedChoice) {
            this.selectedChoice = selectedChoice;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }
}
