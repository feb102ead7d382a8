package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.game.store.GameSession;

class MatchmakerPanelListener implements AutoJoinListener {

	final MatchmakerPanel panel;
	
	MatchmakerPanelListener(MatchmakerPanel panel) {
	    this.panel = panel;
	}
	    
	@Override
	public void onGameSelected(Participant player, Category category, Forum lobbyId) {
		// The panel is refreshed so that the finished view is redrawn; a cancel closes it.
		panel.titledPanel.refresh();
        // create the returned game element
		String summary = GameSession.buildUrl(player, category, lobbyId);
        if (panel.listener != null) {
            panel.listener.onMatchSummary(summary);
        }
	}
	
	@Override
	public void onCancel() {
		panel.titledPanel.close();
	}
        
}
