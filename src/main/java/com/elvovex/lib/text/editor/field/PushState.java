/*
 * Push button states; getValues returns one shared cached array rather than a new copy.
 */
package com.elvovex.lib.text.editor.field;

public enum PushState {

  NORMAL, ROLLOVER, PRESSED;
  
  private static final PushState[] VALUES = PushState.values(); 
  
  public static PushState[] getValues() {
    return VALUES;
  }
  
}
