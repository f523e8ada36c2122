/*
 * Describes one purchase through chained with-setters and plain getters.
 * `AnalyticsTracker.trackPurchase` reads each getter and sends the value as a text property of a
 * purchase event.
 */
package im.getsocial.sdk.iap;

import im.getsocial.sdk.json.serializer.Key;

/** A purchase of one of the app's products, as tracked by {@code Analytics.trackPurchaseEvent}. */
public final class PurchaseData {
    @Key("productId")
    String productId;
    /**
     * If unset this is null, and `String.valueOf` then tracks product_type as the text "null". A
     * set type is tracked by its constant name, such as "ITEM".
     */
    @Key("productType")
    ProductType productType;
    @Key("productTitle")
    String productTitle;
    /**
     * A float, so a price such as 0.99 is held as the nearest float and is turned into text by
     * `String.valueOf` when tracked.
     */
    @Key("price")
    float price;
    @Key("priceCurrency")
    String priceCurrency;
    @Key("purchaseId")
    String purchaseId;
    /**
     * Primitive, so it is never null. It is zero until `withPurchaseDate` sets it, and is tracked
     * as decimal text.
     */
    @Key("purchaseDate")
    long purchaseDate;

    /**
     * The two kinds of product. Each is tracked by its constant name.
     */
    public enum ProductType {
        ITEM, SUBSCRIPTION
    }

    public PurchaseData withProductId(final String productId) {
        this.productId = productId;
        return this;
    }

    public PurchaseData withProductType(final ProductType productType) {
        this.productType = productType;
        return this;
    }

    public PurchaseData withProductTitle(final String productTitle) {
        this.productTitle = productTitle;
        return this;
    }

    public PurchaseData withPrice(final float price) {
        this.price = price;
        return this;
    }

    public PurchaseData withPriceCurrency(final String priceCurrency) {
        this.priceCurrency = priceCurrency;
        return this;
    }

    public PurchaseData withPurchaseId(final String purchaseId) {
        this.purchaseId = purchaseId;
        return this;
    }

    /** The purchase's time, in seconds since the epoch. */
    public PurchaseData withPurchaseDate(final long purchaseDate) {
        this.purchaseDate = purchaseDate;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public ProductType getProductType() {
        return productType;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }
}
