package com.elvovex.lib.gui.scroll;

/**
 * Pointer interaction states of a ScrollBar: idle, hovered and being dragged.
 */
public enum ScrollState {

  NORMAL,
  ROLLOVER,
  DRAGGED;

  private static final ScrollState[] ALL_STATES = ScrollState.values();
 
}
