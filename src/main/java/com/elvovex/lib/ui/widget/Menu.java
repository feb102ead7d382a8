/*
 * An ExtendedCompositeView with no members; it is not the MenuView that Index and Lens extend.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Menu extends ExtendedCompositeView {

}
