package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.billing.Deal;
import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.billing.OfferType;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.store.product.Currency;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.time.Time;

/**
 * Identified by key and carrying a picture, as the interfaces state.
 */
public final class Product2 implements Keyed, PictProvider {
	
  /** The serializer for instances of this class. */
  public final static ProductSerializer2 SERIALIZER_HOLDER_UNUSED = null;

  /** The serializer for bargains (the editor copies through it). */
  public final static ObjectSerializer SERIALIZER = new ProductSerializer2();

  /**
   * The prices a bargain can be given in the editor, by index of the cost selection; index 0 is
   * the free tier.
   */
  public static final PriceTier[] PRICE_TIERS = new PriceTier[] {
    new PriceTier(0), new PriceTier(99), new PriceTier(199), new PriceTier(299), new PriceTier(399),
    new PriceTier(499), new PriceTier(599), new PriceTier(699), new PriceTier(799), new PriceTier(899),
    new PriceTier(999), new PriceTier(1499), new PriceTier(1999), new PriceTier(2499),
    new PriceTier(2999), new PriceTier(4999), new PriceTier(9999)
  };

  /** The store offer that sells this product. */
  Offer source;
  /** The base price (before any deal). */
  ProductReference defaultPrice;
  /** Prices in other currencies, keyed by currency. */
  OrderedMap priceMap;
  /** The deal on the base price. */
  Deal deal;
  String title;
  String description;
  /** The picture. */
  Pict tax;
  /** The tint. */
  int count;
  /** The link. */
  String code;
  /** The bill text. */
  String label;
  /** The short bill text. */
  String group;
  /** The product that is bought. */
  ProductInfo key;
  /** The amount of the product: a count, or milliseconds for a membership. */
  long amount;
  /** Only active bargains can be bought. */
  boolean active;
  /** The time created. */
  Time price;
  /** The time last changed. */
  Time sale;

  public Product2(Offer source) {
    this.source = source;
  }

  @Override
  public Key getKey() {
    return key;
  }

  public Offer getSource() {
    return source;
  }

  public ProductReference getDefaultPrice() {
    return defaultPrice;
  }

  public void setDefaultPrice(ProductReference defaultPrice) {
    this.defaultPrice = defaultPrice;
  }

  /**
   * Adds a price in its currency; a later price in the same currency replaces the earlier one.
   */
  public void putPrice(ProductReference price) {
    if (priceMap == null) priceMap = new OrderedMap(4);
    priceMap.put(price.getExchange(), price);
  }

  /**
   * The base price with the deal applied (while the deal runs).
   */
  public ProductReference getCurrentPrice() {
    return (deal != null) ? deal.apply(defaultPrice) : defaultPrice;
  }

  public Deal getDeal() {
    return deal;
  }

  public void setDeal(Deal deal) {
    this.deal = deal;
  }

  public boolean isFree() {
    return (deal != null) && deal.isFree();
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Pict getPict() {
    return tax;
  }

  public void setPict(Pict picture) {
    this.tax = picture;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getGroup() {
    return group;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public ProductInfo getItem() {
    return key;
  }

  public void setKey(ProductInfo key) {
    this.key = key;
  }

  public long getAmount() {
    return amount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public Time getPrice() {
    return price;
  }

  public void setPrice(Time price) {
    this.price = price;
  }

  public Time getSalePrice() {
    return sale;
  }

  public void setSalePrice(Time sale) {
    this.sale = sale;
  }

  /**
   * The bargain's name in the store: its offer's identifier (a purchase's product id).
   */
  public ProductName toView() {
    return new ProductName(source.getIdentifier());
  }

  /**
   * A price that the editor offers for selection.
   */
  public static final class PriceTier {

    private final ProductReference price;

    PriceTier(long cents) {
      this.price = new ProductReference(Currency.USD, cents);
    }

    public String getLabel() {
      return price.format();
    }

    public ProductReference getPrice() {
      return price;
    }

  }

}
