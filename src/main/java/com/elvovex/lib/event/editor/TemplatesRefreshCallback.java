/*
 * Handles the template list requested by TemplatesPanel.setContext. It replaces the loading label
 * with the scroller and rebuilds the editor with one entry per template. On error it closes the
 * dialog and shows the error.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.match.pool.Player;

class TemplatesRefreshCallback extends ThreadedCallback {
  final TemplatesPanel owner;
  
  TemplatesRefreshCallback(TemplatesPanel owner) {
    this.owner = owner;
  }

  @Override
  public void doSuccess(Object obj) {
    onTemplatesLoaded((KeyedList)obj);
  }
  
  @Override
  public void doProgress(float progress) {
    // ignore
  }
  
  public void onTemplatesLoaded(KeyedList templates) {
    // success
    owner.layout.remove(owner.templateList);
    // The contains check keeps the scroller from being inserted twice when a list loads more than
    // once.
    if (!owner.layout.contains(owner.listModel)) {
      owner.layout.insert(owner.listModel);
    }
    
    // remove all and add again
    owner.editor.refresh();
    // refresh has already cleared all entries, so a reload shows each template once instead of
    // adding to the old list.
    for (int i = 0; i < templates.size(); i++) {
      owner.editor.setPack((Player)templates.get(i));
    }
  }
  
  @Override
  public void doError(TaskException exception) {
    owner.scrollPane.close();
    Ui.showError(exception);
  }
  
}
