package gameserver.community;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.chat.Announcement;
import com.elvovex.lib.b.e.chat.ChatEntry;
import com.elvovex.lib.b.e.chat.EntryList;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.b.e.chat.Priority;
import com.elvovex.lib.codec.stream.Writer;

import gameserver.game.Fields;
import gameserver.Call;
import gameserver.Service;
import gameserver.user.Accounts;
import gameserver.user.Accounts.Account;

import gameserver.community.Chats.Chat;
import gameserver.community.Chats.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the chats (/xio_&lt;manager&gt;/&lt;name&gt;_chat/xo), the server side of
 * b/e/a/b/remote/RemoteServiceClient as ChatChannel uses it: 20 says a line, 10 runs a chat command (/list), 41 the
 * users present, 42 the lines since the caller's last sync, 50 how many are present. The caller's own lines come
 * back in the reply to saying them, the others' through the sync.
 */
public final class ChatService extends Service {

	public ChatService() {
		super("_chat/xo");
		on(20, this::say);
		on(10, this::command);
		on(41, this::users);
		on(42, this::sync);
		on(50, (call, reply) -> reply.writeLong(chat(call, null).present(call.state.now()).size()));
	}

	@Override
	public boolean serves(String path) {
		return Keys.serves(path, "_chat", "xo");
	}

	private static Chat chat(Call call, Object key) {
		return Chats.of(call.state).chat(call.path, key);
	}

	private static Object key(Call call) throws TaskException {
		return Keys.of(call.path, "_chat").readNullable(call.in);
	}

	/**
	 * A line of the logged-in caller, with his name (the chat shows it before the line), which everyone in the chat gets:
	 * an Announcement, the kind the chat shows as its text (a BasicMessage is a user's join notice, an ExtendedMessage
	 * his leaving: ChatWidget, SyncCallback).
	 */
	private void say(Call call, Writer reply) throws TaskException {
		Object key = key(call);
		String text = call.in.readString();
		Account sender = Accounts.of(call.state).signedIn(call);
		Message line = Announcement.create(Priority.NORM, sender.member, sender.getName(), text);
		Chat chat = chat(call, key);
		chat.seen.put(sender.member, call.state.now());
		chat.say(call.state.now(), line);
		ChatEntry.SERIALIZER.writeNullable(reply, line);
	}

	/** A chat command: list names the users present; the others are not run here. */
	private void command(Call call, Writer reply) throws TaskException {
		Object key = key(call);
		String command = call.in.readString().trim();
		Accounts.of(call.state).signedIn(call);
		String text;
		if (command.equals("list")) {
			StringBuilder names = new StringBuilder();
			for (Member user : chat(call, key).present(call.state.now())) {
				Account account = Accounts.of(call.state).get(user);
				names.append(names.length() > 0 ? ", " : "").append(account != null ? account.getName() : String.valueOf(user));
			}
			text = "Online: " + names;
		} else {
			text = "UnknownCommand[i18n]: Unknown command: /" + command;
		}
		ChatEntry.SERIALIZER.writeNullable(reply, Announcement.create(Priority.NORM, null, null, text));
	}

	/** The users present, the caller (when logged in) among them from now on. */
	private void users(Call call, Writer reply) throws TaskException {
		Chat chat = seen(call, chat(call, key(call)));
		List<Member> present = chat.present(call.state.now());
		reply.writeLong(present.size());
		for (Member user : present) {
			Member.serializer.writeNullable(reply, user);
		}
	}

	/** The others' lines after the caller's marker, the new marker, and how many are present. */
	private void sync(Call call, Writer reply) throws TaskException {
		Chat chat = seen(call, chat(call, key(call)));
		long marker = call.in.readLong();
		call.in.readBoolean();
		Account caller = Accounts.of(call.state).caller(call);
		List<Object> lines = new ArrayList<>();
		long last = marker;
		for (Line line : chat.lines) {
			if (line.time > marker) {
				last = line.time;
				if (caller == null || !caller.member.equals(line.message.getSender())) {
					lines.add(line.message);
				}
			}
		}
		EntryList sync = Fields.make(EntryList.class);
		Fields.set(sync, "total", chat.present(call.state.now()).size());
		Fields.set(sync, "entries", lines);
		Fields.set(sync, "timestamp", last);
		EntryList.SERIALIZER.writeNullable(reply, sync);
	}

	/** The chat, with the caller (when logged in) seen in it now. */
	private static Chat seen(Call call, Chat chat) {
		Account caller = Accounts.of(call.state).caller(call);
		if (caller != null) {
			chat.seen.put(caller.member, call.state.now());
		}
		return chat;
	}
}
