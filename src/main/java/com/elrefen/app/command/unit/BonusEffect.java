/*
 * Rolls a random change to the upgrade progress of one unit and applies it on finish. create picks
 * an upgraded unit, sizes and clamps the change, and returns null when nothing would happen.
 * onFinish adds amount to that unit's progress.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.map.RuleSet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class BonusEffect extends Packet {
    public static final ObjectSerializer SERIALIZER = new BonusEffectCodec();

    UnsignedInt target;
    int amount;

    BonusEffect() {
    }

    public static BonusEffect create(GameState state) {
        RuleSet d = state.getBoard().getClimate();
        if (state.getElapsed().nextInt(10_000) < d.getBonusChance()) {
            Unit t = null;
            int a = 0;
            // Up to 1000 random picks look for a unit with an upgrade; if all of them miss, t
            // stays null and no packet is made.
            for (int i = 0; t == null && i < 1000; ++i) {
                t = state.getPieceAt(state.getElapsed().nextInt(state.getPieceCount()));
                if (!t.hasUpgrade())
                    t = null;
            }
            if (t != null) {
                a = d.getBonusMin() + state.getElapsed().nextInt(d.getBonusMax() - d.getBonusMin() + 1);
                if (state.getRuleSet().isStandingEnabled()) {
                    StandingList sl = StandingList.fromContext(state.getSession());
                    int s = sl.getPercentile(t.getBattle().getOwner());
                    // Standing percentile s boosts gains and softens losses: a=10 with s=40 gives
                    // 14, and a=-10 with s=45 gives -5, as integer division truncates toward zero.
                    a = a >= 0 ? a + (s * a) / 100 : (a * (100 - s)) / 100;
                }
                int c = t.getUpgrade().getProgress();
                // Clamps the change so progress stays within 0..100: progress 95 with a=14 turns a
                // into 5.
                if (c + a > 100)
                    a = 100 - c;
                else if (c + a < 0)
                    a = -c;
                // A change clamped to zero, as at progress 0 with a negative roll, yields no
                // packet.
                if (a == 0)
                    t = null;
            }
            if (t != null) {
                BonusEffect r = new BonusEffect();
                r.target = t.getTarget();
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
        Unit unit = getTarget(state);
        // Adds the amount with no further clamp; create already limited it against the progress it
        // saw.
        unit.getUpgrade().setProgress(unit.getUpgrade().getProgress() + amount);
    }

    public Unit getTarget(GameState state) {
        return state.getPieceById(target);
    }

    public int getAmount() {
        return amount;
    }

    @Override
    protected int getTypeId() {
        return 917;
    }

	/** Same as getAmount. */
	public int getChange() {
		return getAmount();
	}

	/** Same as getTarget. */
	public Unit getUnit(GameState state) {
		return getTarget(state);
	}
}
