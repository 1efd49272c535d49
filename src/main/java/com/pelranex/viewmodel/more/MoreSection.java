/*
 * One entry on the More screen: an icon, a label and the action it triggers. Navigation delegates
 * set on the section are passed straight to its action, and the section keeps none itself.
 */
package com.pelranex.viewmodel.more;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.more.actions.MoreItemAction;

import java.util.Objects;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MoreSection {

    private final PelranexImageResource imageResource;
    private final String sectionName;
    /**
     * Held as MoreItemAction so the delegate setters can reach it, but exposed through the more
     * general ItemAction type.
     */
    private final MoreItemAction action;

    public MoreSection(PelranexImageResource imageResource, String sectionName, MoreItemAction action) {
        this.imageResource = imageResource;
        this.sectionName = sectionName;
        this.action = action;
    }

    public PelranexImageResource getImageResource() {
        return imageResource;
    }

    public String getSectionName() {
        return sectionName;
    }

    public ItemAction getAction() {
        return action;
    }

    public void setNavigationDelegate(@Nullable MoreNavigationDelegate navigationDelegate) {
        action.setNavigationDelegate(navigationDelegate);
    }

    public void setInternalNavigationDelegate(@Nullable MoreInternalNavigationDelegate navigationDelegate) {
        action.setInternalNavigationDelegate(navigationDelegate);
    }

    /**
     * The action is ignored here, so two sections with the same image and name are equal even when
     * their actions differ. The image is compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoreSection that = (MoreSection) o;
        return imageResource == that.imageResource &&
                sectionName.equals(that.sectionName);
    }

    /**
     * This uses the same two fields as equals, which keeps the equals and hashCode contract.
     */
    @Override
    public int hashCode() {
        return Objects.hash(imageResource, sectionName);
    }

    /**
     * Returns only the label, so the icon and action never appear in logs.
     */
    @Override
    public String toString() {
        return sectionName;
    }
}
