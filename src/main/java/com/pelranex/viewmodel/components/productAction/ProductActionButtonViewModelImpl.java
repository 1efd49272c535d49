/*
 * Concrete product action button that owns its count label, icon image and text label child view
 * models, and keeps the icon and count label in step with a number passed to updateCount. The
 * children are built once in the constructor and installed in one transaction. Later updates
 * change the children, not the parent's fields.
 */
package com.pelranex.viewmodel.components.productAction;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.viewmodel.product.ProductActionButtonLabelInformation;

public class ProductActionButtonViewModelImpl extends ProductActionButtonViewModelBase {

    private final ImageViewModelBase iconImage;
    private final LabelViewModelBase countLabel;
    private final LabelViewModelBase buttonText;
    private final boolean showCount;
    private final ImageResource emptyIcon;
    private final ImageResource notEmptyIcon;

    public ProductActionButtonViewModelImpl(ImageResource emptyIcon, ImageResource notEmptyIcon, boolean showCount, ProductActionButtonLabelInformation productLabelAction) {
        this.emptyIcon = emptyIcon;
        this.notEmptyIcon = notEmptyIcon;
        this.showCount = showCount;
        countLabel = LabelViewModelBase.builder().isHidden(true).build();
        iconImage = ImageViewModelBase.builder().imageResource(emptyIcon).build();
        buttonText = LabelViewModelBase.builder().text(productLabelAction.getLabelText()).textColor(productLabelAction.getLabelColor()).isHidden(productLabelAction.isLabelHidden()).build();
        startTransaction()
                .isHidden(false)
                .count(countLabel)
                .image(iconImage)
                .buttonText(buttonText)
                .isEnabled(true)
                .apply();
    }

    /**
     * Picks the icon and count visibility from newCount: 3 with showCount true gives notEmptyIcon
     * and visible text "3"; 0 gives emptyIcon and a hidden label; with showCount false the label
     * stays hidden for any number.
     */
    public void updateCount(int newCount) {
        iconImage.setImageResource(newCount > 0 ? notEmptyIcon : emptyIcon);
        countLabel.startTransaction()
                .isHidden(!showCount || newCount == 0)
                .text(String.valueOf(newCount))
                .apply();
    }

    /**
     * Changes only the text of the label built in the constructor; its color and visibility stay
     * as set there.
     */
    public void updateLabel(String labelText) {
        buttonText.startTransaction().text(labelText).apply();
    }
}
