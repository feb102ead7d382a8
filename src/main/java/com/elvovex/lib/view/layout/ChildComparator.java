/*
 * Adapts a ChildOrder to a Comparator for sorting children, mapping its three results to -1, 1 and
 * 0.
 */
package com.elvovex.lib.view.layout;

import com.elvovex.lib.gui.component.Element;

import java.util.Comparator;

final class ChildComparator implements Comparator {
 // variables

	ChildOrder order;

 // Comparator

	@Override
	public int compare(Object o1, Object o2) {
		return this.compareElements((Element)o1, (Element)o2);
	}

 // interface

	public int compareElements(final Element child1, final Element child2) {
		int result;

		// The order field must be set before sorting, or this call throws a NullPointerException.
		switch(order.compare(child1, child2)) {
			case A_BEFORE_B: result =-1; break; 
			case B_BEFORE_A: result = 1; break;
			case EQUAL: result = 0; break;
			// Reached only by an OrderResult constant that has no case here.
			default: throw new RuntimeException("Order not implemented.");
		}

		return result;
	}
}
