/*
 * Starts a new turn. create rolls a WeatherSpawn right away, so the weather is fixed when the turn
 * is built and travels inside the packet. onFinish stamps the current date on every nation,
 * updates the climate, and then runs the stored weather.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Executes one new turn.
 */
public final class WeatherTurn extends Packet {

    public static final ObjectSerializer serializer = new WeatherTurnSerializer();
    
    WeatherSpawn weather;

    WeatherTurn() {
    }
    
    public static WeatherTurn create(GameState state) {
        WeatherTurn turn = new WeatherTurn();
        // The random draws for weather happen here, at creation, rather than when the turn is
        // applied.
        turn.weather = WeatherSpawn.create(state);
        return turn;
    }

    @Override
    protected int getTypeId() {
        return 100;
    }

    @Override
    protected void onPrepare(GameState state) {
        // nothing to be prepared
    }

    @Override
    protected void onFinish(GameState state) {              
        // all players: set the turn date
        for (int i=0; i<state.getCount(); i++) {
            Province nation = state.getNationAt(i);
            nation.setTurnDate(state.getCurrentDate());
        }
        // climate update
        state.getClimate().update(state);
        // weather (spawn)
        if (this.weather != null) {
            this.weather.run(state);
        }
    }
    
}
