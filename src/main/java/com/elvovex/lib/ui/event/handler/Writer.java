/*
 * A FullCompositeView that accepts text through write; Probe extends it unchanged.
 */
package com.elvovex.lib.ui.event.handler;

import com.elvovex.lib.demo.view.FullCompositeView;

public interface Writer extends FullCompositeView {

  // text to add
  
  public void write(CharSequence text);
  
}
