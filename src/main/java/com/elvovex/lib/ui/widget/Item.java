/*
 * An ExtendedCompositeView subtype that adds no members.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Item extends ExtendedCompositeView {

}
