/*
 * Orders allocation rows by the size each row stored at its last update, larger first; equal sizes
 * compare as equal.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

// larger nations first
final class AllocationRowComparator implements ChildOrder {
   @Override
   public OrderResult compare(Element first, Element second) {
      AllocationRow firstRow = (AllocationRow)first;
      AllocationRow secondRow = (AllocationRow)second;
      // The casts above assume the list holds only allocation rows.
      return firstRow.updateVisibility() > secondRow.updateVisibility() ? OrderResult.A_BEFORE_B : (firstRow.updateVisibility() < secondRow.updateVisibility() ? OrderResult.B_BEFORE_A : OrderResult.EQUAL);
   }
}
