/*
 * Opens the game editor dialog on the template the controller shows now. The callback passed to
 * the dialog either updates that controller or removes the controller's entry from the editor.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.view.layout.WeightedLinearLayout;

class LoadTemplateAction implements TemplateLoadListener {
  final TemplateEditor owner;
  final TemplateEditorController panel;
  final WeightedLinearLayout layout;
  
  LoadTemplateAction(TemplateEditor owner, TemplateEditorController panel, WeightedLinearLayout layout) {
    this.owner = owner;
    this.panel = panel;
    this.layout = layout;
  }
  
  @Override
  public void execute() {
    GameEditorDialog.open(new TemplateLoadCallback(this), owner.context, panel.getTemplate());    
  }
  
}
