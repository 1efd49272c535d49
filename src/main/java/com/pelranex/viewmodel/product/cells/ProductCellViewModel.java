/*
 * Declares the read side of a product tile: image, label, price, button and quantity-picker
 * sub-view-models, plus an optional navigation delegate, each exposed under a fixed Objective-C
 * name when translated by J2ObjC. Context carries the inputs a cell is built from, a
 * ProductInformation and the SectionType it is shown in, and can be created only through its
 * Builder.
 */
package com.pelranex.viewmodel.product.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel;
import com.pelranex.viewmodel.product.ProductInformation;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ProductCellViewModel extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    @ObjectiveCName("image")
    public abstract ImageURIViewModel getImage();

    @ObjectiveCName("largeImage")
    public abstract ImageURIViewModel getLargeImage();

    @ObjectiveCName("displayName")
    public abstract LabelViewModel getDisplayName();

    @ObjectiveCName("madeInImage")
    public abstract ImageViewModel getMadeInImage();

    @ObjectiveCName("brand")
    public abstract LabelViewModel getBrand();

    @ObjectiveCName("format")
    public abstract LabelViewModel getFormat();

    @ObjectiveCName("availableInStoreOnly")
    public abstract LabelViewModel getAvailableInStoreOnly();

    @ObjectiveCName("currentPrice")
    public abstract ProductPriceLabelViewModel getCurrentPrice();

    @ObjectiveCName("regularPrice")
    public abstract LabelViewModel getRegularPrice();

    @ObjectiveCName("comparisonPrice")
    public abstract LabelViewModel getComparisonPrice();

    @ObjectiveCName("addToCartButton")
    public abstract ProductActionButtonViewModel getAddToCartButton();

    @ObjectiveCName("addToListsButton")
    public abstract ProductActionButtonViewModel getAddToListsButton();

    @ObjectiveCName("quantityPickerCart")
    public abstract QuantityPickerViewModel getQuantityPickerCart();

    @ObjectiveCName("quantityPickerList")
    public abstract QuantityPickerViewModel getQuantityPickerList();

    @ObjectiveCName("priceValidityPeriod")
    public abstract LabelViewModel getPriceValidityPeriod();

    /**
     * Must never return null; ProductCellViewModelBase.validateNonnull checks this together with
     * the identifier.
     */
    @Nonnull
    @ObjectiveCName("promotionBannerImage")
    public abstract ImageViewModel getPromotionBannerImage();

    /**
     * May be null, so callers must check it before navigating from a cell.
     */
    @Nullable
    public abstract ProductCellNavigationDelegate getNavigationDelegate();

    /**
     * Unchangeable once built: both fields are final and come only from a Builder, and either may
     * be null because build() checks nothing.
     */
    public static class Context {
        private final ProductInformation productInformation;
        private final SectionType source;

        private Context(Builder builder) {
            productInformation = builder.productInformation;
            source = builder.source;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Copies an existing context into a fresh builder so one value can be changed without
         * touching the original; for example, builder(ctx).withSource(other).build() keeps ctx's
         * product information and replaces only the section.
         */
        public static Builder builder(Context copy) {
            Builder builder = new Builder();
            builder.productInformation = copy.getProductInformation();
            builder.source = copy.getSource();
            return builder;
        }

        public ProductInformation getProductInformation() {
            return productInformation;
        }

        public SectionType getSource() {
            return source;
        }

        /**
         * Setters return the builder for chaining, and build() hands the current values to the
         * private Context constructor, so setter calls made after build() don't change a Context
         * already built.
         */
        public static final class Builder {
            private ProductInformation productInformation;
            private SectionType source;

            private Builder() {
            }

            public Builder withProductInformation(ProductInformation val) {
                productInformation = val;
                return this;
            }

            public Builder withSource(SectionType val) {
                source = val;
                return this;
            }

            public Context build() {
                return new Context(this);
            }
        }
    }
}
