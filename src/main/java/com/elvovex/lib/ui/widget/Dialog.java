/*
 * An ExtendedCompositeView subtype with no members; it does not extend Widget.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Dialog extends ExtendedCompositeView {

}
