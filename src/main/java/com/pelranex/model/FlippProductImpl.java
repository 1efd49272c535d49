/*
 * Holds one mutable product record from flyer data, read through the FlippProduct accessors and
 * written through setters, copyFrom or a Builder. A Builder wraps one FlippProductImpl and
 * forwards each call to the matching setter, and build hands back that same wrapped instance.
 * copyFrom gives the target its own images list, while every String is shared. newCopy and the
 * copy constructor both go through copyFrom. equals and hashCode read the fields through the
 * accessors in the same order. A field added to one must also be added to the other, to copyFrom
 * and to toString.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Implements SCRATCHMutableCopyable, so callers can ask for newCopy or overwrite an instance in
 * place with copyFrom. No method here is synchronized, so an instance shared across threads needs
 * outside locking.
 */
public class FlippProductImpl extends FlippProduct implements SCRATCHMutableCopyable<FlippProduct> {

    /**
     * Primitive fields start at 0 or 0.0 when unset, so an unset id cannot be told apart from an
     * id of zero. String and list fields start as null.
     */
    long id;

    long flyerId;

    long flyerRunId;

    String name;

    String saleStory;

    /**
     * Prices and discounts are kept as text, so equals compares them character for character:
     * "1.0" and "1.00" are different values.
     */
    String currentPrice;

    String originalPrice;

    String dollarsOff;

    String percentOff;

    String sku;

    String customerIdField1;

    String customerIdField2;

    String customerIdField3;

    String description;

    String brand;

    String prePriceText;

    String priceText;

    String postPriceText;

    /**
     * validFrom and validTo are plain Strings. Nothing in this class parses them or checks that
     * one comes before the other, and equals compares them as exact text.
     */
    String validFrom;

    String validTo;

    String category;

    String currentPriceRange;

    String originaPriceRange;

    String smallImageUrl;

    String mediuamImageUrl;

    String largeImageUrl;

    String xLargeImageUrl;

    /**
     * left, top, width and height are stored exactly as given, with no range, sign or NaN check
     * anywhere in this class.
     */
    double left;

    double top;

    double width;

    double height;

    /**
     * Plain int with no range check; like page below, it reads as 0 until set.
     */
    int itemType;

    int page;

    double pageWidth;

    double pageHeight;

    double pageRelativeLeftOffset;

    double pageRelativeTopOffset;

    /**
     * Null and an empty list are different states here: equals treats them as unequal, and
     * hashCode adds 0 for null but 1 for an empty ArrayList.
     */
    List<String> images;

    String videoUrl;

    String webUrl;

    String webCommissionUrl;

    String hostedCouponImage;

    String distributionCouponImage;

    /**
     * Leaves every field at its default: zero for numbers and null for references, images
     * included.
     */
    public FlippProductImpl() {
    }

    /**
     * Copies through copyFrom, so the new instance gets its own images list but shares the String
     * references of base. A null base fails with a NullPointerException at the first accessor
     * call.
     */
    public FlippProductImpl(FlippProduct base) {
        this();
        copyFrom(base);
    }

    /**
     * Accessors return the stored values directly, with no copying or computation, so equals,
     * hashCode and copyFrom can call them freely.
     */
    @Override
    public long id() {
        return id;
    }

    @Override
    public long flyerId() {
        return flyerId;
    }

    @Override
    public long flyerRunId() {
        return flyerRunId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String saleStory() {
        return saleStory;
    }

    @Override
    public String currentPrice() {
        return currentPrice;
    }

    @Override
    public String originalPrice() {
        return originalPrice;
    }

    @Override
    public String dollarsOff() {
        return dollarsOff;
    }

    @Override
    public String percentOff() {
        return percentOff;
    }

    @Override
    public String sku() {
        return sku;
    }

    @Override
    public String customerIdField1() {
        return customerIdField1;
    }

    @Override
    public String customerIdField2() {
        return customerIdField2;
    }

    @Override
    public String customerIdField3() {
        return customerIdField3;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String brand() {
        return brand;
    }

    @Override
    public String prePriceText() {
        return prePriceText;
    }

    @Override
    public String priceText() {
        return priceText;
    }

    @Override
    public String postPriceText() {
        return postPriceText;
    }

    @Override
    public String validFrom() {
        return validFrom;
    }

    @Override
    public String validTo() {
        return validTo;
    }

    @Override
    public String category() {
        return category;
    }

    @Override
    public String currentPriceRange() {
        return currentPriceRange;
    }

    @Override
    public String originaPriceRange() {
        return originaPriceRange;
    }

    @Override
    public String smallImageUrl() {
        return smallImageUrl;
    }

    @Override
    public String mediuamImageUrl() {
        return mediuamImageUrl;
    }

    @Override
    public String largeImageUrl() {
        return largeImageUrl;
    }

    @Override
    public String xLargeImageUrl() {
        return xLargeImageUrl;
    }

    @Override
    public double left() {
        return left;
    }

    @Override
    public double top() {
        return top;
    }

    @Override
    public double width() {
        return width;
    }

    @Override
    public double height() {
        return height;
    }

    @Override
    public int itemType() {
        return itemType;
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public double pageWidth() {
        return pageWidth;
    }

    @Override
    public double pageHeight() {
        return pageHeight;
    }

    @Override
    public double pageRelativeLeftOffset() {
        return pageRelativeLeftOffset;
    }

    @Override
    public double pageRelativeTopOffset() {
        return pageRelativeTopOffset;
    }

    /**
     * Returns the stored list itself, not a copy. A caller who adds to it changes this record and
     * its hashCode.
     */
    @Override
    public List<String> images() {
        return images;
    }

    @Override
    public String videoUrl() {
        return videoUrl;
    }

    @Override
    public String webUrl() {
        return webUrl;
    }

    @Override
    public String webCommissionUrl() {
        return webCommissionUrl;
    }

    @Override
    public String hostedCouponImage() {
        return hostedCouponImage;
    }

    @Override
    public String distributionCouponImage() {
        return distributionCouponImage;
    }

    /**
     * Setters store the argument unchanged with no validation. The ObjectiveCName annotation fixes
     * the selector name j2objc gives each method in Objective-C.
     */
    @ObjectiveCName("setId:")
    public void setId(long id) {
        this.id = id;
    }

    @ObjectiveCName("setFlyerId:")
    public void setFlyerId(long flyerId) {
        this.flyerId = flyerId;
    }

    @ObjectiveCName("setFlyerRunId:")
    public void setFlyerRunId(long flyerRunId) {
        this.flyerRunId = flyerRunId;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setSaleStory:")
    public void setSaleStory(String saleStory) {
        this.saleStory = saleStory;
    }

    @ObjectiveCName("setCurrentPrice:")
    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    @ObjectiveCName("setOriginalPrice:")
    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    @ObjectiveCName("setDollarsOff:")
    public void setDollarsOff(String dollarsOff) {
        this.dollarsOff = dollarsOff;
    }

    @ObjectiveCName("setPercentOff:")
    public void setPercentOff(String percentOff) {
        this.percentOff = percentOff;
    }

    @ObjectiveCName("setSku:")
    public void setSku(String sku) {
        this.sku = sku;
    }

    @ObjectiveCName("setCustomerIdField1:")
    public void setCustomerIdField1(String customerIdField1) {
        this.customerIdField1 = customerIdField1;
    }

    @ObjectiveCName("setCustomerIdField2:")
    public void setCustomerIdField2(String customerIdField2) {
        this.customerIdField2 = customerIdField2;
    }

    @ObjectiveCName("setCustomerIdField3:")
    public void setCustomerIdField3(String customerIdField3) {
        this.customerIdField3 = customerIdField3;
    }

    @ObjectiveCName("setDescription:")
    public void setDescription(String description) {
        this.description = description;
    }

    @ObjectiveCName("setBrand:")
    public void setBrand(String brand) {
        this.brand = brand;
    }

    @ObjectiveCName("setPrePriceText:")
    public void setPrePriceText(String prePriceText) {
        this.prePriceText = prePriceText;
    }

    @ObjectiveCName("setPriceText:")
    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    @ObjectiveCName("setPostPriceText:")
    public void setPostPriceText(String postPriceText) {
        this.postPriceText = postPriceText;
    }

    @ObjectiveCName("setValidFrom:")
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    @ObjectiveCName("setValidTo:")
    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    @ObjectiveCName("setCategory:")
    public void setCategory(String category) {
        this.category = category;
    }

    @ObjectiveCName("setCurrentPriceRange:")
    public void setCurrentPriceRange(String currentPriceRange) {
        this.currentPriceRange = currentPriceRange;
    }

    @ObjectiveCName("setOriginaPriceRange:")
    public void setOriginaPriceRange(String originaPriceRange) {
        this.originaPriceRange = originaPriceRange;
    }

    @ObjectiveCName("setSmallImageUrl:")
    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    @ObjectiveCName("setMediuamImageUrl:")
    public void setMediuamImageUrl(String mediuamImageUrl) {
        this.mediuamImageUrl = mediuamImageUrl;
    }

    @ObjectiveCName("setLargeImageUrl:")
    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    @ObjectiveCName("setXLargeImageUrl:")
    public void setXLargeImageUrl(String xLargeImageUrl) {
        this.xLargeImageUrl = xLargeImageUrl;
    }

    @ObjectiveCName("setLeft:")
    public void setLeft(double left) {
        this.left = left;
    }

    @ObjectiveCName("setTop:")
    public void setTop(double top) {
        this.top = top;
    }

    @ObjectiveCName("setWidth:")
    public void setWidth(double width) {
        this.width = width;
    }

    @ObjectiveCName("setHeight:")
    public void setHeight(double height) {
        this.height = height;
    }

    @ObjectiveCName("setItemType:")
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @ObjectiveCName("setPage:")
    public void setPage(int page) {
        this.page = page;
    }

    @ObjectiveCName("setPageWidth:")
    public void setPageWidth(double pageWidth) {
        this.pageWidth = pageWidth;
    }

    @ObjectiveCName("setPageHeight:")
    public void setPageHeight(double pageHeight) {
        this.pageHeight = pageHeight;
    }

    @ObjectiveCName("setPageRelativeLeftOffset:")
    public void setPageRelativeLeftOffset(double pageRelativeLeftOffset) {
        this.pageRelativeLeftOffset = pageRelativeLeftOffset;
    }

    @ObjectiveCName("setPageRelativeTopOffset:")
    public void setPageRelativeTopOffset(double pageRelativeTopOffset) {
        this.pageRelativeTopOffset = pageRelativeTopOffset;
    }

    /**
     * Keeps the caller's list by reference, unlike copyFrom, which copies it. Later changes to
     * that list show through images() and change equals and hashCode.
     */
    @ObjectiveCName("setImages:")
    public void setImages(List<String> images) {
        this.images = images;
    }

    @ObjectiveCName("setVideoUrl:")
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @ObjectiveCName("setWebUrl:")
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @ObjectiveCName("setWebCommissionUrl:")
    public void setWebCommissionUrl(String webCommissionUrl) {
        this.webCommissionUrl = webCommissionUrl;
    }

    @ObjectiveCName("setHostedCouponImage:")
    public void setHostedCouponImage(String hostedCouponImage) {
        this.hostedCouponImage = hostedCouponImage;
    }

    @ObjectiveCName("setDistributionCouponImage:")
    public void setDistributionCouponImage(String distributionCouponImage) {
        this.distributionCouponImage = distributionCouponImage;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object equals itself without any field being read.
        if (this == o) return true;
        // Uses getClass equality rather than instanceof, so only exact FlippProductImpl instances
        // can match. A subclass, or another FlippProduct implementation with the same values, is
        // unequal, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast needs only the FlippProduct accessors, because the class check above has
        // already fixed the runtime type.
        FlippProduct that = (FlippProduct) o;

        // Long and int fields compare with !=. Checks run in declaration order, and the first
        // mismatch returns false.
        if (id() != that.id()) return false;
        if (flyerId() != that.flyerId()) return false;
        if (flyerRunId() != that.flyerRunId()) return false;
        // Null-safe String pattern used for every reference field: two nulls match, null against a
        // value does not, and otherwise String.equals compares the contents.
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (saleStory() != null ? !saleStory().equals(that.saleStory()) : that.saleStory() != null) return false;
        if (currentPrice() != null ? !currentPrice().equals(that.currentPrice()) : that.currentPrice() != null) return false;
        if (originalPrice() != null ? !originalPrice().equals(that.originalPrice()) : that.originalPrice() != null) return false;
        if (dollarsOff() != null ? !dollarsOff().equals(that.dollarsOff()) : that.dollarsOff() != null) return false;
        if (percentOff() != null ? !percentOff().equals(that.percentOff()) : that.percentOff() != null) return false;
        if (sku() != null ? !sku().equals(that.sku()) : that.sku() != null) return false;
        if (customerIdField1() != null ? !customerIdField1().equals(that.customerIdField1()) : that.customerIdField1() != null) return false;
        if (customerIdField2() != null ? !customerIdField2().equals(that.customerIdField2()) : that.customerIdField2() != null) return false;
        if (customerIdField3() != null ? !customerIdField3().equals(that.customerIdField3()) : that.customerIdField3() != null) return false;
        if (description() != null ? !description().equals(that.description()) : that.description() != null) return false;
        if (brand() != null ? !brand().equals(that.brand()) : that.brand() != null) return false;
        if (prePriceText() != null ? !prePriceText().equals(that.prePriceText()) : that.prePriceText() != null) return false;
        if (priceText() != null ? !priceText().equals(that.priceText()) : that.priceText() != null) return false;
        if (postPriceText() != null ? !postPriceText().equals(that.postPriceText()) : that.postPriceText() != null) return false;
        if (validFrom() != null ? !validFrom().equals(that.validFrom()) : that.validFrom() != null) return false;
        if (validTo() != null ? !validTo().equals(that.validTo()) : that.validTo() != null) return false;
        if (category() != null ? !category().equals(that.category()) : that.category() != null) return false;
        if (currentPriceRange() != null ? !currentPriceRange().equals(that.currentPriceRange()) : that.currentPriceRange() != null) return false;
        if (originaPriceRange() != null ? !originaPriceRange().equals(that.originaPriceRange()) : that.originaPriceRange() != null) return false;
        if (smallImageUrl() != null ? !smallImageUrl().equals(that.smallImageUrl()) : that.smallImageUrl() != null) return false;
        if (mediuamImageUrl() != null ? !mediuamImageUrl().equals(that.mediuamImageUrl()) : that.mediuamImageUrl() != null) return false;
        if (largeImageUrl() != null ? !largeImageUrl().equals(that.largeImageUrl()) : that.largeImageUrl() != null) return false;
        if (xLargeImageUrl() != null ? !xLargeImageUrl().equals(that.xLargeImageUrl()) : that.xLargeImageUrl() != null) return false;
        // Double.compare is used instead of == so the result agrees with doubleToLongBits in
        // hashCode: NaN equals NaN, while 0.0 and -0.0 are unequal.
        if (Double.compare(left(), that.left()) != 0) return false;
        if (Double.compare(top(), that.top()) != 0) return false;
        if (Double.compare(width(), that.width()) != 0) return false;
        if (Double.compare(height(), that.height()) != 0) return false;
        if (itemType() != that.itemType()) return false;
        if (page() != that.page()) return false;
        if (Double.compare(pageWidth(), that.pageWidth()) != 0) return false;
        if (Double.compare(pageHeight(), that.pageHeight()) != 0) return false;
        if (Double.compare(pageRelativeLeftOffset(), that.pageRelativeLeftOffset()) != 0) return false;
        if (Double.compare(pageRelativeTopOffset(), that.pageRelativeTopOffset()) != 0) return false;
        // List.equals needs the same length and equal elements in the same order, so [a, b] and
        // [b, a] are unequal.
        if (images() != null ? !images().equals(that.images()) : that.images() != null) return false;
        if (videoUrl() != null ? !videoUrl().equals(that.videoUrl()) : that.videoUrl() != null) return false;
        if (webUrl() != null ? !webUrl().equals(that.webUrl()) : that.webUrl() != null) return false;
        if (webCommissionUrl() != null ? !webCommissionUrl().equals(that.webCommissionUrl()) : that.webCommissionUrl() != null) return false;
        if (hostedCouponImage() != null ? !hostedCouponImage().equals(that.hostedCouponImage()) : that.hostedCouponImage() != null) return false;
        // The last field returns its comparison directly instead of through another if.
        return distributionCouponImage() != null ? distributionCouponImage().equals(that.distributionCouponImage()) : that.distributionCouponImage() == null;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same fields equals checks, in the same order; int overflow
        // simply wraps. Because result starts at 0, the first step just makes it the folded id.
        int result = 0;
        // A long becomes an int by XOR of its high and low halves. Id 5 gives 5 ^ 0 = 5. Id
        // 0x100000001 gives (int) 0x100000000 = 0, the same hash step as id 0.
        result = 31 * result + (int) (id() ^ (id() >>> 32));
        result = 31 * result + (int) (flyerId() ^ (flyerId() >>> 32));
        result = 31 * result + (int) (flyerRunId() ^ (flyerRunId() >>> 32));
        // A null reference adds 0, which matches equals, where two nulls count as equal.
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (saleStory() != null ? saleStory().hashCode() : 0);
        result = 31 * result + (currentPrice() != null ? currentPrice().hashCode() : 0);
        result = 31 * result + (originalPrice() != null ? originalPrice().hashCode() : 0);
        result = 31 * result + (dollarsOff() != null ? dollarsOff().hashCode() : 0);
        result = 31 * result + (percentOff() != null ? percentOff().hashCode() : 0);
        result = 31 * result + (sku() != null ? sku().hashCode() : 0);
        result = 31 * result + (customerIdField1() != null ? customerIdField1().hashCode() : 0);
        result = 31 * result + (customerIdField2() != null ? customerIdField2().hashCode() : 0);
        result = 31 * result + (customerIdField3() != null ? customerIdField3().hashCode() : 0);
        result = 31 * result + (description() != null ? description().hashCode() : 0);
        result = 31 * result + (brand() != null ? brand().hashCode() : 0);
        result = 31 * result + (prePriceText() != null ? prePriceText().hashCode() : 0);
        result = 31 * result + (priceText() != null ? priceText().hashCode() : 0);
        result = 31 * result + (postPriceText() != null ? postPriceText().hashCode() : 0);
        result = 31 * result + (validFrom() != null ? validFrom().hashCode() : 0);
        result = 31 * result + (validTo() != null ? validTo().hashCode() : 0);
        result = 31 * result + (category() != null ? category().hashCode() : 0);
        result = 31 * result + (currentPriceRange() != null ? currentPriceRange().hashCode() : 0);
        result = 31 * result + (originaPriceRange() != null ? originaPriceRange().hashCode() : 0);
        result = 31 * result + (smallImageUrl() != null ? smallImageUrl().hashCode() : 0);
        result = 31 * result + (mediuamImageUrl() != null ? mediuamImageUrl().hashCode() : 0);
        result = 31 * result + (largeImageUrl() != null ? largeImageUrl().hashCode() : 0);
        result = 31 * result + (xLargeImageUrl() != null ? xLargeImageUrl().hashCode() : 0);
        // doubleToLongBits maps every NaN to one bit pattern and keeps the sign of zero. Doubles
        // that are equal under Double.compare in equals therefore always hash alike.
        long tempLeft = Double.doubleToLongBits(left());
        result = 31 * result + (int) (tempLeft ^ (tempLeft >>> 32));
        long tempTop = Double.doubleToLongBits(top());
        result = 31 * result + (int) (tempTop ^ (tempTop >>> 32));
        long tempWidth = Double.doubleToLongBits(width());
        result = 31 * result + (int) (tempWidth ^ (tempWidth >>> 32));
        long tempHeight = Double.doubleToLongBits(height());
        result = 31 * result + (int) (tempHeight ^ (tempHeight >>> 32));
        // int fields are added without folding, since they already fit in the result.
        result = 31 * result + itemType();
        result = 31 * result + page();
        long tempPageWidth = Double.doubleToLongBits(pageWidth());
        result = 31 * result + (int) (tempPageWidth ^ (tempPageWidth >>> 32));
        long tempPageHeight = Double.doubleToLongBits(pageHeight());
        result = 31 * result + (int) (tempPageHeight ^ (tempPageHeight >>> 32));
        long tempPageRelativeLeftOffset = Double.doubleToLongBits(pageRelativeLeftOffset());
        result = 31 * result + (int) (tempPageRelativeLeftOffset ^ (tempPageRelativeLeftOffset >>> 32));
        long tempPageRelativeTopOffset = Double.doubleToLongBits(pageRelativeTopOffset());
        result = 31 * result + (int) (tempPageRelativeTopOffset ^ (tempPageRelativeTopOffset >>> 32));
        // List.hashCode combines the element hashes in order, so reordering the images changes the
        // hash.
        result = 31 * result + (images() != null ? images().hashCode() : 0);
        result = 31 * result + (videoUrl() != null ? videoUrl().hashCode() : 0);
        result = 31 * result + (webUrl() != null ? webUrl().hashCode() : 0);
        result = 31 * result + (webCommissionUrl() != null ? webCommissionUrl().hashCode() : 0);
        result = 31 * result + (hostedCouponImage() != null ? hostedCouponImage().hashCode() : 0);
        result = 31 * result + (distributionCouponImage() != null ? distributionCouponImage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the accessors. Null references print as
        // null, and images prints with the list's own toString, such as [a, b]. The label is
        // FlippProduct, not the runtime class name.
        return "FlippProduct{" +
                "id=" + id +
                ", flyerId=" + flyerId +
                ", flyerRunId=" + flyerRunId +
                ", name=" + name +
                ", saleStory=" + saleStory +
                ", currentPrice=" + currentPrice +
                ", originalPrice=" + originalPrice +
                ", dollarsOff=" + dollarsOff +
                ", percentOff=" + percentOff +
                ", sku=" + sku +
                ", customerIdField1=" + customerIdField1 +
                ", customerIdField2=" + customerIdField2 +
                ", customerIdField3=" + customerIdField3 +
                ", description=" + description +
                ", brand=" + brand +
                ", prePriceText=" + prePriceText +
                ", priceText=" + priceText +
                ", postPriceText=" + postPriceText +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", category=" + category +
                ", currentPriceRange=" + currentPriceRange +
                ", originaPriceRange=" + originaPriceRange +
                ", smallImageUrl=" + smallImageUrl +
                ", mediuamImageUrl=" + mediuamImageUrl +
                ", largeImageUrl=" + largeImageUrl +
                ", xLargeImageUrl=" + xLargeImageUrl +
                ", left=" + left +
                ", top=" + top +
                ", width=" + width +
                ", height=" + height +
                ", itemType=" + itemType +
                ", page=" + page +
                ", pageWidth=" + pageWidth +
                ", pageHeight=" + pageHeight +
                ", pageRelativeLeftOffset=" + pageRelativeLeftOffset +
                ", pageRelativeTopOffset=" + pageRelativeTopOffset +
                ", images=" + images +
                ", videoUrl=" + videoUrl +
                ", webUrl=" + webUrl +
                ", webCommissionUrl=" + webCommissionUrl +
                ", hostedCouponImage=" + hostedCouponImage +
                ", distributionCouponImage=" + distributionCouponImage +
                '}';
    }

    /**
     * Throws IllegalStateException naming the entries of missingFields, joined by ", ", when any
     * are present. Otherwise it returns this so the call can be chained.
     */
    @Nonnull
    public FlippProduct validateNonnull() {
        List<String> missingFields = new ArrayList<String>();

        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }

        return this;
    }

    /**
     * Returns a fresh instance through the copy constructor. The copy's images list is separate,
     * so adding to one does not affect the other. Shared String fields cause no such coupling
     * because Strings are immutable.
     */
    @Override
    @Nonnull
    public FlippProductImpl newCopy() {
        return new FlippProductImpl(this);
    }

    /**
     * Returns null for null, so copyFrom keeps the null-versus-empty difference that equals and
     * hashCode see.
     */
    private List<String> deepCopyStringList(List<String> value) {
        if (value == null) {
            return null;
        } else {
            // A new ArrayList with the same elements in the same order. Sharing the elements is
            // enough because Strings are immutable.
            List<String> result = new ArrayList<String>();
            for (String element : value) {
                result.add(element);
            }
            return result;
        }
    }

    @Override
    public void copyFrom(@Nonnull FlippProduct base) {
        // Overwrites every field from base, including fields base leaves at their defaults, so
        // nothing from the earlier state survives. Reading through the accessors lets base be any
        // FlippProduct implementation.
        id = base.id();
        flyerId = base.flyerId();
        flyerRunId = base.flyerRunId();
        name = base.name();
        saleStory = base.saleStory();
        currentPrice = base.currentPrice();
        originalPrice = base.originalPrice();
        dollarsOff = base.dollarsOff();
        percentOff = base.percentOff();
        sku = base.sku();
        customerIdField1 = base.customerIdField1();
        customerIdField2 = base.customerIdField2();
        customerIdField3 = base.customerIdField3();
        description = base.description();
        brand = base.brand();
        prePriceText = base.prePriceText();
        priceText = base.priceText();
        postPriceText = base.postPriceText();
        validFrom = base.validFrom();
        validTo = base.validTo();
        category = base.category();
        currentPriceRange = base.currentPriceRange();
        originaPriceRange = base.originaPriceRange();
        smallImageUrl = base.smallImageUrl();
        mediuamImageUrl = base.mediuamImageUrl();
        largeImageUrl = base.largeImageUrl();
        xLargeImageUrl = base.xLargeImageUrl();
        left = base.left();
        top = base.top();
        width = base.width();
        height = base.height();
        itemType = base.itemType();
        page = base.page();
        pageWidth = base.pageWidth();
        pageHeight = base.pageHeight();
        pageRelativeLeftOffset = base.pageRelativeLeftOffset();
        pageRelativeTopOffset = base.pageRelativeTopOffset();
        // Only images is copied into a new list. A direct assignment would let later changes to
        // the list of base reach this instance.
        images = deepCopyStringList(base.images());
        videoUrl = base.videoUrl();
        webUrl = base.webUrl();
        webCommissionUrl = base.webCommissionUrl();
        hostedCouponImage = base.hostedCouponImage();
        distributionCouponImage = base.distributionCouponImage();
    }

    /**
     * Starts from an empty record with all default values.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a copy of base, so builder calls never change base itself.
     */
    @Nonnull
    public static Builder builder(@Nonnull FlippProduct base) {
        return new Builder(base);
    }

    /**
     * Returns the same instance with no field changed. build calls it on the way out and returns
     * whatever it gives.
     */
    public FlippProductImpl applyDefaults() {
        return this;
    }

    /**
     * Fluent wrapper around one FlippProductImpl: each property method forwards to the matching
     * setter and returns this builder for chaining. The object build returns is the one later
     * builder calls keep changing. Use a new builder, or call newCopy on the result, to get an
     * independent record.
     */
    public static class Builder {
        /**
         * Created once in the constructor; every call in a chain writes to this one object.
         */
        private final FlippProductImpl instance;

        public Builder() {
            this.instance = new FlippProductImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull FlippProduct base) {
            this.instance = new FlippProductImpl(base);
        }

        /**
         * Like every property method below, a second call with a different value replaces the
         * first.
         */
        @ObjectiveCName("id:")
        public Builder id(long id) {
            this.instance.setId(id);
            return this;
        }

        @ObjectiveCName("flyerId:")
        public Builder flyerId(long flyerId) {
            this.instance.setFlyerId(flyerId);
            return this;
        }

        @ObjectiveCName("flyerRunId:")
        public Builder flyerRunId(long flyerRunId) {
            this.instance.setFlyerRunId(flyerRunId);
            return this;
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            this.instance.setName(name);
            return this;
        }

        @ObjectiveCName("saleStory:")
        public Builder saleStory(String saleStory) {
            this.instance.setSaleStory(saleStory);
            return this;
        }

        @ObjectiveCName("currentPrice:")
        public Builder currentPrice(String currentPrice) {
            this.instance.setCurrentPrice(currentPrice);
            return this;
        }

        @ObjectiveCName("originalPrice:")
        public Builder originalPrice(String originalPrice) {
            this.instance.setOriginalPrice(originalPrice);
            return this;
        }

        @ObjectiveCName("dollarsOff:")
        public Builder dollarsOff(String dollarsOff) {
            this.instance.setDollarsOff(dollarsOff);
            return this;
        }

        @ObjectiveCName("percentOff:")
        public Builder percentOff(String percentOff) {
            this.instance.setPercentOff(percentOff);
            return this;
        }

        @ObjectiveCName("sku:")
        public Builder sku(String sku) {
            this.instance.setSku(sku);
            return this;
        }

        @ObjectiveCName("customerIdField1:")
        public Builder customerIdField1(String customerIdField1) {
            this.instance.setCustomerIdField1(customerIdField1);
            return this;
        }

        @ObjectiveCName("customerIdField2:")
        public Builder customerIdField2(String customerIdField2) {
            this.instance.setCustomerIdField2(customerIdField2);
            return this;
        }

        @ObjectiveCName("customerIdField3:")
        public Builder customerIdField3(String customerIdField3) {
            this.instance.setCustomerIdField3(customerIdField3);
            return this;
        }

        @ObjectiveCName("description:")
        public Builder description(String description) {
            this.instance.setDescription(description);
            return this;
        }

        @ObjectiveCName("brand:")
        public Builder brand(String brand) {
            this.instance.setBrand(brand);
            return this;
        }

        @ObjectiveCName("prePriceText:")
        public Builder prePriceText(String prePriceText) {
            this.instance.setPrePriceText(prePriceText);
            return this;
        }

        @ObjectiveCName("priceText:")
        public Builder priceText(String priceText) {
            this.instance.setPriceText(priceText);
            return this;
        }

        @ObjectiveCName("postPriceText:")
        public Builder postPriceText(String postPriceText) {
            this.instance.setPostPriceText(postPriceText);
            return this;
        }

        @ObjectiveCName("validFrom:")
        public Builder validFrom(String validFrom) {
            this.instance.setValidFrom(validFrom);
            return this;
        }

        @ObjectiveCName("validTo:")
        public Builder validTo(String validTo) {
            this.instance.setValidTo(validTo);
            return this;
        }

        @ObjectiveCName("category:")
        public Builder category(String category) {
            this.instance.setCategory(category);
            return this;
        }

        @ObjectiveCName("currentPriceRange:")
        public Builder currentPriceRange(String currentPriceRange) {
            this.instance.setCurrentPriceRange(currentPriceRange);
            return this;
        }

        @ObjectiveCName("originaPriceRange:")
        public Builder originaPriceRange(String originaPriceRange) {
            this.instance.setOriginaPriceRange(originaPriceRange);
            return this;
        }

        @ObjectiveCName("smallImageUrl:")
        public Builder smallImageUrl(String smallImageUrl) {
            this.instance.setSmallImageUrl(smallImageUrl);
            return this;
        }

        @ObjectiveCName("mediuamImageUrl:")
        public Builder mediuamImageUrl(String mediuamImageUrl) {
            this.instance.setMediuamImageUrl(mediuamImageUrl);
            return this;
        }

        @ObjectiveCName("largeImageUrl:")
        public Builder largeImageUrl(String largeImageUrl) {
            this.instance.setLargeImageUrl(largeImageUrl);
            return this;
        }

        @ObjectiveCName("xLargeImageUrl:")
        public Builder xLargeImageUrl(String xLargeImageUrl) {
            this.instance.setXLargeImageUrl(xLargeImageUrl);
            return this;
        }

        @ObjectiveCName("left:")
        public Builder left(double left) {
            this.instance.setLeft(left);
            return this;
        }

        @ObjectiveCName("top:")
        public Builder top(double top) {
            this.instance.setTop(top);
            return this;
        }

        @ObjectiveCName("width:")
        public Builder width(double width) {
            this.instance.setWidth(width);
            return this;
        }

        @ObjectiveCName("height:")
        public Builder height(double height) {
            this.instance.setHeight(height);
            return this;
        }

        @ObjectiveCName("itemType:")
        public Builder itemType(int itemType) {
            this.instance.setItemType(itemType);
            return this;
        }

        @ObjectiveCName("page:")
        public Builder page(int page) {
            this.instance.setPage(page);
            return this;
        }

        @ObjectiveCName("pageWidth:")
        public Builder pageWidth(double pageWidth) {
            this.instance.setPageWidth(pageWidth);
            return this;
        }

        @ObjectiveCName("pageHeight:")
        public Builder pageHeight(double pageHeight) {
            this.instance.setPageHeight(pageHeight);
            return this;
        }

        @ObjectiveCName("pageRelativeLeftOffset:")
        public Builder pageRelativeLeftOffset(double pageRelativeLeftOffset) {
            this.instance.setPageRelativeLeftOffset(pageRelativeLeftOffset);
            return this;
        }

        @ObjectiveCName("pageRelativeTopOffset:")
        public Builder pageRelativeTopOffset(double pageRelativeTopOffset) {
            this.instance.setPageRelativeTopOffset(pageRelativeTopOffset);
            return this;
        }

        /**
         * Replaces the whole list and keeps the given reference. A later addImagesElement copies
         * that list rather than adding to it.
         */
        @ObjectiveCName("images:")
        public Builder images(List<String> images) {
            this.instance.setImages(images);
            return this;
        }

        /**
         * Builds a new ArrayList from the current images plus the new value and installs it, so a
         * list passed earlier to images(...) is never changed. Example: with images null, adding a
         * gives [a], and then adding b gives a new list [a, b]. Each call copies the whole list,
         * so n calls cost on the order of n squared element copies.
         */
        public Builder addImagesElement(@Nonnull String _collectionEntryValue) {
            List<String> collection = new ArrayList<String>();
            // A null images list is treated as empty, so the first add starts a one-element list.
            if (this.instance.images() != null) {
                collection.addAll(this.instance.images());
            }

            collection.add(_collectionEntryValue);
            this.instance.setImages(collection);
            return this;
        }

        @ObjectiveCName("videoUrl:")
        public Builder videoUrl(String videoUrl) {
            this.instance.setVideoUrl(videoUrl);
            return this;
        }

        @ObjectiveCName("webUrl:")
        public Builder webUrl(String webUrl) {
            this.instance.setWebUrl(webUrl);
            return this;
        }

        @ObjectiveCName("webCommissionUrl:")
        public Builder webCommissionUrl(String webCommissionUrl) {
            this.instance.setWebCommissionUrl(webCommissionUrl);
            return this;
        }

        @ObjectiveCName("hostedCouponImage:")
        public Builder hostedCouponImage(String hostedCouponImage) {
            this.instance.setHostedCouponImage(hostedCouponImage);
            return this;
        }

        @ObjectiveCName("distributionCouponImage:")
        public Builder distributionCouponImage(String distributionCouponImage) {
            this.instance.setDistributionCouponImage(distributionCouponImage);
            return this;
        }

        /**
         * Returns the wrapped instance after applyDefaults, not a copy, so calling build twice
         * returns the same object both times.
         */
        @Nonnull
        public FlippProductImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
