/*
 * Receives group-panel events for a LoadTeamTask and forwards them to the task's owning profile
 * panel.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class LoadTeamCallback implements GroupPanelListener {
  
  final LoadTeamTask task;
  
  LoadTeamCallback(final LoadTeamTask task) {
    this.task = task;
  }

  @Override
  public void onRefresh() {
    task.owner.refresh();
  }

  @Override
  public void onGroupChanged(final Member member) {
    // Closes the owner's header view before opening a profile presenter for the newly selected
    // member.
    task.owner.headerView.close();
    ProfilePresenter.createAndShow(task.owner.session, task.owner.viewer, member);
  }

}
