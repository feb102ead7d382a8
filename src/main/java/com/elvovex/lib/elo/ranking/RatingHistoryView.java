/*
 * View that fronts a RatingHistoryDisplayBase, passes rating schedules and titles to it, and keeps
 * the last schedule given. Each constructor shows a history at once, with null ratings and title
 * unless both are supplied.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.calendar.Schedule;

public class RatingHistoryView extends DelegatingView {

    private Schedule ratings;
    
    @Override
    public ViewHost getDelegate() {
        return getDisplay();
    }

    public RatingHistoryView() {
        this((RatingHistoryDisplayBase) resolver.resolve(RatingHistoryDisplayBase.factory));
    }
    
    public RatingHistoryView(RatingHistoryDisplayBase delegate) {
        // Passes null ratings and a null title, so the display starts with no history.
        this(delegate, null, null);
    }
    
    public RatingHistoryView(RatingHistoryDisplayBase delegate, Schedule ratings, String title) {
        super(delegate);
        showRatingHistory(ratings, title);
    }
    
    public RatingHistoryDisplayBase getDisplay() {
        return (RatingHistoryDisplayBase) super.getDelegate();
    }

    public void showRatingHistory(Schedule ratings, String title) {
        this.ratings = ratings;
        getDisplay().showRatingHistory(ratings, title);
    }
    
}
