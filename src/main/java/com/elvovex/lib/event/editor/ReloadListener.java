/*
 * Reports any change of its drop-down as completion to the owning EventPanel's listener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

class ReloadListener implements DropDownListener {
  final EventPanel owner;
  
  ReloadListener(EventPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onChanged() {
    owner.listener.onComplete();
  }
  
}
