/*
 * An ExtendedCompositeView that reports a horizontal and a vertical alignment, each as its own
 * type from the align package.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface Hub extends ExtendedCompositeView {

  // getters
  
  public com.elvovex.lib.ui.media.align.HorizontalAlign getHorizontalAlign();

  public com.elvovex.lib.ui.media.align.VerticalAlign getVerticalAlign();

}
