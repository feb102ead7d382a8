/*
 * Builds the in-game manual as a localized Document from a fixed sequence of translated headings,
 * paragraphs and lists. The public no-argument entry point resolves the default locale and hands
 * off to the locale-taking builder, so both paths share one body. The builder reads the software
 * descriptor from a global holder and uses it twice: once for the headline near the top and once
 * when further-information links are appended at the very end. Every visible string goes through
 * translateIn with the same locale, so a single call yields a manual wholly in one language. Each
 * call builds a fresh document, and nothing is shared between calls.
 */
package com.elrefen.app.manual;

import static com.elvovex.lib.text.Messages.translateIn;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.help.HelpLinks;
import com.elvovex.lib.i18n.context.ListFormat;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.software.release.SoftwareDescriptor;
import com.elvovex.lib.text.doc.Document;

/**
 * Final and stateless: it declares no fields, and both members are static, so callers use
 * GameManualFactory.create(...) directly. Because nothing is cached, concurrent callers each get
 * their own Document. Any locale-specific result depends only on the argument, DescriptorHolder
 * and the translation tables behind translateIn.
 */
public final class GameManualFactory {

	/**
	 * Convenience overload for callers without a locale at hand. The result matches
	 * create(LocaleSettings.getDefault()) evaluated at the moment of the call. A later change to
	 * the default does not alter documents already built.
	 */
	public static Document create() {
		// Delegates instead of duplicating the body, so the manual's content is defined in exactly
		// one place. Any section added to the two-argument method automatically appears here too.
		return GameManualFactory.create(LocaleSettings.getDefault());
	}
	
	/**
	 * The locale is threaded unchanged into every translateIn call and into
	 * HelpLinks.addFurtherInformation, so headings, bodies, list items and the trailing links all
	 * come from the same language. The descriptor supplies the headline and is fetched per call,
	 * not stored. The method has a single return and no branching. Apart from the translations,
	 * the headline and the links, the document's structure is the same on every call.
	 */
	public static Document create(LocaleSettings/*[i18n]*/ locale) {
		// standard info:
		SoftwareDescriptor descriptor = DescriptorHolder.getDescriptor();
		// A new Document per invocation: the manual is rebuilt from scratch each time rather than
		// kept. The built document can be edited freely without affecting a later call. The cost
		// is that every call re-runs every translation lookup below.
		Document help = Document.create();
		help
			.addIcon(/*[i18n]*/ translateIn(locale, "GameManual[i18n]: Game Manual"))
			.addText(/*[i18n]*/ translateIn(locale, descriptor.getHeadline()))
			
			.addIcon(/*[i18n]*/ translateIn(locale, "Objectives[i18n]: Objectives"))
			.addText(/*[i18n]*/ translateIn(locale, "ObjectivesMainETC[i18n]: Based on the objectives chosen at game start there are various ways to win a game. You generally win by reaching 100 points. Alternatively, you can win a game by eliminating all other parties from the map and are the last man/team standing. The game supports the following game objectives."))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "SupremacyObjectiveETC[i18n]: {BOLD}Supremacy{/BOLD}: Control a majority of the map for victory."),
				/*[i18n]*/ translateIn(locale, "ConquerorObjectiveETC[i18n]: {BOLD}Conqueror{/BOLD}: Control all settlements for victory."),
				/*[i18n]*/ translateIn(locale, "DominationObjectiveETC[i18n]: {BOLD}Domination{/BOLD}: Control the whole map for victory."),
				/*[i18n]*/ translateIn(locale, "AnnihilationObjectiveETC[i18n]: {BOLD}Annihilation{/BOLD}: Eliminate all enemy troops for victory."),
				/*[i18n]*/ translateIn(locale, "CapturetheFlagObjectiveETC[i18n]: {BOLD}Capture the Flag{/BOLD}: Control a location for a certain number of turns for victory."),
				/*[i18n]*/ translateIn(locale, "DefenseObjectiveETC[i18n]: {BOLD}Defense{/BOLD}: Defense vs. Offense between two parties with limited turns.")},
				ListType.BULLET)
			.addText(/*[i18n]*/ translateIn(locale, "ObjectivesAdditionalETC[i18n]: The game is considered a {BOLD}Tie{/BOLD}/{BOLD}Loss{/BOLD} if it ends (e.g. by reaching the turn limit if one was set) and no one was able to claim victory. "))
			
			.addIcon(/*[i18n]*/ translateIn(locale, "HowToPlay[i18n]: How to Play"))
			.addText(/*[i18n]*/ translateIn(locale, "GameManualINFMovementWEGOETC[i18n]: The game is played in turn-based {BOLD}We-Go{/BOLD} (WEGO) mode. As opposed to traditional I-Go-You-Go (IGOYGO) mode, all players can enter their turns at the same time. This means the actions you enter will not directly be executed but will be deferred and executed for the next turn. The units will try to move to the best of their abilities as you ordered them to do, but can fail to do so if for example a unit is destroyed beforehand."))
			.addText(/*[i18n]*/ translateIn(locale, "HowToPlayActivitiesETC[i18n]: For each turn, the following activities are available:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "ActivityViewEventsETC[i18n]: {BOLD}View Events{/BOLD} from the actions that took place from the last turn."),
				/*[i18n]*/ translateIn(locale, "ActivityEnterOrdersETC[i18n]: {BOLD}Enter Orders{/BOLD} for the next turn."),
				/*[i18n]*/ translateIn(locale, "ActivityEndTurnETC[i18n]: Select {BOLD}End Turn{/BOLD} to commit your orders and finish the current turn.")},
				ListType.NUMBER, ListFormat.PAREN_DOUBLE
			)
		
			.addIcon(/*[i18n]*/ translateIn(locale, "Interaction[i18n]: Interaction"))
			.addText(/*[i18n]*/ translateIn(locale, "InteractionInterfaceETC[i18n]: The game makes all actions available via touch screen or mouse pointer. There are no hidden keyboard combinations to remember."))
			.addText(/*[i18n]*/ translateIn(locale, "InteractionAvailableActionsETC[i18n]: Various panels allow you to fine-tune your nation as well as viewing stats. In addition, the map makes the following actions available:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "ActionSingleClickETC[i18n]: {BOLD}Single Click{/BOLD}: Selection of troops, structures and tiles. Troops will allow entering a movement/attack target directly, while structures & tiles will show additional options if available."),
				/*[i18n]*/ translateIn(locale, "ActionDoubleClickETC[i18n]: {BOLD}Double Click (troops only){/BOLD}: Extra movement/attack controls.")},
				ListType.BULLET
			)

			.addIcon(/*[i18n]*/ translateIn(locale, "ActionsAndEvents[i18n]: Actions & Events"))
			.addText(/*[i18n]*/ translateIn(locale, "ActionOrderingETC[i18n]: Orders are executed using a round robin algorithm with the strongest nation in a game moving first. The weakest nation moves last. Each nation's actions are executed until a movement/attack event is encountered and the execution changes to the next nation in the list. The algorithm will go back to the strongest nation in the list once one movement/attack event was found for each nation and continues from there again."))
			.addText(/*[i18n]*/ translateIn(locale, "ActionOrderStandingsHexFirstETC[i18n]: Strongest and weakest nation for ordering are determined by the standings at the end of the previous turn (standings before the events are executed). Standings are generally based on number of hexes owned, but troop counts, economy may also be considered in part for some objectives such as Annihilation."))
			
			.addIcon(/*[i18n]*/ translateIn(locale, "Building[i18n]: Building"))
			.addText(/*[i18n]*/ translateIn(locale, "BuildingExplanationETC[i18n]: The following building options are at your disposal:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "MapStructuresETC[i18n]: {BOLD}Map Structures{/BOLD}: Clicking on appropriate map tiles will give you the option to build farms, quarries, mines, lumberyards amongst other. Those tiles are usually marked using a special overlay (e.g. dirt/sparkle)."),
				/*[i18n]*/ translateIn(locale, "BuildTroopsETC[i18n]: {BOLD}Troops{/BOLD}: Troops including land units and ships can be build within settlements."),
				/*[i18n]*/ translateIn(locale, "SettlementStructuresETC[i18n]: {BOLD}Settlement Structures{/BOLD}: Each settlement enables building of settlement structures such as archery or harbor enabling building of the corresponding troops (archers & ships). Settlements also provide the ability to provide structures that increase commerce output happiness or food amongst others.")},
				ListType.BULLET
			)
		
			.addIcon(/*[i18n]*/ translateIn(locale, "Combat[i18n]: Combat"))
			.addText(/*[i18n]*/ translateIn(locale, "CombatResolutionETC[i18n]: Battle outcome is non-random and determined as follows. Your combat points are calculated for the enemy's combat modality. Vice-versa your enemy's combat points are calculated for your combat modality. The higher your points against your enemy's points the more damage, a.k.a. strength reduction, you inflict on your enemy. If a unit's strength is reduced to zero it is destroyed/becomes neutral."))
			.addText(/*[i18n]*/ translateIn(locale, "CombatStrengthChangeV02ETC[i18n]: During a single battle, a total of 8.9 damage will be distributed to the two units involved in the battle. The stronger a unit, the less damage it will receive. For example one unit receiving 6.2 damage will result in the other unit losing 2.7 damage (=8.9-6.2). If a unit is out of range, it will not receive any damage."))
			.addText(/*[i18n]*/ translateIn(locale, "CombatSettlementETC[i18n]: If a settlement, i.e. a village or harbor, is attacked, the damage points will be evenly applied to the settlement itself as well as the hosted/defending units within."))
			.addText(/*[i18n]*/ translateIn(locale, "CombatCommandoETC[i18n]: Please be aware that in most games, each nation features a commando unit indicated by a rotating sword above the unit. Please make sure to keep your commando unit safe! If you lose your commando unit, you will lose the game (like in Chess)."))
			.addText(/*[i18n]*/ translateIn(locale, "CombatParametersETC[i18n]: Combat parameters for each unit are listed when selecting a unit. Generally the following parameters are used (might be different for older/specific scenarios):"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "CombatEffect01ETC[i18n]: {BOLD}City Walls/Defense{/BOLD}: +100% bonus."),
				/*[i18n]*/ translateIn(locale, "CombatEffect02bETC[i18n]: {BOLD}Commando Unit/Offense{/BOLD}: +100% bonus."),
				/*[i18n]*/ translateIn(locale, "CombatEffect03cETC[i18n]: {BOLD}Commando Unit/Defense{/BOLD}: +100% bonus.")},
				ListType.BULLET
			)
			.addText(/*[i18n]*/ translateIn(locale, "TerrainEffectsOnUnitsETC[i18n]: Please be aware that some units such as archers do badly in forests. Other units such as the barbarians on the other hand are capable of hiding. Clicking on units will reveal their stats. "))
			.addText(/*[i18n]*/ translateIn(locale, "WeatherEffectsOnUnitsETC[i18n]: Less advanced units such as peasants are less or not affected by weather than more advanced units. War elephants for example do very badly in rain or snow. Clicking on units will reveal their stats. "))
			
			.addIcon(/*[i18n]*/ translateIn(locale, "Research[i18n]: Research"))
			.addText(/*[i18n]*/ translateIn(locale, "ResearchExplanationETC[i18n]: Research enables you to create new units as well as upgrade existing units and structures."))

			.addIcon(/*[i18n]*/ translateIn(locale, "Economy[i18n]: Economy"))
			.addText(/*[i18n]*/ translateIn(locale, "EconomyPopulationETC[i18n]: The monetary income you receive each turn depends on the population in all the settlements you own. The larger your population, the higher your income. Income is reduced when happiness is low (linear). No income is generated when happiness is below 50% or a settlement is considered under siege."))
			.addText(/*[i18n]*/ translateIn(locale, "EconomyTaxCommerceETC[i18n]: You receive commerce income each turn. In addition, you receive a larger tax income every 12 months (turns) at the beginning of each year. "))
			.addText(/*[i18n]*/ translateIn(locale, "EconomyProductionETC[i18n]: Items such as wood or iron are generated by map structures such as lumberyards or iron mines. In addition items can be bought or sold via market as needed."))
			.addText(/*[i18n]*/ translateIn(locale, "EconomyPopHappinessETC[i18n]: Settlements with low happiness will stop paying taxes. In order to increase happiness you can (a) decrease taxes and commerce or (b) distribute money in the provinces affected 1-by-1. Happiness goes up during successful battles and down for lost battles. Happiness can also be affected by diplomatic relations you create or cancel."))
			.addText(/*[i18n]*/ translateIn(locale, "EconomyPopAdministrationCostXETC[i18n]: Each nation has to pay an administration cost to manage the settlements and population. There is no such charge for smaller nations, given they are easy to manage. The administration cost is calculated using a factor {BOLD}f(x) = 1 - 1/sqrt(x){/BOLD} where {BOLD}x{/BOLD} is a combination of (a) the relative size of your nation and (b) the relative population size. The more settlements and population your nation has, the higher the administration cost will be. Keep your nation small to reduce the cost. The cost is capped at {0}% of your commerce and tax income.", 75))
		
			.addIcon(/*[i18n]*/ translateIn(locale, "Population[i18n]: Population"))
			.addText(/*[i18n]*/ translateIn(locale, "PopulationETC[i18n]: Your income and happiness is tied to your population. In order to increase your income, your ultimate goal, you have the following options available:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "PopulationOption01bETC[i18n]: {BOLD}Governors{/BOLD}: This option is available via your finances screen. If enabled, governors in settlements with happiness lower than 50% will raise the happiness by excluding their settlement from paying taxes/levies. Happiness will grow at a rate of about +4% per month until the settlement happiness is greater or equal to 50%. Governors cost a fixed amount of money depending on the size of a province. Very small settlements don't pay their governors."),
				/*[i18n]*/ translateIn(locale, "PopulationOption02ETC[i18n]: {BOLD}Hold a Festival{/BOLD}: This option is available via your finances screen and allows to increase happiness throughout your nation. The bigger your nation the higher the costs. A festival can only be held every six months. The cost to hold the festival should amortize in about 4-6 months."),
				/*[i18n]*/ translateIn(locale, "PopulationOption03ETC[i18n]: {BOLD}Settlement: Inauguration Party{/BOLD}: The first time you take ownership of a new province you have the ability to hold an inauguration party. It costs a fixed amount and raises the happiness significantly."),
				/*[i18n]*/ translateIn(locale, "PopulationOption04ETC[i18n]: {BOLD}Settlement: Distribute Money{/BOLD}: At any time you can raise a province's happiness by distributing money."),
				/*[i18n]*/ translateIn(locale, "PopulationOption05ETC[i18n]: {BOLD}Settlement: Fertility Festival{/BOLD}: A fertility festival raises the population size a significant amount and can provide increased income in the long term. A fertility festival can only be held once every 6 months.")},
				ListType.BULLET
			)
			.addText(/*[i18n]*/ translateIn(locale, "SettlementOverlaysETC[i18n]: The following animations are shown for settlements:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "SettlementOverlay01V02ETC[i18n]: {BOLD}Burning Village{/BOLD}: The settlement was pillaged. If the village was pillaged, no recruiting is possible. Also no taxes/commerce will be paid by the province until the cooldown period has ended."),
				/*[i18n]*/ translateIn(locale, "SettlementOverlay02ETC[i18n]: {BOLD}Smoking Village{/BOLD}: The happiness is less than 50% and the peasants have stopped paying taxes and levies. Soldiers cannot be recruited.")},
				ListType.BULLET
			)
			.addText(/*[i18n]*/ translateIn(locale, "PopulationVariablesETC[i18n]: The variables for population are available via the \"People\" tab by selecting \"Inhabitants\" in the dropdown list. [Details...] shows the various parameters."))
			
			.addIcon(/*[i18n]*/ translateIn(locale, "Happiness[i18n]: Happiness"))
			.addText(/*[i18n]*/ translateIn(locale, "HappinessV02bETC[i18n]: The happiness displayed in the main HUD (head-up display) is the average happiness your nation observes (minimum happiness is shown in parenthesis if different). Happiness will most likely vary from settlement to settlement. Happiness is influenced by the following actions:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "HappinessChange01bETC[i18n]: {BOLD}Combat{/BOLD}: Your nation will receive a happiness bonus for each combat won (+1%) and a penalty for battles lost (-1%). The gain/loss is applied to each of your nation's settlement equally."),
				/*[i18n]*/ translateIn(locale, "HappinessChange02ETC[i18n]: {BOLD}Diplomacy{/BOLD}: Going to war, ending a war, creating an alliance, etc. will incur changes in your nation's happiness. Creating an alliance will result in happiness gain unless the nation you are starting the alliance with has an ally that is at war with you. Don't start alliances with your enemies' friends. Declaring war on a nation, as explained above, that has multiple enemies already will result in a big happiness loss."),
				/*[i18n]*/ translateIn(locale, "HappinessChange03ETC[i18n]: {BOLD}Settlements{/BOLD}: A province that has a change in ownership will incur a happiness loss."),
				/*[i18n]*/ translateIn(locale, "HappinessChange04ETC[i18n]: {BOLD}Pillaging{/BOLD}: Pillaging a settlement will result in happiness loss. Also, be aware that you will not be able to recruit until the pillage remaining period has elapsed.")},
				ListType.BULLET
			)
			.addText(/*[i18n]*/ translateIn(locale, "HappinessNoProvinceV01bETC[i18n]: If you have no provinces left, your happiness is reset to 50% and you will lose -2% happiness each turn until you either (a) take another settlement or (b) you reach 0% happiness and are eliminated from the game."))
			.addText(/*[i18n]*/ translateIn(locale, "HappinessRevoltsV01bETC[i18n]: If a settlement's happiness is less than 50%, there is a chance the province will revolt and either become neutral or join another nation. The revolt chance is higher the lower the happiness. The following factors will prevent revolts:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "HappinessRevoltPrevention01bETC[i18n]: {BOLD}Commando Unit{/BOLD}: A commando unit in a settlement will prevent revolts."),
				/*[i18n]*/ translateIn(locale, "HappinessRevoltPrevention02bETC[i18n]: {BOLD}Troops{/BOLD}: If there is one military unit in a settlement, revolts will not take place.")},
				ListType.BULLET
			)
			.addText(/*[i18n]*/ translateIn(locale, "HappinessVariablesETC[i18n]: The variables for happiness are available via the \"People\" tab by selecting \"Happiness\" in the dropdown list. [Details...] shows the various parameters."))
		
			.addIcon(/*[i18n]*/ translateIn(locale, "Diplomacy[i18n]: Diplomacy"))
			.addText(/*[i18n]*/ translateIn(locale, "DiplomaticOptionsETC[i18n]: The game supports the following diplomatic options. By default all nations start off as 'Neutral' unless specified otherwise. "))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "RelationNeutralETC[i18n]: {BOLD}Neutral{/BOLD}: No relationship has been established between two nations. A nation can declare war and go to war in the same turn."),
				/*[i18n]*/ translateIn(locale, "RelationAllianceETC[i18n]: {BOLD}Alliance{/BOLD}: A strong bond between two nations. Cancelling a relationship and going to war will introduce a heavy happiness penalty. Forging an alliance amongst nations that are at war with each other is considered bad practice."),
				/*[i18n]*/ translateIn(locale, "RelationProtectorETC[i18n]: {BOLD}Protector{/BOLD}: The liege of a protectorate. A liege receives part of the income of the protectorate. The liege is supposed to protect a protectorate."),
				/*[i18n]*/ translateIn(locale, "RelationProtectorateV03ETC[i18n]: {BOLD}Protectorate{/BOLD}: A subordinate/vassal of a protector. {0}% of the gross income of the protectorate goes to the liege. The liege can see everything that's visible to the protectorate.", 20),
				/*[i18n]*/ translateIn(locale, "RelationPeaceTreatyETC[i18n]: {BOLD}Peace Treaty{/BOLD}: A peace treaty is a weak bond between two nations. The relation has to be cancelled before war can be declared."),
				/*[i18n]*/ translateIn(locale, "RelationAtWarETC[i18n]: {BOLD}At War{/BOLD}:  Allows taking over territory & structures from the enemy."),
				/*[i18n]*/ translateIn(locale, "RelationCeaseFireETC[i18n]: {BOLD}Ceasefire{/BOLD}:  A limited time peace treaty that disallows declaring war. A ceasefire is usually entered after cancelling an existing relation such as an alliance.")},
				ListType.BULLET
			)
			.addText(/*[i18n]*/ translateIn(locale, "DiplomaticOptionsWarV02bETC[i18n]: Declaring war on a faction results in a -5% happiness loss. Also in order to prevent ganging up on someone, an additional penalty of -10% happiness is applied for each nation the faction is already at war with. If a nation has 2 wars ongoing, a total happiness loss of -25% (-5% + 2*-10%) is applied for declaring war on that nation."))
			.addText(/*[i18n]*/ translateIn(locale, "DiplomaticOptionsCancelETC[i18n]: Once you have established a diplomatic relation with another nation, be it a peace treaty, alliance or such, you cannot declare war in the same turn anymore. You will need to cancel the relation first which in turn will be converted to a ceasefire. Once the cease-fire is over, declarations of war are possible. Peace treaties have a 1-turn ceasefire. Cancelling other relations will have longer cease-fires."))
		
			.addIcon(/*[i18n]*/ translateIn(locale, "Elections[i18n]: Elections"))
			.addText(/*[i18n]*/ translateIn(locale, "ElectionOptionV02bETC[i18n]: If enabled, the game will give the largest nation in a game, that has at least 30% of the total territory and a 5% lead or more, the option to issue ballots. The ballot can then be voted on by all the players that are still alive in the game."))

			.addIcon(/*[i18n]*/ translateIn(locale, "StrategyGuide[i18n]: Strategy Guide"))
			.addText(/*[i18n]*/ translateIn(locale, "TipsAndTricksCOL[i18n]: Tips and Tricks:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "Increaseyourincome[i18n]: Increase your income."),
				/*[i18n]*/ translateIn(locale, "Makefriendsandallies[i18n]: Make friends and allies."),
				/*[i18n]*/ translateIn(locale, "Eliminateenemies1by1[i18n]: Eliminate enemies 1-by-1.")},
				ListType.NUMBER, ListFormat.PAREN_DOUBLE
			)
		
			.addIcon(/*[i18n]*/ translateIn(locale, "Multiplayer[i18n]: Multiplayer"))
			.addText(/*[i18n]*/ translateIn(locale, "GameManualINFMultiplayerIntroETC[i18n]: Our goal is to provide a welcoming community for new players as well as long-term members. Please help us achieve that goal. - Thanks! "))
			.addText(/*[i18n]*/ translateIn(locale, "GameManualINFMultiplayerETC[i18n]: We do not tolerate cheating (e.g. multiple accounts), racism, hate speech, sexism or the like. If you notice suspicious behaviors from other players, please report them to our moderator team so we can investigate and take appropriate actions. We will ban offending accounts as needed."))
			.addText(/*[i18n]*/ translateIn(locale, "CodeOfConductETC[i18n]: This is a game about world domination, so expect other players to use dirty strategies during ONLINE play to reach their goal. Consider the following rules:"))
			.addList(new String[] {
				/*[i18n]*/ translateIn(locale, "GameManualINFMultiplayerRule1ETC[i18n]: {BOLD}Rule 1{/BOLD}: Diplomatic Relations. There is nothing wrong with breaking an alliance or any other diplomatic relation."),
				/*[i18n]*/ translateIn(locale, "GameManualINFMultiplayerRule2ETC[i18n]: {BOLD}Rule 2{/BOLD}: Foul Language. There is no reason to use foul language unless it's clearly part of the game and not personal."),
				/*[i18n]*/ translateIn(locale, "CodeOfConductAdviceETC[i18n]: {BOLD}Advice{/BOLD}. Breaking verbal agreements, diplomatic relations and using dirty tactics might make you win a few games in the short run but will ultimately make you unpopular in the long run. Use wisely!")
			})
			.addText(/*[i18n]*/ translateIn(locale, "GameManualINFMultiplayerNoteETC[i18n]: Rules and Advice provided by {BOLD}ironquill{/BOLD} (developer)."))
		
			.addIcon(/*[i18n]*/ translateIn(locale, "Modding[i18n]: Modding"))
			.addText(/*[i18n]*/ translateIn(locale, "GameManualINFModdingETC[i18n]: We generally accept all maps that follow common sense. Bundles that contain racism, hate speech, sexism, infringe on copyrights and such will be rejected however."))
			.addText(/*[i18n]*/ translateIn(locale, "GameManualINFModdingCopyrightETC[i18n]: Please refrain from using copyright protected imagery and other assets. Please make sure you only use assets that fall under \"Public Domain\", \"CC0\" or \"CC-BY\" licensing terms. Assets licensed under \"CC-BY-SA\" for example are {LINE}not{/LINE} OK. Contact us for clarification beforehand if in doubt. If you are able to get permission to use copyright protected assets from the original author, tell them to contact us directly from their original email address and in turn, we'll accept them as well."))
			.addText(/*[i18n]*/ translateIn(locale, "GameManualINFModdingHelpETC[i18n]: For information on modding visit the official home page and go to modding from there. For questions and technical support please visit the forums for assistance."))
			
			.addIcon(/*[i18n]*/ translateIn(locale, "KeyMappings[i18n]: Key Mappings"))
			.addText(/*[i18n]*/ translateIn(locale, "KeyMappingsETC[i18n]: The following key mappings are available if a hardware keyboard is present."))
			.addList(new String[] {
				"ASDF/" + /*[i18n]*/ translateIn(locale, "ArrowKeys[i18n]: Arrow Keys") + ": " + /*[i18n]*/ translateIn(locale, "KeyScrollETC[i18n]: Scrolls the map."),
				"F1-F5: " + /*[i18n]*/ translateIn(locale, "KeyF1F5[i18n]: Open panels 1-5 (bottom buttons)."),
				"E: " + /*[i18n]*/ translateIn(locale, "KeyEnhance[i18n]: Enhance/Upgrade/Repair."),
				"I: " + /*[i18n]*/ translateIn(locale, "KeyZoomIn[i18n]: Zoom-in."),
				"O: " + /*[i18n]*/ translateIn(locale, "KeyZoomOut[i18n]: Zoom-out."),
				"P: " + /*[i18n]*/ translateIn(locale, "KeyResetZoom[i18n]: Reset zoom."),
				"K: " + /*[i18n]*/ translateIn(locale, "KeyMinZoom[i18n]: Min zoom."),
				"L: " + /*[i18n]*/ translateIn(locale, "KeyMaxZoom[i18n]: Max zoom."),
				"N: " + /*[i18n]*/ translateIn(locale, "KeyShowHideHexETC[i18n]: Show/Hide HEX-borders."),
				"M: " + /*[i18n]*/ translateIn(locale, "KeyShowHideTileCoordinatesETC[i18n]: Show/Hide tile coordinates."),
				"ALT+F1: " + /*[i18n]*/ translateIn(locale, "KeyScreenshotETC[i18n]: Takes a screenshot (PNG, uncompressed)."),
				"ALT+F2: " + /*[i18n]*/ translateIn(locale, "KeyRecordETC[i18n]: Record animation for mouse position (GIF)."),
				"ALT+F8: " + /*[i18n]*/ translateIn(locale, "KeySubmitLogsETC[i18n]: Submit log files to developer."),
			}, ListType.BULLET)
			
			.addIcon(/*[i18n]*/ translateIn(locale, "Miscellaneous[i18n]: Miscellaneous"))
			.addText(/*[i18n]*/ translateIn(locale, "GameManualINFMovementWEGOExtendedETC[i18n]: Regarding-WEGO: WEGO makes a game less predictable than standard IGOYGO games, thus making it appear less preferable over IGOYGO. However, there are several advantages that outweight the negatives. (a) A player doesn't have to wait for others to finish their turn before being able to enter their orders especially for multiplayer games. (b) Although the outcome of an action is less predictable, it doesn't provide an unfair advantage to players that move first because everyone enters their orders at the same time. (c) A WEGO game can scale to an unlimited number of players. Traditional IGOYGO games don't support more than 2-6 players before the game balance is destroyed. (d) Less predictable doesn't necessarily mean bad. Although a WEGO-system is less predictable, it is more realistic. Like in Real-Life, commands take time to be executed. Orders are executed depending on the situation."))
			.addText(/*[i18n]*/ translateIn(locale, "AINoteETC[i18n]: The AI has been implemented and trained using a genetic algorithm to decide on actions to perform. This includes actions such as opinions of other leaders and strategies to follow."));

		// help links:
		HelpLinks.addFurtherInformation(help, locale, descriptor);
		
		// Returns the same instance that the chain and HelpLinks.addFurtherInformation worked on.
		// The links call comes after the chain, so whatever it adds is added after every manual
		// section. Callers get a document that is already fully populated, and no further steps
		// are needed before they display it.
		return help;
	}
	
}
