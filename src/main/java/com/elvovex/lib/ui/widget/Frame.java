/*
 * An ExtendedCompositeView with no members, like Window and Dialog.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Frame extends ExtendedCompositeView {

}
