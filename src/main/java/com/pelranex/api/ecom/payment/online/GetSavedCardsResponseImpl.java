package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.List;

/**
 * ih interface GetSavedCardsResponse implementation
 */
@SuppressWarnings({"ALL", "Guava"})
@javax.annotation.Generated("ih")
public class GetSavedCardsResponseImpl
    implements
      com.pelranex.api.ecom.payment.online.GetSavedCardsResponse,
      SCRATCHMutableCopyable<GetSavedCardsResponse> {
  @javax.annotation.Nonnull
  java.util.List<com.pelranex.model.payment.SavedCard> cards;

  public GetSavedCardsResponseImpl(GetSavedCardsResponse baseInstance) {
    this();
    this.copyFrom(baseInstance);
  }

  GetSavedCardsResponseImpl() {
  }

  @javax.annotation.Nonnull
  @Override
  public java.util.List<com.pelranex.model.payment.SavedCard> cards() {
    return cards;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setCards:")
  public void setCards(@javax.annotation.Nonnull java.util.List<com.pelranex.model.payment.SavedCard> cards) {
    this.cards = cards;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    GetSavedCardsResponse instance = (GetSavedCardsResponse) o;

    if ( cards() != null ? !cards().equals(instance.cards()) : instance.cards() != null ) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + ( cards() != null ? cards().hashCode() : 0 );

    return result;
  }

  @Override
  public java.lang.String toString() {
    return "GetSavedCardsResponse{" +
      "cards=" + cards +
    "}";
  }

  @javax.annotation.Nonnull
  public GetSavedCardsResponse validateNonnull() {
    List<String> nullFields = new java.util.ArrayList<String>();
    if (cards() == null) {
      nullFields.add("cards");
    }
    if (!nullFields.isEmpty()) {
     throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }
    return this;
  }

  @javax.annotation.Nonnull
  @Override
  public GetSavedCardsResponseImpl newCopy() {
    return new GetSavedCardsResponseImpl(this);
  }

  private java.util.List<com.pelranex.model.payment.SavedCard> deepCopyjava_util_List_com_pelranex_model_payment_SavedCard_(java.util.List<? extends com.pelranex.model.payment.SavedCard> model) {
    if (model == null) {
      return null;
    }

    java.util.List<com.pelranex.model.payment.SavedCard> result = new java.util.ArrayList<com.pelranex.model.payment.SavedCard>();
    for (com.pelranex.model.payment.SavedCard modelItem : model) {
      result.add( modelItem == null ? null : new com.pelranex.model.payment.SavedCardImpl(modelItem));
    }
    return result;
  }

  @Override
  public void copyFrom(@javax.annotation.Nonnull GetSavedCardsResponse baseInstance) {
    cards = deepCopyjava_util_List_com_pelranex_model_payment_SavedCard_(baseInstance.cards());
  }

  @javax.annotation.Nonnull
  public static GetSavedCardsResponseImpl.Builder builder() {
    return new GetSavedCardsResponseImpl.Builder();
  }

  @javax.annotation.Nonnull
  public static GetSavedCardsResponseImpl.Builder builder(@javax.annotation.Nonnull GetSavedCardsResponse baseInstance) {
    return new GetSavedCardsResponseImpl.Builder(baseInstance);
  }

  public GetSavedCardsResponseImpl applyDefaults() {
    return this;
  }

  @SCRATCHBuilderCheck(value = {"cards"})
  public static class Builder {
    private final GetSavedCardsResponseImpl instance;

    public Builder() {
      this.instance = new GetSavedCardsResponseImpl();
    }

    @com.google.j2objc.annotations.ObjectiveCName("builderFrom:")
    public Builder(@javax.annotation.Nonnull GetSavedCardsResponse baseInstance) {
      this.instance = new GetSavedCardsResponseImpl(baseInstance);
    }

    @com.google.j2objc.annotations.ObjectiveCName("cards:")
    public Builder cards(@javax.annotation.Nonnull java.util.List<com.pelranex.model.payment.SavedCard> cards) {
      this.instance.setCards(cards);

      return this;
    }

    public Builder addCardsElement(@javax.annotation.Nonnull com.pelranex.model.payment.SavedCard cardsElement) {
      List<com.pelranex.model.payment.SavedCard> list = new java.util.ArrayList<com.pelranex.model.payment.SavedCard>();
      if (this.instance.cards() != null) {
        list.addAll(this.instance.cards());
      }
      list.add(cardsElement);

      this.instance.setCards(list);

      return this;
    }

    @javax.annotation.Nonnull
    public GetSavedCardsResponseImpl build() {
      return this.instance.applyDefaults();
    }
  }
}
