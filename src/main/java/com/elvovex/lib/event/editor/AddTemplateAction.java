/*
 * Handles the add button of the templates dialog. It closes the dialog, shows a progress text and
 * asks the template service to create a template, and TemplatesLoadCallback handles the reply.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

class AddTemplateAction implements ActionCallback {
  final TemplatesPanel owner;
  
  AddTemplateAction(TemplatesPanel owner) {
    this.owner = owner;
  }
  
  /**
   * The progress field goes to the callback, which closes it on success and on error.
   */
  @Override
  public void run() {
    // hide templates dialog
    owner.scrollPane.close();
    
    // inform
    final TextField progress = TextField.create(Messages.translate("preparing[i18n]: preparing") + "...");
    
    // prepare an empty template
    owner.context.getConnection().getTemplateService().create(new TemplatesLoadCallback(this, progress));
  }
  
}
