/*
 * Forwards a template key from the templates panel to the chooser's current selection listener,
 * and drops it when none is set.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.PlanSpaceKey;

class TemplateChooserListener implements TemplateSelectedListener {
  final TemplateChooser owner;

  TemplateChooserListener(TemplateChooser owner) {
    this.owner = owner;
  }
  
  @Override
  public void onSelect(PlanSpaceKey template) {
    if (owner.selectionListener != null) {
      owner.selectionListener.onSelect(template);
    }
  }
  
}
