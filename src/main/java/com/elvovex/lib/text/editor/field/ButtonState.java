/*
 * Four states of the popup button; Button.fireAction sets NORMAL after a pick.
 */
package com.elvovex.lib.text.editor.field;

/**
 * Button state enum.
 */
public enum ButtonState {

  NORMAL,
  ROLLOVER,
  PRESSED,
  POPUPED;
  
  private static final ButtonState[] VALUES = ButtonState.values(); 

}
