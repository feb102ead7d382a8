package com.elvovex.lib.ui.widget2;

public enum ColorMode {

  NONE, MODE, MODE_POSITIVE, MODE_NEGATIVE, MODE_NEGATIVE_PART;
  
  /** Constant list of mode values. */
  private static final ColorMode[] VALUES = ColorMode.values();
  
}
