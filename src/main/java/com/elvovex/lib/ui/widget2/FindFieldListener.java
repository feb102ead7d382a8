/*
 * Forwards entered search text to the FindField's listener and drops it while no listener is set.
 */
package com.elvovex.lib.ui.widget2;

class FindFieldListener implements TextChangeListener {

  final FindField owner;
  
  FindFieldListener(FindField field) {
    this.owner = field;
  }

  public void onChange(String text) {
    if (owner.listener != null) {
      // report forward
      owner.listener.onChange(text);
    }
  }
  
}
