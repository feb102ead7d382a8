/*
 * Takes the game editor dialog's outcome: an applied pack replaces the controller's template, and
 * a delete removes that template's entry from the editor.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Player;

class TemplateLoadCallback implements GameEditorCallback {
  final LoadTemplateAction owner;
  
  TemplateLoadCallback(LoadTemplateAction owner) {
    this.owner = owner;
  }

  @Override
  public void onApply(Player pack) {
    owner.panel.setTemplate(pack);
  }

  @Override
  public void onDelete(Player template) {
    owner.owner.content.remove(owner.layout);
  }
  
}
