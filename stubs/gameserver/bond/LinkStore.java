package gameserver.bond;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.relation.Invitation;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.relation.UserLink;
import com.elvovex.lib.relation.UserPair;
import com.elvovex.lib.time.Time;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/**
 * Part of the game server stand-in: a user's friends (/xio_bond/bond/io/connect, net/connect/ConnectorImpl: 11 the
 * user's links) and the links others made to the user (/xio_bond/bond/io/request, RequesterImpl: 11), from Bonds.
 */
public final class LinkStore extends BlockStore {

	private final boolean invitations;

	/** The store of the users' links (connect), or of their invitations (request). */
	public LinkStore(boolean invitations) {
		super("bond", invitations ? "request" : "connect", invitations ? UserLink.serializer : UserPair.serializer,
				invitations ? Invitation.serializer : Relation.serializer);
		this.invitations = invitations;
		if (!invitations) {
			// two users with no link: the profile's relation lookup (BlockStateCallback) reads null as "no relation"
			on(60, (call, reply) -> Relation.serializer.writeNullable(reply, find(call, UserPair.serializer.readNullable(call.in))));
		}
		on(11, (call, reply) -> {
			long from = call.in.readLong();
			long count = call.in.readLong();
			Member user = (Member) Member.serializer.readNullable(call.in);
			Time.serializer.readNullable(call.in);
			List<?> page = slice(of(call, user), from, from + count);
			reply.writeLong(page.size());
			for (Object entry : page) {
				(invitations ? Invitation.serializer : Relation.serializer).writeNullable(reply, entry);
			}
		});
	}

	private List<?> of(Call call, Member user) {
		return invitations ? Bonds.of(call.state).invitations(user) : Bonds.of(call.state).of(user);
	}

	@Override
	protected Object find(Call call, Object key) {
		return first(invitations ? Bonds.of(call.state).invitations(((UserLink) key).getSecondUser()) : Bonds.of(call.state).links,
				entry -> ((com.elvovex.lib.suid.Keyed) entry).getKey(), key);
	}
}
