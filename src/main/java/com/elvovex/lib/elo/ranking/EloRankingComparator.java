/*
 * Orders the children of the live rankings column. Any element that is not a TradePanel sorts
 * ahead of panels, and panels sort by ascending price.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

final class EloRankingComparator implements ChildOrder {

    @Override
    public OrderResult compare(Element element1, Element element2) {
        // elements that are no panels go first
        OrderResult result;
        // When both are non-panels they compare as equal.
        if (!(element1 instanceof TradePanel)) {
            result = (element2 instanceof TradePanel) ? OrderResult.A_BEFORE_B : OrderResult.EQUAL;
        } else if (!(element2 instanceof TradePanel)) {
            result = OrderResult.B_BEFORE_A;
        } else {
            // price comparison
            double price1 = ((TradePanel)element1).getPrice();
            double price2 = ((TradePanel)element2).getPrice();
            // Example: prices 3.0 and 5.0 give A_BEFORE_B, prices 5.0 and 3.0 give B_BEFORE_A, and
            // equal prices give EQUAL.
            result = (price1==price2 ? OrderResult.EQUAL : (price1<price2 ? OrderResult.A_BEFORE_B : OrderResult.B_BEFORE_A));
        }
        return result;
    }
}
