/*
 * Wraps a Suid as a product descriptor: create stamps the product type into a new Suid, and
 * getType reads it back as a ProductType.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Product descriptor based on a Suid that encodes the product type.
 */
public final class ProductInfo extends NamedImpl {

    /**
     * Descriptor serializer.
     */
    public static final ObjectSerializer serializer = new ProductInfoSerializer();

    /**
     * Constructor.
     */
    public ProductInfo(final Suid value) {
        super(value);
    }
    
    public static ProductInfo create(final ProductType type, final long instant) {
        Suid suid = Suid.fromTimestamp(instant, type.toBillingType(), Suid.DEFAULT_VARIANT);
        return new ProductInfo(suid);
    }
    
    public ProductType getType() {
        // The Suid type's value is used as an index into ProductType.getAll() to get the type
        // back.
        return ProductType.getAll()[((Suid)getValue()).getType().getValue()];
    }
    
}
