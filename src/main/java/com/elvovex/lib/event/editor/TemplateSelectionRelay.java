/*
 * Passes game selections and cancels from the matchmaker on to the holder's AutoJoinListener. It
 * reads that listener at each call, so a later setListener takes effect, and it drops events while
 * the listener is null.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;

class TemplateSelectionRelay implements PoolListener {
  final TemplateSelectionHolder owner;

  TemplateSelectionRelay(TemplateSelectionHolder owner) {
    this.owner = owner;
  }
  
  @Override
  public void onGameSelected(Participant participant, Category category, Forum forum) {
    if (owner.listener != null) {
      owner.listener.onGameSelected(participant, category, forum);
    }
  }
  
  @Override
  public void onCancel() {
    if (owner.listener != null) {
      owner.listener.onCancel();
    }
  }

}
