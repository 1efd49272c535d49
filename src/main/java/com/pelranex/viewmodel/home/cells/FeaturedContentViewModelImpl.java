package com.pelranex.viewmodel.home.cells;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.controller.viewdata.FeaturedContentViewData;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Set up by the component factory from the featured content's data: its display name as title
 * and its image. The content URL identifies the page; the tap action is set afterwards by the
 * home content provider.
 */
public class FeaturedContentViewModelImpl extends FeaturedContentViewModelBase implements InitializableViewModel<FeaturedContentViewData> {

    public FeaturedContentViewModelImpl() {
        applyDefaults();
    }

    @Override
    public void initialize(FeaturedContentViewData viewData) {
        startTransaction()
                .title(LabelViewModelBase.builder()
                        .text(SCRATCHStringUtils.defaultString(viewData.getDisplayName()))
                        .isHidden(SCRATCHStringUtils.isBlank(viewData.getDisplayName()))
                        .build())
                .image(ImageURIViewModelBase.builder().imageURI(viewData.getImageUrl()).build())
                .identifier(SCRATCHStringUtils.defaultString(viewData.getContentUrl(), SCRATCHStringUtils.defaultString(viewData.getDisplayName())))
                .apply();
    }

    /**
     * Pages pointing to the same content with the same title and image show the same content.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        if (!(other instanceof FeaturedContentViewModel)) {
            return false;
        }
        FeaturedContentViewModel that = (FeaturedContentViewModel) other;
        return Objects.equals(getIdentifier(), that.getIdentifier())
                && Objects.equals(getTitle().getText(), that.getTitle().getText())
                && Objects.equals(getImage().getImageURI(), that.getImage().getImageURI());
    }
}
