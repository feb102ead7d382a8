package gameserver.mail;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.Discussion;
import com.elvovex.lib.b.e.topic.ShownInfo;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.b.e.topic.TopicKey;
import com.elvovex.lib.suid.Suid;

import gameserver.State;
import gameserver.game.Fields;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the mail (MailService): the conversations between two users, each with its
 * posts, oldest first, and for each of the two what they have of it (Discussion), what they have read and how many
 * posts wait unread. The daemon asks unread(user) what new mail waits for a user.
 */
public final class Mails {

	/** One conversation between two users. */
	static final class Conversation {
		final AudienceId id;
		final List<TopicInfo> posts = new ArrayList<>();
		/** Each member's side: the discussion, the last post read, the posts unread, the id of the last change. */
		final Map<Member, Side> sides = new LinkedHashMap<>();

		Conversation(AudienceId id) {
			this.id = id;
		}

		Member other(Member member) {
			for (Member side : sides.keySet()) {
				if (!side.equals(member)) {
					return side;
				}
			}
			return null;
		}
	}

	/** One member's side of a conversation. */
	static final class Side {
		final Discussion discussion;
		AccountId read;
		long unread;
		AccountId changed;

		Side(Discussion discussion, AccountId changed) {
			this.discussion = discussion;
			this.changed = changed;
		}
	}

	private final State state;
	final List<Conversation> conversations = new ArrayList<>();

	Mails(State state) {
		this.state = state;
	}

	public static Mails of(State state) {
		return state.part(Mails.class, Mails::new);
	}

	/** How many posts wait unread for the user, in all conversations. */
	public long unread(Member user) {
		long unread = 0;
		for (Conversation conversation : conversations) {
			Side side = conversation.sides.get(user);
			unread += side != null ? side.unread : 0;
		}
		return unread;
	}

	/** A new id, later than the ones before (posts and changes are ordered by them). */
	AccountId nextId() {
		return AccountId.of(state.nextId());
	}

	/** The conversation of the id, null if none. */
	Conversation find(AudienceId id) {
		for (Conversation conversation : conversations) {
			if (conversation.id.equals(id)) {
				return conversation;
			}
		}
		return null;
	}

	/** The conversation of the two users, made when there is none. */
	Conversation between(Member one, Member other) {
		for (Conversation conversation : conversations) {
			if (conversation.sides.containsKey(one) && conversation.sides.containsKey(other)) {
				return conversation;
			}
		}
		Conversation conversation = new Conversation(new AudienceId(Suid.fromTimestampDefault(state.nextId())));
		AccountId now = nextId();
		conversation.sides.put(one, new Side(Discussion.createUserTalk(conversation.id, one, other, null, false), now));
		conversation.sides.put(other, new Side(Discussion.createUserTalk(conversation.id, other, one, null, false), now));
		conversations.add(conversation);
		return conversation;
	}

	/** What the member has read of the conversation and how many posts wait unread. */
	static ShownInfo shown(Conversation conversation, Member member) {
		Side side = conversation.sides.get(member);
		ShownInfo shown = new ShownInfo(new TopicKey(conversation.id, member, conversation.other(member)));
		Fields.set(shown, "shownTo", side.read);
		Fields.set(shown, "shownBy", side.read);
		Fields.set(shown, "shownTime", side.unread);
		return shown;
	}
}
