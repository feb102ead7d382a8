/*
 * Carries a new TurnState together with four result slots: market, trade, treaty and a resources
 * log. create sets only the board and a fresh EventLog, and OrderEventStateSerializer can carry
 * all five fields. onPrepare leaves the state alone, and onFinish sets the state's current date to
 * the board.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.match.type.state.EventLog;
import com.elvovex.lib.match.type.state.ResultIndex;
import com.elvovex.lib.match.type.state.RoundResult;
import com.elvovex.lib.match.type.state.ScoreCardList;

public final class OrderEventState extends Packet {

    public static final ObjectSerializer SERIALIZER = new OrderEventStateSerializer();

    // info (valid for all)
    TurnState board;

    ResultIndex market;
    ScoreCardList trade;
    RoundResult treaty;
    EventLog resources;

    OrderEventState() {
    }

    public static OrderEventState create(TurnState newTurnState) {
        OrderEventState event = new OrderEventState();

        // set the flag for this state
        event.board = newTurnState;

        // A packet built by create returns null from getMarket, getTrade and getTreaty until
        // something fills these fields, while getResources and getStats return the new log.
        event.market = null;
        event.trade = null;
        event.treaty = null;
        event.resources = EventLog.create();

        return event;
    }

    @Override protected int getTypeId() {
        return 102;
    }

    public TurnState getBoard() {
        return board;
    }

    public ResultIndex getMarket() {
        return market;
    }

    public ScoreCardList getTrade() {
        return trade;
    }

    public RoundResult getTreaty() {
        return treaty;
    }

    public EventLog getResources() {
        return resources;
    }

    /** The achievements and counters reached in the finished game, as getResources. */
    public EventLog getStats() {
        return getResources();
    }

    @Override protected void onPrepare(GameState state) {
    }

    /**
     * Only the current date changes here, and board is the only field consulted.
     */
    @Override protected void onFinish(GameState state) {
        // set date to the packet's
        state.setCurrentDate(board);
    }
}
