/*
 * Second stage of loading the page: it receives the user records fetched for the pending users and
 * redraws the table from the submission cache and those users. On failure it refreshes the page
 * selector and shows the error.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.domain.cache.DomainCache;

class CacheResultCallback extends ThreadedCallback {

	final DomainCache submissions;
	final LoadSubmissionsCallback parent;
	
	CacheResultCallback(LoadSubmissionsCallback parent, DomainCache submissions) {
		this.submissions = submissions;
		this.parent = parent;
	}
	
	@Override
	public void doSuccess(Object object) {
		// addSubmissionRows searches this KeyedList by pending user to build each group's user
		// link.
		KeyedList users = (KeyedList)object;
		renderRows(users);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	public void renderRows(KeyedList users) {
		// remove old content...
		parent.owner.content.removeAll();
		parent.owner.addSubmissionRows(submissions, users);
	}

	@Override
	public void doError(TaskException error) {
		parent.owner.page.refresh();
		Ui.showError(error);
	}	

}
