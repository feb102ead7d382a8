/*
 * Listens to the two background progress loads started by TeamLoadingScreen.loadTeam. On
 * completion it closes the loading text field and opens a TeamLoadingScreen built from both
 * results. On error it closes the field and shows the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.localized.Progress;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

final class LoadingTask extends ThreadedListener {

  final TextField progress;
  final Components cache;
  final Member request;
  final MailAddress details;
  final MailBox joinInfo;
  /**
   * These hold the RELEASE_1 and RELEASE_2 progress results and are read only in doDone.
   */
  final SettableValueHolder teamsOne;
  final SettableValueHolder teamsTwo;
  final GroupPanelListener listener;

  LoadingTask(final TextField progress, final Components cache, final Member request, final MailAddress details,
    final MailBox joinInfo, final SettableValueHolder teamsOne, final SettableValueHolder teamsTwo,
    final GroupPanelListener listener) {
    this.progress = progress;
    this.cache = cache;
    this.request = request;
    this.details = details;
    this.joinInfo = joinInfo;
    this.teamsOne = teamsOne;
    this.teamsTwo = teamsTwo;
    this.listener = listener;
  }

  @Override
  public void doProgress(float arg0) {
  }

  @Override
  public void doDone() {
    // The loading field is closed on both outcomes: success here and failure in doError.
    progress.close();
    // Each holder value is cast to Progress, so a value of another type throws ClassCastException
    // here.
    TeamLoadingScreen loadingScreen = new TeamLoadingScreen(this.cache, this.request, this.details, this.joinInfo, (Progress) this.teamsOne.value,
      (Progress) this.teamsTwo.value);
    // Set before show; while the screen's listener is null, ScreenListener drops refresh and
    // selection events.
    loadingScreen.setListener(listener);
    loadingScreen.show();
  }

  @Override
  public void doError(TaskException exception) {
    progress.close();
    Ui.showError(exception);
  }

}
