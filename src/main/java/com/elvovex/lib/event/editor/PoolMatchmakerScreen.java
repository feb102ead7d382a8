/*
 * Events screen with two sponsor lists separated by a fixed 48-high divider, inside a ticking
 * layout that paints a tinted bottom band. Each list reports selections through its own callback
 * class, and both callbacks forward to the same EventsListener. showEvents loads both lists for a
 * session with different rank and flag arguments.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;

/**
 * The pool screen.
 */
public class PoolMatchmakerScreen extends EventsBase {
    
    /**
     * Fills the upper expanding area and reports selections through PoolEntryListener.
     */
    private SponsorPanel topList;
    /**
     * Fills the lower expanding area and reports selections through PoolSelectListener.
     */
    private SponsorPanel bottomList;
    private WeightedLinearLayout content;
    EventsListener listener;

    public PoolMatchmakerScreen() {
        this(Registry.DEFAULT);
    }
    
    public PoolMatchmakerScreen(Resolver resolver) {
        super(resolver);
        
        // The root layout is a PoolHeaderRow with a refresh interval of 4, in seconds as its
        // parameter name says.
        content = new PoolHeaderRow(this, 4);
        topList = new SponsorPanel((SponsorCardBase) resolve(SponsorCardBase.factory));
        topList.setListener(new PoolEntryListener(this));
        content.addExpanding(topList);
        // Added between the lists with a fixed height, so only the two lists share the expanding
        // space.
        content.append2(Ui.createHeight(new OrientedBox(getContext().getMedia(), Orientation.VERTICAL), 48));
        bottomList = new SponsorPanel((SponsorCardBase) resolve(SponsorCardBase.factory));
        bottomList.setListener(new PoolSelectListener(this));
        content.addExpanding(bottomList);
    }

    @Override
    public Element getKey() {
        return content;
    }
    
    @Override
    public void setListener(EventsListener listener) {
        // Both list callbacks read this field at each selection, so it must be set before the user
        // picks an entry.
        this.listener = listener;
    }

    /**
     * Both lists are updated from the same session; the top list gets Rank.of(1) and true, the
     * bottom list Rank.ZERO and false.
     */
    @Override
    public void showEvents(Components session) {
        // show top
        topList.update(session, Rank.of(1), true);
        // show bottom
        bottomList.update(session, Rank.ZERO, false);
    }

}
