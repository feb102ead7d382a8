/*
 * Declares nothing beyond FullCompositeView, like Scroll and Slider.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.demo.view.FullCompositeView;

public interface Tab extends FullCompositeView {

}
