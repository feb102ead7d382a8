/*
 * Rolls a random tribute change for one active nation and applies it through addTribute on finish.
 * create sizes the change from the climate rules, adjusts it by standing and clamps it against the
 * nation's strength. It returns null when the roll fails, when the nation is inactive, or when the
 * change comes to zero.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.map.RuleSet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class RandomTribute extends Packet {
    public static final ObjectSerializer SERIALIZER = new RandomTributeCodec();

    UnsignedInt target;
    int amount;

    RandomTribute() {
    }

    public static RandomTribute create(GameState state, Province unit) {
        RuleSet d = state.getBoard().getClimate();
        if (state.getElapsed().nextInt(10_000) < d.getTributeChance()) {
            // An inactive nation gets no tribute: t stays null and create returns null.
            Province t = unit.isActive() ? unit : null;
            int a = 0;
            if (t != null) {
                a = d.getTributeMin() + state.getElapsed().nextInt(d.getTributeMax() - d.getTributeMin() + 1);
                if (state.getRuleSet().isStandingEnabled()) {
                    StandingList sl = StandingList.fromContext(state.getSession());
                    int s = sl.getPercentile(t);
                    // Gains grow and losses shrink with percentile s: a=20 with s=50 gives 30, and
                    // a=-20 with s=50 gives -10.
                    a = a >= 0 ? a + (s * a) / 100 : (a * (100 - s)) / 100;
                }
                int c = t.getStrength(state);
                // Keeps strength plus change within 0..100: strength 90 with a=30 turns a into 10.
                if (c + a > 100)
                    a = 100 - c;
                else if (c + a < 0)
                    a = -c;
                if (a == 0)
                    t = null;
            }
            if (t != null) {
                RandomTribute r = new RandomTribute();
                r.target = t.getKey();
                r.amount = a;
                return r;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onPrepare(GameState state) {
    }

    @Override
    protected void onFinish(GameState state) {
        // The nation is looked up from its key at this point, so state must still know it.
        getTarget(state).addTribute(state, amount);
    }

    public Province getTarget(GameState state) {
        return state.getNationById(target);
    }

    public int getAmount() {
        return amount;
    }

    @Override
    protected int getTypeId() {
        return 914;
    }

	/** Same as getAmount. */
	public int getChange() {
		return getAmount();
	}

	/** The nation the tribute goes to, as getTarget. */
	public Province getNation(GameState state) {
		return getTarget(state);
	}
}
