/*
 * Turns one FlyerViewData into the displayed flyer cell. build copies the validity date range, the
 * display name and both image URLs into label and image view models in one transaction, and keeps
 * the view data for later use. getIdentifier reads the flyer id from that stored data, so build
 * must run before the identifier is asked for. hasEqualContent compares only the four built
 * properties.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;

import java.util.Objects;

import javax.annotation.Nonnull;

public class FlyerCellViewModelImpl extends FlyerCellViewModelBase implements ViewModelFactory<FlyerCellViewModel, FlyerViewData> {
    /**
     * Set by build and read only by getIdentifier.
     */
    private FlyerViewData flyerViewData;

    public FlyerCellViewModelImpl() {
    }

    @Override
    public FlyerCellViewModel build(final FlyerViewData viewData) {
        flyerViewData = viewData;

        // All four properties are staged in one transaction and committed together by apply.
        startTransaction()
                .validityPeriod(LabelViewModelBase.builder()
                        .text(viewData.getPriceValidityViewData().getValidityDateRange())
                        .build())
                .displayName(LabelViewModelBase.builder()
                        .text(viewData.getDisplayName())
                        .build())
                .thumbnailImage(ImageURIViewModelBase.builder()
                        .imageURI(viewData.getThumbnailImageUrl())
                        .build())
                .highResolutionImage(ImageURIViewModelBase.builder()
                        .imageURI(viewData.getHighResolutionImageUrl())
                        .build())
                .apply();

        // Returns the same instance it just filled, as the factory result.
        return this;
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        return flyerViewData.getFlyerId();
    }

    @Override
    public boolean hasEqualContent(@Nonnull final Object o) {
        // Content equality needs the same concrete class and equal validity period, display name,
        // thumbnail and high-resolution image. Tap action and identifier are not compared, so
        // cells for two different flyers with the same text and images count as equal content.
        return o instanceof FlyerCellViewModelImpl &&
                Objects.equals(getValidityPeriod(), ((FlyerCellViewModelImpl) o).getValidityPeriod()) &&
                Objects.equals(getDisplayName(), ((FlyerCellViewModelImpl) o).getDisplayName()) &&
                Objects.equals(getThumbnailImage(), ((FlyerCellViewModelImpl) o).getThumbnailImage()) &&
                Objects.equals(getHighResolutionImage(), ((FlyerCellViewModelImpl) o).getHighResolutionImage());
    }
}
