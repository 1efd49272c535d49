/*
 * Builds a featured-offer cell whose logo, background image and all-offers button are set at
 * construction, with the button title read from the injected localized string source. All three
 * are written in one transaction, while identifier and tap action are left for callers to set. The
 * button is kept in a field so that later tap actions land on the same button the cell exposes.
 */
package com.pelranex.viewmodel.components.myoffer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.resources.PelranexImageResource;

import java.util.Objects;

@FieldsAndParametersAreNonnullByDefault
public class FeaturedOfferCellViewModelImpl extends FeaturedOfferCellViewModelBase {

    private final LocalizedStringSource localizedStringSource;
    /**
     * Initialised before the constructor body runs, so buildAllOffersButton can title it, and
     * setButtonTapAction later updates the same object stored as allOffersButton.
     */
    private final ButtonViewModelBase buttonViewModelBase = ComponentFactory.buildButton();

    public FeaturedOfferCellViewModelImpl(LocalizedStringSource localizedStringSource) {
        this.localizedStringSource = localizedStringSource;
        // Puts the three fields into one transaction and commits them together with apply.
        startTransaction()
                .myOfferLogo(buildMyOfferLogo())
                .backgroundImage(buildBackgroundImage())
                .allOffersButton(buildAllOffersButton())
                .apply();
    }

    @Override
    public void setButtonTapAction(Action action) {
        buttonViewModelBase.setTap(action);
    }

    private ImageViewModel buildBackgroundImage() {
        return ComponentFactory.buildImage(PelranexImageResource.MYOFFERS_FEATURED_BACKGROUND);
    }

    private ImageViewModel buildMyOfferLogo() {
        return ComponentFactory.buildImage(PelranexImageResource.MYOFFERS_LOGO);
    }

    private ButtonViewModelBase buildAllOffersButton() {
        buttonViewModelBase.setTitle(localizedStringSource.get(LocalizedString.MYOFFERS_SEE_ALL_OFFERS));
        return buttonViewModelBase;
    }

    @Override
    public boolean hasEqualContent(Object o) {
        // Compares only the three visual fields; identifier and tapAction are ignored, so two
        // cells that differ only in those count as equal content.
        return o instanceof FeaturedOfferCellViewModelImpl &&
                Objects.equals(getMyOfferLogo(), ((FeaturedOfferCellViewModelImpl) o).getMyOfferLogo()) &&
                Objects.equals(getBackgroundImage(), ((FeaturedOfferCellViewModelImpl) o).getBackgroundImage()) &&
                Objects.equals(getAllOffersButton(), ((FeaturedOfferCellViewModelImpl) o).getAllOffersButton());
    }
}
