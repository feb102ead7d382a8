package gameserver.mail;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.Discussion;
import com.elvovex.lib.b.e.topic.DiscussionKey;
import com.elvovex.lib.b.e.topic.ShownInfo;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.b.e.topic.TopicKey;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.user.Accounts;

import gameserver.mail.Mails.Conversation;
import gameserver.mail.Mails.Side;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the mailboxes' stores under /xio_mail/mail/io/: state (each member's
 * conversations, Discussion; 14 a member's changed since an id, 11 a conversation's, 12 those of the conversations
 * listed), shown (what a member has read of each, ShownInfo; 14 a mailbox's changed since an id) and entry (the posts,
 * TopicInfo; 21 a conversation's after an id). A member reads only the own mailbox's (an admin the crew's too).
 */
public final class MailStores {

	private MailStores() {
	}

	/** The conversations, as each member has them. */
	public static final class States extends BlockStore {

		public States() {
			super("mail", "state", DiscussionKey.SERIALIZER, Discussion.SERIALIZER);
			on(14, this::changed);
			on(11, this::ofConversation);
			on(12, this::ofConversations);
		}

		@Override
		protected Object find(Call call, Object key) {
			DiscussionKey wanted = (DiscussionKey) key;
			Conversation conversation = Mails.of(call.state).find(wanted.getForum());
			Side side = conversation != null ? conversation.sides.get(wanted.getUser()) : null;
			return side != null ? side.discussion : null;
		}

		private void changed(Call call, Writer reply) throws TaskException {
			long from = call.in.readLong();
			long to = call.in.readLong();
			Member member = reader(call, (Member) Member.serializer.readNullable(call.in));
			AccountId since = (AccountId) AccountId.codec.readNullable(call.in);
			List<Object> changed = new ArrayList<>();
			for (Conversation conversation : Mails.of(call.state).conversations) {
				Side side = conversation.sides.get(member);
				if (side != null && side.changed.sameAs(since)) {
					changed.add(side.discussion);
				}
			}
			list(reply, Discussion.SERIALIZER, slice(changed, from, to));
		}

		private void ofConversation(Call call, Writer reply) throws TaskException {
			long from = call.in.readLong();
			long to = call.in.readLong();
			list(reply, Discussion.SERIALIZER, slice(discussions(call, (AudienceId) AudienceId.codec.readNullable(call.in)), from, to));
		}

		private void ofConversations(Call call, Writer reply) throws TaskException {
			long from = call.in.readLong();
			long to = call.in.readLong();
			List<Object> found = new ArrayList<>();
			for (long count = call.in.readLong(); count > 0; count--) {
				found.addAll(discussions(call, (AudienceId) AudienceId.codec.readNullable(call.in)));
			}
			list(reply, Discussion.SERIALIZER, slice(found, from, to));
		}

		/** The discussions of a conversation the caller is in. */
		private static List<Object> discussions(Call call, AudienceId id) throws TaskException {
			List<Object> found = new ArrayList<>();
			Conversation conversation = Mails.of(call.state).find(id);
			if (conversation != null && reads(call, conversation)) {
				for (Side side : conversation.sides.values()) {
					found.add(side.discussion);
				}
			}
			return found;
		}
	}

	/** What each member has read. */
	public static final class Shown extends BlockStore {

		public Shown() {
			super("mail", "shown", TopicKey.codec, ShownInfo.codec);
			on(14, this::changed);
		}

		@Override
		protected Object find(Call call, Object key) {
			TopicKey wanted = (TopicKey) key;
			Conversation conversation = Mails.of(call.state).find(wanted.getTopicId());
			for (Member member : conversation != null ? conversation.sides.keySet() : List.<Member>of()) {
				if (Mails.shown(conversation, member).getKey().equals(key)) {
					return Mails.shown(conversation, member);
				}
			}
			return null;
		}

		private void changed(Call call, Writer reply) throws TaskException {
			long from = call.in.readLong();
			long to = call.in.readLong();
			Member.serializer.readNullable(call.in);
			Member owner = reader(call, (Member) Member.serializer.readNullable(call.in));
			AccountId since = (AccountId) AccountId.codec.readNullable(call.in);
			List<Object> changed = new ArrayList<>();
			for (Conversation conversation : Mails.of(call.state).conversations) {
				Side side = conversation.sides.get(owner);
				if (side != null && side.changed.sameAs(since)) {
					changed.add(Mails.shown(conversation, owner));
				}
			}
			list(reply, ShownInfo.codec, slice(changed, from, to));
		}
	}

	/** The posts. */
	public static final class Entries extends BlockStore {

		public Entries() {
			super("mail", "entry", AccountId.codec, TopicInfo.codec);
			on(21, this::after);
		}

		@Override
		protected Object find(Call call, Object key) throws TaskException {
			for (Conversation conversation : Mails.of(call.state).conversations) {
				for (TopicInfo post : conversation.posts) {
					if (post.getAccount().equals(key) && reads(call, conversation)) {
						return post;
					}
				}
			}
			return null;
		}

		/** The posts of a conversation the caller is in, after an id, oldest first. */
		private void after(Call call, Writer reply) throws TaskException {
			long from = call.in.readLong();
			long to = call.in.readLong();
			Conversation conversation = Mails.of(call.state).find((AudienceId) AudienceId.codec.readNullable(call.in));
			AccountId since = (AccountId) AccountId.codec.readNullable(call.in);
			List<Object> after = new ArrayList<>();
			if (conversation != null && reads(call, conversation)) {
				for (TopicInfo post : conversation.posts) {
					if (post.getAccount().sameAs(since)) {
						after.add(post);
					}
				}
			}
			list(reply, TopicInfo.codec, slice(after, from, to));
		}
	}

	/**
	 * The logged-in caller's member, which must be the one asked for (when one is); the crew's mailbox (the reports,
	 * AdminAccess.crewEnd), which an admin's admin button counts, is read by the admins.
	 */
	static Member reader(Call call, Member asked) throws TaskException {
		Accounts.Account account = Accounts.of(call.state).signedIn(call);
		Member caller = account.member;
		if (AdminAccess.crewEnd.equals(asked) && Accounts.of(call.state).isAdmin(account)) {
			return asked;
		}
		if (asked != null && !asked.equals(caller)) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		return caller;
	}

	/** Whether the caller is in the conversation, or reads it in the crew's name (an admin, in one with the crew). */
	static boolean reads(Call call, Conversation conversation) throws TaskException {
		Accounts.Account account = Accounts.of(call.state).signedIn(call);
		return conversation.sides.containsKey(account.member) || (conversation.sides.containsKey(AdminAccess.crewEnd) && Accounts.of(call.state).isAdmin(account));
	}

	static void list(Writer reply, ObjectSerializer items, List<?> list) {
		reply.writeLong(list.size());
		for (Object item : list) {
			items.writeNullable(reply, item);
		}
	}
}
