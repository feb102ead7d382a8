/*
 * Handles the reply to the ratings fetch started by RatingLoadView.loadRatings. The success value
 * must be a KeyedList; it is matched against every rank in the status bar, and any rank with no
 * record gets a freshly created PositionState. The result is shown in a new RatingLoadView that
 * carries the caller's listener, and errors hide the progress text and are shown to the user.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.calendar.PositionRecord;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

final class LoadRatingTask extends ThreadedCallback {
  
  final Components session;
  final Member user;
  final TextField progress;
  final Member rating; 
  final LoadCompleteListener listener;
  
  LoadRatingTask(Components session, Member user, TextField progress, Member rating, LoadCompleteListener listener) {
    this.session = session;
    this.user = user;
    this.progress = progress;
    this.rating = rating;
    this.listener = listener;
  }
  
  @Override
  public void doSuccess(Object obj) {
    populateRatings((KeyedList)obj);
  }

  @Override
  public void doProgress(float f) {
    // no progress info
  }

  public void populateRatings(KeyedList records) {
    // One slot per status-bar rank, in the same order; for ranks A, B, C with only B stored, the
    // array becomes [created A, found B, created C].
    PositionState[] user = new PositionState[session.getStatusBar().getRatings().size()];
    
    // get states for the member if not loaded yet
    for (int i = 0; i < session.getStatusBar().getRatings().size(); i++) {
      Rank k = session.getStatusBar().getRatings().get(i);
      PositionState m = (PositionState)records.find(new PositionRecord(k, this.user));
      if (m == null) {
        m = PositionState.create(k, this.user);
      }
      
      user[i] = m;
    }

    // display
    progress.hide();
    // The view is built only here, once data has arrived, so loadRatings' listener reaches it
    // through setLoadListener.
    RatingLoadView t = new RatingLoadView();
    t.getPanel().showRatings(session, rating, user);
    t.setLoadListener(listener);
    t.show();
  }
  
  @Override
  public void doError(TaskException e) {
    // error.
    progress.hide();
    Ui.showError(e);
  }

}
