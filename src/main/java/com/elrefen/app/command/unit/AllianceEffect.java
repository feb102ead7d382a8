/*
 * Decides, when recognition rules are on, whether the recognized leading nation should change, and
 * carries that decision as a packet. create measures each nation's score as a percentage of land
 * tiles and looks for a clear leader. onPrepare and onFinish then apply the result to the board's
 * RecognitionState, and onFinish sets or clears the target only when active is true. The target
 * travels as a key and is looked up again as a Province through GameState when used.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class AllianceEffect extends Packet {
    public static final ObjectSerializer SERIALIZER = new AllianceEffectCodec();

    /**
     * True when RecognitionState must change: either to the new leader in target or, with target
     * null, back to nothing through reset.
     */
    boolean active;
    UnsignedInt target;

    AllianceEffect() {
    }

    /**
     * Returns null when recognition is disabled, and an inactive packet with no target while the
     * kind is pending.
     */
    public static AllianceEffect create(GameState state) {
        AllianceEffect r = null;
        if (state.getRuleSet().isRecognitionEnabled()) {
            int ap = -1;
            Province np = null;
            boolean a = false;

            r = new AllianceEffect();
            RecognitionState rs = state.getBoard().getRoads();
            if (!rs.isKindPending(state)) {
                int total = state.getBoard().countLandTiles();
                int ad = -1;
                // Strict > keeps the first nation on ties, and ad starts at -1 so any non-negative
                // score is taken. ap is an integer percent of land: a score of 70 on 200 land
                // tiles gives 35.
                for (int i = 0; i < state.getCount(); ++i) {
                    Province d = state.getNationAt(i);
                    int c = d.getScore(state);
                    if (c > ad) {
                        ad = c;
                        ap = c * 100 / total;
                        np = d;
                    }
                }
                if (np != null && ap >= 30) {
                    boolean ra = true;
                    for (int i = 0; i < state.getCount(); ++i) {
                        Province z = state.getNationAt(i);
                        int zr = z.getScore(state) * 100 / total;
                        // A rival within 5 points of the leader spoils the lead: with ap 35, a
                        // rival at 30 percent blocks it and one at 29 does not.
                        if (!np.equals(z) && zr >= ap - 5) {
                            ra = false;
                            break;
                        }
                    }
                    if (ra) {
                        if (!np.equals(rs.getTarget())) {
                            a = true;
                        } else {
                            // The leader is already the recognized target, so nothing changes and
                            // active stays false.
                            np = null;
                        }
                    } else {
                        if (rs.getTarget() != null) {
                            a = true;
                        }
                        np = null;
                    }
                } else {
                    if (rs.getTarget() != null) {
                        a = true;
                    }
                    np = null;
                }
            }
            r.active = a;
            r.target = np != null ? np.getKey() : null;
        }
        return r;
    }

    @Override
    protected void onPrepare(GameState state) {
        // Only inactive packets act here, recording an action when the kind is current.
        if (!isActive()) {
            RecognitionState rs = state.getBoard().getRoads();
            if (rs.isKindCurrent(state)) {
                rs.markActed(state);
            }
        }
    }

    @Override
    protected void onFinish(GameState state) {
        if (isActive()) {
            RecognitionState rs = state.getBoard().getRoads();
            Province d = getTarget(state);
            if (d != null) {
                rs.setTarget(d, state);
            } else {
                rs.reset();
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    public Province getTarget(GameState state) {
        return target != null ? state.getNationById(target) : null;
    }

    @Override
    protected int getTypeId() {
        return 920;
    }
}
