/*
 * Declares the read-only shape of a catalogue product: its identifiers, a PropertyBag of
 * descriptive and flag attributes, and a Prices group of numeric prices. Every interface here
 * extends Serializable, so implementations can be written with standard Java serialization.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface Product extends Serializable {

  String productId();

  String sku();

  PropertyBag propertyBag();

  Prices allPrices();

  /**
   * Every price is a primitive double, so an absent price cannot be null and has to be carried as
   * a number.
   */
  interface Prices extends Serializable {

    double sales();

    double regular();

    double oldRegular();

    double defaultPrice();

    double regularKilo();

    double salesKilo();

    double regularPound();

    double salesPound();

    double comparaisonMeasure();
  }

  interface PropertyBag extends Serializable {

    String displayName();

    String fullDisplayName();

    String productImageFile();

    String brandName();

    String size();

    String madeIn();

    String comparisonMeasure();

    StringArrayAttribute categoryLevel1DisplayName();

    StringArrayAttribute categoryLevel1();

    StringArrayAttribute categoryLevel2DisplayName();

    StringArrayAttribute categoryLevel2();

    StringArrayAttribute categoryLevel3DisplayName();

    StringArrayAttribute categoryLevel3();

    BooleanAttribute isWeighted();

    BooleanAttribute isNewPrice();

    BooleanAttribute isNewProduct();

    BooleanAttribute isInPromotion();

    BooleanAttribute isInFlyerCurrentPeriod();

    IntegerAttribute flyerImpactIndCurrentPeriod();

    List<PromotionDescription> promotionDescriptions();

  }
}
