package com.elvovex.lib.game.store;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.b.e.d.wall.WallSession;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Clock;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side handle for one room topic. Identity and session calls go to the owning
 * PlayRoomManager, and every request is scoped to this room's category.
 */
public final class PlayRoomHandle implements Authentication {

	private PlayRoomManager room;
	Topic roomInfo;  // info of room

	boolean loaded;
	long loadedTime;
	boolean stale;

	/**
	 * Null when no reload is in flight. A non-null list means a load is running, and listeners
	 * added now wait for it instead of starting a second request. Guarded by lock.
	 */
	List pendingCallbacks;  // new callbacks that are waiting
	final Object lock = new Object();

	PlayRoomHandle(PlayRoomManager room, Topic roomInfo) {
		this.room = room;
		this.roomInfo = roomInfo;
		this.loaded = false;
		// Long.MIN_VALUE makes the first refresh() always pass the age check, whatever the
		// timeout.
		this.loadedTime = Long.MIN_VALUE;
		this.stale = false;
	}

	public PlayRoomManager getRoom() {
		return room;
	}

	// implement Authentication
	@Override
	public final boolean hasCredential() {
		return getRoom().hasCredential();
	}
	@Override
	public final Credential getCredential() {
		return getRoom().getCredential();
	}
	@Override
	public final Member getIdentity() {
		return getRoom().getIdentity();
	}
	@Override
	public final boolean hasSession() {
		return getRoom().hasSession();
	}
	@Override
	public final Store getSession() {
		return getRoom().getSession();
	}

	public WallSession createPlayView() {
		return getRoom().getPlayWall(roomInfo.getCategory());
	}

	/**
	 * A public room only needs to be open. A private room must also have an active forum status,
	 * otherwise it is never joinable.
	 */
	public boolean isJoinable() {
		boolean open = false;
		if (getRoomInfo().getTopicForum().isPublic()) {
			open = getRoomInfo().isOpen();
		} else if (getRoomInfo().getTopicForum().isPrivate() && getRoomInfo().getTopicForum().isEnabled()) {
			open = getRoomInfo().isOpen();
		}
		return open;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public Topic getRoomInfo() {
		return roomInfo;
	}

	/** Same as getRoomInfo. */
	public Topic getTopic() {
		return roomInfo;
	}

	/** The member this handle acts for, as getIdentity. */
	public Member getKey() {
		return getIdentity();
	}

	public String getPlayUrl() {
		return buildPlayUrl(getRoom().getRoomSession().getKey4(), getRoomInfo().getCategory());
	}

	public static String buildPlayUrl(Participant playroomid, Category categoryid) {
		return "play://" + playroomid.toString() + "," + categoryid.toString();
	}

	public String getDescription() {
		Topic room = getRoomInfo();
		String url = getPlayUrl();
		String title = room.getTopicForum().toString();
		String createdDate = room.getCreated().format(true);

		String icon = "{ICON:ref::play:}";
		String link = "{LINK:" + url + "}" + Messages.translateFormat("Xisopentojoin[i18n]: {0} is open to join", room.getTitle() + "{/LINK}");

		String desc = icon + " " + link + " (" + title + ", " + createdDate + ").";

		return desc;
	}

	public boolean isMember() {
		return getRoom().hasStatistics(roomInfo.getCategory());
	}

	public Statistics getRoomMember() {
		return getRoom().getStatistics(roomInfo.getCategory());
	}

	/**
	 * Must be called on the render thread. Nothing is started while a reload is pending. Otherwise
	 * the data is reloaded once it is older than the timeout.
	 */
	public void refresh(boolean forceRefresh) {
		boolean doRefresh = false;
		RenderThreadCheck.check();

		// check cache
		synchronized (lock) {
			if (pendingCallbacks == null) {
				// make sure to check we don't have an error with a refresh loop!
				long timeout = (forceRefresh) ? 2 * 60 * 1000 : 10 * 1000;  // refetch every 2 minutes or 10 seconds for success or a minute for errors
				// Example: with stale set and no force, a reload starts only when loadedTime is
				// more than 70000 ms before now.
				if (loadedTime < Clock.now() - timeout - ((stale) ? 60 * 1000 : 0)) {
					doRefresh = true;
				}
			}
		}

		if (doRefresh) {
			reload();
		}
	}

	public void reload() {
		addCallback(Listener.NOOP);
	}

	/**
	 * Only the first caller since the last completion starts a server request. Later callers are
	 * appended and all are notified together by RoomLoadCallback.
	 */
	public void addCallback(Listener callback) {
		boolean startRequest = false;

		synchronized (lock) {
			List reloadCallbacks = pendingCallbacks;
			if (reloadCallbacks == null) {
				// new reload
				startRequest = true;
				reloadCallbacks = new ArrayList(2);
			}
			// Listeners are added inside the lock, so none can be added after RoomLoadCallback has
			// taken the list and missed.
			reloadCallbacks.add(callback);
			pendingCallbacks = reloadCallbacks;
		}
		
		// start server request for data load
		if (startRequest) {
			getRoom().readSheet(new RoomLoadCallback(this), roomInfo.getCategory());
		}
	}

	public void loadRange(Callback callback, long from, long until) {
		getRoom().readSheetRange(callback, from, until, roomInfo.getCategory());
	}

	public void readForums(Callback callback, long from, long until) {
		getRoom().readForumsIn(callback, from, until, roomInfo.getCategory());
	}

	/** Loads the games (posts) of this room in the range, as readForums. */
	public void fetchGames(Callback callback, long from, long until) {
		readForums(callback, from, until);
	}

	public void loadTickets(Callback callback, Member account) {
		getRoom().loadTicketsFor(callback, account, roomInfo.getCategory());
	}

	/**
	 * The listener is told it is done only after the cancel succeeds and the room has been
	 * reloaded, so it sees fresh room data.
	 */
	public void cancel(Listener callback) {
		getRoom().cancelRequest(new DelayedCallback(this, callback), roomInfo.getCategory());
	}

	/** The game's configuration (limits, ratings, rewards), as the room info's status. */
	public GameConfig getSettings() {
		return roomInfo.getStatus();
	}

	/**
	 * Starts the game: completes its request; like cancel, the listener is told after the room has
	 * been reloaded.
	 */
	public void start(Listener callback) {
		getRoom().completeRequest(new DelayedCallback(this, callback), roomInfo.getCategory());
	}

	public void requestPlay(Listener callback, Member challenger, Member opponent, String topic) {
		getRoom().requestPlay(callback, roomInfo.getCategory(), challenger, opponent, topic);
	}

	public void requestPlayWith(Listener callback, Member category) {
		getRoom().requestPlayWith(callback, roomInfo.getCategory(), category);
	}

	/** Joins the member into this game, as requestPlay. */
	public void join(Listener callback, Member challenger, Member opponent, String topic) {
		requestPlay(callback, challenger, opponent, topic);
	}

	/** Leaves this game for the member, as requestPlayWith. */
	public void disjoin(Listener callback, Member member) {
		requestPlayWith(callback, member);
	}

	/** Starts the game, as start: the listener is told after the room has been reloaded. */
	public void reloadWith(Listener callback) {
		start(callback);
	}

	/** Loads the enrollments (statistics) of this game in the range, as loadRange. */
	public void loadEnrollments(Callback callback, long from, long until) {
		loadRange(callback, from, until);
	}

	/** Loads the games (enrolment posts) of the member in this room, as loadTickets. */
	public void requestPlayWith(Callback callback, Member member) {
		loadTickets(callback, member);
	}

	public void removeCallback(Listener callback) {
		getRoom().removeCallback(callback, roomInfo.getCategory());
	}

	public GameSession newPager(Message parent) {
		return new GameSession(this, parent);
	}

}
