/*
 * Background callback for loading requests to join a team. An empty result enables the owner
 * panel's join button. Any other result leaves the button as it is, and errors are only logged.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.Button2;

class TeamJoinListener extends ThreadedCallback {

  final UserProfilePanel owner;
  final Button2 joinButton;
  
  TeamJoinListener(final UserProfilePanel owner, final Button2 joinButton) {
    this.owner = owner;
    this.joinButton = joinButton;
  }
  
  @Override
  public void doSuccess(Object data) {
    // The cast throws if the task delivers anything other than a KeyedList.
    resolve((KeyedList)data);
  }

  @Override
  public void doProgress(float progress) {
    // ignore
  }

  public void resolve(final KeyedList data) {
    // Only a list with no entries enables the button; for example, one pending request leaves its
    // state unchanged.
    if (data.size() == 0L) {
      joinButton.setState(ButtonState.ENABLED);
    }
  }
  
  @Override
  public void doError(TaskException exception) {
    Log2.error("Error loading requests joining a team.", exception);
  }

}
