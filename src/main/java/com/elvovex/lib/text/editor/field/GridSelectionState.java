/*
 * Press states of a ColorGrid; there, null means no cell is active.
 */
package com.elvovex.lib.text.editor.field;

/**
 * Grid selection state enum.
 */
public enum GridSelectionState {
  
  ROLLOVER,
  PRESSED;
    
  private static final GridSelectionState[] VALUES = GridSelectionState.values(); 

}
