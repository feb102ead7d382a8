package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.text.Messages;

/**
 * The matchmaking panel.
 */
public class MatchmakerPanel extends MatchmakerPanelBase {

    SingleSelect titledPanel;
    MatchSummaryListener listener;
    
    /**
     * Create it.
     * @param handler the listener notified about games from the matchmaker.
     */
    public MatchmakerPanel(MatchSummaryListener handler) {
    	this(Registry.DEFAULT, handler);
    }
    
    public MatchmakerPanel(Resolver resolver, MatchSummaryListener handler) {
		super(resolver);
		// May be null; it is only used once a game is selected.
		listener = handler;
        // main panel, pool and chat
        titledPanel = new SingleSelect(getContext().getTouch());
        titledPanel.setLabel(Messages.translate("Matchmaking[i18n]: Matchmaking"));
        // The panel is shown from the start.
        titledPanel.setVisible(true);
	}

    @Override
    public void onError(Surface surface) {
    	surface.add(titledPanel);
	}
    
    @Override
    public void startMatchmaking(Components session, TimeSpeed first, TimeSpeed second) {
    	// create the view
    	MatchmakerBase view = (MatchmakerBase) resolve(MatchmakerBase.factory);
    	// create the holder
    	TemplateSelectionHolder holder = new TemplateSelectionHolder(view, session, first, second);
        holder.setListener(new MatchmakerPanelListener(this));
        // add/show it
        titledPanel.setContent(Ui.createSized(holder, 540, 340));
    }
    
}
