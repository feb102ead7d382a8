/*
 * Reacts to panel commands of the map editor. update shows and refreshes the info panel, setIndex
 * switches to the status bar, and reset hides both. apply turns the selected map and scenario into
 * a one-player game and opens a game turn controller on it. refreshView opens an AI trainer for
 * the map. TaskExceptions from apply and refreshView are shown to the user rather than propagated.
 */
package com.elrefen.app.callback;

import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.GenerationOptions;
import com.elrefen.app.campaign.LandShape;
import com.elrefen.app.campaign.RegionFilter;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.time.Timestamp;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.players.HumanPlayer;

/* package */ class EditorActionListener implements PanelController {

	final MapEditor outer;

	/* package */ EditorActionListener(MapEditor outer) {
		this.outer = outer;
	}

	@Override
	public void update() {
		outer.infoPanel.show();
		outer.statusBar.hide();
		outer.infoPanel.refresh();
	}

	@Override
	public void reset() {
		// hide both panels
		outer.infoPanel.hide();
		outer.statusBar.hide();
	}

	@Override
	public void setIndex(int tab) {
		// show the status panel
		outer.infoPanel.hide();
		outer.statusBar.show();
		outer.statusBar.refresh();
	}

	@Override
	public void apply() {
		// start playing this map and scenario
		try {
			// When no scenario is selected, one is generated from the campaign's own setup, so
			// apply also works on a bare map.
			Scenario scenario = outer.map.getSelectedScenario();
			if (scenario == null) {
				// no scenario, we'll create one for the current campaign already...
				Campaign map = outer.map.getMap();
				// Type, style, era and climate come from the campaign setup, and the seed is fresh
				// on each call. Every other argument is a fixed constant, including continents
				// land shape and the northern hemisphere filter.
				GenerationOptions mapSetup = new GenerationOptions(null, map.getCampaignSetup().getType(), map.getCampaignSetup().getStyle(), map.getCampaignSetup().getEra(), SeededRandom.createSeeded(), 128, 64, false, map.getCampaignSetup().getClimate(), LandShape.CONTINENTS, RegionFilter.HEMISPHERE_NORTH, 100, 100, 100, 100, 100, 16, 100, 100, 0);
				scenario = map.getCampaignSetup().createScenario(map.getRules(), mapSetup);
			}

			// create new game from template

			// pick the human player's nation
			Province nation = (outer.map.getSelectedProvince() != null ? outer.map.getSelectedProvince() : scenario.getSetup().getNationAt(0)); // (we'll fall back to the first nation if none selected!)
			// The nation used is the selected province, or the first nation of the scenario setup
			// when none is selected. The player name is the translated scenario name.
			String playerName = Messages.translate(scenario.getName());

			// format the game config and game header
			GameSettings config = GameSettings.loadFrom(scenario);
			config.setAnonymous(Boolean.FALSE);
			GameState state = GameState.create(scenario, null, playerName, null, null, config, VictoryCondition.create());
			// The game setup is applied with the current time and a new seed before any player is
			// assigned.
			Updater.applyGameSetup(state, Timestamp.now(), SeededRandom.createSeeded());

			// create player
			MailAddress address = HumanPlayer.createNumbered(0);
			MailAddressList playerIds = new MailAddressList(1);
			playerIds.add(address);
			// The single human address is bound to a piece id allocated for the chosen nation
			// before startGame runs. The same address is the only entry in playerIds passed to
			// MatchState.
			Updater.assignNation(state, address.getAccount(), state.allocatePieceIdFor(nation.getId()));

			Updater.startGame(state, Timestamp.now());

			// create the game state
			MatchState gameSetup = MatchState.createWithAccounts(state, playerIds);
			// The map context is suspended before the game screen opens, and the same context is
			// handed to SetupScreen.
			outer.map.getContext().suspend();
			outer.openEditor(new GameTurnController(new SetupScreen(outer.map.getContext(), gameSetup, null), null));
		} catch (TaskException error) {
			Ui.showError(error);
		}
	}

	@Override
	public void refreshView() {
		try {
			// The trainer gets the selected scenario's target, or null when no scenario is
			// selected.
			outer.openEditor(new AiTrainer(outer.map.getMap(), outer.map.getSelectedScenario() != null ? outer.map.getSelectedScenario().getTarget() : null));
		} catch (TaskException e) {
			Ui.showError(e);
		}
	}

}
