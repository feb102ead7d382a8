/*
 * Declares one callback taking an int index and a boolean selected flag.
 */
package com.elvovex.lib.text.editor.field;

public interface ValueListener {

  public void changed(int index, boolean selected);
  
}
