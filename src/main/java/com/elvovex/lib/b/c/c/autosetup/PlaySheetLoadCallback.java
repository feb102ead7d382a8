package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.chess.tournament.Participant;

import java.util.List;

/**
 * Final stage: writes the loaded schedules and rosters onto the matching cached pairs and then
 * releases the waiting listeners.
 */
class PlaySheetLoadCallback extends ThreadedListener {

    final ManagerLoadCallback parent;

    final SettableValueHolder[] rooms;

    final SettableValueHolder[] sheets;

    PlaySheetLoadCallback(ManagerLoadCallback p, SettableValueHolder[] r, SettableValueHolder[] s) {
        parent = p;

        rooms = r;

        sheets = s;
    }

    @Override
    public void doProgress(float p) {
        //  TODO: what to do here?
    }

    @Override
    public void doDone() {
        applyPlaySheets();
    }

    @Override
    public void doError(TaskException error) {
        // we do not really care about this error, we ask for as many schedules and play points as possible
        // TODO: we should save history info on this to make decisions on what the loader has to do on the *next* run
        Log2.error("Error loading all play sheets and enrollments.", error);
        // Errors are only logged; whatever results arrived are still applied.
        applyPlaySheets();
    }

    private void applyPlaySheets() {
        // clear all play points if the loading is fresh
        if (parent.parent.owner.fresh) {
            parent.parent.owner.fresh = false; // we are no longer fresh this loading cycle
            for (int i = 0; i<parent.parent.owner.queueCache.size(); i++) {
                PlanSpace pair = (PlanSpace) parent.parent.owner.queueCache.valueAt(i);
                pair.setRoster(null);
            }
        }

        // now apply all the new data
        for (int i = 0; i<parent.slots.length; i++) {
            // Index i refers to the same host in slots, rooms and sheets, since all three were
            // filled in one loop.
            PlayRoomManager manager = (PlayRoomManager) parent.slots[i].value; // TODO: assert for correct index and value set
            if (manager!=null) {
                Participant user = manager.getRoomSession().getParticipant();

                KeyedList<Topic> roomList = (KeyedList<Topic>) rooms[i].value;
                if (roomList!=null) {
                    for (int j = 0; j<roomList.size(); j++) {
                        Topic room = roomList.get(j);
                        if (room!=null) {
                            Category category = room.getOwnerCategory();

                            // apply to the record...
                            for (int k = 0; k<parent.parent.owner.queueCache.size(); k++) {
                                PlanSpace pair = (PlanSpace) parent.parent.owner.queueCache.valueAt(k);
                                // A pair matches when both its host and its plan name equal the
                                // loaded entry; every matching pair receives the same object.
                                if (pair.getPlan().getMap().equals(user)
                                        && pair.getPlan().getRules().equals(category)) {
                                    pair.setSchedule(room);
                                }
                            }
                        }
                    }
                }

                KeyedList<Statistics> playSheetList = (KeyedList<Statistics>) sheets[i].value;
                if (playSheetList!=null) {
                    for (int j = 0; j<playSheetList.size(); j++) {
                        Statistics playSheet = playSheetList.get(j);
                        if (playSheet!=null) {
                            Category category = playSheet.getCategory();

                            // apply to the record...
                            for (int k = 0; k<parent.parent.owner.queueCache.size(); k++) {
                                PlanSpace pair = (PlanSpace) parent.parent.owner.queueCache.valueAt(k);
                                if (pair.getPlan().getMap().equals(user)
                                        && pair.getPlan().getRules().equals(category)) {
                                    pair.setRoster(playSheet);
                                }
                            }
                        }
                    }
                }
            }
        }

        // copy the listeners...
        List listeners;
        // Same hand-off as in PoolLoader: the listeners are swapped out under the lock and called
        // outside it.
        synchronized(parent.parent.owner.lock) {
            // copy...
            listeners = parent.parent.owner.listeners;

            // reset the WAITING queue...
            parent.parent.owner.listeners = null;
            parent.parent.owner.nextRefresh = Clock.now();
            parent.parent.owner.stale = false;
        }

        // signal ok...
        if (listeners!=null) {
            for (int i = 0; i<listeners.size(); i++) {
                ((Listener)listeners.get(i)).onDone();
            }
        }
    }

}
