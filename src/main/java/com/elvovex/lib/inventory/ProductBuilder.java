/*
 * Gathers product fields through the create factory and chained setters, then copies them into a
 * new Product2 in build. create sets the info, the expiration, an Offer made from the identifier
 * and the type's offer type, and an empty deal. The setters add the default price, description,
 * icon, enabled flag and an owner property on that Offer. Only create can make a builder.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.billing.Deal;
import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.config.Store;

public final class ProductBuilder {

  private ProductInfo type;
  private long expiration;

  private Offer productId;
  private ProductReference price;
  private OrderedMap priceList;
  private Deal license;
  private String title;
  private String description;
  private Pict icon;
  private int version;
  private String subtitle;
  private String vendor;
  private String url;
  private boolean enabled;

  private ProductBuilder() {
    // use create() method
  }

  public static ProductBuilder create(Product info, long expiration, String identifier) {
    ProductBuilder builder = new ProductBuilder();
    builder.type = info.getInfo();
    builder.expiration = expiration;
    builder.productId = new Offer(identifier, info.getType().toOfferType());
    builder.license = Deal.none();
    return builder;
  }

  public Product2 build() {
    Product2 product = new Product2(productId);
    product.setDefaultPrice(price);
    // Each priceList entry is added in order through putPrice; a null list adds no extra prices.
    if (priceList != null) {
      for (int j=0; j<priceList.size(); j++) {
        product.putPrice((ProductReference)priceList.getAt(j));
      }
    }
    product.setDeal(license);
    product.setTitle(title);
    product.setDescription(description);
    product.setPict(icon);
    product.setCount(version);
    product.setCode(subtitle);
    product.setLabel(vendor);
    product.setGroup(url);
    product.setKey(type);
    product.setAmount(expiration);
    product.setActive(enabled);
    // Both price fields start from Time.getDefault, and the sale price is a serializer copy of the
    // price just set on the product.
    product.setPrice(Time.getDefault());
    product.setSalePrice((Time)Time.serializer.copy(product.getPrice()));
    return product;
  }

  public ProductBuilder setOwner(Store owner, String identifier) {
    // Changes the Offer object made in create, the same object that build passes to each Product2.
    productId.setProperty(owner, identifier);
    return this;
  }

  public ProductBuilder setPrice(ProductReference ref) {
    this.price = ref;
    return this;
  }

  public ProductBuilder setDescription(String description) {
    this.description = description;
    return this;
  }

  public ProductBuilder setIcon(Pict pict) {
    this.icon = pict;
    return this;
  }

  public ProductBuilder setEnabled(boolean enable) {
    this.enabled = enable;
    return this;
  }

}
