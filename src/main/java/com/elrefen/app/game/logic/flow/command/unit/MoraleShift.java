/*
 * Carries one rolled morale change. roll draws it from the ruleset's chance and bounds using the
 * game's random source, the serializer transfers it as a single byte, and onPrepare adds it to the
 * morale of the board's feature.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.climate.Army;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Shifts the morale by a random amount.
 */
public final class MoraleShift extends Packet {

    public static final ObjectSerializer serializer = new MoraleShiftSerializer();
    
    /**
     * Stored as a byte, so the rolled value is kept only in the range -128..127.
     */
    byte amount;

    MoraleShift() {
    }
    
    public static MoraleShift roll(GameState state) {
        
        WorldMap map = state.getBoard();
        RuleSet ruleSet = map.getClimate();
        
        int amount = 0;
        // The draw is uniform over 0..9999, so a morale chance of 2500 triggers in 2500 of 10000
        // cases. A triggered roll consumes two draws from the generator and an untriggered one
        // only one, which shifts every later draw from it.
        int chance = state.getElapsed().nextInt(10000);
        if (chance < ruleSet.getMoraleChance()) {
            // add morale
            int minimum = ruleSet.getMoraleMinimum();
            int diff = ruleSet.getMoraleMaximum() - ruleSet.getMoraleMinimum() + 1;
            // Uniform over the inclusive bounds: a minimum of -3 and a maximum of 5 give diff 9,
            // nextInt yields 0..8, and the amount falls in -3..5. Without a trigger the amount
            // stays 0.
            amount = minimum + state.getElapsed().nextInt(diff);
        }
        
        MoraleShift event = new MoraleShift();
        event.amount = (byte)amount;
        
        return event;
    }

    @Override
    protected int getTypeId() {
        return 906;
    }
    
    public int getAmount() {
        return this.amount;
    }

    /** The change of the global temperature, same as getAmount. */
    public int getChange() {
        return getAmount();
    }

    @Override
    protected void onPrepare(GameState state) {
        // update morale
        Army feature = state.getBoard().getFeature();
        // Applied during prepare and only to the board feature's morale; onFinish does nothing.
        feature.setMorale(feature.getMorale() + this.amount);
    }

    @Override
    protected void onFinish(GameState state) {
        // nothing to do here
    }
    
}
