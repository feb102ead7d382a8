package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.b.e.d.wall.WallSession;
import com.elvovex.lib.text.filter.ReplacementFilter;
import com.elvovex.lib.text.filter.TextFilter;
import com.elvovex.lib.auth.key.AccessFlag;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;

import java.util.HashSet;
import java.util.Set;

/**
 * Drives a paged message wall. Once per update it decides under lock whether to load, then calls
 * the session outside the lock so results arrive through callbacks.
 */
public class WallRefresher extends DelegatingView {

	ViewListener view = null;
	
	/**
	 * Guards wall, marker, newestMarker, pending, loading and expiry. Listener and callbacks also
	 * lock it when they move expiry.
	 */
	final Object lock = new Object();
	
	long refreshInterval = 60000L;

	WallSession wall = null;
	
	private MailResolver order = null;
	private TextFilter sorter = ReplacementFilter.WILDCARD;
	
	private int pageSize = 25;

	SuidKey newestMarker; // the marker reflecting the newest (highest) display point in chat
	private SuidKey marker; // the marker of the latest loaded message
	private int pending; // the number of messages currently shown
	Set seenIds = new HashSet(64);

	boolean loading; // true if currently loading in background
	/**
	 * Long.MIN_VALUE means nothing has loaded yet for the current wall. update() treats it as the
	 * cue for the first load.
	 */
	long expiry; // time stamp after which to check for refresh
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	/**
	 * Order matters: setLimit and setOrder reach the panel through getView(), so super(panel) must
	 * run first. The user manager is set only when a wall is given, since the one-argument panel
	 * constructors pass null.
	 */
	private WallRefresher(AbstractWallPanel panel, WallSession wall, MailResolver order, int limit) {
		super(panel);
		setLimit(limit);
		setOrder(order);
		setWall(wall);
		if (wall != null) {
			panel.setUserManager(wall.getService().getTarget());
		}
		panel.setCallback(new RefreshListener(this));
	}

	public WallRefresher() {
		this((AbstractWallPanel)DelegatingView.RESOLVER.resolve(AbstractWallPanel.FACTORY));
	}
	
	public WallRefresher(WallSession wall) {
		this((AbstractWallPanel)DelegatingView.RESOLVER.resolve(AbstractWallPanel.FACTORY), wall);
	}
	
	public WallRefresher(WallSession wall, int limit) {
		this((AbstractWallPanel)DelegatingView.RESOLVER.resolve(AbstractWallPanel.FACTORY), wall, limit);
	}
	
	public WallRefresher(AbstractWallPanel panel) {
		this(panel, null);
	}

	public WallRefresher(AbstractWallPanel panel, WallSession wall) {
		this(panel, wall, MailResolver.DEFAULT);
	}
	
	public WallRefresher(AbstractWallPanel panel, WallSession wall, MailResolver order) {
		this(panel, wall, order, 0);
	}
	
	public WallRefresher(AbstractWallPanel panel, WallSession wall, int limit) {
		this(panel, wall, MailResolver.DEFAULT, limit);
	}
	
	public AbstractWallPanel getView() {
		return (AbstractWallPanel)super.getDelegate();
	}
	
	public void setPageSize(int size) {
		this.pageSize = size;
	}
	
	public void setLimit(int limit) {
		getView().setMinLength(limit);
	}

	/**
	 * Switching walls clears the shown messages and seen ids only when a wall was set before. It
	 * then resets the load state, so the next update() runs the first-load branch.
	 */
	public synchronized void setWall(WallSession wall) {
		synchronized(lock) {
			if (this.wall != null) {
				getView().clearMessages();
				getView().refreshUsers();
				seenIds.clear();
			}
			getView().setLoading(true);
			this.wall = wall;
			this.loading = false;
			this.expiry = Long.MIN_VALUE;
			this.marker = null;
			this.newestMarker = null;
			this.pending = 0;
		}
	}
	
	public void setOrder(MailResolver order) {
		this.order = order;
		getView().setResolver(order);
	}
	
	@Override
	public void update(Timing timing) {
		super.update(timing);
		
		SuidKey marker = null;
		WallSession wall;
		boolean first;
		long now = Clock.now();
		
		synchronized(lock) {
			// Skips loading when a load is already running, or when expiry has not passed and
			// there is no positive last sync. Loading is cleared only by the load's callbacks.
			if (loading || (expiry >= now && (this.wall == null || this.wall.getLastSync() <= 0L))) {
				// not ready to check - don't refresh.
				first = false;
				wall = null;
			} else if (expiry == Long.MIN_VALUE) {
				// first initial load only!
				first = true;
				// The next check falls due one refresh interval from now (60000 ms by default).
				// Callbacks may pull this earlier or push it later.
				expiry = refreshInterval + now;
				loading = true;
				wall = this.wall;
				marker = this.marker;
			} else {
				// already loaded at one point and time to load more.
				first = false;
				expiry = refreshInterval + now;
				loading = true;
				wall = this.wall;
				marker = this.marker;
			}
		}
		
		// load
		if (wall != null) {
			if (first) {
				// The first load resolves the session's stored marker through wall.load, and
				// LastSeenCallback continues from there. Later loads fetch a page from the current
				// marker.
				wall.load(new LastSeenCallback(this, wall, marker, first));
			} else {
				requestPage(wall, marker, first);
			}
		}
	}

	void requestPage(WallSession wall, SuidKey marker, boolean loadAll) {
		wall.loadRange(new PollCallback(this, wall, loadAll), 0, pageSize, marker);
	}

	/**
	 * Applies a page only if the wall is still the one it was requested for. A page for a replaced
	 * wall is not applied and leaves loading as it is.
	 */
	void applyPage(WallSession wall, KeyedList keyedList, boolean loadAll) {
		SuidKey newMarker = null;
		if (keyedList.size() > 0) {
			synchronized(lock) {
				if (this.wall == wall) {
					// add the messages, oldest first:
					for (long i = 0; i < keyedList.size(); i++) {
						Session obj = (Session)keyedList.get(keyedList.size() - 1 - i);
						if (marker == null || obj.getEntry().matches(marker)) {
							boolean admin;
							if (wall.getService().getIdentity() != null) {
								if (wall.getService().getIdentity().equals(obj.getOwner())) {
									// it's my own message:
									admin = true;
								} else if (AdminAccess.hasAccess(wall.getService().getTarget())) {
									// I am an admin
									admin = true;
								} else {
									// check if allowed to change at that wall:
									Permissions perms = getView().getUserInfo(wall.getService().getIdentity());
									if (perms != null && perms.contains(AccessFlag.X)) {
										admin = true;
									} else {
										// check if role in team account gives access for given wall:
										Keyable wallKey = wall.getKey();
										if (wallKey instanceof Member) {
											TeamAccount team = wall.getService().getTarget().getMembership((Member)wallKey);
											admin = (team != null && Role.ACTOR.covers(team.getSettings()));
										} else {
											admin = false;
										}
									}
								}
							} else {
								admin = false;
							}
							obj.setName(sorter.filter(obj.getName()));
							getView().addMessages(obj, !obj.getEntry().matches(newestMarker), admin);
							pending++;
						}
					}
					
					// restrict to the page size:
					while (pending > pageSize) {
						pending--;
						getView().reloadMessages();
					}
					
					// adjust marker to latest load:
					if (((Session)keyedList.get(0)).getEntry().matches(marker)) {
						marker = ((Session)keyedList.get(0)).getEntry();
					}

					// marker is dereferenced here even when it is still null.
					if (marker.matches(newestMarker)) {
						newestMarker = marker;
						newMarker = newestMarker;
					}
				}
			}
			
			// The fetch runs outside the lock, so the service call does not hold up update() or
			// the listener.
			if (newMarker != null) {
				wall.fetchWith(new UpdateLastSeenCallback(this), newMarker);
			}
		}		
		
		// done
		synchronized(lock) {
			if (this.wall == wall) {
				loading = false;
			}
		}
		if (loadAll) {
			getView().setLoading(false);
		}
	}

}
