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

/**
 * Builds the game settings and victory condition from the new-game controls and starts an online,
 * setup-failed or hotseat game.
 */
class StartGameAction extends ButtonAdapter2 {

	/** Create this action.
	 * 
	 */
	StartGameAction(GameSetupPanel owner, TextEditor2 nameField, Scenario settings, SavedGamesWidget savedGames, TeamAssignment nationSetup,
			DropDownList goalTypeIndex, ToggleButton3 ratedBox, AiOptions optionsPanel,
			ToggleButton3 allowDrawsBox, ToggleButton3 allowResignBox, ToggleButton3 allowUndoBox, ToggleButton3 timeLimitBox,
			ToggleButton3 hotseatBox, ToggleButton3 fogBox, ToggleButton3 revealBox, ToggleButton3 cityBox, ToggleButton3 armyBox, ToggleButton3 navyBox,
			ToggleButton3 tradeBox, ToggleButton3 diplomacyBox, ToggleButton3 techBox, ToggleButton3 espionageBox, ToggleButton3 wonderBox, ToggleButton3 culturePanelBox, ToggleButton3 religionBox,
			List goalTypes, DropDownList goalTypeSelector, DropDownList goalParamSelector, DropDownList goalDetailSelector, DropDownList goalBonusSelector, DropDownList goalPenaltySelector, GameWindow timeTable, PlayerCountOption playerCountOption) {
		this.owner = owner;
		this.nameField = nameField;
		this.settings = settings;
		this.savedGames = savedGames;
		this.nationSetup = nationSetup;
		this.goalTypeIndex = goalTypeIndex;
		this.ratedBox = ratedBox;
		this.optionsPanel = optionsPanel;
		this.allowDrawsBox = allowDrawsBox;
		this.allowResignBox = allowResignBox;
		this.allowUndoBox = allowUndoBox;
		this.timeLimitBox = timeLimitBox;
		this.hotseatBox = hotseatBox;
		this.fogBox = fogBox;
		this.revealBox = revealBox;
		this.cityBox = cityBox;
		this.armyBox = armyBox;
		this.navyBox = navyBox;
		this.tradeBox = tradeBox;
		this.diplomacyBox = diplomacyBox;
		this.techBox = techBox;
		this.espionageBox = espionageBox;
		this.wonderBox = wonderBox;
		this.culturePanelBox = culturePanelBox;
		this.religionBox = religionBox;
		this.goalTypes = goalTypes;
		this.goalTypeSelector = goalTypeSelector;
		this.goalParamSelector = goalParamSelector;
		this.goalDetailSelector = goalDetailSelector;
		this.goalBonusSelector = goalBonusSelector;
		this.goalPenaltySelector = goalPenaltySelector;
		this.timeTable = timeTable;
		this.playerCountOption = playerCountOption;
	}
	
	final GameSetupPanel owner;
	final TextEditor2 nameField;
	final Scenario settings;
	final SavedGamesWidget savedGames;
	final TeamAssignment nationSetup;
	final DropDownList goalTypeIndex;
	final ToggleButton3 ratedBox;
	final AiOptions optionsPanel;
	final ToggleButton3 allowDrawsBox;
	final ToggleButton3 allowResignBox;
	final ToggleButton3 allowUndoBox;
	final ToggleButton3 timeLimitBox;
	final ToggleButton3 hotseatBox;
	final ToggleButton3 fogBox;
	final ToggleButton3 revealBox;
	final ToggleButton3 cityBox;
	final ToggleButton3 armyBox;
	final ToggleButton3 navyBox;
	final ToggleButton3 tradeBox;
	final ToggleButton3 diplomacyBox;
	final ToggleButton3 techBox;
	final ToggleButton3 espionageBox;
	final ToggleButton3 wonderBox;
	final ToggleButton3 culturePanelBox;
	final ToggleButton3 religionBox;
	final List goalTypes;
	final DropDownList goalTypeSelector;
	final DropDownList goalParamSelector;
	final DropDownList goalDetailSelector;
	final DropDownList goalBonusSelector;
	final DropDownList goalPenaltySelector;
	final GameWindow timeTable;
	final PlayerCountOption playerCountOption;
	
	// ---
	
	@Override
	public void onClick() {
		// get name
		String name = nameField.getText().toString().trim();
		
		// start from the scenario's settings
		GameSettings gameSettings = GameSettings.loadFrom(settings);
		
		// Any validation failure shows the error and aborts before any setting is changed.
		try {
			// validate active players
			savedGames.load(gameSettings.getTitle());
			nationSetup.validateTeams();
		} catch (TaskException error) {
			Ui.showError(error);
			return;
		}
		// Index 0 means no starting relation; index n selects StartingRelation.getAll()[n - 1].
		gameSettings.setStartingRelation((goalTypeIndex.getSelectedIndex() >= 1) ? StartingRelation.getAll()[goalTypeIndex.getSelectedIndex() - 1] : null);
		
		gameSettings.setAnonymous(ratedBox.isSelected()); // anonymous
		
		// playing? ai?
		gameSettings.setTurnTimer(true);
		gameSettings.setDiplomacyLocked(optionsPanel.isAiEnabled());
		gameSettings.setDifficulty(optionsPanel.getDifficulty());
		
		// rules
		gameSettings.setFogOfWar(allowDrawsBox.isSelected());
		gameSettings.setDiplomacy(allowResignBox.isSelected());
		gameSettings.setPeaceTreaties(allowUndoBox.isSelected());
		gameSettings.setTradeEnabled(timeLimitBox.isSelected());
		gameSettings.setDynamicBorders(hotseatBox.isSelected());
		gameSettings.setUnitStacking(fogBox.isSelected());
		gameSettings.setResourceRegen(revealBox.isSelected());
		gameSettings.setCityGrowth(cityBox.isSelected());
		gameSettings.setResearchEnabled(armyBox.isSelected());
		gameSettings.setOpen(navyBox.isSelected());
		gameSettings.setRanked(tradeBox.isSelected());
		gameSettings.setPublicGame(diplomacyBox.isSelected());
		gameSettings.setVerified(techBox.isSelected());
		gameSettings.setFastStart(espionageBox.isSelected());
		gameSettings.setHardcore(wonderBox.isSelected());
		gameSettings.setNeutralCities(culturePanelBox.isSelected());
		gameSettings.setAllowDefectors(religionBox.isSelected()); 
		gameSettings.setEndlessMode(optionsPanel.isHandicapsEnabled());

		// determine selected victory condition
		VictoryType goalType = (VictoryType)goalTypes.get(goalTypeSelector.getSelectedIndex());
		// A null goal type is the scenario's own goal ("Default"), which the game keeps.
		VictoryCondition goal = null;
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
			// Uses the location of the unit of the active army selected in goalParamSelector, with
			// the turn count from turnOptions.
			goal = CaptureTheFlagGoal.create(ArmyStats.findActive(settings.getSetup(), goalParamSelector.getSelectedIndex()).getUnit().getLocation(), CaptureTheFlagGoal.turnOptions[goalDetailSelector.getSelectedIndex()]);
		} else if (goalType == DefenseGoal.TYPE) {
			// Defense needs a turn limit, so an unlimited title is capped at 50 turns.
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
		// Indices 1 to 3 give -25, -50 or -75; indices 4 to 6 give +25, +50 or +75. For example,
		// index 5 gives 50.
		int bonusIndex = goalBonusSelector.getSelectedIndex();
		if (bonusIndex == 0) {
			bonus = 0;
		} else if (bonusIndex <= 3) {
			// -25% to -75%
			bonus = bonusIndex * -25;
		} else { // >= 4
			// +25% to +75%
			bonusIndex -= 3;
			bonus = bonusIndex * 25;  // 25, 50, 75
		}

		// determine selected score handicaps
		int penalty = 0;
		// Indices 1 to 3 give -25, -50 or -75; indices 4 to 6 give +50, +100 or +150. For example,
		// index 6 gives 150.
		int penaltyIndex = goalPenaltySelector.getSelectedIndex();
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

		// A world means online play; without one the game is set up as hotseat.
		if (owner.tournament != null) {
			// online game
			if (owner.tournament.validate() == null) {
				// reset fow for team games
				if (nationSetup.getTeamCount() >= 2) {
					// Fog of war is always turned off once there are two or more teams.
					gameSettings.setFogOfWar(false);
				}
				// standard case... create a game state object
				GameState game = GameState.create(settings, null, name, null, null, gameSettings, goal);
				// Effects and handicaps are applied after the game is created, so the snapshot
				// below already includes them.
				com.elrefen.app.ai.Updater.applyEffects(game, nationSetup, bonus, penalty);
				
				// start play
				owner.creator.createGame(owner.worldData, game, null, null, 0, null, null, game.createSnapshot(settings.getName()));
				
			} else {
				try {
					timeTable.setOptions(gameSettings.getTitle());
					
					String status = timeTable.getStatus();
					String replacement = timeTable.getOwner();
					Pict icon = timeTable.getIcon();
					int playerCount = timeTable.getPlayerCount();
					String gameName = timeTable.getName();
					
					// reset fow for team games
					if (nationSetup.getTeamCount() >= 2 && (timeTable.getPhase().isTeamMode())) {
						gameSettings.setFogOfWar(false);
					}
					
					// standard case... create a game state object
					GameState game = GameState.create(settings, null, name, replacement, icon, gameSettings, goal);
					com.elrefen.app.ai.Updater.applyEffects(game, nationSetup, bonus, penalty);
					
					long turns = game.getTotalTurns();
					Long uniformValue = game.getUniformMatterValue();
					com.elvovex.lib.game.reward.Scenario betting = timeTable.queryGames(turns, uniformValue, gameSettings.getTitle().getDuration());
					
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
				com.elrefen.app.ai.Updater.applyEffects(game, nationSetup, bonus, penalty);
				
				// start play
				owner.creator.createGame(owner.worldData, game, null, null, 0, TurnLimitedMatch.create(count), null, null);
			}

		}
		
	}
		
}
