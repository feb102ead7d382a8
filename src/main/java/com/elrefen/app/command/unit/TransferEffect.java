/*
 * Decides whether a unit defects and then carries out the change of owner. create rolls against
 * the garrison size, refuses when a blocking battle sits on the unit's tile, and may pick a
 * non-allied nation as new owner, or else leaves the destination null. onFinish moves the unit and
 * the old owner's garrison units to the destination. It also hands unguarded neighbouring land of
 * the old owner, or of nobody, to the destination and raises upgrade progress.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.Objects;

public final class TransferEffect extends Packet {
    public static final ObjectSerializer SERIALIZER = new TransferEffectCodec();

    UnsignedInt source;
    UnsignedInt destination;

    TransferEffect() {
    }

    public static TransferEffect create(GameState state, Unit unit) {
        TransferEffect r = null;
        Province d = null;
        // Larger garrisons make defection less likely: size 3 with factor 20 means the draw
        // bounded by 100 must exceed 60.
        if (state.getElapsed().nextInt(100) > unit.getGarrison().getSize()
                * state.getBoard().getClimate().getTransferFactor()) {
            Tile tt = unit.getMovement().getTile();
            // Any unit, at any elevation on the same tile, whose battle is blocking stops the
            // defection.
            for (int i = 0; i < Elevation.getAll().length; ++i) {
                Unit u = tt.getUnitFor(Elevation.getAll()[i]);
                if (u != null && u.hasBattle() && u.getBattle().isBlocking())
                    return null;
            }
            if (state.getRuleSet().isTargetingEnabled()
                    && state.getElapsed().nextInt(100) < state.getBoard().getClimate().getTargetingChance()) {
                // MIN_VALUE makes the first eligible nation the pick. Each later nation of equal
                // strength replaces the pick when nextInt(2) returns 0, so ties are settled by
                // coin flips in turn.
                int ds = Integer.MIN_VALUE;
                for (int i = 0; i < state.getCount(); ++i) {
                    Province city = state.getNationAt(i);
                    if (city.isActive() && !city.equals(unit.getBattle().getOwner())) {
                        // A unit with no owner has no diplomacy to check, so status stays null and
                        // no nation is skipped as an ally.
                        DiplomacyStatus status = unit.getBattle().getOwner() == null ? null : unit.getBattle().getOwner().getDiplomacy().getStatus(city);
                        if (status == DiplomacyStatus.ALLIANCE || status == DiplomacyStatus.PROTECTOR
                                || status == DiplomacyStatus.PROTECTORATE)
                            continue;
                        int cs = city.getStrength(state);
                        if (cs > ds || (cs == ds && state.getElapsed().nextInt(2) == 0)) {
                            ds = cs;
                            d = city;
                        }
                    }
                }
            }
            r = new TransferEffect();
            r.source = unit.getTarget();
            // Without targeting, or with no eligible nation, destination is null, and onFinish
            // then sets the unit's owner to null.
            r.destination = d != null ? d.getKey() : null;
        }
        return r;
    }

    @Override
    protected void onPrepare(GameState state) {
    }

    @Override
    protected void onFinish(GameState state) {
        Unit u = getSource(state);
        // The old owner is taken before any setOwner call, so every later comparison still tests
        // against it.
        Province d = u.getBattle().getOwner();
        Province t = getDestination(state);

        if (u.hasUpgrade() && d != null) {
            d.incrementCountB();
        }

        if (u.hasGarrison()) {
            for (int i = 0; i < u.getGarrison().getSize(); ++i) {
                Unit v = u.getGarrison().getUnitAt(i);
                // Only garrison units with the old owner follow; units of other owners keep
                // theirs.
                if (v.hasBattle() && Objects.equals(d, v.getBattle().getOwner())) {
                    v.getBattle().setOwner(t);
                }
            }
        }
        u.getBattle().setOwner(t);

        WorldMap board = state.getBoard();
        int x0 = u.getMovement().getPosition().getX();
        int y0 = u.getMovement().getPosition().getY();
        // neighbouring land of the old owner (or unowned) without any of its units goes to the new owner
        for (int j = 0; j < HexDirection.getAll().length; j++) {
            HexDirection dj = HexDirection.getAll()[j];
            int x2 = x0 + dj.getRowStep();
            // The y offset is computed from x0, so the same direction can give different offsets
            // on different rows.
            int y2 = y0 + dj.getParityShift(x0);
            if (board.isInBounds(x2, y2)) {
                Tile tt = board.getTile(x2, y2);
                // Tiles owned by another nation are never taken; unowned land and the old owner's
                // land are candidates.
                if (tt.isLand() && (tt.getOwner() == null || Objects.equals(d, tt.getOwner()))) {
                    boolean q = true;
                    for (int i = 0; i < Elevation.getAll().length; ++i) {
                        Unit u2 = tt.getUnitFor(Elevation.getAll()[i]);
                        if (u2 != null) {
                            // A tile stays with its owner when any unit on it, or in a garrison on
                            // it, belongs to the old owner. The break leaves only the garrison
                            // loop, but q is already false.
                            if (u2.hasBattle() && Objects.equals(d, u2.getBattle().getOwner())) {
                                q = false;
                                break;
                            } else if (u2.hasGarrison()) {
                                for (int k = 0; k < u2.getGarrison().getSize(); ++k) {
                                    Unit v = u2.getGarrison().getUnitAt(k);
                                    if (v.hasBattle() && Objects.equals(d, v.getBattle().getOwner())) {
                                        q = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (q) {
                        tt.setOwner(t);
                    }
                }
            }
        }

        if (u.hasUpgrade()) {
            // Progress grows by the climate's loyalty gain after the transfer.
            u.getUpgrade().setStatus(2);
            u.getUpgrade().setProgress(u.getUpgrade().getProgress() + state.getBoard().getClimate().getLoyaltyGain());
        }
    }

    public Unit getSource(GameState state) {
        return state.getPieceById(source);
    }

    public Province getDestination(GameState state) {
        return destination != null ? state.getNationById(destination) : null;
    }

    @Override
    protected int getTypeId() {
        return 916;
    }

	/** Same as getSource. */
	public Unit getUnit(GameState state) {
		return getSource(state);
	}

	/** Same as getDestination. */
	public Province getNewOwner(GameState state) {
		return getDestination(state);
	}
}
