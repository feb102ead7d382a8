/*
 * Builds a summary of a MatchState: fromGameState condenses the realm into a WorldDigest, records
 * for each account the region name of the nation it owns, or null when it owns none, and copies
 * the last and next order times. The World overrides read title, description, header, map key,
 * version and icon from that digest, and getVersion returns the copied next-orders time.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.b.c.d.worlds.World;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary of a game state.
 */
public final class TurnSummary implements World {
    public static final ObjectSerializer SERIALIZER = new TurnSummarySerializer();

    ///////////////////////////////////////////////////////////////////////////

    WorldDigest turn; // 0 (not exposed)

    /**
     * One entry per account, in account order, so index i lines up with state.getItem(i).
     */
    List labels; // 1 - String:
    Time primaryData;
    Time secondaryData;

    @Override
    public Key getKey() {
        return getSetup();
    }

    TurnSummary() {
    }

    public static TurnSummary fromGameState(MatchState state) {
        TurnSummary summary = new TurnSummary();

        summary.turn = WorldDigest.fromWorld(state.getRealm());

        // region names per account.
        summary.labels = new ArrayList(state.size());

        for (int i = 0; i < state.size(); i++) {
            // find nation, if any.
            Province nation = state.getRealm().findNationByOwner(state.getItem(i));

            if (nation != null) {
                summary.labels.add(nation.getRegion().getName());
            }
            else {
                // no nation for this account.
                summary.labels.add(null);
            }
        }

        // remember data.
        summary.primaryData = state.lastOrders;
        // primaryData holds lastOrders and secondaryData holds nextOrders; getVersion exposes only
        // the latter.
        summary.secondaryData = state.nextOrders;

        return summary;
    }

    public Forum getSetup() {
        return turn.getHeader();
    }

    @Override
    public PackKey getStore() {
        return turn.getMap();
    }

    @Override
    public Version getVersionInfo() {
        return getPackVersion();
    }

    public Version getPackVersion() {
        return turn.getVersion();
    }

    @Override
    public String getPart(int index) {
        if (index == 0) {
            // Only index 0 exists; it fills the translated turn label with the campaign value from
            // the digest's active date.
            return Messages.translateFormat("TurnX[i18n]: Turn {0}", turn.getActiveDate().getCampaign());
        }
        else {
            throw new RuntimeException("Illegal data index: " + index);
        }
    }

    @Override
    public String getPath() {
        return turn.getTitle();
    }

    @Override
    public String getName() {
        return turn.getDescription();
    }

    @Override
    public Pict getDigest() {
        return turn.getPlayer();
    }

    @Override
    public void addListener(LazyPict listener) {
        // Stores the listener as the digest's player icon, which getDigest then returns.
        turn.setPlayer(listener);
    }

    @Override
    public Time getVersion() {
        return secondaryData;
    }
}
