/*
 * Turns picker changes into onAction calls on the ValueWidget's ActionListener, and does nothing
 * while no listener is set.
 */
package com.elvovex.lib.ui.widget2;

class ValueWidgetListener implements PickerListener {
  
  final ValueWidget widget;
  ValueWidgetListener(ValueWidget widget) { this.widget = widget; }
  
  @Override
  public void changed() {
    if (widget.listener != null) {
      widget.listener.onAction();
    }
  } 

}
