/*
 * Declares the read-only shape of a detailed product record: id, parent category, localizable
 * display name, active flag, a single price alongside a list of price entries, and a PropertyBag.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface ProductDetail extends Serializable {
  String id();

  String primaryParentCategoryId();

  PropertyBag propertyBag();

  LocalizableString displayName();

  boolean active();

  double price();

  List<ProductPriceEntry> prices();

  /**
   * Most text attributes here are LocalizedStringAttribute, while productImageFile and madeIn stay
   * plain String.
   */
  interface PropertyBag extends Serializable {

    String productImageFile();

    LocalizedStringAttribute size();

    String madeIn();

    LocalizedStringAttribute comparisonMeasure();

    LocalizedStringAttribute additionalInformation();

    LocalizedStringAttribute brandName();

    LocalizedStringAttribute shortDescription();

    BooleanAttribute availableOnline();

    BooleanAttribute isWeightedProduct();

    BooleanAttribute isNewPrice();

    BooleanAttribute isNewProduct();

    BooleanAttribute isInPromotion();

    BooleanAttribute isInFlyerCurrentPeriod();

    IntegerAttribute flyerImpactIndCurrentPeriod();
  }
}
