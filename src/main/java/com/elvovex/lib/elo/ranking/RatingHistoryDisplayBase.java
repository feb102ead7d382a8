/*
 * Abstract rating-history display hosted in a ViewHost and resolved through factory;
 * showRatingHistory takes a Schedule, which may be null, and a title.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.calendar.Schedule;

public abstract class RatingHistoryDisplayBase extends ViewHost {

    /**
     * The key used to resolve an implementation of this display.
     */
    public final static Key factory = new ViewFactory();

    
    protected RatingHistoryDisplayBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void showRatingHistory(Schedule ratings, String title);

}
