/*
 * Decides the relative order of two elements for ChildComparator.
 */
package com.elvovex.lib.view.layout;

import com.elvovex.lib.gui.component.Element;

public interface ChildOrder {

	OrderResult compare(Element a, Element b);

}
