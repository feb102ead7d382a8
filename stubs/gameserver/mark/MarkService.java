package gameserver.mark;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.award.Account;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Kind;
import com.elvovex.lib.award.Summary;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.Service;
import gameserver.game.Fields;
import gameserver.user.Accounts;

/**
 * Part of the game server stand-in: the marks (/xio_mark/mark/xo), the server side of net/rpc/RemoteClient as
 * MarkCache uses it: 12 a new mark's token of a kind, 13 stores a mark (an admin's), 14 deletes one, 21 gives a mark
 * to a user at a time (the user's tribute of it counts one more).
 */
public final class MarkService extends Service {

	public MarkService() {
		super("mark/xo");
		on(12, this::token);
		on(13, Accounts.admins(Asset.serializer, state -> Marks.of(state).assets, Asset::getKey, false));
		on(14, Accounts.admins(Asset.serializer, state -> Marks.of(state).assets, Asset::getKey, true));
		on(21, this::give);
	}

	private void token(Call call, Writer reply) throws TaskException {
		Kind kind = (Kind) Kind.serializer.readNullable(call.in);
		Accounts.of(call.state).admin(call);
		Token.serializer.writeNullable(reply, Token.create(kind, call.state.nextId()));
	}

	private void give(Call call, Writer reply) throws TaskException {
		Member user = (Member) Member.serializer.readNullable(call.in);
		Token token = (Token) Token.serializer.readNullable(call.in);
		long time = call.in.readLong();
		Accounts.of(call.state).admin(call);
		for (Summary tribute : Marks.of(call.state).tributes(user)) {
			if (token.equals(tribute.getToken())) {
				Fields.set(tribute, "total", tribute.getTotal() + 1);
				Fields.set(tribute, "to", new Time(time));
				return;
			}
		}
		Summary tribute = new Summary(new Account(Suid.fromTimestampDefault(call.state.nextId())));
		Fields.set(tribute, "party", user);
		Fields.set(tribute, "token", token);
		Fields.set(tribute, "total", 1L);
		Fields.set(tribute, "from", new Time(time));
		Fields.set(tribute, "to", new Time(time));
		Marks.of(call.state).tributes.add(tribute);
	}
}
