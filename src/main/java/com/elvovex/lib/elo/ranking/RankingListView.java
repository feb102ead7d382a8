/*
 * Ranking view that fronts a RankingDisplayBase and remembers a view and a secondary key per key.
 * showRanking looks up the entry whose key's user equals the ranking's destination and passes it
 * along with the ranking to the display. Display events return through RankingViewListener to the
 * MemberSelectListener.
 */
package com.elvovex.lib.elo.ranking;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;

public class RankingListView extends DelegatingView {

    MemberSelectListener listener;
    
    /**
     * keys, views and secondaryKeys are parallel: index i in each belongs to the same entry, so
     * addView changes all three together.
     */
    private List keys = new ArrayList(100);
    private List views = new ArrayList(100);
    private List secondaryKeys = new ArrayList(100);

    
    @Override
    public ViewHost getDelegate() {
        // getDisplay reads super.getDelegate(), so this override only narrows the type and does
        // not recurse.
        return getDisplay();
    }

    public RankingListView() {
        this((RankingDisplayBase) resolver.resolve(RankingDisplayBase.factory));
    }
    
    public RankingListView(RankingDisplayBase display) {
        super(display);
        
        // listen to display updates
        display.setListener(new RankingViewListener(this));
    }
    
    public RankingDisplayBase getDisplay() {
        return (RankingDisplayBase) super.getDelegate();
    }
    
    public void setListener(MemberSelectListener listener) {
        this.listener = listener;
    }
    
    /**
     * Shows the ranking together with the key, view and secondary key stored
     * for a key matching its destination, if there is one.
     */
    public void showRanking(Placement ranking, PositionState filter) {
        // get proper keys...
        MailAddress key = null;
        Permissions view = null;
        MailAddress secondaryKey = null;
        // Without a destination no lookup happens and the display gets a null key, view and
        // secondary key.
        if (ranking.getDestination() != null) {
            // find right key
            for (int i = 0; i < keys.size(); i++) {
                // First match wins; with keys [a, b] where only b.getUser() equals the
                // destination, index 1 supplies all three values.
                if (((MailAddress) keys.get(i)).getUser().equals(ranking.getDestination())) {
                    key = (MailAddress) keys.get(i);
                    view = (Permissions) views.get(i);
                    secondaryKey = (MailAddress) secondaryKeys.get(i);
                    break;
                }
            }
        }
        
        // in any case show ranking
        getDisplay().showRanking(ranking, filter, key, view, secondaryKey);
    }
    
    public void refresh() {
        // Only the display is cleared; entries stored by addView stay for later showRanking calls.
        getDisplay().clear();
    }
    
    public void addView(MailAddress key, Permissions view, MailAddress secondaryKey) {
        if (key != null) {
            // indexOf compares with equals, so an equal key replaces its view and secondary key in
            // place rather than adding a duplicate; null keys are ignored.
            int pos = keys.indexOf(key);
            if (pos >= 0) {
                keys.set(pos, key);
                views.set(pos, view);
                secondaryKeys.set(pos, secondaryKey);
            } else {
                keys.add(key);
                views.add(view);
                secondaryKeys.add(secondaryKey);
            }
        }
    }
    
    public void setFilter(UserManager filter) {
        getDisplay().setFilter(filter);
    }
    
}
