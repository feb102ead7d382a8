/*
 * Rolls a research event that drives the board feature's cooldown. create draws a duration when
 * the feature is off cooldown, and onPrepare either restarts the cooldown at that amount or counts
 * it down by one.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.climate.Army;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class ResearchEffect extends Packet {
    public static final ObjectSerializer SERIALIZER = new ResearchEffectCodec();

    int amount;

    ResearchEffect() {
    }

    /**
     * Always returns a packet, and amount 0 means no event. If the configured minimum is 0, a
     * drawn 0 also counts as no event.
     */
    public static ResearchEffect create(GameState state) {
        RuleSet d = state.getBoard().getClimate();
        int amount = 0;
        if (!state.getBoard().getFeature().isOnCooldown()
                && state.getElapsed().nextInt(10_000) < d.getResearchChance()) {
            amount = d.getResearchMin() + state.getElapsed().nextInt(d.getResearchMax() - d.getResearchMin() + 1);
        }
        ResearchEffect r = new ResearchEffect();
        r.amount = amount;
        return r;
    }

    @Override
    protected void onPrepare(GameState state) {
        Army g = state.getBoard().getFeature();
        if (amount != 0) {
            g.setCooldown(amount);
        } else {
            // With no event, each packet lowers the cooldown by one, so 3 becomes 2.
            g.setCooldown(g.getCooldown() - 1);
        }
    }

    @Override
    protected void onFinish(GameState state) {
    }

    public boolean isActive() {
        return amount != 0;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    protected int getTypeId() {
        return 908;
    }

	/** Same as getAmount. */
	public int getTurns() {
		return getAmount();
	}
}
