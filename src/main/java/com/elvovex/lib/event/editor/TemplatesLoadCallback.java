/*
 * Handles the reply to the create request from AddTemplateAction. On success it closes the
 * progress text and reports the new template key to the templates panel's listener. On error it
 * closes the progress text and shows the error.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.match.pool.PlanSpaceKey;

class TemplatesLoadCallback extends ThreadedCallback {
  final AddTemplateAction owner;
  final TextField progress;
  
  TemplatesLoadCallback(AddTemplateAction owner, TextField progress) {
    this.owner = owner;
    this.progress = progress;
  }

  @Override
  public void doSuccess(Object obj) {
    onTemplatesLoaded((PlanSpaceKey)obj);
  }
  
  @Override
  public void doProgress(float progress) {
    // ignore
  }
  
  public void onTemplatesLoaded(PlanSpaceKey template) {
    // The progress text is closed on both paths, so it goes away whichever way the request ends.
    progress.close();
    
    // update view
    owner.owner.listener.onSelect(template);
  }
  
  @Override
  public void doError(TaskException exception) {
    progress.close();
    Ui.showError(exception);
  }
  
}
