package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.ProductInfo;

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
        return compareOrder((ProductInfo)left, (ProductInfo)right);
    }

    public int compareOrder(ProductInfo left, ProductInfo right)
    {
        // Ascending by amount: e.g. 5 vs 9 gives -1, 9 vs 5 gives 1, equal gives 0.
        return left.getAmount() >= right.getAmount() ? ((left.getAmount() <= right.getAmount()) ? 0 : 1) : -1;
    }
}
