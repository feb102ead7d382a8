/*
 * The three states a ToggleButton moves through under key and mouse input.
 */
package com.elvovex.lib.text.editor.field;

public enum ToggleState {

  NORMAL, ROLLOVER, PRESSED;
  
  private static final ToggleState[] VALUES = ToggleState.values(); 
  
}
