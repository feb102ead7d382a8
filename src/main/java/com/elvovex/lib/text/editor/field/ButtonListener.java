/*
 * Forwards a color picked in the popup to the popup button. It stores the color in the button's
 * index, passes it to the button's popup component when there is one, and then closes the pick
 * through Button.fireAction.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.core.ui.element.component.ColorListener;

class ButtonListener implements ColorListener {
  
  final Button button;
  final PopupButton popupButton;
  
  ButtonListener(Button button, PopupButton popupButton) {
    this.button = button;
    this.popupButton = popupButton;
  }

  @Override
  public void colorChanged(int color) {
    // remember the selected color
    popupButton.index = color;
    
    // tell the listener
    if (popupButton.popupComponent != null) {
      popupButton.popupComponent.colorChanged(color);
    }
    
    // go back to normal state
    button.fireAction();
  }
  
}
