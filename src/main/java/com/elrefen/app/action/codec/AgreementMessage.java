/*
 * Records a yes-or-no answer to an earlier DiplomacyMessage as an event. create stores three
 * things: the message key, the answering nation's id and the flag. AgreementMessageSerializer
 * writes and reads those three fields. When the event runs, onApply and buildEvent resolve the ids
 * against the GameState and pass them to TradeResponse, with the last argument always false.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.TradeResponse;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

/**
 * Represents an agreement message event.
 * 
 * This class is a concrete implementation of the {@link Event} class and answers
 * a diplomatic proposal of the source country. It uses TradeResponse for applying
 * the answer to the game state.
 * 
 */
public final class AgreementMessage extends Event {

    public static final ObjectSerializer serializer = new AgreementMessageSerializer();

    /** Same as serializer. */

    public static final ObjectSerializer SERIALIZER = serializer;

    UnsignedInt target;
    UnsignedInt source;
    boolean flag;

    AgreementMessage(long ticks) {
        super(ticks);
    }

    public static AgreementMessage create(GameState state, DiplomacyMessage message, Province source, boolean flag) {
        // The event is stamped with the game's current tick count at the moment the answer is
        // created.
        AgreementMessage agreement = new AgreementMessage(state.getCurrentDate().getTicks());

        agreement.target = message.getKey();
        agreement.source = source.getId();
        agreement.flag = flag;

        return agreement;
    }

    @Override
    protected int typeCode() {
        // Fixed code for this event type, distinct from the 501 and 515 returned by
        // DiplomacyMessage and UnitMessage.
        return 502;
    }

    public DiplomacyMessage getTarget(GameState state) {
        // The answered proposal is found through the source nation's refs using the target key,
        // and the result is cast, so the source nation must still hold that message when this is
        // called.
        return (DiplomacyMessage)state.getNationById(source).getRefs().messageFor(target);
    }

    public Province getSource(GameState state) {
        return state.getNationById(source);
    }

    public boolean isFlagged() {
        return flag;
    }

    @Override
    protected void onApply(GameState state) {
        TradeResponse.apply(state, getTarget(state), isFlagged(), false);
    }

    @Override
    protected void onFinish(GameState state) {
        // nothing to do
    }

    @Override
    protected Packet buildEvent(Province player, GameState state, PathFinder pathFinder, List events) {
        return TradeResponse.create(player, state, pathFinder, getTarget(state), getSource(state), isFlagged(), false);
    }
}
