/*
 * Adds nothing to ExtendedCompositeView, like Label and Menu.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Panel extends ExtendedCompositeView {

}
