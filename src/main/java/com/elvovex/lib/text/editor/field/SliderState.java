/*
 * The three states DraggableSlider moves through: NORMAL, ROLLOVER and PRESSED.
 */
package com.elvovex.lib.text.editor.field;

public enum SliderState {
  
  NORMAL, ROLLOVER, PRESSED;
  
  private static final SliderState[] VALUES = SliderState.values(); 
  
}
