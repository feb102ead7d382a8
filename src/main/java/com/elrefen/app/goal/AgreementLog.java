package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.a.task.KeyValueCodec;

import java.util.ArrayList;
import java.util.List;

public final class AgreementLog {

    public static final KeyValueCodec SERIALIZER = new DiplomacyStateSerializer();

    List agreements;
    List snapshots;

    AgreementLog() {

    }

    public static AgreementLog create() {
        AgreementLog ret = new AgreementLog();
        ret.agreements = new ArrayList(2);
        ret.snapshots = new ArrayList(2);
        return ret;
    }

    public Treaty findAgreement(Province target) {
        for (int i = 0; i < agreements.size(); i++) {
            if (((Treaty) agreements.get(i)).getTarget().equals(target)) {
                return (Treaty) agreements.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the member agreement with the most turns; on a tie the earlier member wins. Returns
     * null if no member has one.
     */
    public Treaty findBestAgreement(TradeBundle members) {
        Treaty best = null;

        // Find best out of team members.
        for (int i = 0; i < members.size(); i++) {
            Treaty brother = findAgreement(members.getItem(i));
            if (brother != null && (best == null || brother.getTurns() > best.getTurns())) {
                best = brother;
            }
        }

        return best;
    }

    public void addAgreement(long turns, Province nation) {
        // The new agreement gets the current list size as its index.
        agreements.add(Treaty.create(turns, nation, agreements.size()));
    }

    public void addSnapshot(GameState state) {
        snapshots.add(RelationsSnapshot.create(state));
    }

    /**
     * Snapshots must be sorted by turn. Returns the last snapshot whose turn is at or before the
     * given turn; a turn of 0 or less gives the first snapshot, and an empty list gives null.
     */
    public RelationsSnapshot getSnapshotAt(long turn) {
        if (snapshots.size() == 0) {
            return null;
        } else if (turn <= 0) {
            return (RelationsSnapshot) snapshots.get(0);
        }

        int begin = 0;
        int end = snapshots.size() - 1;

        while (end >= begin) {
            // Choose the pivot in the middle.
            int pivot = (begin + end) / 2;
            int nxt = pivot + 1;
            long value = ((RelationsSnapshot) snapshots.get(pivot)).getTurn();

            // See if pivot is within bounds.
            if (turn >= value && (nxt >= snapshots.size() || turn < ((RelationsSnapshot) snapshots.get(nxt)).getTurn())) {
                return (RelationsSnapshot) snapshots.get(pivot);
            } else if (turn > value) {
                // Explore right half.
                begin = pivot + 1;
            } else {
                // Explore left half.
                end = pivot - 1;
            }
        }

        // Nothing matched: return the last snapshot.
        return (RelationsSnapshot) snapshots.get(snapshots.size() - 1);
    }

    public void removeSnapshot(RelationsSnapshot standings) {
        snapshots.remove(standings);
    }

    /** Same as findAgreement. */
    public Treaty getStatus(Province target) {
        return findAgreement(target);
    }

    /** Same as findBestAgreement. */
    public Treaty getStatus(TradeBundle members) {
        return findBestAgreement(members);
    }

    /** Records the turn a nation left the game, as addAgreement. */
    public void record(long turns, Province nation) {
        addAgreement(turns, nation);
    }

    /** Records the standings of the current turn, as addSnapshot. */
    public void record(GameState state) {
        addSnapshot(state);
    }

    /** Same as getSnapshotAt. */
    public RelationsSnapshot snapshotAt(long turn) {
        return getSnapshotAt(turn);
    }

    /** Takes a snapshot out of the log when old snapshots are thinned out, as removeSnapshot. */
    public void store(RelationsSnapshot standings) {
        removeSnapshot(standings);
    }

    /** Records the standings of the new turn, as addSnapshot. */
    public void update(GameState state) {
        addSnapshot(state);
    }

    /** Same as getSnapshotAt. */
    public RelationsSnapshot getSnapshot(long turn) {
        return getSnapshotAt(turn);
    }
}
