/*
 * Static helpers that build component view models through each type's builder. Each one either
 * keeps the builder's defaults or sets one starting value such as a title, a text or an image.
 * Nothing is held here between calls, so each call goes back to its builder. The one composite,
 * the promotional banner, gets its text label from buildLabel() in this class.
 */
package com.pelranex.factory;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModelBase;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.product.detail.PromotionalBannerViewModelBase;

import javax.annotation.Nullable;

/**
 * Builds the component view models screens start with, holding their defaults and, where given,
 * their text or image.
 */
public final class ComponentFactory {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ComponentFactory() {
    }

    public static ButtonViewModelBase buildButton() {
        // Every property keeps the builder's default.
        return ButtonViewModelBase.builder().build();
    }

    public static ButtonViewModelBase buildButton(@Nullable String title) {
        // The title is @Nullable, so a button may start without one; every other property stays at
        // the builder's default.
        return ButtonViewModelBase.builder().title(title).build();
    }

    public static ButtonViewModelBase buildButton(@Nullable ImageResource imageResource) {
        // An image-only button: its title stays at the builder's default.
        return ButtonViewModelBase.builder().imageResource(imageResource).build();
    }

    public static LabelViewModelBase buildLabel() {
        return LabelViewModelBase.builder().build();
    }

    public static LabelViewModelBase buildLabel(@Nullable String text) {
        // The text is @Nullable, so a label may start empty of text.
        return LabelViewModelBase.builder().text(text).build();
    }

    public static HtmlLabelViewModelBase buildHtmlLabel() {
        return HtmlLabelViewModelBase.builder().build();
    }

    public static ImageViewModelBase buildImage() {
        return ImageViewModelBase.builder().build();
    }

    public static ImageViewModelBase buildImage(@Nullable ImageResource imageResource) {
        // Same as buildImage(), with the image set from the start; null is allowed.
        return ImageViewModelBase.builder().imageResource(imageResource).build();
    }

    public static ImageURIViewModelBase buildImageURI() {
        return ImageURIViewModelBase.builder().build();
    }

    /**
     * The placeholder shows until the image is loaded, and instead of it when it can't be.
     */
    public static ImageURIViewModelBase buildImageURI(@Nullable ImageResource placeholderImage) {
        return ImageURIViewModelBase.builder().placeholderImage(placeholderImage).build();
    }

    public static GridViewModelBase buildGrid() {
        return GridViewModelBase.builder().build();
    }

    public static TextFieldViewModelBase buildTextField() {
        return TextFieldViewModelBase.builder().build();
    }

    public static CheckboxViewModelBase buildCheckbox() {
        return CheckboxViewModelBase.builder().build();
    }

    public static PromotionalBannerViewModelBase buildPromotionalBanner() {
        // The banner starts with its promotionalTextLabel already made by buildLabel(), so callers
        // can set the label's text without building one themselves.
        return PromotionalBannerViewModelBase.builder().promotionalTextLabel(buildLabel()).build();
    }
}
