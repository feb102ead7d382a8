/*
 * The multiplayer rankings screen. The constructor adds two labels, and the content is a column
 * with a heading and a RankingPanel whose selections open member profiles.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.elo.ranking.RankingPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.TextArea;

public class RankingsMenu extends ThemedView {

	public RankingsMenu(Route route) {
		super(new RankingsMenuFactory(route));
		
		addLabel(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addLabel(Messages.translate("Rankings[i18n]: Rankings"));
	}

	@Override
	public Element createContent() {
		WeightedLinearLayout layout = Ui.createLayout(4);

		layout.append2(new TextArea(Messages.translate("MultiplayerRankings[i18n]: Multiplayer Rankings")));
		// Each createContent call makes a new panel and a new listener, so nothing here is kept
		// between builds.
		RankingPanel rankings = new RankingPanel(GameApp.releaseAudio());
		rankings.setListener(new RankingsClickListener(this));
		layout.append2(rankings);
		
		return layout;
	}

}
