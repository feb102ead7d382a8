/*
 * Ends the first stage of a pool refresh. Once a ResourceLoader has filled the three holders,
 * doDone merges the loaded plans into the owner's rateCache, the plan spaces into queueCache and
 * the players into poolCache. It then drops expired spaces and moves the owner's timestamps back
 * to the earliest loaded. If any space still lacks a schedule, or the owner is fresh, it starts a
 * second load per participant, chained through ManagerLoadCallback and PlaySheetLoadCallback,
 * which finish the cycle; otherwise it wakes the waiting listeners itself. Each end of the cycle
 * takes owner.listeners under owner.lock and notifies them after releasing it.
 */
package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.ObjectSet;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Plan2;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Participant;

import java.util.List;

class PoolLoader extends ThreadedListener {
    
    final AutoSetupPoolManager owner;
    
    /**
     * doDone casts the value of rooms, playSheets and enrollments to KeyedList of Plan, Plan2 and
     * Player, so all three must be set before it runs.
     */
    final SettableValueHolder rooms;
    
    final SettableValueHolder playSheets;
    
    final SettableValueHolder enrollments;
    
    PoolLoader(AutoSetupPoolManager o, SettableValueHolder r, SettableValueHolder p, SettableValueHolder e) {
        owner = o;
        
        rooms = r;
        
        playSheets = p;
        
        enrollments = e;
    }

    @Override
    public void doProgress(float p) {
        //  TODO: what to do here?
    }

    @Override
    public void doDone() {
        // apply the new rooms...
        for (int i = 0; i<((KeyedList<Plan>)rooms.value).size(); i++) {
            // Get-or-create keeps one PlanHolder per plan id, so a reloaded plan updates the
            // existing holder in place.
            Plan room = ((KeyedList<Plan>)rooms.value).get(i);
            
            // connect with the playRateCache
            PlanHolder rater = (PlanHolder) owner.rateCache.get(room.getPlanId());
            if (rater == null) {
                rater = PlanHolder.create(room.getPlanId());
                owner.rateCache.put(rater.getPlanId(), rater);
            }
            rater.setPlan(room);
            // The host is looked up among players already in poolCache, because this batch's
            // enrollments are merged only further down.
            rater.setHost((Player) owner.poolCache.get(room.getWare()));
        }
        
        // apply the new sheets...
        for (int i = 0; i<((KeyedList<Plan2>)playSheets.value).size(); i++) {
            Plan2 playSheet = ((KeyedList<Plan2>)playSheets.value).get(i);
            
            // connect with the pairRateCache
            PlanSpace pairRater = (PlanSpace) owner.queueCache.get(playSheet.getPlanSpaceId());
            // An existing space keeps its schedule and roster, and only its plan is replaced;
            // later stages fill the schedule and roster.
            if (pairRater == null) {
                pairRater = PlanSpace.create(playSheet.getPlanSpaceId());
                owner.queueCache.put(pairRater.getPlanSpaceId(), pairRater);
            }
            pairRater.setPlan(playSheet);
        }
        
        // apply the new enrollments...
        for (int i = 0; i<((KeyedList<Player>)enrollments.value).size(); i++) {
            Player enrollment = ((KeyedList<Player>)enrollments.value).get(i);
         
            // get to the entry(s) within the playRateCache...
            owner.poolCache.put(enrollment.getState(), enrollment);
            
            for (int j = 0; j<owner.rateCache.size(); j++) {
                PlanHolder rater = (PlanHolder) owner.rateCache.valueAt(j);
                rater.setHost(enrollment);
            }
        }
        
        // clear all obsolete pairs (older than 'now')
        long now = Clock.now();
        // The index advances only when nothing was removed, because removal moves the next entry
        // into slot i. For example, with three spaces and the first expired, i stays 0 and the
        // former second space is checked next.
        for (int i = 0; i<owner.queueCache.size(); /*update index only if not deleted*/) {
            PlanSpace pair = (PlanSpace) owner.queueCache.valueAt(i);
            Plan2 pairData = pair.getPlan();
            // Spaces whose getSlotD is null are never removed here.
            if (pairData.getSlotD()!=null && pairData.getSlotD().getTime()<now) {
                owner.queueCache.remove(owner.queueCache.keyAt(i));
            } else {
                i++;
            }
        }
        
        // get new current ratings timestamps....
        for (int i = 0; i<((KeyedList<Plan>)rooms.value).size(); i++) {
            Moment reward = ((KeyedList<Plan>)rooms.value).get(i).getReward();
            // Keeps the earliest Moment seen, so these loops only move the stamps earlier. For
            // example, a stored T5 with rewards T3 and T7 ends as T3. An empty batch leaves the
            // stamp unchanged.
            if (owner.currentRating==null || reward.isBefore(owner.currentRating)) {
                owner.currentRating = reward;
            }
        }
        for (int i = 0; i<((KeyedList<Plan2>)playSheets.value).size(); i++) {
            Moment rate = ((KeyedList<Plan2>)playSheets.value).get(i).getHistory();
            if (owner.currentQueue==null || rate.isBefore(owner.currentQueue)) {
                owner.currentQueue = rate;
            }
        }
        for (int i = 0; i<((KeyedList<Player>)enrollments.value).size(); i++) {
            Moment poolUpdate = ((KeyedList<Player>)enrollments.value).get(i).getStatus();
            if (owner.currentPool==null || poolUpdate.isBefore(owner.currentPool)) {
                owner.currentPool = poolUpdate;
            }
        }
        
        // if any is missing room/play manager points...
        ObjectSet usersWithoutSchedule = null;
        for (int i = 0; i<owner.queueCache.size(); i++) {
            PlanSpace pair = (PlanSpace) owner.queueCache.valueAt(i);
            // When fresh is set, every space's participant joins the reload set, so the cycle
            // fetches schedules again for all of them; ManagerLoadCallback also asks for all
            // rosters.
            if (pair.getSchedule()==null || owner.fresh) {
                // TODO: what if it *needs* a new schedule but has a rate?
                if (usersWithoutSchedule==null) {
                    usersWithoutSchedule = new ObjectSet(16); // TODO: max limit of users???
                }
                // getMap supplies the participant; it is cast to Participant below when the room
                // load is started.
                usersWithoutSchedule.add(pair.getPlan().getMap());
            }
        }
        
        if (usersWithoutSchedule==null) {
            // copy the listeners...
            List listeners;
            // Taking the list and nulling it under owner.lock hands the waiting listeners to this
            // thread alone, and onDone then runs after the lock is released.
            synchronized(owner.lock) {
                // copy...
                listeners = owner.listeners;
                
                // reset the waiting queue...
                owner.listeners = null;
                owner.nextRefresh = Clock.now();
                owner.stale = false;
            }
            
            // signal ok...
            if (listeners!=null) {
                for (int i = 0; i<listeners.size(); i++) {
                    ((Listener)listeners.get(i)).onDone();
                }
            }
        }
        else {
            // more data to load!
            SettableValueHolder[] slots = new SettableValueHolder[usersWithoutSchedule.size()];
            ResourceLoader loader = new ResourceLoader(false);
            for (int i = 0; i<usersWithoutSchedule.size(); i++) {
                Participant participant = (Participant) usersWithoutSchedule.get(i);
                slots[i] = new SettableValueHolder();
                // Each participant's loadPlayRoom result lands in slots[i] through addResult, and
                // ManagerLoadCallback reads the slots by that same index.
                owner.pool.loadPlayRoom(loader.addResult(slots[i]), participant);
            }
            // Set only after every request is added; the listeners stay waiting until
            // PlaySheetLoadCallback finishes this chain.
            loader.setProgressListener(new ManagerLoadCallback(this, slots));
        }
    }

    @Override
    public void doError(TaskException error) {
        // copy the listeners...
        List listeners;
        synchronized(owner.lock) {
            // copy...
            listeners = owner.listeners;
            
            // reset the waiting queue...
            owner.listeners = null;
            owner.nextRefresh = Clock.now();
            // Unlike the success path, stale is set to true and the listeners get onError; no
            // follow-up load is started.
            owner.stale = true;
        }
        
        // signal error...
        if (listeners!=null) {
            for (int i = 0; i<listeners.size(); i++) {
                ((Listener)listeners.get(i)).onError(error);
            }
        }
        
        // TODO: circuit breaker, error recovery, or do nothing?
    }

}
