package com.elvovex.lib.ui.widget2;

/**
 * Receives the submitted text from a FindBarBase.
 */
public interface TextChangeListener {

  /** A callback on entering a string. */
  public void onChange(String text);
 
}
