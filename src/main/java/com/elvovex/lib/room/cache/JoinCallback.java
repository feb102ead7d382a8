package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Slot;

/**
 * Records the slot only while the same member is still logged in, but always returns the slot to
 * the caller.
 */
class JoinCallback implements Callback {

    final Room room;
    final Member member;
    final Participant participant;
    final Callback callback;

    JoinCallback(Room room, Member member, Participant participant, Callback callback) {
        this.room = room;
        this.member = member;
        this.participant = participant;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object ob) {
        Slot slot = (Slot)ob;

        // A login change during the join would otherwise put a slot for the old member into the
        // new member's map.
        if ( member.equals(room.getIdentity())) {
            // success: add to list of occupied slots
            room.slots.put(participant, slot);
        } // otherwise: ignore this return: we're no longer logged in as this member

        // return our slot:
        callback.onSuccess(slot);
    }

    @Override
    public void onProgress(float done) {
        // do nothing
    }

    @Override
    public void onError(TaskException e) {
        callback.onError(e);
    }

}
