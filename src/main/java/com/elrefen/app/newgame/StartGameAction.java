/*
 * On click, turns the setup panel's controls into a GameSettings loaded from the scenario, an
 * optional victory condition, and two percentage modifiers, then starts a game through
 * owner.creator. There are three paths. A tournament whose validate() returns null gets a plain
 * online game. Any other tournament goes through the timeTable window, which supplies the owner,
 * icon, betting and config. Without a tournament, a local game starts for the selected player
 * count. Validation failures and unsupported choices show an error or message and return without
 * creating a game.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.goal.AnnihilationGoal;
import com.elrefen.app.goal.CaptureTheFlagGoal;
import com.elrefen.app.goal.ConquerorGoal;
import com.elrefen.app.goal.DefenseGoal;
import com.elrefen.app.goal.DominationGoal;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.StartingRelation;
import com.elrefen.app.goal.SupremacyGoal;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.goal.VictoryType;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.TurnLimit;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.players.options.AiOptions;
import com.elvovex.lib.players.options.PlayerCountOption;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.tournament.ui.GameWindow;
import com.elvovex.lib.tournament.ui.SavedGamesWidget;
import com.elvovex.lib.ui.Ui;

import java.util.List;

class StartGameAction extends ButtonAdapter2 {

	/** Create this action.
	 * 
	 */
	StartGameAction(GameSetupPanel owner, TextEditor2 nameField, Scenario settings, SavedGamesWidget savedGames, TeamAssignment nationSetup,
			DropDownList diplomacyDropDown, ToggleButton3 resourcesRandomizedToggle, AiOptions optionsPanel,
			ToggleButton3 randomStart, ToggleButton3 fogOfWarToggle, ToggleButton3 explorationFogToggle, ToggleButton3 commandoToggle,
			ToggleButton3 diplomacyToggle, ToggleButton3 diplomacyStrictToggle, ToggleButton3 electionsToggle, ToggleButton3 festivalsToggle, ToggleButton3 zocToggle, ToggleButton3 openTravelFriendlyToggle,
			ToggleButton3 openTravelFriendlyRulerToggle, ToggleButton3 openTravelOtherToggle, ToggleButton3 openTravelOtherRulerToggle, ToggleButton3 openTravelPenaltyToggle, ToggleButton3 attritionToggle, ToggleButton3 randomInquiriesToggle, ToggleButton3 randomIncidentsToggle,
			List goals, DropDownList goalDropDown, DropDownList flagLocation, DropDownList turnsToHold, DropDownList resourcesDropDown, DropDownList assetsDropDown, GameWindow timeTable, PlayerCountOption playerCountOption) {
		this.owner = owner;
		this.nameField = nameField;
		this.settings = settings;
		this.savedGames = savedGames;
		this.nationSetup = nationSetup;
		this.diplomacyDropDown = diplomacyDropDown;
		this.resourcesRandomizedToggle = resourcesRandomizedToggle;
		this.optionsPanel = optionsPanel;
		this.randomStart = randomStart;
		this.fogOfWarToggle = fogOfWarToggle;
		this.explorationFogToggle = explorationFogToggle;
		this.commandoToggle = commandoToggle;
		this.diplomacyToggle = diplomacyToggle;
		this.diplomacyStrictToggle = diplomacyStrictToggle;
		this.electionsToggle = electionsToggle;
		this.festivalsToggle = festivalsToggle;
		this.zocToggle = zocToggle;
		this.openTravelFriendlyToggle = openTravelFriendlyToggle;
		this.openTravelFriendlyRulerToggle = openTravelFriendlyRulerToggle;
		this.openTravelOtherToggle = openTravelOtherToggle;
		this.openTravelOtherRulerToggle = openTravelOtherRulerToggle;
		this.openTravelPenaltyToggle = openTravelPenaltyToggle;
		this.attritionToggle = attritionToggle;
		this.randomInquiriesToggle = randomInquiriesToggle;
		this.randomIncidentsToggle = randomIncidentsToggle;
		this.goals = goals;
		this.goalDropDown = goalDropDown;
		this.flagLocation = flagLocation;
		this.turnsToHold = turnsToHold;
		this.resourcesDropDown = resourcesDropDown;
		this.assetsDropDown = assetsDropDown;
		this.timeTable = timeTable;
		this.playerCountOption = playerCountOption;
	}
	
	/**
	 * Only references are held here, and every control is read when onClick runs, so each click
	 * uses the selections current at that moment.
	 */
	final GameSetupPanel owner;
	final TextEditor2 nameField;
	final Scenario settings;
	final SavedGamesWidget savedGames;
	final TeamAssignment nationSetup;
	final DropDownList diplomacyDropDown;
	final ToggleButton3 resourcesRandomizedToggle;
	final AiOptions optionsPanel;
	final ToggleButton3 randomStart;
	final ToggleButton3 fogOfWarToggle;
	final ToggleButton3 explorationFogToggle;
	final ToggleButton3 commandoToggle;
	final ToggleButton3 diplomacyToggle;
	final ToggleButton3 diplomacyStrictToggle;
	final ToggleButton3 electionsToggle;
	final ToggleButton3 festivalsToggle;
	final ToggleButton3 zocToggle;
	final ToggleButton3 openTravelFriendlyToggle;
	final ToggleButton3 openTravelFriendlyRulerToggle;
	final ToggleButton3 openTravelOtherToggle;
	final ToggleButton3 openTravelOtherRulerToggle;
	final ToggleButton3 openTravelPenaltyToggle;
	final ToggleButton3 attritionToggle;
	final ToggleButton3 randomInquiriesToggle;
	final ToggleButton3 randomIncidentsToggle;
	/**
	 * One entry per goalDropDown position, in the same order, compared by identity with the goal
	 * types in onClick.
	 */
	final List goals;
	final DropDownList goalDropDown;
	final DropDownList flagLocation;
	final DropDownList turnsToHold;
	final DropDownList resourcesDropDown;
	final DropDownList assetsDropDown;
	final GameWindow timeTable;
	final PlayerCountOption playerCountOption;
	
	// ---
	
	@Override
	public void onClick() {
		// get name
		String name = nameField.getText().toString().trim();
		
		// start from the scenario's settings
		GameSettings gameSettings = GameSettings.loadFrom(settings);
		
		// If loading the title's saved games or team validation throws a TaskException, the error
		// is shown and nothing else runs, so no game is created.
		try {
			// validate active players
			savedGames.load(gameSettings.getTitle());
			nationSetup.validateTeams();
		} catch (TaskException error) {
			Ui.showError(error);
			return;
		}
		// Index 0 leaves the starting relation null; index i picks StartingRelation.getAll()[i -
		// 1], so index 2 takes the second relation.
		gameSettings.setStartingRelation((diplomacyDropDown.getSelectedIndex() >= 1) ? StartingRelation.getAll()[diplomacyDropDown.getSelectedIndex() - 1] : null);
		
		gameSettings.setAnonymous(resourcesRandomizedToggle.isSelected()); // anonymous
		
		// playing? ai?
		gameSettings.setTurnTimer(true);
		// The hotseat check below reads this value back: a single player with the AI off is
		// refused when all nations are counted.
		gameSettings.setDiplomacyLocked(optionsPanel.isAiEnabled());
		gameSettings.setDifficulty(optionsPanel.getDifficulty());
		
		// rules
		gameSettings.setFogOfWar(randomStart.isSelected());
		// From here to the end of the block, each toggle's current selection is copied into
		// exactly one setting; the pairing is fixed only by these lines and the constructor's
		// argument order.
		gameSettings.setDiplomacy(fogOfWarToggle.isSelected());
		gameSettings.setPeaceTreaties(explorationFogToggle.isSelected());
		gameSettings.setTradeEnabled(commandoToggle.isSelected());
		gameSettings.setDynamicBorders(diplomacyToggle.isSelected());
		gameSettings.setUnitStacking(diplomacyStrictToggle.isSelected());
		gameSettings.setResourceRegen(electionsToggle.isSelected());
		gameSettings.setCityGrowth(festivalsToggle.isSelected());
		gameSettings.setResearchEnabled(zocToggle.isSelected());
		gameSettings.setOpen(openTravelFriendlyToggle.isSelected());
		gameSettings.setRanked(openTravelFriendlyRulerToggle.isSelected());
		gameSettings.setPublicGame(openTravelOtherToggle.isSelected());
		gameSettings.setVerified(openTravelOtherRulerToggle.isSelected());
		gameSettings.setFastStart(openTravelPenaltyToggle.isSelected());
		gameSettings.setHardcore(attritionToggle.isSelected());
		gameSettings.setNeutralCities(randomInquiriesToggle.isSelected());
		gameSettings.setAllowDefectors(randomIncidentsToggle.isSelected()); 
		gameSettings.setEndlessMode(optionsPanel.isHandicapsEnabled());

		// determine selected victory condition
		VictoryType goalType = (VictoryType)goals.get(goalDropDown.getSelectedIndex());
		// A null goal type is the scenario's own goal ("Default"), which the game keeps.
		VictoryCondition goal = null;
		// Goal types are matched by identity, and a type with no branch throws a RuntimeException
		// rather than starting a game.
		if (goalType == null) {
			// none
			goal = null;
		} else if (goalType == SupremacyGoal.TYPE) {
			goal = SupremacyGoal.create();
		} else if (goalType == ConquerorGoal.type) {
			goal = ConquerorGoal.create();
		} else if (goalType == DominationGoal.type) {
			goal = DominationGoal.create();
		} else if (goalType == AnnihilationGoal.type) {
			goal = AnnihilationGoal.create();
		} else if (goalType == CaptureTheFlagGoal.type) {
			// Uses the location of the unit of the active army selected in flagLocation, with
			// the turn count from turnOptions.
			goal = CaptureTheFlagGoal.create(ArmyStats.findActive(settings.getSetup(), flagLocation.getSelectedIndex()).getUnit().getLocation(), CaptureTheFlagGoal.turnOptions[turnsToHold.getSelectedIndex()]);
		} else if (goalType == DefenseGoal.TYPE) {
			// An unlimited title gets a 50-turn limit before the online branch passes the title to
			// timeTable.setOptions and reads its duration, so those calls see the limit.
			if (gameSettings.getTitle().isUnlimited()) {
				gameSettings.getTitle().setTurnLimit(TurnLimit.of(50L));
			}
			goal = DefenseGoal.fromSelection(settings.getSetup(), nationSetup);
		} else {
			// should not happen, not implemented
			throw new RuntimeException("Goal type not implemented: " + goalType);
		}

		// determine selected score handicaps
		int bonus = 0;
		// The bonus index maps to a percentage: index 0 gives 0, index 2 gives -50, and index 5
		// gives +50.
		int bonusIndex = resourcesDropDown.getSelectedIndex();
		if (bonusIndex == 0) {
			bonus = 0;
		} else if (bonusIndex <= 3) {
			// -25% to -75%
			bonus = bonusIndex * -25;
		} else { // >= 4
			// +25% to +75%
			bonusIndex -= 3;
			// For example, index 6 becomes 3 here, giving 75.
			bonus = bonusIndex * 25;  // 25, 50, 75
		}

		// determine selected score handicaps
		int penalty = 0;
		// The penalty uses the same negative steps as the bonus, but larger positive ones: index 1
		// gives -25, and index 6 becomes 3 and gives 150.
		int penaltyIndex = assetsDropDown.getSelectedIndex();
		if (penaltyIndex == 0) {
			penalty = 0;
		} else if (penaltyIndex <= 3) {
			// -25% to -75%
			penalty = penaltyIndex * -25;
		} else { // >= 4
			// +50% to +150%
			penaltyIndex -= 3;
			penalty = penaltyIndex * 50;  // 50, 100, 150
		}

		// A non-null tournament selects one of the online paths; otherwise the game is a local
		// hotseat game.
		if (owner.tournament != null) {
			// online game
			if (owner.tournament.validate() == null) {
				// reset fow for team games
				if (nationSetup.getTeamCount() >= 2) {
					// For two or more teams, this overrides whatever the fog-of-war setting was
					// set to above.
					gameSettings.setFogOfWar(false);
				}
				// standard case... create a game state object
				GameState game = GameState.create(settings, null, name, null, null, gameSettings, goal);
				// The bonus and penalty percentages are applied to the created game state before
				// play starts, and the same step runs on every path.
				com.elrefen.app.ai.Updater.applyEffects(game, nationSetup, bonus, penalty);
				
				// start play
				owner.creator.createGame(owner.worldData, game, null, null, 0, null, null, game.createSnapshot(settings.getName()));
				
			} else {
				// Any TaskException thrown from here on, including the balance check, is shown as
				// an error, and no game is started.
				try {
					// Receives the title after any Defense turn limit has been set.
					timeTable.setOptions(gameSettings.getTitle());
					
					String status = timeTable.getStatus();
					String replacement = timeTable.getOwner();
					Pict icon = timeTable.getIcon();
					int playerCount = timeTable.getPlayerCount();
					String gameName = timeTable.getName();
					
					// reset fow for team games
					if (nationSetup.getTeamCount() >= 2 && (timeTable.getPhase().isTeamMode())) {
						// Fog of war is cleared here only when the team count is at least two and
						// the timeTable phase is also in team mode.
						gameSettings.setFogOfWar(false);
					}
					
					// standard case... create a game state object
					GameState game = GameState.create(settings, null, name, replacement, icon, gameSettings, goal);
					com.elrefen.app.ai.Updater.applyEffects(game, nationSetup, bonus, penalty);
					
					// The total turns, the uniform matter value and the title's duration are
					// passed to queryGames, and the result is passed to createGame as the betting
					// argument.
					long turns = game.getTotalTurns();
					Long uniformValue = game.getUniformMatterValue();
					com.elvovex.lib.game.reward.Scenario betting = timeTable.queryGames(turns, uniformValue, gameSettings.getTitle().getDuration());
					
					// The config is read so that an unbalanced session is refused when the game is
					// rated or has betting.
					GameConfig config = timeTable.getSettings();
					
					// check allowed betting game
					if (!game.getSession().isBalanced() && (config.getRatings().isRated() || config.getRewards().hasBetting())) {
						// The game's goal, which is the scenario's own when no goal was selected.
						throw new TaskException("TheSelectedObjectiveXIsUnbalancedETC[i18n]: The selected objective \"{0}\" is unbalanced and cannot be used for rated or betting type games.", game.getSession().toString());
					}
					
					// start play
					owner.creator.createGame(owner.worldData, game, gameName, status, playerCount, betting, config, game.createSnapshot(settings.getName()));

				} catch (TaskException exception) {
					Ui.showError(exception);
				}
				
			}
			
		} else {
			// This count drives two checks. One player is refused when the AI is off and all
			// nations are counted. Any count above the number of active nations with settlements
			// is also refused. Both cases only show a message.
			int count = playerCountOption.getCount();
			
			// check valid game count
			if (count == 1 && !gameSettings.getDiplomacyLocked() && settings.getSetup().allNationsCounted()) {
				// more than 1 player required when all nations taken (unless ai is on)
				Ui.showMessage(Messages.translate("EnableAIBecauseOnly1NationETC[i18n]: You need to enable the AI, otherwise you will be the one and only nation in the game."));
				
			} else if (count > nationSetup.countActiveWithSettlements()) {
				// mismatch between player count and existing nations
				Ui.showMessage(Messages.translate("ToManyPlayersInHotseatETC[i18n]: You have selected more hotseat players than there are nations in the game."));
				
			} else {
				// standard case in hotseat game
				// create a game state object
				GameState game = GameState.create(settings, null, name, null, null, gameSettings, goal);
				// Unlike the online paths, createGame here gets a TurnLimitedMatch for count
				// players, and null in place of the name, status, config and snapshot.
				com.elrefen.app.ai.Updater.applyEffects(game, nationSetup, bonus, penalty);
				
				// start play
				owner.creator.createGame(owner.worldData, game, null, null, 0, TurnLimitedMatch.create(count), null, null);
			}

		}
		
	}
		
}
