/*
 * Defines a catalogue of two tutorial missions for a turn-based hex-map wargame, plus the numbered
 * hint targets and completion triggers that those missions and the game's panels refer to. create
 * hands a fresh instance and the items array to the base loader. getItemName labels a mission, and
 * getSelectionForItem builds a TutorSession holding one Step: a long, ordered run of layouts, each
 * highlighting one or more targets with text and finishing when a trigger fires, sometimes only at
 * given hex positions. setSelection saves the chosen session and may count an achievement. Every
 * target and trigger takes its index from one shared static counter in declaration order, while
 * alias fields reuse existing objects and take no index.
 */
package com.elrefen.app.options;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.map.render.BattleMotion;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.b.b.login.ItemCatalogBase;
import com.elvovex.lib.game.tutor.hint.HintTarget;
import com.elvovex.lib.game.tutor.hint.HintTrigger;
import com.elvovex.lib.tutor.core.LayoutBuilder;
import com.elvovex.lib.tutor.core.Step;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.tutor.core.TutorSession;

/**
 * All state here is static; the private constructor means create is the only place an instance is
 * made, and the instance has no fields of its own.
 */
public final class ActionIcon extends ItemCatalogBase {

	/** All the mission items available (in order). */
	public static final StepId[] items = {ITEM_ONE, ITEM_TWO};

	/** Same as items: every mission, the settings keep one done flag per mission. */
	public static final StepId[] ALL = items;

	/** Private constructor; instances are made by create(). */
	private ActionIcon() {
	}

	/**
	 * Builds exactly one ActionIcon per call and returns whatever loadItems produces from it and
	 * items; the callback is passed through without being used here.
	 */
	public static ValueHolder create(Callback callback) {
		return loadItems(callback, new ActionIcon(), items);
	}

	/**
	 * Compares with equals, so an id equal to ITEM_ONE but not the same object still matches. A
	 * null id throws NullPointerException on the first comparison, and any id other than the two
	 * missions reaches the throw.
	 */
	@Override
	public String getItemName(StepId id) {
		String name;
		if (id.equals(ITEM_ONE)) {
			name = "BasicIntro[i18n]: Basic Intro";
		} else if (id.equals(ITEM_TWO)) {
			name = "Advanced[i18n]: Advanced";
		} else {
			// Any mission added to items needs its own branch here as well, or asking for its name
			// throws with the id in the message.
			throw new RuntimeException("Hint not implemented: " + id);
		}
		return name;
	}

	/**
	 * Creates the session from the game's loaded resources first, then, for a non-null id, builds
	 * one Step for the chosen mission, adds it to the session's tutor and makes it the current
	 * step. The session is returned in every case, so a null id yields a session with no step
	 * added and no current step set.
	 */
	@Override
	public TutorSession getSelectionForItem(StepId id) {
		// The session is made before the null check, so the caller always gets a session object
		// back, even when no mission is built.
		TutorSession session = createForTutor(id, GameApp.getInstance().loadResources());
		
		if (((GameSettings) GameApp.getInstance().loadResources()).isReplayOtherDiploWarEnd()) {
		}
		

		// Guards everything that follows: with a null id no Step is created, nothing is added to
		// the tutor and setCurrentStep is never called.
		if (id != null) {
			
			// actual tutorial:
			Step step;
			
			// Only ITEM_ONE picks mission 1; every other non-null id goes to the else branch and
			// gets mission 2. For example, ITEM_TWO builds mission 2, and so would any other id,
			// unlike getItemName, which throws for ids it does not know.
			if (id.equals(ITEM_ONE)) {
	// mission 1:
	step = Step.create(ITEM_ONE, 100);
			

	// basics
	step.addLayout(LayoutBuilder.create().highlight(turnButton, "Tutorial01WelcomeBasicETC[i18n]: Welcome to the tutorial. Press the button to view all current events.").completeOn(eventsViewed));
	// The hint position and the completion tile use the same coordinates: hintX(25) and hintY(25,
	// 15) place the text at the tile that HexPosition.of(25, 15) requires to be selected. Moving a
	// hint means changing all three numbers together.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01Declarewar101ETC[i18n]: This is a wargame, so select the Lingurians and let's start a war!", hintX(25), hintY(25, 15)).completeOn(tileSelected, HexPosition.of(25, 15)));
	step.addLayout(LayoutBuilder.create().highlight(declareWar, "Tutorial01Declarewar200ETC[i18n]: Press the button to initiate your declaration of war!").completeOn(declareWarPressed));
	step.addLayout(LayoutBuilder.create().highlight(confirmWar, "Tutorial01Declarewar300ETC[i18n]: Confirm going to war!").completeOn(warConfirmed));
	// Focusing on combat menu now:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01SwordsmanAttack101ETC[i18n]: Now that we are at war, let's use your swordsmen to attack the Ligurians!", hintX(26), hintY(26, 17)).completeOn(tileSelected, HexPosition.of(26, 17)));
	// Reuses tile (25, 15), the one selected when war was declared, as the attack target; the
	// layout completes on tileSelected at that position only.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01SwordsmanAttack200ETC[i18n]: Attack their troops!", hintX(25), hintY(25, 15)).completeOn(tileSelected, HexPosition.of(25, 15)));
	
	// equipping commando unit:
	
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01CommandoUnit100V02ETC[i18n]: This is your ruler (with the rotating sword). The ruler offers a +100% attack and +100% defense bonus. However, if you lose your ruler, you will lose the game. Make sure to {TINT:ff960006}{BOLD}protect your ruler{/BOLD}{/TINT} at all cost! Let's equip your ruler with offense capabilities!", hintX(30), hintY(30, 19)).completeOn(tileSelected, HexPosition.of(30, 19)));
	// Repeats the previous layout's tile (30, 19). Because each layout finishes on its own
	// tileSelected event, the player must select that tile twice in a row, which is what "one more
	// time" in the text relies on.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01CommandoUnit200ETC[i18n]: Click one more time to enter the extras menu!", hintX(30), hintY(30, 19)).completeOn(tileSelected, HexPosition.of(30, 19)));
	step.addLayout(LayoutBuilder.create().highlight(equipRuler, "Tutorial01CommandoUnit300ETC[i18n]: Select the button to equip your ruler with offense capabilities!").completeOn(equipRulerPressed));
	// The Compass value passed after the text is the only difference from the plain highlight
	// calls around it; layouts without one use the two-argument form.
	step.addLayout(LayoutBuilder.create().highlight(confirmEquip, "Tutorial01CommandoUnit400ETC[i18n]: Confirm equipping with offense capabilities!", Compass.SOUTH).completeOn(equipConfirmed));

	// moving troops:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01TransportTroops100ETC[i18n]: Let's move the horsemen closer to help in combat. We can use transport ships to do so.", hintX(23), hintY(23, 19)).completeOn(tileSelected, HexPosition.of(23, 19)));
	// Tile (24, 19) is used by this layout and the next, so the transport must be selected twice:
	// once to load the horsemen and once to pick the ship up for moving.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01TransportTroops200ETC[i18n]: Select the transport to move the horsemen into the ship.", hintX(24), hintY(24, 19)).completeOn(tileSelected, HexPosition.of(24, 19)));
	// Completes at the same position as the layout before it, so reordering these two changes
	// which text appears for which click while the click itself stays the same.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01TransportTroops300ETC[i18n]: Now, select the ship to move it.", hintX(24), hintY(24, 19)).completeOn(tileSelected, HexPosition.of(24, 19)));
	// Tile (26, 18) is the target of three layouts in a row: move the ship there, then select it
	// twice. All three complete on tileSelected at (26, 18), so the count of repeats must match
	// the number of clicks the texts ask for.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01TransportTroops400ETC[i18n]: Move it to the beach again, so we can unload the horsemen.", hintX(26), hintY(26, 18)).completeOn(tileSelected, HexPosition.of(26, 18)));
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01TransportTroops500ETC[i18n]: Double-click the transport ship to unload the horsemen.", hintX(26), hintY(26, 18)).completeOn(tileSelected, HexPosition.of(26, 18)));
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01CommandoUnit600ETC[i18n]: Click one more time to see the hosted troops!", hintX(26), hintY(26, 18)).completeOn(tileSelected, HexPosition.of(26, 18)));
	// Finishes on hostedUnitSelected rather than a tile selection; the FIRST_SLOT and UNIT_SLOT
	// aliases further down name this same target and trigger pair for the panel side.
	step.addLayout(LayoutBuilder.create().highlight(hostedUnit, "Tutorial01CommandoUnit700ETC[i18n]: Select the horsemen to unload it.").completeOn(hostedUnitSelected));
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01CommandoUnit800ETC[i18n]: Attack the Ligurian troops yet again.", hintX(25), hintY(25, 15)).completeOn(tileSelected, HexPosition.of(25, 15)));

	// troops:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01BuildTroops101ETC[i18n]: We need more troops to attack. Let's build some in Rome!", hintX(29), hintY(29, 19)).completeOn(tileSelected, HexPosition.of(29, 19)));
	// Troop building highlights buildStep and waits for buildTroopsPressed, while structure
	// building further on uses buildStructure and buildStructurePressed. Both then share
	// buildSelection, confirmBuild and their triggers.
	step.addLayout(LayoutBuilder.create().highlight(buildStep, "Tutorial01BuildTroops200ETC[i18n]: Press the button to start building troops!").completeOn(buildTroopsPressed));
	// buildstep-menu:
	step.addLayout(LayoutBuilder.create().highlight(buildSelection, "Tutorial01BuildTroops300ETC[i18n]: Let's build some units!").completeOn(buildSelected));
	// After confirming, the troop sequence adds a layout that waits for buildClosed; the structure
	// sequences below end directly on buildConfirmed with no close step.
	step.addLayout(LayoutBuilder.create().highlight(confirmBuild, "Tutorial01BuildTroops400ETC[i18n]: Push the button to actually create the unit.", Compass.NORTH).completeOn(buildConfirmed));
	step.addLayout(LayoutBuilder.create().highlight(closeBuild, "Tutorial01BuildTroops500ETC[i18n]: Close the window whenever you are ready.", Compass.SOUTH).completeOn(buildClosed));
	
	// buildings:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01BuildLumberyard101ETC[i18n]: Your nation will need wood to build troops. Let's build a lumberyard. Areas to build lumberyards are specially marked.", hintX(28), hintY(28, 18)).completeOn(tileSelected, HexPosition.of(28, 18)));
	// Same four-part pattern as the troops: a tile, a build button, the selection list and the
	// confirm button. Here the button is buildStructure, finishing on buildStructurePressed.
	step.addLayout(LayoutBuilder.create().highlight(buildStructure, "Tutorial01BuildLumberyard200ETC[i18n]: Press the button to start building a lumberyard!").completeOn(buildStructurePressed));
	// buildstep-menu:
	step.addLayout(LayoutBuilder.create().highlight(buildSelection, "Tutorial01BuildLumberyard300ETC[i18n]: Select the lumberyard!").completeOn(buildSelected));
	// Ends the lumberyard sequence on buildConfirmed; the next layout immediately asks for a new
	// tile, so the build window has no separate close layout here.
	step.addLayout(LayoutBuilder.create().highlight(confirmBuild, "Tutorial01BuildLumberyard400ETC[i18n]: Push the button to confirm building the lumberyard.", Compass.NORTH).completeOn(buildConfirmed));
	
	// Quarry at (35, 21) repeats the lumberyard pattern; hintX(35) and hintY(35, 21) must stay in
	// step with HexPosition.of(35, 21).
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01BuildQuarry101ETC[i18n]: Your nation will need stone to build and repair structures. Let's build a quarry. Areas to build quarries are specially marked.", hintX(35), hintY(35, 21)).completeOn(tileSelected, HexPosition.of(35, 21)));
	// Reuses buildStructure and buildStructurePressed exactly as for the lumberyard, so the same
	// trigger advances three different build sequences depending only on the current layout.
	step.addLayout(LayoutBuilder.create().highlight(buildStructure, "Tutorial01BuildQuarry200ETC[i18n]: Press the button to start building a quarry!").completeOn(buildStructurePressed));
	// buildstep-menu:
	step.addLayout(LayoutBuilder.create().highlight(buildSelection, "Tutorial01BuildQuarry300ETC[i18n]: Select the quarry!").completeOn(buildSelected));
	// Finishes the quarry on buildConfirmed, the same trigger the lumberyard and iron mine
	// sequences end on.
	step.addLayout(LayoutBuilder.create().highlight(confirmBuild, "Tutorial01BuildQuarry400ETC[i18n]: Push the button to confirm building the quarry.", Compass.NORTH).completeOn(buildConfirmed));
	
	// Iron mine at (24, 21); its tile differs from the transport tile (24, 19) only in the row, so
	// changing the second coordinate alone moves the hint to a different place.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01BuildIronMine101ETC[i18n]: Your nation will need iron to build advanced troops. Let's build a iron mine. Areas to build mines are specially marked.", hintX(24), hintY(24, 21)).completeOn(tileSelected, HexPosition.of(24, 21)));
	// The third use of the buildStructure/buildStructurePressed pair in mission 1.
	step.addLayout(LayoutBuilder.create().highlight(buildStructure, "Tutorial01BuildIronMine200ETC[i18n]: Press the button to start building a mine!").completeOn(buildStructurePressed));
	// buildstep-menu:
	step.addLayout(LayoutBuilder.create().highlight(buildSelection, "Tutorial01BuildIronMine300ETC[i18n]: Select the mine!").completeOn(buildSelected));
	// Closes the three structure sequences; each ends on buildConfirmed with Compass.NORTH, the
	// same as the troop confirmation.
	step.addLayout(LayoutBuilder.create().highlight(confirmBuild, "Tutorial01BuildIronMine400ETC[i18n]: Push the button to confirm building the iron mine.", Compass.NORTH).completeOn(buildConfirmed));
	
	
	// city view:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial01Cityview101ETC[i18n]: Each city allows you to build additional structures within. Those structures allow you to e.g. build swordsmen and mounted troops. Let's have a look at Rome.", hintX(29), hintY(29, 19)).completeOn(tileSelected, HexPosition.of(29, 19)));
	// Selecting Rome at (29, 19) in the previous layout, the same tile as the troop sequence, is
	// what makes the viewCity button relevant; this layout finishes on cityViewed.
	step.addLayout(LayoutBuilder.create().highlight(viewCity, "Tutorial01Cityview200ETC[i18n]: Press the button to view your city!").completeOn(cityViewed));
	// Finishes on cityEstatesPressed, the trigger the BUILD_OPEN alias also names.
	step.addLayout(LayoutBuilder.create().highlight(cityEstates, "Tutorial01Cityview301ETC[i18n]: Let's build another city estate such as a blacksmith. In return we can build swordsmen in the city!", Compass.NORTH).completeOn(cityEstatesPressed));
	// estateSelected is the trigger that the BUILDING_SELECTED alias names as well.
	step.addLayout(LayoutBuilder.create().highlight(estateSelection, "Tutorial01Cityview401ETC[i18n]: Select the build button for the structure to create. E.g. select the blacksmith to later build swordsmen in the city!").completeOn(estateSelected));
	// Shows two highlights at once, but only estateConfirmed finishes the layout, so pressing the
	// '?' button on estateInfo does not advance the tutorial.
	step.addLayout(LayoutBuilder.create().highlight(estateInfo, "Tutorial01Cityview500ETC[i18n]: Pushing the '?'-buttons gives you additional info of what the various variables mean.", Compass.WEST).highlight(confirmEstate, "Tutorial01Cityview510ETC[i18n]: Push the button to actually create the building.", Compass.SOUTH).completeOn(estateConfirmed));
	// estateClosed also stands behind the DIALOG_CLOSE alias, so the panel side may fire it under
	// that name.
	step.addLayout(LayoutBuilder.create().highlight(closeEstate, "Tutorial01Cityview600ETC[i18n]: Close the view whenever you are ready.", Compass.SOUTH).completeOn(estateClosed));
	
	// Two highlights again with a single trigger: only cityClosed advances the tutorial, and the
	// decrees target gets text but no event of its own.
	step.addLayout(LayoutBuilder.create().highlight(decrees, "Tutorial01Cityview800ETC[i18n]: Here are various decrees you can enact which influence your population growth and happiness.", Compass.NORTH).highlight(closeCity, "Tutorial01Cityview810ETC[i18n]: Close the city view whenever you are ready.", Compass.SOUTH).completeOn(cityClosed));
	
	// regnancy
	step.addLayout(LayoutBuilder.create().highlight(managementButton, "Tutorial01Regnancy100ETC[i18n]: Let's have a look at your nation's management screen.").completeOn(managementOpened));
	// Three highlights in one layout with the management screen open; only selecting resourcesTab,
	// which fires resourcesTabSelected, moves on, so the chart and levies are purely
	// informational.
	step.addLayout(LayoutBuilder.create().highlight(incomeChart, "Tutorial01Regnancy200ETC[i18n]: Your income and expense chart. You only receive taxes and levies if {TINT:ff800000}happiness is greater than 50%{/TINT} for a settlement!", Compass.WEST).highlight(levies, "Tutorial01Regnancy210ETC[i18n]: Happiness can by adjusted by the levies you demand. In addition, happiness can be influenced for each city individually also via decrees.").highlight(resourcesTab, "Tutorial01Regnancy250ETC[i18n]: Continue to 'Resources' whenever you are ready.", Compass.SOUTH).completeOn(resourcesTabSelected));
	
	// Finishes on buyPressed; priceHistory is shown alongside but has no trigger.
	step.addLayout(LayoutBuilder.create().highlight(priceHistory, "Tutorial01Regnancy280ETC[i18n]: The pricing history for all the items available for purchase and sale. Other player's trades will influence the market.", Compass.SOUTH).highlight(buyButton, "Tutorial01Regnancy285ETC[i18n]: You will need some more wood in the long run. Let's purchase some right now. Select the [Buy]-button.").completeOn(buyPressed));
	// tradeAmount and confirmTrade are shown together; only tradeConfirmed advances, so choosing
	// an amount alone does not end the layout.
	step.addLayout(LayoutBuilder.create().highlight(tradeAmount, "Tutorial01Regnancy290ETC[i18n]: Select amount you want to trade.").highlight(confirmTrade, "Tutorial01Regnancy295ETC[i18n]: Select to confirm the trade.", Compass.SOUTH).completeOn(tradeConfirmed));

	// research:
	step.addLayout(LayoutBuilder.create().highlight(researchTab, "Tutorial01Regnancy350ETC[i18n]: Continue to 'Research' whenever you are ready.", Compass.SOUTH).completeOn(researchTabSelected));
	// researchedList and currentResearch are highlighted together and the layout ends on
	// currentResearchPressed; the RESEARCH_TUTORIAL field further down pairs researchedList with
	// this same trigger.
	step.addLayout(LayoutBuilder.create().highlight(researchedList, "Tutorial01Regnancy401ETC[i18n]: This is your list of already researched inventions in this scenario. Research gives you additional building options and more.", Compass.NORTH).highlight(currentResearch, "Tutorial01Regnancy450ETC[i18n]: You don't currently have any research ongoing. Please select one.").completeOn(currentResearchPressed));
	
		

	// research details:
	step.addLayout(LayoutBuilder.create().highlight(researchSelection, "Tutorial01Regnancy500ETC[i18n]: Select the research you would like to start!").completeOn(researchSelected));
	// Finishes on researchConfirmed, also reachable through the RESEARCH_START alias.
	step.addLayout(LayoutBuilder.create().highlight(confirmResearch, "Tutorial01Regnancy600ETC[i18n]: Push the button to actually begin the research.", Compass.SOUTH).completeOn(researchConfirmed));
	// screenClosed ends this layout, the standings layout and the mission 2 management layout, so
	// one trigger closes three different screens depending on which layout is current.
	step.addLayout(LayoutBuilder.create().highlight(closeManagement, "Tutorial01Regnancy1500ETC[i18n]: Close the management screen whenever you are ready.", Compass.SOUTH).completeOn(screenClosed));
	
	// End turn:
	step.addLayout(LayoutBuilder.create().highlight(turnButton, "Tutorial01Endturn100ETC[i18n]: Let's complete the turn and go to the next round.").completeOn(endTurnPressed));
	// Finishes on endTurnConfirmed, the trigger the TURN_ENDED alias names too.
	step.addLayout(LayoutBuilder.create().highlight(confirmEndTurn, "Tutorial01Endturn110ETC[i18n]: You still have pending actions. Nevertheless, let's confirm that you are done with the turn.").completeOn(endTurnConfirmed));
	
	// Adds no highlight at all: the player sees nothing new until nextTurn fires, which holds the
	// tutorial still while the turn resolves.
	step.addLayout(LayoutBuilder.create().completeOn(nextTurn));

	// 2nd turn:
	step.addLayout(LayoutBuilder.create().highlight(turnButton, "Tutorial01Eventview100ETC[i18n]: The game is played in turn-based WEGO, so only after you finished your entry can you see how your actions actually turned out.").completeOn(eventsViewed));
	// Both completeOn calls are chained on one builder, so this final layout registers
	// completionAcknowledged and nextTurn together, alongside two highlights.
	step.addLayout(LayoutBuilder.create().highlight(turnNumber, "Tutorial01Completed100ETC[i18n]: Well done; you have now reached turn number 2!").highlight(tutorialCompleted, "Tutorial01Completed110ETC[i18n]: Congratulations, that completes Tutorial 1! Feel free to continue playing if you like.\n\n{LINE}Note:{/LINE} all games are saved automatically and you can continue them at anytime where you left off including this tutorial mission.", Compass.SOUTH).completeOn(completionAcknowledged).completeOn(nextTurn));

	// The step goes to the tutor only after every layout has been appended; setCurrentStep below
	// then points the session at it.
	session.getTutor().addStep(step);
			} else {
	// mission 2:
	step = Step.create(ITEM_TWO, 100);
				

		// basics
		step.addLayout(LayoutBuilder.create().highlight(turnButton, "Tutorial02WelcomeAdvancedETC[i18n]: Welcome to the advanced tutorial. Press the button to view all current events.\n\nNote: You can change the events to display on the settings screen.").completeOn(eventsViewed));
		// Close unneeded ship:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02DisbandShip100ETC[i18n]: You have a transport ship that's costing you money that you don't need. Double-click the transport ship.", hintX(26), hintY(26, 26)).completeOn(tileSelected, HexPosition.of(26, 26)));
	// The second click on (26, 26) opens the extra menu that the following disband layout
	// highlights.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02DisbandShip200ETC[i18n]: Click one more time...", hintX(26), hintY(26, 26)).completeOn(tileSelected, HexPosition.of(26, 26)));
	// disbandStep with disbandPressed is the same pair that the DISBAND field binds through
	// answeredBy.
	step.addLayout(LayoutBuilder.create().highlight(disbandStep, "Tutorial02DisbandShip300ETC[i18n]: Select to disband the ship!").completeOn(disbandPressed));
	// Finishes on disbandConfirmed, also named DISBAND_ACTION_TUTORIAL for the panel side.
	step.addLayout(LayoutBuilder.create().highlight(confirmDisband, "Tutorial0DisbandShip400ETC[i18n]: Confirm disbanding the ship!").completeOn(disbandConfirmed));
	// inspecting horsemen:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02InspectHorsemen100ETC[i18n]: As you noticed, clicking 2x on a unit will bring up extra functionality. Let's try again with your horsemen.", hintX(25), hintY(25, 29)).completeOn(tileSelected, HexPosition.of(25, 29)));
	// The horsemen tile (25, 29) is selected twice, in this layout and the one before, to reach
	// the inspect button.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02InspectHorsemen200ETC[i18n]: Click one more time for the advanced menu...", hintX(25), hintY(25, 29)).completeOn(tileSelected, HexPosition.of(25, 29)));
	// inspectUnit finishing on unitInspected is the same pairing that the INSPECT field sets up
	// with answeredBy.
	step.addLayout(LayoutBuilder.create().highlight(inspectUnit, "Tutorial02InspectHorsemen300ETC[i18n]: Select to inspect the horsemen which brings you to the advanced info screen!", Compass.WEST).completeOn(unitInspected));
	// The only highlight here given two more integers, 0 and -118, after the Compass value; the
	// layout finishes on unitInfoClosed, not on any '?' press.
	step.addLayout(LayoutBuilder.create().highlight(unitParameters, "Tutorial0InspectHorsemen400ETC[i18n]: You can inspect each unit's parameters by selecting the '?'-button.{WRAP}{WRAP}Generally speaking, the horseman costs 8 gold per turn, and is strong against archers in combat!", Compass.EAST, 0, -118).completeOn(unitInfoClosed));

		// home button:
	step.addLayout(LayoutBuilder.create().highlight(homeButton,  "Tutorial02HomeScreen101ETC[i18n]: This button allows you to center the map at your largest city, the selected unit or commando unit. Let's try to push it...", Compass.EAST).completeOn(homePressed));
		

	// ambition & score:
	step.addLayout(LayoutBuilder.create().highlight(objectiveButton, "Tutorial02Ambition100ETC[i18n]: Let's have a look at the game objective.").completeOn(objectivePressed));
	// Finishes on standingsTabSelected, which STANDINGS_HELP also names.
	step.addLayout(LayoutBuilder.create().highlight(standingsTab, "Tutorial01Ambition200ETC[i18n]: The game objective is displayed in the standings.", Compass.SOUTH).completeOn(standingsTabSelected));
	// Three highlights share one layout and only screenClosed advances it, the same trigger the
	// research and management screens use.
	step.addLayout(LayoutBuilder.create().highlight(victoryCondition, "Tutorial02Ambition300V02ETC[i18n]: The objective shows the victory condition. The game ends once one player reaches 100 points.", Compass.NORTH).highlight(standingsTable, "Tutorial02Ambition310ETC[i18n]: Each player's rank & points are displayed in the current standings table.", Compass.WEST).highlight(closeStandings, "Tutorial02Ambition350ETC[i18n]: Close the standings screen whenever you are ready.", Compass.SOUTH).completeOn(screenClosed));


	// harbor construction:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02BuildHarbor101ETC[i18n]: You have researched harbor construction and can build harbors on the map. Construction sites are specially marked with an anchor symbol.", hintX(4), hintY(4, 26)).completeOn(tileSelected, HexPosition.of(4, 26)));
	// The harbor sequence follows the mission 1 structure pattern: a tile at (4, 26), then
	// buildStructure, buildSelection and confirmBuild.
	step.addLayout(LayoutBuilder.create().highlight(buildStructure, "Tutorial02BuildHarbor200ETC[i18n]: Select to build a harbor!").completeOn(buildStructurePressed));
	// Shares buildSelection and buildSelected with every build sequence in mission 1.
	step.addLayout(LayoutBuilder.create().highlight(buildSelection, "Tutorial02BuildHarbor300ETC[i18n]: Select the harbor!").completeOn(buildSelected));
	// Ends on buildConfirmed, as all the structure sequences do.
	step.addLayout(LayoutBuilder.create().highlight(confirmBuild, "Tutorial02BuildHarbor400ETC[i18n]: Push the button to confirm building the harbor.", Compass.NORTH).completeOn(buildConfirmed));
	
	// Combat:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02CombatHorseman100ETC[i18n]: You have a horseman opposing three enemy forces. Select the horseman to view battle statistics.", hintX(7), hintY(7, 23)).completeOn(tileSelected, HexPosition.of(7, 23)));
	// The hint sits on (7, 22), but completeOn lists three positions: (7, 22), (8, 23) and (8,
	// 24). The layout's completion is therefore tied to any of those three tiles, not only the one
	// the text points at.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02CombatHorseman200ETC[i18n]: Your horseman is strong against swordsmen and archers but is {TINT:ff800000}weak against spearmen{/TINT}. For now, let's attack the archer to the north.", hintX(7), hintY(7, 22)).completeOn(tileSelected, HexPosition.of(7, 22), HexPosition.of(8, 23), HexPosition.of(8, 24)));
	
	// Returns to the horseman at (7, 23), the same tile as the start of the combat sequence; the
	// next layout repeats it for the second click.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02InspectHorseman100ETC[i18n]: Let's inspect the horsemen's combat modalities a little bit closer. Double-click the horseman.", hintX(7), hintY(7, 23)).completeOn(tileSelected, HexPosition.of(7, 23)));
	// A second selection of (7, 23) is needed, so this layout and the previous one must stay as a
	// pair.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02InspectHorseman200ETC[i18n]: One more click...", hintX(7), hintY(7, 23)).completeOn(tileSelected, HexPosition.of(7, 23)));
	// Same inspectUnit/unitInspected pair as in the earlier horsemen inspection.
	step.addLayout(LayoutBuilder.create().highlight(inspectUnit, "Tutorial02InspectHorseman300ETC[i18n]: Select to inspect the horsemen a little bit closer, especially its combat parameters!", Compass.WEST).completeOn(unitInspected));
	// Five highlights in one layout, each with its own Compass placement; all of them close
	// together on unitInfoClosed.
	step.addLayout(LayoutBuilder.create().highlight(unitModality, "Tutorial0InspectHorseman400ETC[i18n]: This designates the combat modality of a unit, i.e. 'Mounted' for horsemen!", Compass.NORTH).highlight(unitModalityStrength, "Tutorial0InspectHorseman411ETC[i18n]: This is the horsemen's strength against the various types of combat modalities, i.e. horsemen are weak against spearmen (-50%).", Compass.WEST).highlight(unitStrength, "Tutorial0InspectHorseman421ETC[i18n]: The strength defines the durability of a unit in combat. -8.9 hit points are distributed during combat.", Compass.EAST).highlight(unitAttrition, "Tutorial0InspectHorseman430ETC[i18n]: Attrition builds up during combat and movement and will weaken your troops.", Compass.EAST).highlight(unitModifiers, "Tutorial0InspectHorseman440V02ETC[i18n]: Some troops have special combat modifiers, e.g. are weak in forests.", Compass.SOUTH).completeOn(unitInfoClosed));
	
	// goin 1 level down:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02LevelDown100ETC[i18n]: To access tiles occupied by troops, there is an option to go one level down. Double-click the war elephant.", hintX(23), hintY(23, 29)).completeOn(tileSelected, HexPosition.of(23, 29)));
	// Second click on the war elephant at (23, 29), needed before levelDown can be highlighted.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02LevelDown200ETC[i18n]: And once more...", hintX(23), hintY(23, 29)).completeOn(tileSelected, HexPosition.of(23, 29)));
	// levelDown with levelDownPressed matches the LEVEL_DOWN field's answeredBy pairing.
	step.addLayout(LayoutBuilder.create().highlight(levelDown, "Tutorial02LevelDown300ETC[i18n]: This button allows you to go 1 level down.").completeOn(levelDownPressed));
	// buildStructure is only highlighted here, not waited on: the layout finishes on viewClosed,
	// so building the lumberyard is optional.
	step.addLayout(LayoutBuilder.create().highlight(buildStructure, "Tutorial02LevelDown401ETC[i18n]: You can now select to build a lumberyard if you like.", Compass.WEST).highlight(closeStep, "Tutorial02LevelDown410ETC[i18n]: Close the view whenever you are done.").completeOn(viewClosed));

	// Observing unit movements:
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02Movements101ETC[i18n]: Each unit has multiple movement options. Double-click the spearmen.", hintX(31), hintY(31, 32)).completeOn(tileSelected, HexPosition.of(31, 32)));
	// Second selection of the spearmen at (31, 32); the movement options only appear after it.
	step.addLayout(LayoutBuilder.create().highlight(mapTile, "Tutorial02Movement200ETC[i18n]: Again...", hintX(31), hintY(31, 32)).completeOn(tileSelected, HexPosition.of(31, 32)));
	// Finishes on viewClosed, the same trigger as the level-down view, so closing either view
	// advances whichever layout is current.
	step.addLayout(LayoutBuilder.create().highlight(movementOptions, "Tutorial02MovementV02300ETC[i18n]: Movement options:{WRAP}{WRAP}(1) Move to Position/Engage{WRAP}(2) Move to Position/Don't Engage{WRAP}(3) Attack Position (not Unit){WRAP}(4) Attack/Follow Unit{WRAP}(5) Move to Distant Location{WRAP}(6) Auto-Explore{WRAP}{WRAP}The default movement will pick the first option that's possible, in the following order: (4), (1), (3).", Compass.WEST).highlight(encamp, "Tutorial02Movement310V02ETC[i18n]: A unit can be excluded from movements and considered idle by encamping it.").completeOn(viewClosed));
	
	// Idle units:
	step.addLayout(LayoutBuilder.create().highlight(nextIdleUnit, "Tutorial02IdleUnits100ETC[i18n]: This button centers the map around the next idle unit that you didn't move for the turn.", Compass.WEST).completeOn(nextIdleUnitPressed));
	
	// regnancy
	step.addLayout(LayoutBuilder.create().highlight(managementButton, "Tutorial02RegnancyExtra100ETC[i18n]: Let's have another look your nation's management screen.").completeOn(managementOpened));
	// governorsToggled finishes the layout whichever way the box is changed, as far as the layout
	// is concerned.
	step.addLayout(LayoutBuilder.create().highlight(governors, "Tutorial02RegnancyExtra200ETC[i18n]: Governors raise happiness in settlements where happiness is below 50%. Given that governors cost money to maintain, let's turn it off for now. Uncheck the box!", Compass.NORTH).completeOn(governorsToggled));
	// nationalFestival and its confirm target are separate layouts; the DISTRIBUTE_MONEY and
	// DISTRIBUTE_ICON aliases name the same two targets.
	step.addLayout(LayoutBuilder.create().highlight(nationalFestival, "Tutorial02RegnancyExtra300ETC[i18n]: National festivals allow increasing happiness in all your settlements at once. Tax income will be increased as a result. Push the button to execute.", Compass.NORTH).completeOn(nationalFestivalPressed));
	
	// Finishes on nationalFestivalConfirmed, also named DISTRIBUTE_ACTION.
	step.addLayout(LayoutBuilder.create().highlight(confirmNationalFestival, "Tutorial02RegnancyExtra400ETC[i18n]: Overall happiness increases by +10% if you decide to hold the festival. It can be executed once per turn.", Compass.SOUTH).completeOn(nationalFestivalConfirmed));
	// The fertility pair repeats the festival pattern: one layout for the button, one for the
	// confirmation.
	step.addLayout(LayoutBuilder.create().highlight(fertilityFestival, "Tutorial02RegnancyExtra500ETC[i18n]: Fertility festivals allow increasing population and therefore tax income in all your settlements at once. Push the button to execute.", Compass.NORTH).completeOn(fertilityFestivalPressed));
	// Finishes on fertilityFestivalConfirmed, also named FERTILITY_ACTION.
	step.addLayout(LayoutBuilder.create().highlight(confirmFertilityFestival, "Tutorial02RegnancyExtra600ETC[i18n]: Population increases by +10%. Fertility festivals can only be held once every couple of months.", Compass.SOUTH).completeOn(fertilityFestivalConfirmed));
	
	// Third use of screenClosed across the two missions.
	step.addLayout(LayoutBuilder.create().highlight(closeManagement, "Tutorial02RegnancyExtra700ETC[i18n]: Close the screen whenever you are ready.", Compass.SOUTH).completeOn(screenClosed));
	
	// End turn:
	step.addLayout(LayoutBuilder.create().highlight(turnButton, "Tutorial02Endturn100ETC[i18n]: Let's see how combat turns out. Let's complete the turn.").completeOn(endTurnPressed));
	// Same end-turn confirmation as mission 1, finishing on endTurnConfirmed.
	step.addLayout(LayoutBuilder.create().highlight(confirmEndTurn, "Tutorial02Endturn110ETC[i18n]: Although you still have pending actions, let's move on!").completeOn(endTurnConfirmed));
	
	// A layout with no highlight that waits only for nextTurn, exactly like the one before turn 2
	// in mission 1.
	step.addLayout(LayoutBuilder.create().completeOn(nextTurn));
	// View events:
	step.addLayout(LayoutBuilder.create().highlight(turnButton, "Tutorial02Eventview100ETC[i18n]: Let's watch the events for the turn.\n\nNote: The archers will receive more hitpoints than the horsemen.").completeOn(eventsViewed));

		// journey completed:
	step.addLayout(LayoutBuilder.create().highlight(tutorialCompleted, "Tutorial02Completed110ETC[i18n]: Congratulations, that completes Tutorial 2! Feel free to continue playing if you like.", Compass.SOUTH).completeOn(completionAcknowledged).completeOn(nextTurn));	
	// Adds the mission 2 step; both branches assign step before this point, which is what lets the
	// shared setCurrentStep call below compile.
	session.getTutor().addStep(step);
			}
		// Runs for either mission; step.getId() is the id passed to Step.create, ITEM_ONE or
		// ITEM_TWO.
		session.setCurrentStep(step.getId());

		
	}
		return session;
	}

	/**
	 * Saves the session through the base class first, then reads the settings again. If the replay
	 * flag checked there is set, the TUTORIAL_PLAYED achievement is raised by exactly 1. Both
	 * casts assume the loaded resources are GameSettings and the achievements object is an
	 * AchievementBootstrap; otherwise Java throws ClassCastException.
	 */
	@Override
	public void setSelection(TutorSession session) {
		// set selection
		saveSelection(session, GameApp.getInstance().loadResources());
		
		// achievements
		if (((GameSettings) GameApp.getInstance().loadResources()).isReplayPersonalBattles()) {
			((AchievementBootstrap) GameApp.getInstance().getAchievements()).increment(AchievementBootstrap.TUTORIAL_PLAYED, 1L);
		}
	}

	// screen coordinates of a hint placed at a map tile
	private final static int hintX(int y) {
		// Only the column reaches toScreenX, always with false as the second argument. For
		// example, hintX(25) becomes BattleMotion.toScreenX(25, false), whatever row the tile is
		// in.
		return BattleMotion.toScreenX(y, false);
	}
	
	/**
	 * Takes the column and row of the tile, matching the HexPosition.of arguments used in the
	 * layouts.
	 */
	private final static int hintY(int x, int y) {
		// Subtracts 10 from the tile's screen y. For example, hintY(25, 15) returns toScreenY(25,
		// 15) - 10.
		return BattleMotion.toScreenY(x, y) - 10;
	}
	
	// hint targets and completion triggers, numbered in declaration order
	private static int nextIndex = 0;
	
	/**
	 * nextIndex++ yields the old value and then increments, so mapTile gets 0 and each following
	 * field gets one more. Static initializers run in textual order, so inserting a field here
	 * shifts the index of every target and trigger declared after it.
	 */
	public static final HintTarget mapTile = new HintTarget(nextIndex ++);
	public static final HintTarget declareWar = new HintTarget(nextIndex ++);
	public static final HintTarget confirmWar = new HintTarget(nextIndex ++);
	public static final HintTarget levelDown = new HintTarget(nextIndex ++);
	public static final HintTarget closeStep = new HintTarget(nextIndex ++);
	public static final HintTarget buildStep = new HintTarget(nextIndex ++);
	public static final HintTarget buildStructure = new HintTarget(nextIndex ++);
	public static final HintTarget disbandStep = new HintTarget(nextIndex ++);
	public static final HintTarget confirmDisband = new HintTarget(nextIndex ++);
	public static final HintTarget viewCity = new HintTarget(nextIndex ++);
	public static final HintTarget cityExtras = new HintTarget(nextIndex ++);
	public static final HintTarget decrees = new HintTarget(nextIndex ++);
	public static final HintTarget cityOverview = new HintTarget(nextIndex ++);
	public static final HintTarget cityEstates = new HintTarget(nextIndex ++);
	public static final HintTarget closeCity = new HintTarget(nextIndex ++);
	public static final HintTarget inspectUnit = new HintTarget(nextIndex ++);
	public static final HintTarget unitModality = new HintTarget(nextIndex ++);
	public static final HintTarget unitModalityStrength = new HintTarget(nextIndex ++);
	public static final HintTarget unitStrength = new HintTarget(nextIndex ++);
	public static final HintTarget unitAttrition = new HintTarget(nextIndex ++);
	public static final HintTarget unitModifiers = new HintTarget(nextIndex ++);
	public static final HintTarget unitParameters = new HintTarget(nextIndex ++);
	public static final HintTarget unitDetails = new HintTarget(nextIndex ++);
	public static final HintTarget unitDescription = new HintTarget(nextIndex ++);
	public static final HintTarget unitStatus = new HintTarget(nextIndex ++);
	public static final HintTarget unitTerrain = new HintTarget(nextIndex ++);
	public static final HintTarget unitHistory = new HintTarget(nextIndex ++);
	public static final HintTarget equipRuler = new HintTarget(nextIndex ++);
	public static final HintTarget confirmEquip = new HintTarget(nextIndex ++);
	public static final HintTarget hostedUnit = new HintTarget(nextIndex ++);
	public static final HintTarget unloadUnit = new HintTarget(nextIndex ++);
	public static final HintTarget unitActions = new HintTarget(nextIndex ++);
	public static final HintTarget movementOptions = new HintTarget(nextIndex ++);
	public static final HintTarget movementTarget = new HintTarget(nextIndex ++);
	public static final HintTarget movementPath = new HintTarget(nextIndex ++);
	public static final HintTarget encamp = new HintTarget(nextIndex ++);
	public static final HintTarget buildSelection = new HintTarget(nextIndex ++);
	public static final HintTarget confirmBuild = new HintTarget(nextIndex ++);
	public static final HintTarget closeBuild = new HintTarget(nextIndex ++);
	public static final HintTarget estateSelection = new HintTarget(nextIndex ++);
	public static final HintTarget confirmEstate = new HintTarget(nextIndex ++);
	public static final HintTarget estateInfo = new HintTarget(nextIndex ++);
	public static final HintTarget closeEstate = new HintTarget(nextIndex ++);
	public static final HintTarget researchSelection = new HintTarget(nextIndex ++);
	public static final HintTarget confirmResearch = new HintTarget(nextIndex ++);
	public static final HintTarget researchInfo = new HintTarget(nextIndex ++);
	/**
	 * Counting from mapTile at 0, turnButton gets index 46; PANEL_TITLE further down refers to
	 * this same object.
	 */
	public static final HintTarget turnButton = new HintTarget(nextIndex ++);
	public static final HintTarget confirmEndTurn = new HintTarget(nextIndex ++);
	public static final HintTarget nextIdleUnit = new HintTarget(nextIndex ++);
	public static final HintTarget idleUnitList = new HintTarget(nextIndex ++);
	/**
	 * homeButton gets index 50, the last before the blank line; tutorialCompleted continues at 51.
	 */
	public static final HintTarget homeButton = new HintTarget(nextIndex ++);
	
	public static final HintTarget tutorialCompleted = new HintTarget(nextIndex ++);
	public static final HintTarget turnNumber = new HintTarget(nextIndex ++);
	public static final HintTarget managementButton = new HintTarget(nextIndex ++);
	public static final HintTarget closeManagement = new HintTarget(nextIndex ++);
	public static final HintTarget managementTabs = new HintTarget(nextIndex ++);
	public static final HintTarget incomeChart = new HintTarget(nextIndex ++);
	public static final HintTarget levies = new HintTarget(nextIndex ++);
	public static final HintTarget governors = new HintTarget(nextIndex ++);
	public static final HintTarget nationalFestival = new HintTarget(nextIndex ++);
	public static final HintTarget confirmNationalFestival = new HintTarget(nextIndex ++);
	public static final HintTarget fertilityFestival = new HintTarget(nextIndex ++);
	public static final HintTarget confirmFertilityFestival = new HintTarget(nextIndex ++);
	public static final HintTarget resourcesTab = new HintTarget(nextIndex ++);
	public static final HintTarget priceHistory = new HintTarget(nextIndex ++);
	public static final HintTarget buyButton = new HintTarget(nextIndex ++);
	public static final HintTarget tradeAmount = new HintTarget(nextIndex ++);
	public static final HintTarget confirmTrade = new HintTarget(nextIndex ++);
	public static final HintTarget sellButton = new HintTarget(nextIndex ++);
	public static final HintTarget researchTab = new HintTarget(nextIndex ++);
	public static final HintTarget researchedList = new HintTarget(nextIndex ++);
	public static final HintTarget currentResearch = new HintTarget(nextIndex ++);
	public static final HintTarget researchDetails = new HintTarget(nextIndex ++);
	public static final HintTarget researchQueue = new HintTarget(nextIndex ++);
	public static final HintTarget closeResearch = new HintTarget(nextIndex ++);
	public static final HintTarget diplomacyButton = new HintTarget(nextIndex ++);
	public static final HintTarget closeDiplomacy = new HintTarget(nextIndex ++);
	public static final HintTarget messagesButton = new HintTarget(nextIndex ++);
	public static final HintTarget closeMessages = new HintTarget(nextIndex ++);
	public static final HintTarget missionsButton = new HintTarget(nextIndex ++);
	public static final HintTarget closeMissions = new HintTarget(nextIndex ++);
	public static final HintTarget corpsButton = new HintTarget(nextIndex ++);
	public static final HintTarget closeCorps = new HintTarget(nextIndex ++);
	public static final HintTarget chatButton = new HintTarget(nextIndex ++);
	public static final HintTarget suppliesButton = new HintTarget(nextIndex ++);
	public static final HintTarget viewSwitch = new HintTarget(nextIndex ++);
	public static final HintTarget settingsButton = new HintTarget(nextIndex ++);
	public static final HintTarget helpButton = new HintTarget(nextIndex ++);
	public static final HintTarget eventsOverview = new HintTarget(nextIndex ++);
	public static final HintTarget tileInfo = new HintTarget(nextIndex ++);
	public static final HintTarget structureInfo = new HintTarget(nextIndex ++);
	public static final HintTarget closeInfo = new HintTarget(nextIndex ++);
	public static final HintTarget objectiveButton = new HintTarget(nextIndex ++);
	public static final HintTarget closeStandings = new HintTarget(nextIndex ++);
	public static final HintTarget scoreHistory = new HintTarget(nextIndex ++);
	public static final HintTarget standingsTab = new HintTarget(nextIndex ++);
	public static final HintTarget victoryCondition = new HintTarget(nextIndex ++);
	/**
	 * standingsTable is the last target of this run, at index 97, so the 98 targets here occupy
	 * indices 0 through 97.
	 */
	public static final HintTarget standingsTable = new HintTarget(nextIndex ++);
	// completion triggers
	public static final HintTrigger nextTurn = new HintTrigger(nextIndex ++);
	/**
	 * Targets and triggers share one counter: nextTurn just above takes 98, eventsViewed 99 and
	 * tileSelected 100, so no trigger here has the same index as a target.
	 */
	public static final HintTrigger eventsViewed = new HintTrigger(nextIndex ++);
	public static final HintTrigger tileSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger declareWarPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger warConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger levelDownPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger viewClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger buildTroopsPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger buildStructurePressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger disbandPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger disbandConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger cityViewed = new HintTrigger(nextIndex ++);
	public static final HintTrigger cityExtrasPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger cityOverviewShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger cityEstatesPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger cityClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger unitInspected = new HintTrigger(nextIndex ++);
	public static final HintTrigger unitInfoClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger unitDetailsShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger unitDescriptionShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger unitStatusShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger unitTerrainShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger unitHistoryShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger equipRulerPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger equipConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger hostedUnitSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger unloadUnitPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger unitActionsShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger movementOptionSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger movementTargetSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger buildSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger buildConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger buildClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger estateSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger estateConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger estateClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger researchSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger researchConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger encampPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger idleUnitListShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger homePressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger completionAcknowledged = new HintTrigger(nextIndex ++);
	public static final HintTrigger endTurnPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger endTurnConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger nextIdleUnitPressed = new HintTrigger(nextIndex ++);
	/**
	 * screenClosed takes index 143, closing the run of 46 triggers that started at 98.
	 */
	public static final HintTrigger screenClosed = new HintTrigger(nextIndex ++);

	// the same targets and triggers under the names the game's panels use
	/** Same as turnButton: the main button of the turn panels. */
	public static final HintTarget PANEL_TITLE = turnButton;
	/** Same as nextIdleUnit: the select-next button. */
	public static final HintTarget SELECT_PANEL_ICON = nextIdleUnit;
	/** Same as turnNumber: the turn shown on the map panel. */
	public static final HintTarget MAP_PANEL_ICON = turnNumber;
	/** Same as endTurnPressed. */
	public static final HintTrigger END_TURN_CLICKED = endTurnPressed;
	/** Same as endTurnConfirmed. */
	public static final HintTrigger TURN_ENDED = endTurnConfirmed;
	/** Same as nextIdleUnitPressed. */
	public static final HintTrigger NEXT_UNIT_CLICKED = nextIdleUnitPressed;
	/** Same as screenClosed: the open panels were closed. */
	public static final HintTrigger PANELS_CLEARED = screenClosed;
	// the tabs of the management bar: nation, messages, units, world and goals
	/** Same as managementButton. */
	public static final HintTarget NATION_ICON = managementButton;
	/** Same as messagesButton. */
	public static final HintTarget MESSAGES_ICON = messagesButton;
	/** Same as corpsButton. */
	public static final HintTarget UNITS_ICON = corpsButton;
	/** Same as diplomacyButton: the world of the other nations. */
	public static final HintTarget WORLD_ICON = diplomacyButton;
	/** Same as objectiveButton: the goals and mission panel. */
	public static final HintTarget GOALS_ICON = objectiveButton;
	/**
	 * The alias block above creates nothing, so managementOpened continues the counter at 144,
	 * right after screenClosed.
	 */
	public static final HintTrigger managementOpened = new HintTrigger(nextIndex ++);
	
	public static final HintTrigger managementTabSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger governorsToggled = new HintTrigger(nextIndex ++);
	public static final HintTrigger nationalFestivalPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger nationalFestivalConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger fertilityFestivalPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger fertilityFestivalConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger resourcesTabSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger buyPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger tradeConfirmed = new HintTrigger(nextIndex ++);
	public static final HintTrigger researchTabSelected = new HintTrigger(nextIndex ++);
	public static final HintTrigger currentResearchPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger sellPressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger researchDetailsShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger researchQueueShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger researchClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger diplomacyOpened = new HintTrigger(nextIndex ++);
	public static final HintTrigger diplomacyClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger messagesOpened = new HintTrigger(nextIndex ++);
	public static final HintTrigger messagesClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger missionsOpened = new HintTrigger(nextIndex ++);
	public static final HintTrigger missionsClosed = new HintTrigger(nextIndex ++);
	public static final HintTrigger corpsOpened = new HintTrigger(nextIndex ++);
	public static final HintTrigger corpsClosed = new HintTrigger(nextIndex ++);
	/** Same as managementOpened. */
	public static final HintTrigger NATION_TARGET = managementOpened;
	/** Same as messagesOpened. */
	public static final HintTrigger MESSAGES_TARGET = messagesOpened;
	/** Same as corpsOpened. */
	public static final HintTrigger UNITS_TARGET = corpsOpened;
	/** Same as diplomacyOpened. */
	public static final HintTrigger WORLD_TARGET = diplomacyOpened;
	/**
	 * chatOpened takes 168, following corpsClosed at 167; the four alias triggers in between take
	 * no index.
	 */
	public static final HintTrigger chatOpened = new HintTrigger(nextIndex ++);
	public static final HintTrigger suppliesOpened = new HintTrigger(nextIndex ++);
	public static final HintTrigger viewSwitched = new HintTrigger(nextIndex ++);
	public static final HintTrigger settingsOpened = new HintTrigger(nextIndex ++);
	public static final HintTrigger helpOpened = new HintTrigger(nextIndex ++);
	
	public static final HintTrigger objectivePressed = new HintTrigger(nextIndex ++);
	public static final HintTrigger scoreHistoryShown = new HintTrigger(nextIndex ++);
	public static final HintTrigger standingsTableShown = new HintTrigger(nextIndex ++);
	/**
	 * standingsTabSelected takes 176, the last index handed out before the answeredBy bindings.
	 */
	public static final HintTrigger standingsTabSelected = new HintTrigger(nextIndex ++);

	// the targets and triggers under the names the game's panels use; a target that is also
	// registered (clicked) answers its trigger, see Tutorials.register
	/** Same as the target named. */
	public static final HintTarget ANALYSIS_TAB_TUTORIAL = scoreHistory;
	public static final HintTarget ATTRITION = unitAttrition;
	public static final HintTarget BUILD_BUTTON = buildStep;
	/**
	 * BUILD_LIST and SELECT_LIST both name buildSelection, so two panel names reach one target.
	 */
	public static final HintTarget BUILD_LIST = buildSelection;
	public static final HintTarget BUY_TUTORIAL_ICON = buyButton;
	public static final HintTarget COMBAT_TYPES = unitModifiers;
	public static final HintTarget CONSTRUCT_BUTTON = confirmBuild;
	/**
	 * DECLARE_WAR_BUTTON names confirmWar, while the DECLARE_WAR field further down is built on
	 * declareWar; the two names lead to different targets.
	 */
	public static final HintTarget DECLARE_WAR_BUTTON = confirmWar;
	public static final HintTarget DISBAND_BUTTON_TUTORIAL = confirmDisband;
	public static final HintTarget DISTANT_MOVE = movementTarget;
	/**
	 * DISTRIBUTE_ICON is the festival confirm target, and DISTRIBUTE_MONEY below is the festival
	 * button itself.
	 */
	public static final HintTarget DISTRIBUTE_ICON = confirmNationalFestival;
	public static final HintTarget DISTRIBUTE_MONEY = nationalFestival;
	public static final HintTarget EMPLOY_GOVERNORS = governors;
	public static final HintTarget FERTILITY_FESTIVAL = fertilityFestival;
	public static final HintTarget FERTILITY_ICON = confirmFertilityFestival;
	public static final HintTarget FINANCES_TUTORIAL = levies;
	public static final HintTarget FIRST_SLOT = hostedUnit;
	public static final HintTarget FOREST_MODIFIER = unitTerrain;
	public static final HintTarget GOVERN_COLUMN = decrees;
	public static final HintTarget LEADERS_ICON = standingsTable;
	public static final HintTarget MOVE_ENGAGE = movementOptions;
	public static final HintTarget OBJECTIVE_ICON = victoryCondition;
	public static final HintTarget OFFENSE_EQUIP = confirmEquip;
	public static final HintTarget OK_ICON = closeStep;
	public static final HintTarget OVERVIEW = eventsOverview;
	public static final HintTarget PANEL_BOTTOM = settingsButton;
	public static final HintTarget PANEL_MIDDLE = homeButton;
	public static final HintTarget PIECE_ICON = unitDescription;
	public static final HintTarget POPULATION_STATISTICS = incomeChart;
	public static final HintTarget RESEARCH_BUTTON = confirmResearch;
	public static final HintTarget RESEARCH_ICON = researchTab;
	public static final HintTarget RESEARCH_LIST = researchSelection;
	public static final HintTarget RESEARCH_LIST_PANEL = researchInfo;
	public static final HintTarget RESOURCES_ICON = resourcesTab;
	public static final HintTarget SELECT_TUTORIAL = currentResearch;
	public static final HintTarget SELECT_ENTITY = estateSelection;
	/**
	 * Points at the same object as BUILD_LIST.
	 */
	public static final HintTarget SELECT_LIST = buildSelection;
	public static final HintTarget SETTLEMENT_INFO = estateInfo;
	public static final HintTarget SETTLEMENT_PANEL = cityOverview;
	public static final HintTarget STANDINGS_TAB_TUTORIAL = standingsTab;
	public static final HintTarget STRENGTH = unitStrength;
	public static final HintTarget TRADE_AMOUNT = tradeAmount;
	public static final HintTarget TRADE_STATISTICS_TUTORIAL = priceHistory;
	public static final HintTarget TRADE_SUBMIT = confirmTrade;

	/** Same as the trigger named. */
	public static final HintTrigger BUILDING_SELECTED = estateSelected;
	/**
	 * BUILD_CANCEL and BUILD_CLOSE both name buildClosed, so either name fires the one trigger the
	 * troop-build layout waits on.
	 */
	public static final HintTrigger BUILD_CANCEL = buildClosed;
	public static final HintTrigger BUILD_CLOSE = buildClosed;
	/**
	 * BUILD_CONFIRM is estateConfirmed, the city-estate confirmation, not buildConfirmed;
	 * BUILD_START, CONSTRUCT_DONE and SELECTION are the names for buildConfirmed.
	 */
	public static final HintTrigger BUILD_CONFIRM = estateConfirmed;
	public static final HintTrigger BUILD_OPEN = cityEstatesPressed;
	public static final HintTrigger BUILD_START = buildConfirmed;
	public static final HintTrigger BUY_TUTORIAL = buyPressed;
	/**
	 * Same object as BUILD_START and SELECTION, so three names fire the trigger that ends every
	 * structure build layout.
	 */
	public static final HintTrigger CONSTRUCT_DONE = buildConfirmed;
	public static final HintTrigger DECLARE_WAR_CLOSED = warConfirmed;
	public static final HintTrigger DIALOG_CLOSE = estateClosed;
	public static final HintTrigger DISBAND_ACTION_TUTORIAL = disbandConfirmed;
	public static final HintTrigger DISTRIBUTE_ACTION = nationalFestivalConfirmed;
	public static final HintTrigger DISTRIBUTE_MONEY_TUTORIAL = nationalFestivalPressed;
	public static final HintTrigger EMPLOY_GOVERNORS_TUTORIAL = governorsToggled;
	public static final HintTrigger FERTILITY_ACTION = fertilityFestivalConfirmed;
	public static final HintTrigger FERTILITY_FESTIVAL_TUTORIAL = fertilityFestivalPressed;
	public static final HintTrigger GOALS_TARGET = objectivePressed;
	public static final HintTrigger INFO_CLOSE = unitInfoClosed;
	public static final HintTrigger OFFENSE_DONE = equipConfirmed;
	public static final HintTrigger PANEL_BOTTOM_ALT = settingsOpened;
	public static final HintTrigger PANEL_CLOSED = viewClosed;
	public static final HintTrigger PANEL_MIDDLE_ALT = homePressed;
	public static final HintTrigger RESEARCH_CLOSE = researchClosed;
	public static final HintTrigger RESEARCH_SELECT = researchSelected;
	public static final HintTrigger RESEARCH_START = researchConfirmed;
	/**
	 * Despite its name, SELECTION resolves to buildConfirmed, not buildSelected; SELECT_TARGET is
	 * the alias for buildSelected.
	 */
	public static final HintTrigger SELECTION = buildConfirmed;
	public static final HintTrigger SELECT_TARGET = buildSelected;
	public static final HintTrigger SETTLEMENT_CLOSE = cityClosed;
	public static final HintTrigger STANDINGS_HELP = standingsTabSelected;
	public static final HintTrigger TAB_RESEARCH_TUTORIAL = researchTabSelected;
	public static final HintTrigger TAB_RESOURCES_TUTORIAL = resourcesTabSelected;
	public static final HintTrigger TRADE_CONFIRM = tradeConfirmed;
	public static final HintTrigger UNIT_SLOT = hostedUnitSelected;

	/** The target named, answering the trigger named when clicked. */
	public static final HintTarget ADD_OFFENSES = equipRuler.answeredBy(equipRulerPressed);
	/**
	 * Pairs buildStructure with buildStructurePressed, the same pairing the structure layouts use
	 * for highlight and completeOn; changing one side here without the layouts would make the two
	 * disagree.
	 */
	public static final HintTarget CONSTRUCT = buildStructure.answeredBy(buildStructurePressed);
	public static final HintTarget CREATE = buildStep.answeredBy(buildTroopsPressed);
	public static final HintTarget DECLARE_WAR = declareWar.answeredBy(declareWarPressed);
	public static final HintTarget DISBAND = disbandStep.answeredBy(disbandPressed);
	public static final HintTarget ENCAMP = encamp.answeredBy(encampPressed);
	/**
	 * INSPECT pairs inspectUnit with unitInspected, matching the inspection layouts in mission 2.
	 */
	public static final HintTarget INSPECT = inspectUnit.answeredBy(unitInspected);
	public static final HintTarget LEVEL_DOWN = levelDown.answeredBy(levelDownPressed);
	/**
	 * Pairs researchedList with currentResearchPressed, the trigger the research layout waits on
	 * while it shows researchedList and currentResearch together.
	 */
	public static final HintTarget RESEARCH_TUTORIAL = researchedList.answeredBy(currentResearchPressed);
	/**
	 * SELECT binds mapTile to tileSelected, the pair behind every map-tile layout in both
	 * missions.
	 */
	public static final HintTarget SELECT = mapTile.answeredBy(tileSelected);
	public static final HintTarget VIEW_SETTLEMENT = viewCity.answeredBy(cityViewed);

	/** Targets and triggers no tutorial layout refers to yet. */
	public static final HintTarget ADD_DEFENSES = new HintTarget(nextIndex ++).answeredBy(new HintTrigger(nextIndex ++));
	/**
	 * Java evaluates the target before its constructor argument, so ADD_DEFENSES took 177 and its
	 * trigger 178; ALLOCATIONS_ICON therefore gets 179.
	 */
	public static final HintTarget ALLOCATIONS_ICON = new HintTarget(nextIndex ++);
	public static final HintTarget ARMOR = new HintTarget(nextIndex ++);
	public static final HintTarget BUILD_DIALOG = new HintTarget(nextIndex ++);
	public static final HintTarget BUILD_FRAME = new HintTarget(nextIndex ++);
	public static final HintTarget BUILD_PANEL = new HintTarget(nextIndex ++);
	public static final HintTrigger COALITIONS_HELP = new HintTrigger(nextIndex ++);
	public static final HintTrigger CONFIRM_ICON = new HintTrigger(nextIndex ++);
	public static final HintTrigger CONQUER = new HintTrigger(nextIndex ++);
	public static final HintTarget COST_TOOLTIP = new HintTarget(nextIndex ++);
	public static final HintTrigger DEFENSE_STEP = new HintTrigger(nextIndex ++);
	public static final HintTrigger ELECTION_TUTORIAL = new HintTrigger(nextIndex ++);
	public static final HintTarget END_RELATION_ICON = new HintTarget(nextIndex ++);
	/**
	 * ENHANCE takes two consecutive indices, 191 for the target and 192 for its trigger, in the
	 * same left-to-right order as ADD_DEFENSES.
	 */
	public static final HintTarget ENHANCE = new HintTarget(nextIndex ++).answeredBy(new HintTrigger(nextIndex ++));
	public static final HintTarget EXPLORE = new HintTarget(nextIndex ++).answeredBy(new HintTrigger(nextIndex ++));
	public static final HintTarget FINANCES_ICON = new HintTarget(nextIndex ++);
	public static final HintTrigger GROUNDWATER_DISPLAY = new HintTrigger(nextIndex ++);
	public static final HintTarget HEAL = new HintTarget(nextIndex ++).answeredBy(new HintTrigger(nextIndex ++));
	public static final HintTrigger MANAGE = new HintTrigger(nextIndex ++);
	public static final HintTrigger OVERVIEW_DENIZEN = new HintTrigger(nextIndex ++);
	public static final HintTarget OVERVIEW_GROUNDWATER_LEGEND = new HintTarget(nextIndex ++);
	public static final HintTrigger OVERVIEW_NATION = new HintTrigger(nextIndex ++);
	public static final HintTarget OVERVIEW_NATIONS = new HintTarget(nextIndex ++);
	public static final HintTarget OVERVIEW_PEOPLE = new HintTarget(nextIndex ++);
	public static final HintTarget OVERVIEW_WEATHER = new HintTarget(nextIndex ++).answeredBy(new HintTrigger(nextIndex ++));
	public static final HintTarget OVERVIEW_WEATHER_DISPLAY = new HintTarget(nextIndex ++);
	public static final HintTarget PANEL_TOP = new HintTarget(nextIndex ++);
	public static final HintTrigger PANEL_TOP_ALT = new HintTrigger(nextIndex ++);
	public static final HintTrigger PAST_BALLOT_TUTORIAL = new HintTrigger(nextIndex ++);
	public static final HintTarget PILLAGE_BUTTON = new HintTarget(nextIndex ++);
	public static final HintTarget PRODUCTION_TAB = new HintTarget(nextIndex ++);
	/**
	 * PRODUCTION_TUTORIAL and its trigger take 213 and 214; every answeredBy(new HintTrigger(...))
	 * line uses up two indices.
	 */
	public static final HintTarget PRODUCTION_TUTORIAL = new HintTarget(nextIndex ++).answeredBy(new HintTrigger(nextIndex ++));
	public static final HintTrigger REPAIR = new HintTrigger(nextIndex ++);
	public static final HintTarget SETTLEMENT_PANEL_CONTENT = new HintTarget(nextIndex ++);
	public static final HintTarget SETTLEMENT_PANEL_TABS = new HintTarget(nextIndex ++);
	public static final HintTarget STRUCTURE_TAB = new HintTarget(nextIndex ++);
	public static final HintTrigger STRUCTURE_TUTORIAL = new HintTrigger(nextIndex ++);
	public static final HintTrigger TAB_ALLOCATIONS_TUTORIAL = new HintTrigger(nextIndex ++);
	public static final HintTrigger TAB_FIRST = new HintTrigger(nextIndex ++);
	public static final HintTrigger TAB_OTHER = new HintTrigger(nextIndex ++);
	public static final HintTrigger TERRITORY_HELP = new HintTrigger(nextIndex ++);
	public static final HintTarget TERRITORY_TAB_TUTORIAL = new HintTarget(nextIndex ++);
	public static final HintTarget TRADING_TUTORIAL = new HintTarget(nextIndex ++);
	public static final HintTarget TROOP_TAB = new HintTarget(nextIndex ++);
	public static final HintTrigger TROOP_TUTORIAL = new HintTrigger(nextIndex ++);
	public static final HintTrigger TUTORIAL_ID = new HintTrigger(nextIndex ++);
	public static final HintTrigger UPGRADE = new HintTrigger(nextIndex ++);
	public static final HintTarget UPGRADE_BUTTON = new HintTarget(nextIndex ++);
	public static final HintTrigger UPGRADE_CLOSE = new HintTrigger(nextIndex ++);
	public static final HintTarget VIEW_NATION = new HintTarget(nextIndex ++).answeredBy(new HintTrigger(nextIndex ++));
	public static final HintTarget VILLAGE_TAB = new HintTarget(nextIndex ++);
	public static final HintTrigger VILLAGE_TUTORIAL = new HintTrigger(nextIndex ++);
	public static final HintTarget WORLD_LEADER_ICON = new HintTarget(nextIndex ++);
	// the tabs of the diplomacy panel: overview, messages, inquiries, diplomacy and opinions
	public static final HintTarget DIPLOMACY_OVERVIEW_TAB = new HintTarget(nextIndex ++);
	/**
	 * The diplomacy tabs continue the shared counter; the overview tab just above takes 237 and
	 * this one 238.
	 */
	public static final HintTarget DIPLOMACY_MESSAGES_TAB = new HintTarget(nextIndex ++);
	public static final HintTarget DIPLOMACY_INQUIRIES_TAB = new HintTarget(nextIndex ++);
	public static final HintTarget DIPLOMACY_RELATIONS_TAB = new HintTarget(nextIndex ++);
	public static final HintTarget DIPLOMACY_OPINIONS_TAB = new HintTarget(nextIndex ++);
	public static final HintTrigger DIPLOMACY_MESSAGES_SELECTED = new HintTrigger(nextIndex ++);
	public static final HintTrigger DIPLOMACY_INQUIRIES_SELECTED = new HintTrigger(nextIndex ++);
	public static final HintTrigger DIPLOMACY_RELATIONS_SELECTED = new HintTrigger(nextIndex ++);
	/**
	 * DIPLOMACY_OPINIONS_SELECTED takes index 245, so once class initialization finishes,
	 * nextIndex holds 246, the number of indices handed out.
	 */
	public static final HintTrigger DIPLOMACY_OPINIONS_SELECTED = new HintTrigger(nextIndex ++);

}
