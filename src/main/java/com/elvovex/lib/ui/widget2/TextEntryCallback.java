/*
 * Callback a TextEntryPresenter notifies with the entered text.
 */
package com.elvovex.lib.ui.widget2;

public interface TextEntryCallback {
  
  void onEnter(String text);

}
