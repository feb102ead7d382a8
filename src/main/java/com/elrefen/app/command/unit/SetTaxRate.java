package com.elrefen.app.command.unit;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Setting of the city's tax rate.
 */
@Deprecated
public final class SetTaxRate extends Packet {

    /**
     * The object serializer for Set Tax Rate actions.
     */
    public static final ObjectSerializer SERIALIZER = new TileEffectActionCodec();

    /**
     * The city id.
     */
    UnsignedInt cityId;

    /**
     * New tax rate.
     */
    Percentage rate;

    /**
     * Package-private constructor. Use the provided static factory method.
     */
    SetTaxRate() {
    }

    /**
     * Returns null unless the city equals the player itself, so callers must treat null as a
     * rejected order; the rate is stored as given and only adjusted later in applyRate.
     */
    public static SetTaxRate create(Province player, GameState state, PathFinder finder, Province city, Percentage citizenRate) {
        SetTaxRate action = null;

        if (city != null && city.equals(player)) {
            // return pending action
            action = new SetTaxRate();
            action.cityId = city.getId();
            action.rate = citizenRate;
        }

        return action;
    }

    @Override
    protected int getTypeId() {
        return 302;
    }

    public Province getTarget(GameState state) {
        // The id is resolved through getNationById, so the target is whatever province carries
        // that id at the time the action runs.
        return state.getNationById(this.cityId);
    }

    public Percentage getRate() {
        return rate;
    }

    /**
     * Outside the tax season the requested rate is ignored and the city is forced to 100%, so the
     * same packet gives different results at different dates.
     */
    public static void applyRate(GameState state, Province city, Percentage rate) {
        // outside the tax season the rate is always 100%
        if (Province.isTaxEnabled(state)) {
            city.setTaxRate(rate);
        } else {
            city.setTaxRate(Percentage.VAL_100);
        }
    }

    @Override
    protected void onPrepare(GameState state) {
        // Tax is applied in onPrepare; onFinish does nothing for this action.
        applyRate(state, this.getTarget(state), this.getRate());
    }

    @Override
    protected void onFinish(GameState state) {
    }

}
