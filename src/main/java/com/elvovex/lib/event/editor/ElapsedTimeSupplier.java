/*
 * Reports how long the view has waited, as the current clock reading minus the view's startTime,
 * and reports zero when startTime is not before now.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.time.Clock;
import com.elvovex.lib.ui.widget2.TimeSource;

/**
 * Supplies the time elapsed since waiting began.
 */
class ElapsedTimeSupplier implements TimeSource {

    final MatchmakerView view;

    ElapsedTimeSupplier(MatchmakerView view) {
        this.view = view;
    }
    
    @Override
    public long getPosition() {
        long now = Clock.now();
        return view.startTime < now ? Clock.now() - view.startTime : 0L;
    }

}
