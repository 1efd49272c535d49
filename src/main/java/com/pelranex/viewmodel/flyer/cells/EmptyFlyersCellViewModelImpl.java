/*
 * Fills the empty-flyer cell with the localized no-flyer title and subtitle texts and a fixed
 * image, and compares cells by those three values. It acts as its own factory: build writes into
 * this instance and returns it.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class EmptyFlyersCellViewModelImpl extends EmptyFlyersCellViewModelBase implements ViewModelFactory<EmptyFlyersCellViewModel, Object> {

    @Nonnull
    private final LocalizedStringSource stringSource;

    public EmptyFlyersCellViewModelImpl(LocalizedStringSource stringSource) {
        this.stringSource = stringSource;
    }

    @Override
    public EmptyFlyersCellViewModel build(Object input) {
        // The input is never read; both labels and the image go into one transaction that is
        // applied at the end. Each call rebuilds the fields of this same instance rather than
        // creating a new one.
        startTransaction()
                .title(LabelViewModelBase.builder()
                        .text(stringSource.get(LocalizedString.NO_FLYER_AVAILABLE_TITLE))
                        .build())
                .subtitle(LabelViewModelBase.builder()
                        .text(stringSource.get(LocalizedString.NO_FLYER_AVAILABLE_SUBTITLE))
                        .build())
                .image(ImageViewModelBase.builder()
                        .imageResource(PelranexImageResource.NO_FLYER_IMAGE)
                        .build()).apply();
        return this;
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object rhv) {
        // Compares title, subtitle and image only, not identifier; Objects.equals treats two null
        // values as equal.
        if (!(rhv instanceof EmptyFlyersCellViewModelImpl)) {
            return false;
        }

        return Objects.equals(getTitle(), ((EmptyFlyersCellViewModelImpl) rhv).getTitle()) &&
                Objects.equals(getSubtitle(), ((EmptyFlyersCellViewModelImpl) rhv).getSubtitle()) &&
                Objects.equals(getImage(), ((EmptyFlyersCellViewModelImpl) rhv).getImage());
    }
}
