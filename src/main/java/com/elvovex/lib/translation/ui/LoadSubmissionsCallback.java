/*
 * First stage of loading the page: it receives the DomainCache of submissions, collects the
 * distinct pending users and asks the server for their records. It hands the cache on to
 * CacheResultCallback, so that the submissions and the users reach addSubmissionRows together.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.domain.cache.DomainCache;

class LoadSubmissionsCallback extends ThreadedCallback {

	final ManageSubmissions owner;
	
	LoadSubmissionsCallback(ManageSubmissions owner) {
		this.owner = owner;
	}
	
	@Override
	public void doSuccess(Object object) {
		// we got the result...
		DomainCache submissions = (DomainCache)object;
		requestSubmissions(submissions);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	public void requestSubmissions(DomainCache submissions) {
		// get all submissions!!!
		KeyList keys = new KeyList(submissions.getEntryCount() / 2);
		for (int i = 0; i < submissions.getEntryCount(); i++) {
			Member user = submissions.getEntry(i).getPendUser();
			if (user != null && !keys.contains(user)) {
				keys.add(user);
			}
		}
		
		// request user information for this submissions...
		owner.session.getOwner().getServer().loadEntries(new CacheResultCallback(this, submissions), keys);
	}
	
	@Override
	public void doError(TaskException error) {
		owner.page.refresh();
		Ui.showError(error);
	}	

}
