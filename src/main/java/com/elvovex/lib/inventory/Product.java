/*
 * Holds one product as a mutable record whose identity is its ProductInfo. getKey, equals and
 * hashCode all go through info, so two products with the same descriptor compare equal whatever
 * their title, price or other fields hold. The remaining fields are plain properties, filled
 * either by setters or by ProductSerializer, which writes and reads them in a fixed order. The
 * picture payload also serves as the PictProvider picture.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

/**
 * An utility representing a product (in list form).
 */
public final class Product implements Keyed, PictProvider {

    /**
     * Product object serializer.
     */
    public static final ObjectSerializer serializer = new ProductSerializer();
    
    /**
     * The default product descriptor.
     */
    public static final ProductInfo defaultInfo = ProductInfo.create(ProductType.CONSUMABLE, 1444680480000L);
    
    // -- product core ----

    /**
     * This is the product descriptor.
     */
    ProductInfo info;
    
    /**
     * This is the title of the product.
     */
    String title;

    /**
     * This contains price information.
     */
    Rank priceInfo;
    
    // -- product details ----
    
    /**
     * Details of the product.
     */
    Fraction details;
    
    /**
     * A description of the product.
     */
    String description;
    
    /**
     * The owner of the product.
     */
    Member owner;

    // -- product information ----
    
    /**
     * Product name or identifier.
     */
    String name;

    /**
     * The product code.
     */
    String code;
    
    /**
     * The payload of the product itself (picture).
     */
    Pict payload;
    
    /**
     * The quantity.
     */
    int quantity;
    
    // -- validation ----
    
    /**
     * Signature to validate this product.
     */
    String signature;

    // -- product history ----
    
    /**
     * The previous time.
     */
    Time previous;
    
    /**
     * The next time.
     */
    Time next;

    // -- methods ----
    
    @Override
    public Key getKey() {
        // The descriptor is the key, so keyed lists index products by ProductInfo; a product built
        // with null info yields a null key.
        return getInfo();
    }

    /**
     * Only the descriptor is set here; every other field stays null or zero until a setter or the
     * serializer fills it.
     */
    public Product(final ProductInfo info) {
        this.info = info;
    }
    
    public ProductInfo getInfo() {
        return info;
    }
    
    /**
     * Delegates to the descriptor, so this throws NullPointerException when info is null, unlike
     * hashCode and equals, which guard against it.
     */
    public ProductType getType() {
        return info.getType();
    }

    public String getTitle() {
        return title;
    }
    
    public void setTitle(String productName) {
        this.title = productName;
    }
    
    public Rank getPriceInfo() {
        return priceInfo;
    }
    
    public void setPriceInfo(Rank priceInfo) {
        this.priceInfo = priceInfo;
    }
    
    public Fraction getDetails() {
        return details;
    }
    
    public void setDetails(Fraction bundle) {
        this.details = bundle;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

    public Member getOwner() {
        return owner;
    }
    
    public void setOwner(Member owner) {
        this.owner = owner;
    }
    
    public String getName() {
        return name;
    }

    /**
     * Sets the name field that toString returns.
     */
    public void setName(String productId) {
        this.name = productId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    
    @Override
    public Pict getPict() {
        // The payload field is the PictProvider picture, and ProductSerializer writes it through
        // Pict.CODEC.
        return payload;
    }

    @Override
    public void setPict(Pict payload) {
        this.payload = payload;
    }
    
    public int getQuantity() {
        return quantity;
    }
    
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
    
    public Time getPrevious() {
        return previous;
    }

    public void setPrevious(Time previous) {
        this.previous = previous;
    }
    
    public Time getNext() {
        return next;
    }

    public void setNext(Time next) {
        this.next = next;
    }

    @Override
    public int hashCode() {
        // Null info hashes to 0, which matches equals treating two products with null info as
        // equal.
        return (info == null) ? 0 : info.hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if ((obj != null) && (obj instanceof Product)) {
            Product other = (Product)obj;
            // Both null counts as equal; otherwise the descriptors decide, and title, price, name
            // and all other fields are ignored.
            return (this.info == null) ? (other.info == null) : this.info.equals(other.info);
        } else {
            return false;
        }
    }
    
    @Override
    public String toString() {
        // Returns the name, which is null until setName or the serializer sets it.
        return name;
    }
    
}
