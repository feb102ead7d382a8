package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.account.access.Member;

class RemoveMemberTask extends ThreadedListener {
	
	final GroupCache cache;
	final Member controller;
	final Listener callback;
	
	RemoveMemberTask(GroupCache cache, Member controller, Listener callback) {
		this.cache = cache;
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	@Override
	public void doDone() {
		// patch the current node cache
		cache.nodeCache.remove(controller);
		
		// request actual (full) load from server
		cache.requestLoad(callback);
	}
	
	@Override
	public void doError(TaskException error) {
		// if the update fails we reschedule a full load
		cache.lastFullLoad = Long.MIN_VALUE;
		cache.requestLoad(new RemoveMemberFailureTask(this, error));
	}
}
