/*
 * A FullCompositeView with no added members, like Slider and Tab.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.FullCompositeView;

public interface Scroll extends FullCompositeView {

}
