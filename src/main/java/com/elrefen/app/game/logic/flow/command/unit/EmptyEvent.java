/*
 * Event whose onPrepare and onFinish change nothing in the game state, with a fixed type id and
 * its own serializer.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An event without any effect.
 */
public final class EmptyEvent extends Packet {

    public static final ObjectSerializer serializer = new EmptyEventSerializer();
    
    EmptyEvent() {
        
    }

    public static EmptyEvent create() {
        return new EmptyEvent();
    }

    @Override
    protected int getTypeId() {
        return 900;
    }
    
    @Override
    protected void onPrepare(GameState state) {
        // nothing to do here
    }

    @Override
    protected void onFinish(GameState state) {
        // nothing to do here
    }
    
}
