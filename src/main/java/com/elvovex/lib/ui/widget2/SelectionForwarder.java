/*
 * Passes the panel's selection, including a null cancel, to the field's SelectionHandler, and
 * drops it while no handler is set.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;

class SelectionForwarder implements SelectionListener {

  final FileSelectorField owner;
   
  SelectionForwarder(FileSelectorField owner) {
    this.owner = owner;
  }

  @Override
  public void onSelect(Handle[] files) {
    if (owner.selectionHandler != null) {
      // simply forward
      owner.selectionHandler.onSelect(files);
    }
  }

}
