/*
 * Builds the standings screen as a row of split tabs. Standings shows the objectives beside the
 * leader list, and Territory shows the nation list beside a map frame and cost row; both are
 * always built. Coalitions is added only when the game has matters, and Analysis only when
 * probabilities are shown and the screen qualifies. The two map frames start empty:
 * TabSwitchHandler, installed as the tab listener after every tab exists, hands them to the shared
 * map renderer on tab changes. The host goes to the lists and receives refresh clicks.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.CostRow;
import com.elrefen.app.ui.profile.FramedPanel;
import com.elrefen.app.ui.profile.MessageField;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Tabbed panel with the various views.
 *
 */
public class StandingsPanel extends TabPanel {

	/* data members */
	private com.elrefen.app.modifiers.VictoryInfoPanel objectivesPanel;
	private com.elrefen.app.modifiers.PlayerListPanel leadersPanel;
	private AllocationList nationsPanel;
	/**
	 * Starts empty; TabSwitchHandler reads this package-private field and hands it to the map
	 * renderer when the Territory tab is chosen.
	 */
	com.elrefen.app.ui.profile.FramedPanel territoryMap;
	private BallotList teamsPanel;
	/**
	 * Assigned only when the game has matters and stays null otherwise; TabSwitchHandler reads it
	 * for the Coalitions tab.
	 */
	com.elrefen.app.ui.profile.FramedPanel coalitionMap;
	
	/* constructor */
	public StandingsPanel(com.elrefen.app.ai.MapView screen, StandingsHost standingsHost, 
			com.elrefen.app.map.render.MapScreen tabContent) {
		// TabPanel wraps its tab bar layout with these three hint targets in this order, the first
		// at a fixed offset and the others spaced along it.
		super(screen, ActionIcon.STANDINGS_TAB_TUTORIAL, ActionIcon.TERRITORY_TAB_TUTORIAL, ActionIcon.ANALYSIS_TAB_TUTORIAL);

		// create the overview tab
		WeightedLinearLayout objectivesContent = Ui.createWeighted();
		Element objectivesMsg = new MessageField(Messages.translate("Objective[i18n]: Objective"));
		objectivesContent.append2(com.elvovex.lib.tutorial.Tutorials.wrapAt(ActionIcon.OBJECTIVE_ICON, objectivesMsg, -107, 41));
		objectivesPanel = new com.elrefen.app.modifiers.VictoryInfoPanel(screen);
		objectivesContent.addExpanding(objectivesPanel);
		// create the leaderboard tab
		WeightedLinearLayout leadersContent = Ui.createWeighted();
		Element leadersMsg = new MessageField(Messages.translate("Leaders[i18n]: Leaders"));
		leadersContent.append2(com.elvovex.lib.tutorial.Tutorials.wrapAt(ActionIcon.LEADERS_ICON, leadersMsg, 0, 200));
		leadersPanel = new com.elrefen.app.modifiers.PlayerListPanel(screen, standingsHost);
		leadersContent.addExpanding(new VerticalPanel(leadersPanel));
		// Becomes index 0 and, as the first tab added, also the selected tab.
		addSplitTab(Messages.translate("Standings[i18n]: Standings"), objectivesContent, leadersContent);
		
		// create the nation selection tab
		WeightedLinearLayout nationsContent = Ui.createWeighted();
		Element nationsMsg = new MessageField(Messages.translate("Nations[i18n]: Nations"));
		nationsContent.append2(nationsMsg);
		this.nationsPanel = new AllocationList(screen, standingsHost);
		nationsContent.addExpanding(new VerticalPanel(nationsPanel));
		// create the territory map view
		WeightedLinearLayout rightPanel = Ui.createWeighted();
		Element territoryMsg = new MessageField(Messages.translate("Map[i18n]: Map"));
		rightPanel.append2(territoryMsg);
		this.territoryMap = new FramedPanel();
		rightPanel.append2(Ui.wrapFrame(territoryMap));
		// The cast assumes screen.getGame() returns a GameState; any other type fails here with a
		// ClassCastException.
		rightPanel.append2(new CostRow((com.elrefen.app.campaign.GameState)screen.getGame()));
		// Always index 1.
		addSplitTab(Messages.translate("Territory[i18n]: Territory"), nationsContent, rightPanel);
		
		// optional: the selection map view panels
		if (((com.elrefen.app.campaign.GameState)screen.getGame()).getMatterCount() > 0) {
			// create the selection panel
			WeightedLinearLayout teamsContent = Ui.createWeighted();
			Element teamsMsg = new MessageField(Messages.translate("Teams[i18n]: Teams"));
			teamsContent.append2(teamsMsg);
			this.teamsPanel = new BallotList(screen, standingsHost);
			teamsContent.addExpanding(new VerticalPanel(teamsPanel));
			// create the map view panel
			WeightedLinearLayout leftPanel = Ui.createWeighted();
			Element coalitionMsg = new MessageField(Messages.translate("Map[i18n]: Map"));
			leftPanel.append2(coalitionMsg);
			this.coalitionMap = new FramedPanel();
			leftPanel.append2(Ui.wrapFrame(coalitionMap));
			leftPanel.append2(new CostRow((com.elrefen.app.campaign.GameState)screen.getGame()));
			// Index 2 when it exists.
			addSplitTab(Messages.translate("Coalitions[i18n]: Coalitions"), teamsContent, leftPanel);
		}

		// create the victory probability calculator view with elo calculation chart
		if (((com.elrefen.app.options.GameSettings)com.elrefen.app.game.GameApp.releaseAudio().loadResources()).isShowProbabilities()) {
			// Analysis is added only for an ai.MapScreen whose rules do not allow the current
			// nation; the cast below relies on this instanceof test.
			if (screen instanceof com.elrefen.app.ai.MapScreen && !screen.getRules().isAllowed(screen.getCurrentNation())) {
				// get new simulator form
				com.elrefen.app.ai.MapScreen previewScreen = (com.elrefen.app.ai.MapScreen)screen;
				com.elvovex.lib.elo.ranking.LiveEloUpdater eloForm = com.elvovex.lib.elo.ranking.LiveEloUpdater.create(previewScreen);
				com.elvovex.lib.elo.ranking.RankingModule eloChart = new com.elvovex.lib.elo.ranking.RankingModule();

				WeightedLinearLayout probLeftPanel = Ui.createWeighted(2);
				Element probMsg = new MessageField(Messages.translate("Probabilities[i18n]: Probabilities"));
				probLeftPanel.append2(probMsg);
				probLeftPanel.addExpanding(new VerticalPanel(eloForm));

				WeightedLinearLayout eloRightPanel = Ui.createWeighted(2);
				Element eloMsg = new MessageField(Messages.translate("ELOMath[i18n]: ELO Math"));
				eloRightPanel.append2(eloMsg);
				eloRightPanel.addExpanding(eloChart);

				// Its index is 3 with coalitions and 2 without; either way TabSwitchHandler maps
				// it to case 3.
				addSplitTab(Messages.translate("Analysis[i18n]: Analysis"), probLeftPanel, eloRightPanel);
			}
		}

		// set callback for button presses
		TabSwitchHandler tabSwitchHandler = new TabSwitchHandler(this, screen, tabContent, standingsHost);
		// This must follow every addSplitTab so the handler sees the final tab order;
		// setTabListener reports the selected tab at once, normally index 0, which registers the
		// standings help.
		this.setTabListener(tabSwitchHandler);
		
		// fill the nations list
		refreshNations();
	}
	
	/**
	 * Reloads the rows of the nation allocation list; the constructor also runs it once at the
	 * end.
	 */
	public void refreshNations() {
		nationsPanel.refreshRows();
	}
	
	/**
	 * Refreshes the objectives panel and rebuilds the leader list; the nation and team lists are
	 * not touched here.
	 */
	public void refreshStandings() {
		objectivesPanel.refresh();
		leadersPanel.rebuild();
	}
	
	public void onTabShown() {
		
	}
	
}
