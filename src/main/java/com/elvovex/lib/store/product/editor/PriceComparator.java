/*
 * Orders products by ascending getAmount, for sorting the selection screen's list.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;

import java.util.Comparator;

class PriceComparator implements Comparator
{
    final ProductSelectionScreen parent;

    PriceComparator(ProductSelectionScreen parent)
    {
        this.parent = parent;
    }

    public int compare(Object left, Object right)
    {
        return compareOrder((Product2)left, (Product2)right);
    }

    public int compareOrder(Product2 left, Product2 right)
    {
        // Returns -1 when left is smaller, 1 when larger and 0 when equal. For amounts 3 and 5,
        // the test 3 >= 5 fails, giving -1.
        return left.getAmount() >= right.getAmount() ? ((left.getAmount() <= right.getAmount()) ? 0 : 1) : -1;
    }
}
