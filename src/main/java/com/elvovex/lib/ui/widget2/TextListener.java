package com.elvovex.lib.ui.widget2;

/**
 * Receives the search text entered in a FindField.
 */
public interface TextListener {

  /** A callback on entering a string. */
  public void onChange(String text);
 
}
