/*
 * Declares nothing beyond ExtendedCompositeView, like Frame and Window.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Group extends ExtendedCompositeView {

}
