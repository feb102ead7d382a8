/*
 * Handles the result of the background load started by MandateLoadScreen.loadMandateRatings. On
 * success it opens a rating screen for the returned schedule, and on failure it reports the error.
 * In both cases it first clears the loading field it was given. The four fields are fixed at
 * construction and are read only when a callback fires.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.calendar.Schedule;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

final class MandateLoadCallback extends ThreadedCallback {
	
	// instance
	
	final TextField loadingField;
	final Rank user;
	final Member mandate;
	final Components context;
	
	MandateLoadCallback(TextField loadingField, Rank user, Member mandate, Components context) {
		this.loadingField = loadingField;
		this.user = user;
		this.mandate = mandate;
		this.context = context;
	}

	@Override
	public void doProgress(float progress) {
	  // don't need this
	}

	@Override
	public void doSuccess(Object result) {
		// The task result is cast straight to Schedule, so a non-null result of any other type
		// fails here with a ClassCastException.
		openRating((Schedule)result);
	}
	
	public void openRating(Schedule schedule) {
	  // hide loading
    loadingField.clear();
    
    // open main screen with rating info
    if (schedule == null) {
      // A null result still opens the screen, using a new schedule built for this user rank and
      // mandate.
      schedule = Schedule.create(user, mandate);
    }
    String teamName = context.getStatusBar().getTimeLimits().nameOf(user);
    new MandateLoadScreen(schedule, teamName).show();
	}

  @Override
  public void doError(TaskException e) {
    // hide loading
    loadingField.clear();
    
    // show an error
    Ui.showError(e);
  }

}
