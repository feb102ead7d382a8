/*
 * Holds the client-side state of one chat session and decides when to contact the server.
 * handleInput answers some commands locally and sends other input to the server; the callback
 * objects below push replies into the pending queue and update the user set and sync fields under
 * lock. The UI drains that queue with pollEntry and calls update periodically, which alternates
 * between full user-list loads and incremental syncs.
 */
package com.elvovex.lib.chat.client;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.e.chat.Announcement;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.b.e.chat.Priority;
import com.elvovex.lib.chess.board.Board;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.task.util.CircularBuffer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;

import java.util.HashSet;
import java.util.Set;

final class ChatViewImpl implements ChatView {

    private final Callback commandCallback = new CommandCallback(this);
    private final Callback messageCallback = new MessageCallback(this);
    private final Callback pictureCallback = new PictureCallback(this);
    private final Callback usersCallback = new UsersCallback(this);
    private final Callback syncCallback = new SyncCallback(this);

    /**
     * Guards pending, users, userCount and the sync fields that the callbacks write.
     */
    final Object lock = new Object();
	ChatSession session;
	CircularBuffer pending; 
	Set<Member> users;
	boolean loadingUsers;
	/**
	 * Earliest time for the next user-list load, compared against the current time in update.
	 */
	long nextUsersLoad;
	int userCount;
	/**
	 * Time of the last sync reply or failure; it starts at construction time, so the first sync
	 * waits at least one normal interval.
	 */
	long lastSync;
	boolean syncFailed;
	long syncMarker;
	boolean syncRequested;

	ChatViewImpl(ChatSession session) {
		this.session = session;

		// create initial screen output
		pending = new CircularBuffer(128);
		pending.add(Announcement.create(Priority.STAT, null, null, "ConnectedToChatHForHelpETC[i18n]: Connected to chat (/h for help)."));
		
		// update users list
		users = new HashSet<Member>(512);
		loadingUsers = false;
		nextUsersLoad = Long.MIN_VALUE;
		userCount = 0;
		
		// update chat messages
		lastSync = Time.currentMillis();
		syncFailed = false;
		syncMarker = Long.MIN_VALUE;
		syncRequested = false;
	}

	@Override
	public void handleInput(String text) {
		if (text != null) {
			if (text.startsWith("/")) {
				// we have a command
				text = text.substring(1);

				// get the command type
				int pos = text.indexOf(" ");
				// The command is the first word, lowercased: "/Ban bob 5" gives "ban", while the
				// text posted is "Ban bob 5" with its case kept. A bare "/" yields an empty
				// command and is posted.
				String command = TextUtil.toLowerCase((pos < 0) ? text : text.substring(0, pos));  

				// process the command
				if ("h".equals(command) || "help".equals(command)) {
					// Help, emots and chess are answered locally as queued announcements and never
					// reach the server.
					String message =
							Messages.translate("ChatCommands[i18n]: Chat Commands") + ":\n" +
							"#   /help or /h \n" +
							"#   /list\n" +
							"#   /list admins\n" +
							"#   /ping <username>\n" +
							"#   /ban <username>\n" +
							"#   /ban <username> <minutes>\n" +
							"#   /tint <color>\n" +
							"#   /tintreset\n" +
							"#   /emots\n" +
							"#   /chess\n" +
							"#   /dude";
					Message msg = Announcement.create(Priority.NORM, null, null, message);
					synchronized (lock) {
						pending.add(msg);
					}
				} else if ("emots".equals(command)) {
					String message = 
							Messages.translate("Emoticons[i18n]: Emoticons") + ":\n" +
							"#   :-)  ==  :-)\u200b\n" +
							"#   ]:-)  ==  ]:-)\u200b\n" +
							"#   :-)!  ==  :-)!\u200b\n" +
							"#   :-D  ==  :-D\u200b\n" +
							"#   ]:-D  ==  ]:-D\u200b\n" +
							"#   :-(  ==  :-(\u200b\n" +
							"#   ':-(  ==  ':-(\u200b\n" +
							"#   :-=  ==  :-=\u200b\n" +
							"#   :-/  ==  :-/\u200b\n" +
							"#   ?-/  ==  ?-/\u200b\n" +
							"#   ?-|  ==  ?-|\u200b\n" +
							"#   ;-)  ==  ;-)\u200b\n" +
							"#   |-D  ==  |-D\u200b\n" +
							"#   :-p  ==  :-p\u200b\n" +
							"#   :-o  ==  :-o\u200b\n" +
							"#   :-*  ==  :-*\u200b\n" +
							"#   :-x  ==  :-x\u200b\n" +
							"#   &-)  ==  &-)\u200b\n" +
							"#   0-0  ==  0-0\u200b";
					Message msg = Announcement.create(Priority.NORM, null, null, message);
					synchronized (lock) {
						pending.add(msg);
					}
				} else if ("chess".equals(command)) {
					String message =
							"Chess:" + "\n" +
							Board.create().render("# ");
					Message msg = Announcement.create(Priority.NORM, null, null, message);
					synchronized (lock) {
						pending.add(msg);
					}				
				} else {
					// post the command
					session.sendMessage(commandCallback, text);
				}
			} else {
				// post the chat message
				session.sendCommand(messageCallback, text);
			}
		}
	}
	
	@Override
	public void update(boolean quickCheck) {
		// check if we need to do a refresh on the list of users
		long now = Time.currentMillis();
		// With sync enabled, the first call loads users because nextUsersLoad starts at
		// Long.MIN_VALUE. Once UsersCallback sets loadingUsers with nextUsersLoad at
		// Long.MAX_VALUE, the else branch syncs. A flagged sync clears loadingUsers and pushes the
		// reload 10 s ahead, a gap in which neither branch runs. Without sync enabled, only the
		// sync branch runs.
		if (session.syncEnabled && !loadingUsers && nextUsersLoad < now) {
			if (Services.getScreen().getSettings().isDebug()) Log2.debug("Chat Sync: loading connected users list.");
			loadingUsers = true;
			session.loadUserList(usersCallback);
		} else if ((!session.syncEnabled) || (loadingUsers && nextUsersLoad > now)) {
			// check if we still have a request running for a chat sync
			long lastSyncCopy;
			boolean syncFailedCopy;
			boolean syncRequestedCopy;
			synchronized (lock) {
				// test for need of new sync
				lastSyncCopy = lastSync;
				syncFailedCopy = syncFailed;
				syncRequestedCopy = syncRequested;
			}
			if (!syncRequestedCopy) {
				long checkTime;
				if (quickCheck) {
					// we check every 12 secs
					checkTime = 12 * 1000 + lastSyncCopy;
				} else {
					// The normal interval grows with the user count: 150 users gives 2700 + 300 =
					// 3000 ms after the last sync, while quick checks use a flat 12000 ms.
					checkTime = 2700 + lastSyncCopy + userCount * 2;
				}
				// After a failure 15000 ms is added, so a quick check then waits 27000 ms.
				if (syncFailedCopy) {
					// we wait longer if the last sync failed
					checkTime += 15 * 1000;
				}
				if (checkTime < now) {
					// syncRequested is set before the request goes out so a later update cannot
					// send a duplicate; SyncCallback clears it on reply or error.
					synchronized (lock) {
						syncRequested = true;
					}
					session.syncChat(syncCallback, syncMarker);
				}
			}
		}
	}

	@Override
	public Message pollEntry() {
		// Removes and returns the first queued entry, or null when the queue is empty.
		synchronized (lock) {
			Message result;
			int length = pending.size(); 
			if (length > 0) {
				// read entry off queue
				result = (Message) pending.getFirst();
				pending.removeFirst();
			} else {
				// return null
				result = null;
			}
			return result;
		}
	}

	@Override
	public boolean contains(Member user) {
		synchronized (lock) {
			return users.contains(user);
		}
	}
	
	@Override
	public int getUserCount() {
		synchronized (lock) {
			return userCount;
		}
	}
	
}
