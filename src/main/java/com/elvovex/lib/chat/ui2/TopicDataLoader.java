/*
 * Background fetch callback for one member's group data. The dispatcher calls doSuccess or
 * doError, and both clear the member from the list model's pending set. Only success stores the
 * Pair in groupData, where TopicRowsUpdater looks it up on a later tick.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.account.access.Member;

class TopicDataLoader extends ThreadedCallback {

  /**
   * owner.owner is the TopicListModel whose groupData and pendingGroups this loader updates.
   */
  final TopicRowsUpdater owner;
  final Member group;

  TopicDataLoader(TopicRowsUpdater owner, Member group) {
    this.owner = owner;
    this.group = group;
  }

  @Override
  public void doSuccess(Object result) {
    storeData((Pair)result);
  }

  @Override
  public void doProgress(float progress) {
  }
  
  public void storeData(Pair data) {
    // The row is not updated here; the next update tick finds the entry and connects the row.
    owner.owner.groupData.put(group, data);
    owner.owner.pendingGroups.remove(group);
  }

  @Override
  public void doError(TaskException exception) {
    Log2.error("Error loading user data.", exception);
    // Removing the member without storing data lets the next update tick request it again.
    owner.owner.pendingGroups.remove(group);
  }

}
