/*
 * Turns a MoreSection into a row view model by copying its image resource, name and action into
 * one field transaction. It keeps the section so that navigation delegates set on the row are
 * passed on to it. Before build() the row holds no section, and the delegate setters do nothing.
 */
package com.pelranex.viewmodel.more.cells;

import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.viewmodel.more.MoreInternalNavigationDelegate;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;
import com.pelranex.viewmodel.more.MoreSection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts as its own factory: build() fills this row from a section (its icon, name and action) and
 * returns it. The name identifies the row.
 */
public class MoreSectionCellViewModelImpl extends MoreSectionCellViewModelBase implements ViewModelFactory<MoreSectionCellViewModel, MoreSection> {
    /**
     * Null until build() runs; the delegate setters and hasEqualContent both check for that.
     */
    @Nullable
    private MoreSection section;

    public MoreSectionCellViewModelImpl() {
        applyDefaults();
    }

    @Override
    public MoreSectionCellViewModel build(MoreSection section) {
        // Stored before the transaction so the delegate setters can reach the section as soon as
        // build() returns.
        this.section = section;
        // The four fields are staged together and published by apply().
        startTransaction()
                .icon(ImageViewModelBase.builder().imageResource(section.getImageResource()).build())
                .title(LabelViewModelBase.builder().text(section.getSectionName()).build())
                .tapAction(section.getAction())
                .identifier(section.getSectionName())
                .apply();
        return this;
    }

    @Override
    public void setNavigationDelegate(@Nullable MoreNavigationDelegate navigationDelegate) {
        // A delegate set before build() is dropped, not kept for later.
        if (section != null) {
            section.setNavigationDelegate(navigationDelegate);
        }
    }

    @Override
    public void setInternalNavigationDelegate(@Nullable MoreInternalNavigationDelegate internalNavigationDelegate) {
        if (section != null) {
            section.setInternalNavigationDelegate(internalNavigationDelegate);
        }
    }

    /**
     * Rows built from equal sections (same icon and name) show the same content.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        // A row not yet built never has equal content, not even with another unbuilt row, because
        // its section is null.
        return other instanceof MoreSectionCellViewModelImpl && section != null && section.equals(((MoreSectionCellViewModelImpl) other).section);
    }
}
