package gameserver.mail;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.Service;
import gameserver.game.Fields;
import gameserver.user.Accounts;
import gameserver.user.Accounts.Account;

import gameserver.mail.Mails.Conversation;
import gameserver.mail.Mails.Side;

/**
 * Part of the game server stand-in: the mail (/xio_mail/mail/xo), the server side of rpc/RemoteClient as MailService
 * uses it: 10 the conversation of the caller with another user, 29 (and 20) a post to a conversation, 32 what the
 * caller has read of one, 31 a conversation put away (or back), 24 a post taken back by its writer, 4 whether a user
 * is in a conversation. The mailboxes are read through MailStores. The crew (AdminAccess.crewEnd) has a mailbox too:
 * the reports and Contact the Moderators go there, and the admins read and answer them in its name.
 */
public final class MailService extends Service {

	public MailService() {
		super("mail/xo");
		on(10, this::link);
		on(29, this::post);
		on(20, this::post);
		on(32, this::read);
		on(31, this::putAway);
		on(24, this::takeBack);
		on(4, this::member);
	}

	private void link(Call call, Writer reply) throws TaskException {
		Member owner = (Member) Member.serializer.readNullable(call.in);
		Member other = (Member) Member.serializer.readNullable(call.in);
		own(call, owner);
		if (Accounts.of(call.state).get(other) == null || owner.equals(other)) {
			throw new TaskException("UnknownUser[i18n]: There is no user of that name.");
		}
		AudienceId.codec.writeNullable(reply, Mails.of(call.state).between(owner, other).id);
	}

	/** A post of the caller (signing for the mailbox's owner) to the conversation; the other side has one more unread. */
	private void post(Call call, Writer reply) throws TaskException {
		Conversation conversation = conversation(call);
		Member owner = (Member) Member.serializer.readNullable(call.in);
		Member sender = (Member) Member.serializer.readNullable(call.in);
		String text = call.in.readString();
		Pict avatar = (Pict) Pict.CODEC.readNullable(call.in);
		Pict image = (Pict) Pict.CODEC.readNullable(call.in);
		Account writer = Accounts.of(call.state).signedIn(call);
		if (!writer.member.equals(sender) || !conversation.sides.containsKey(owner)) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		AccountId id = Mails.of(call.state).nextId();
		TopicInfo post = new TopicInfo(id);
		Fields.set(post, "role", conversation.id);
		Fields.set(post, "owner", sender);
		Fields.set(post, "peer", conversation.other(owner));
		Fields.set(post, "label", text);
		Fields.set(post, "primaryAudience", avatar);
		Fields.set(post, "secondaryAudience", image);
		Fields.set(post, "policy", new Time(call.state.now()));
		conversation.posts.add(post);
		for (Member member : conversation.sides.keySet()) {
			Side side = conversation.sides.get(member);
			side.discussion.setImage(id);
			side.changed = id;
			if (member.equals(owner)) {
				side.read = id;
			} else {
				side.unread++;
			}
		}
		AccountId.codec.writeNullable(reply, id);
	}

	/** The owner has read the conversation up to a post: so many fewer wait unread. */
	private void read(Call call, Writer reply) throws TaskException {
		Conversation conversation = conversation(call);
		Member owner = (Member) Member.serializer.readNullable(call.in);
		Member.serializer.readNullable(call.in);
		AccountId read = (AccountId) AccountId.codec.readNullable(call.in);
		long count = call.in.readLong();
		Side side = side(call, conversation, owner);
		side.read = read;
		side.unread = Math.max(0, side.unread - count);
		side.changed = Mails.of(call.state).nextId();
	}

	private void putAway(Call call, Writer reply) throws TaskException {
		Conversation conversation = conversation(call);
		Member owner = (Member) Member.serializer.readNullable(call.in);
		boolean away = call.in.readBoolean();
		Side side = side(call, conversation, owner);
		side.discussion.setFlagged(away);
		side.changed = Mails.of(call.state).nextId();
	}

	private void takeBack(Call call, Writer reply) throws TaskException {
		AccountId id = (AccountId) AccountId.codec.readNullable(call.in);
		Account caller = Accounts.of(call.state).signedIn(call);
		for (Conversation conversation : Mails.of(call.state).conversations) {
			if (conversation.posts.removeIf(post -> post.getAccount().equals(id) && caller.member.equals(post.getOwner()))) {
				return;
			}
		}
		throw new TaskException("NotFound[i18n]: Not found: " + id);
	}

	private void member(Call call, Writer reply) throws TaskException {
		Conversation conversation = conversation(call);
		Member member = (Member) Member.serializer.readNullable(call.in);
		reply.writeBoolean(conversation.sides.containsKey(member));
	}

	private static Conversation conversation(Call call) throws TaskException {
		AudienceId id = (AudienceId) AudienceId.codec.readNullable(call.in);
		Conversation conversation = Mails.of(call.state).find(id);
		if (conversation == null) {
			throw new TaskException("NotFound[i18n]: Not found: " + id);
		}
		return conversation;
	}

	/** The member's side of the conversation, which only the member may change. */
	private static Side side(Call call, Conversation conversation, Member member) throws TaskException {
		own(call, member);
		Side side = conversation.sides.get(member);
		if (side == null) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		return side;
	}

	private static void own(Call call, Member member) throws TaskException {
		if (member == null) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		MailStores.reader(call, member);
	}
}
