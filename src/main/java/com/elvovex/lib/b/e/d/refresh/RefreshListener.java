/*
 * Routes the wall panel's user actions to the refresher's current wall session. Posts go through
 * markup and are sent, member clicks reach the refresher's view, and wall-view requests fetch that
 * member and filter the panel.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.markup.MarkupTransform;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.b.e.d.wall.WallSession;
import com.elvovex.lib.account.access.Member;

class RefreshListener implements WallPanelCallback {

	final WallRefresher refresher;
	
	RefreshListener(WallRefresher refresher) {
		this.refresher = refresher;
	}
	
	@Override
	public void onPost(String text) {
		String message = MarkupTransform.MARKUP.transform(text);
		// Read once into a local, so the null check and the request use the same session even if
		// setWall runs meanwhile; with no wall the post is dropped.
		WallSession wall = refresher.wall;
		if (wall != null) {
			// wall loaded:
			synchronized(refresher.lock) {
				// defer update while sending:
				refresher.expiry = Clock.now() + refresher.refreshInterval;
			}
		
			// send the message:
			wall.request(new RefreshCallback(this), message);
		}
	}

	@Override
	public void onMessage(Member mem) {
		if (refresher.view != null) {
			refresher.view.onMessage(mem);
		}
	}

	@Override
	public void onWallView(SuidKey member) {
		WallSession wall = refresher.wall;
		if (wall != null) {
			// wall loaded:
			wall.fetch(Listener.NOOP, member);
			// The fetch uses Listener.NOOP, so the filter is set without waiting for its result.
			refresher.getView().setFilter(member);
		}
		
	}

}
