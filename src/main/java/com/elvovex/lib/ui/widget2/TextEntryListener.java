/*
 * Listener a text entry dialog notifies with the entered text.
 */
package com.elvovex.lib.ui.widget2;

public interface TextEntryListener {
  
  void onEnter(String text);

}
