/*
 * A SliderView with no extra members; Sheet extends it, and Table returns a Sheet.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.SliderView;

public interface Grid extends SliderView {

}
