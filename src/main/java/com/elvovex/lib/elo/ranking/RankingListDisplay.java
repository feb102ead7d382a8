/*
 * Ranking display that, on each showRanking call, appends one RankingWidget and then a horizontal
 * OrientedBox to its layout. A filter passed to setFilter is kept and applied both to widgets
 * already in the layout and to widgets created later. Widget change events reach the registered
 * RankingEventListener through RankingDisplayListener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;

public class RankingListDisplay extends RankingDisplayBase {

    /**
     * Target of RankingDisplayListener, which reads this field directly.
     */
    RankingEventListener listener;
    
    private WeightedLinearLayout layout = Ui.createLayout(100);
    /**
     * Last filter from setFilter, handed to each new widget; null until set.
     */
    private UserManager filter;
    
    public RankingListDisplay() {
        this(Registry.DEFAULT);
    }
    
    public RankingListDisplay(Resolver resolver) {
        super(resolver);
    }

    @Override
    public Element getKey() {
        return layout;
    }
    
    @Override
    public void setListener(RankingEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRanking(Placement ranking, PositionState filter, MailAddress key, Permissions view, MailAddress secondaryKey) {
        // create widget
        RankingWidget widget = new RankingWidget((RankingDisplay) resolve(RankingDisplay.factory));
        // Applying the stored filter here covers widgets created after setFilter, which only
        // reaches widgets already in the layout.
        widget.setOptions(this.filter);
        widget.update(ranking, filter, key, view, secondaryKey);
        
        layout.append2(widget);
        layout.append2(new OrientedBox(getAppContext().getMedia(), Orientation.HORIZONTAL));
        
        widget.setChangeListener(new RankingDisplayListener(this));
    }
    
    @Override
    public void clear() {
        // Removes widgets and separators alike; the stored filter and listener are kept.
        layout.removeAll();
    }
    
    @Override
    public void setFilter(UserManager filter) {
        // store filter
        this.filter = filter;
        
        // Separator boxes share the layout with the widgets, so each child is type-checked before
        // the cast.
        for (int i = 0; i < layout.getChildCount(); i++) {
            // only ranking widgets get the filter
            Element child = layout.getChildAt(i);
            if (child instanceof RankingWidget) {
                ((RankingWidget) child).setOptions(filter);
            }
        }
    }
    
}
