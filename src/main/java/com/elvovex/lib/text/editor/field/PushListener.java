/*
 * PushButton's callbacks: onPressChanged on press and on a fired release, onPress on a cancelled
 * press.
 */
package com.elvovex.lib.text.editor.field;

public interface PushListener {

  public void onPress();
  
  public void onPressChanged(boolean state);
  
}
