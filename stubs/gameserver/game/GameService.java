package gameserver.game;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.net.codec.GameCommandCodec;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.codec.ByteEncoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Membership;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.serialization.elements.ExecEvent;
import com.elvovex.lib.serialization.elements.JoinEvent;
import com.elvovex.lib.serialization.elements.JoinOrder;
import com.elvovex.lib.serialization.elements.SendOrder;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.Service;
import gameserver.game.Games.Game;
import gameserver.user.Accounts;

/**
 * Part of the game server stand-in: a room's game service (&lt;room&gt;/game/xo, b/c/d/d/game/GameServiceClient): a
 * game's world with the id of its latest alter (1, packed 5), the alters after a given one (2, packed 6), and the
 * players' events (3, packed 7): a join seats the player on a nation, a turn's orders are kept until every seat has
 * sent its own, then the turn runs. Worlds, alters and events go with the game's own codecs (GameCommandCodec).
 */
public final class GameService extends Service {

	private static final ObjectSerializer ALTERS = GameCommandCodec.INSTANCE.getAlterTransport();
	private static final ObjectSerializer EVENTS = GameCommandCodec.INSTANCE.getEventTransport();

	public GameService() {
		super("game/xo");
		on(1, (call, reply) -> world(call, reply, false));
		on(5, (call, reply) -> world(call, reply, true));
		on(2, (call, reply) -> alters(call, reply, false));
		on(6, (call, reply) -> alters(call, reply, true));
		on(3, (call, reply) -> event(call, false));
		on(7, (call, reply) -> event(call, true));
	}

	private static Game game(Call call) throws TaskException {
		Game game = Games.of(call.state).get(Forum.SERIALIZER.readNullable(call.in));
		Member.serializer.readNullable(call.in);
		return game;
	}

	private void world(Call call, Writer reply, boolean packed) throws TaskException {
		Game game = game(call);
		Forum.SERIALIZER.writeNullable(reply, game.forum);
		Suid.SERIALIZER.writeNullable(reply, game.latest());
		if (packed) {
			reply.writeBytes(ByteEncoder.encode(GameState.registry.serialize(game.world)));
		} else {
			GameState.registry.writeNullable(reply, game.world);
		}
	}

	/** The alters made after the given one (all, after the world as made). */
	private void alters(Call call, Writer reply, boolean packed) throws TaskException {
		Game game = game(call);
		int after = game.ids.indexOf(Suid.SERIALIZER.readNullable(call.in)) + 1;
		reply.writeLong(game.alters.size() - after);
		for (int i = after; i < game.alters.size(); i++) {
			Forum.SERIALIZER.writeNullable(reply, game.forum);
			Suid.SERIALIZER.writeNullable(reply, game.ids.get(i));
			if (packed) {
				reply.writeBytes(ByteEncoder.encode(ALTERS.serialize(game.alters.get(i))));
			} else {
				ALTERS.writeNullable(reply, game.alters.get(i));
			}
		}
	}

	private void event(Call call, boolean packed) throws TaskException {
		Accounts.of(call.state).signedIn(call);
		Game game = game(call);
		Object event = packed ? EVENTS.deserialize(ByteDecoder.decode(call.in.readBytes())) : EVENTS.readNullable(call.in);
		Member player = (Member) Fields.get(event, "picture");
		long now = call.state.now();
		if (event instanceof JoinEvent) {
			if (!game.links.containsKey(player) && game.page.isFull()) {
				throw new TaskException("GameIsAlreadyFull[i18n]: Game is already full.");
			}
			game.alter(Fields.make(JoinOrder.class, "picture", player, "account", Fields.get(event, "account"), "password", Fields.get(event, "password"),
					"picture2", Fields.get(event, "picture4")), now);
			game.enrol(player, now);
			game.seats.put(player, Fields.set(new Post(new Membership(game.forum, player)), "author", new Time(now)));
		} else if (event instanceof ExecEvent) {
			if (!game.isTurnOf(player)) {
				throw new TaskException("NotYourTurn[i18n]: The turn does not wait for your orders.");
			}
			game.alter(Fields.make(SendOrder.class, "picture", player), now);
			EventLog orders = (EventLog) Fields.get(event, "payload");
			game.world.getMessageLog().putLog(orders);
			game.sent.put(player, orders);
			if (game.sent.keySet().containsAll(game.seats.keySet())) {
				game.runTurn(now);
			}
		} else {
			throw new TaskException("The game server stand-in takes no " + event.getClass().getSimpleName() + ".");
		}
	}
}
