package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.chess.tournament.Participant;

/**
 * Second stage: receives each host's room manager and asks it for the missing schedules and
 * rosters of that host's pairs.
 */
class ManagerLoadCallback extends ThreadedListener {

    final PoolLoader parent;
    
    final SettableValueHolder[] slots;
    
    ManagerLoadCallback(PoolLoader p, SettableValueHolder[] s) {
        parent = p;
        
        slots = s;
    }

    @Override
    public void doProgress(float p) {
        //  TODO: what to do here?
    }

    @Override
    public void doDone() {
        // Both the done and the error path go on to the next stage, so managers that did load are
        // still used.
        prepareManagers();
    }

    @Override
    public void doError(TaskException error) {
        // we do not really care about this error, we try to ask for as many sheets and enrollments as possible
        // TODO: we should save history info on this to make decisions on what the loader has to do on the *next* run
        Log2.error("Error loading all room managers.", error);
        prepareManagers();
    }
    
    private void prepareManagers() {
        // Entries stay null where no manager loaded; PlaySheetLoadCallback uses the same index and
        // skips those.
        SettableValueHolder[] rooms = new SettableValueHolder[slots.length];
        SettableValueHolder[] playSheets = new SettableValueHolder[slots.length];
        ResourceLoader loader = new ResourceLoader(false);
        for (int i = 0; i<slots.length; i++) {
            PlayRoomManager manager = (PlayRoomManager) slots[i].value; // TODO: assert for correct index and value set
            if (manager!=null) {
                Participant user = manager.getRoomSession().getParticipant();
                // The capacity is the cache size, which is enough even if every pair belongs to
                // this host.
                KeyList needSchedule = new KeyList(parent.owner.queueCache.size());
                KeyList needPlayPoints = new KeyList(parent.owner.queueCache.size());
                for (int p = 0; p<parent.owner.queueCache.size(); p++) {
                    PlanSpace pair = (PlanSpace) parent.owner.queueCache.valueAt(p);
                    if (pair.getPlan().getMap().equals(user)) {
                        if (pair.getSchedule()==null) {
                            needSchedule.add(pair.getPlan().getRules());
                        }
                        // While fresh, all rosters for the host are requested again, which matches
                        // the reset done in PlaySheetLoadCallback.
                        if (pair.getRoster()==null || parent.owner.fresh) {
                            needPlayPoints.add(pair.getPlan().getRules());
                        }
                    }
                }
                
                rooms[i] = new SettableValueHolder();
                // A request is made even when a list is empty, which keeps each result slot paired
                // with its manager.
                manager.saveStatisticsList(loader.addResult(rooms[i]), needSchedule);

                playSheets[i] = new SettableValueHolder();
                manager.requestRosters(loader.addResult(playSheets[i]), manager.getRoomKey(), needPlayPoints);
            }
        }
        loader.setProgressListener(new PlaySheetLoadCallback(this, rooms, playSheets));
    }
    
}
