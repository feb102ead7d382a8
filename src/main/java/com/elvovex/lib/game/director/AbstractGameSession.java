/*
 * Holds the state a game session shares across threads: the current status, one pending error
 * report and a first-in first-out queue of alters. A single private lock guards every read and
 * write. Subclasses publish through addAlter, setStatus and setPendingAction, and other callers
 * drain the state with hasAlters/takeAlter, getStatus and takePendingAction.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.serialization.elements.Alter;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGameSession implements GameSession2 {

    private DirectorState status;
    private ErrorReport pendingAction;

    private final Object lock = new Object();
    private List alters;

    protected AbstractGameSession() {
        this.status = null;
        this.pendingAction = null;

        this.alters = new ArrayList(16);
    }

    @Override
    public final boolean hasAlters() {
        synchronized (lock) {
            return alters.size() > 0;
        }
    }

    @Override
    public final Alter takeAlter() {
        synchronized (lock) {
            // Removes from the head, so alters come out in the order addAlter queued them. On an
            // empty queue ArrayList throws IndexOutOfBoundsException, so callers check hasAlters
            // first.
            return (Alter) alters.remove(0);
        }
    }

    protected final void addAlter(Alter alter) {
        synchronized (lock) {
            alters.add(alter);
        }
    }

    @Override
    public final DirectorState getStatus() {
        synchronized (lock) {
            return status;
        }
    }

    protected final void setStatus(DirectorState status) {
        synchronized (lock) {
            this.status = status;
        }
        Log2.debug("Status changed to " + getStatus());
    }

    @Override
    public final ErrorReport takePendingAction() {
        synchronized (lock) {
            ErrorReport pending = pendingAction;
            // Clearing inside the same lock hands each report out exactly once; later calls return
            // null until setPendingAction stores another.
            pendingAction = null;
            return pending;
        }
    }

    protected final void setPendingAction(ErrorReport pendingAction) {
        synchronized (lock) {
            this.pendingAction = pendingAction;
        }
    }

}
