/*
 * Converts a MatchState to and from a stream: writeBody and readBody cast and delegate to
 * writeGameState and readGameState, which handle the fields in one fixed order (realm, turn,
 * accounts, then the last and next order times). Realm and turn are copied out or stored in while
 * holding the state's lock, the same lock MatchState's own accessors use; accounts and the two
 * times are handled without it. After reading, each account's settings are replaced by the player
 * source that PlayerSources looks up from them.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.core.game.net.event.EventLog;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.players.PlayerSources;

/**
 * Writes and reads MatchState; realm and turn are captured under the state lock so the pair stays
 * consistent.
 */
final class GameStateSerializer extends ObjectSerializer {
    @Override
    protected void writeBody(Writer out, Object object) {
        writeGameState(out, (MatchState) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return readGameState(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    // support methods:

    protected void writeGameState(Writer out, MatchState state) {
        // version (1)
        out.writeCount(1);

        // 0: realm
        // 1: turn
        // 2: accounts
        // 3/4: first/last

        // lock and call "internal"
        GameState realm;
        EventLog turn;

        // Both fields are copied inside one lock block, so a concurrent setRealm or setTurn cannot
        // leave a realm from one moment paired with a turn from another.
        synchronized (state.lock) {
            realm = state.realm;
            turn = state.turn;
        }

        GameState.registry.writeNullable(out, realm);

        EventLog.serializer.writeNullable(out, turn);

        MailAddressList.SERIALIZER.writeNullable(out, state.accounts);

        Time.serializer.writeNullable(out, state.lastOrders);

        Time.serializer.writeNullable(out, state.nextOrders);
    }

    protected MatchState readGameState(SerialDecoder decoder, int version) throws TaskException {
        MatchState state = new MatchState();

        GameState realm = (GameState) GameState.registry.readNullable(decoder);

        EventLog turn = (EventLog) EventLog.serializer.readNullable(decoder);

        // lock and call "internal"
        synchronized (state.lock) {
            state.realm = realm;
            state.turn = turn;
        }

        state.accounts = (MailAddressList) MailAddressList.SERIALIZER.readNullable(decoder);

        for (int i = 0; i < state.accounts.size(); i++) {
            // resolve the player source of each account again
            MailAddress mailAddress = (MailAddress) state.accounts.get(i);
            // getSettings returns the decoded value; PlayerSources.getSource is given that value,
            // and its result is stored back, so settings end up holding the looked-up source.
            mailAddress.setSettings(PlayerSources.getSource(mailAddress.getSettings()));
        }

        // lastOrders is read before nextOrders, matching the write order; swapping either side
        // swaps the two times.
        state.lastOrders = (Time) Time.serializer.readNullable(decoder);

        state.nextOrders = (Time) Time.serializer.readNullable(decoder);

        // done.
        return state;
    }
}
