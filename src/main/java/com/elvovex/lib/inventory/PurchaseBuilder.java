/*
 * A fluent builder that gathers product attributes and hands them to a new Product in build; each
 * setter stores one value and returns the builder for chaining. The key is fixed at creation by
 * of, since the constructor is private, and build passes it to Product's constructor.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.Time;

public final class PurchaseBuilder {
  
  public static PurchaseBuilder of(ProductInfo key) {
    PurchaseBuilder result = new PurchaseBuilder();
    result.key = key;
    return result;
  }
  
  private PurchaseBuilder() {
  }
  
  public Product build() {
    Product product = new Product(key);
    // Builder fields map onto differently named Product setters: name goes to setTitle, category
    // to setPriceInfo, label to setDescription, source to setOwner, and code to setName.
    product.setTitle(name);
    product.setPriceInfo(category);
    product.setDetails(currency);
    product.setDescription(label);
    product.setOwner(source);
    product.setName(code);
    product.setCode(subtitle);
    product.setPict(tax);
    product.setQuantity(quantity);
    product.setSignature(note);
    // setPrevious must run first because the copy on the next line reads the time back through
    // getPrevious.
    product.setPrevious(Time.now());
    // the second time starts out as a copy of the first
    product.setNext((Time)Time.SERIALIZER.copy(product.getPrevious()));
    return product;
  }

  /**
   * Name of the product.
   */
  private String name;
  
  public PurchaseBuilder setName(String name) {
    this.name = name;
    return this;
  }

  private Rank category;
  
  public PurchaseBuilder setCategory(Rank category) {
    this.category = category;
    return this;
  }

  /**
   * Description of the product.
   */
  private String label;
  
  public PurchaseBuilder setLabel(String text) {
    this.label = text;
    return this;
  }

  private Member source;
  
  public PurchaseBuilder setSource(Member source) {
    this.source = source;
    return this;
  }

  /** Same as setSource: the member (or group) the product belongs to, e.g. AdminAccess.peerStart. */
  public PurchaseBuilder setAccess(Member access) {
    return setSource(access);
  }

  private ProductInfo key;
  private Fraction currency;
  private String code;
  private String subtitle;
  private Pict tax;
  private int quantity;
  private String note;
  
}
