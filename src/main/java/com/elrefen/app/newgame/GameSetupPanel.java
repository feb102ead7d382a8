/*
 * Builds the new-game setup form for one scenario and passes every input widget to a start action
 * when the user presses Create. A panel is made either from a scenario, which builds the form at
 * once, or from a seed, which shows only a title and a placeholder; load() then schedules a
 * LoadObjectiveTask, and addGoalOptions builds the same form once a scenario is handed in.
 * buildForm reads its defaults from the scenario's rule set and from the app's stored settings,
 * and appends labelled rows to the layout it is given. It also wires small listener objects that
 * share widgets: the goal drop-down and its parallel goal list drive the flag rows, and the
 * advanced toggle drives the advanced panel. The tournament passed in decides whether a time
 * table, a player count option or neither ends the form, and the creator field stays null until
 * setCreator or setListener is called.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.goal.CaptureTheFlagGoal;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.StartingRelation;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.goal.VictoryType;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.choice.Choice;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.players.options.AiOptions;
import com.elvovex.lib.players.options.PlayerCountOption;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.tournament.ui.GameWindow;
import com.elvovex.lib.tournament.ui.SavedGamesWidget;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup panel whose only direct content is the weighted layout set up by the private constructor;
 * every row, the title and the placeholder go into that layout or into a form nested inside it.
 */
public class GameSetupPanel extends AlignLayout {

    /**
     * No constructor assigns this, so it is null until setCreator or setListener runs.
     */
    GameCreator creator;
    /**
     * May be null; buildForm tests it for the random-start default, the saved-games settings and
     * the choice between a time table and a player count.
     */
    Tournament tournament;
    WorldData worldData;
    PackKey packKey;
    WeightedLinearLayout layout;
    /**
     * Assigned by the scenario constructor or by addGoalOptions, so a seed panel has no scenario
     * until its form is built.
     */
    private Scenario scenario;
    /**
     * Non-null only for panels made from a seed, and load() acts only in that case.
     */
    UnsignedInt seed;
    /**
     * Set only by the seed constructor and never cleared here; paint draws the right border only
     * while this is null.
     */
    Element placeholder;

    /**
     * Seed-based panel: at first it shows only the title and a placeholder, and its form comes
     * later through addGoalOptions.
     */
    public GameSetupPanel(Tournament tournament, WorldData worldData, PackKey packKey, UnsignedInt seed) {
        // Chained first so that layout exists before the placeholder is put into it.
        this(tournament, worldData, packKey);

        this.seed = seed;

        // add placeholder element
        placeholder = new TextLabel();
        layout.setChild(placeholder);
    }

    /**
     * Scenario-based panel: the whole form is built right away, and load() does nothing for it
     * because seed stays null.
     */
    public GameSetupPanel(Tournament tournament, WorldData worldData, PackKey packKey, Scenario scenario) {
        this(tournament, worldData, packKey);
        this.scenario = scenario;

        // build form
        WeightedLinearLayout form = Ui.createWeightedLayout();
        // The rows go into a separate layout, which is then wrapped in a margin and appended below
        // the title.
        buildForm(form, scenario);
        layout.append2(Ui.createMargin(form, 8, 0, 0, 0));
    }

    /** Called by the constructors. */
    private GameSetupPanel(Tournament tournament, WorldData worldData, PackKey packKey) {
        this.tournament = tournament;
        this.worldData = worldData;
        this.packKey = packKey;

        // widget
        this.layout = new CheckBoxOption(this, 64, worldData);
        // Appended before any form rows, so the title stays at the top in both public
        // constructors.
        this.layout.append2(new TextArea(Messages.translate("SetupGame[i18n]: Setup Game")));
        // Installed here so that both public constructors can add to layout straight away.
        setChild(layout);
    }

    public void setCreator(GameCreator creator) {
        this.creator = creator;
    }

    /** Same as setCreator. */
    public void setListener(GameCreator creator) {
        setCreator(creator);
    }

    /** Same as setEnabledState: a disabled form takes no more input. */
    public void setState(ButtonState state) {
        setEnabledState(state);
    }

    public void load() {
        // A scenario-built panel has no seed, so for it this call is a no-op; a seed panel defers
        // loading to a task run by the screen instead of loading inline.
        if (seed != null) {
            Services.getScreen().schedule(new LoadObjectiveTask(this));
        }
    }

    /**
     * Builds the form of a seed-based panel once its scenario has loaded; same as the form that a
     * scenario-based panel builds in its constructor.
     */
    void addGoalOptions(WeightedLinearLayout layout, Scenario scenario) {
        // Stored before the form is built, so the field matches the scenario the form shows.
        this.scenario = scenario;
        buildForm(layout, scenario);
    }

    /**
     * Appends every setup row to layout in display order and wires the listeners; it needs a
     * scenario with a non-null setup, since it dereferences both without checks. Widgets are kept
     * in final locals because the listener objects and StartGameAction are handed these same
     * instances.
     */
    private void buildForm(WeightedLinearLayout layout, Scenario scenario) {
        // Most initial toggle states below are read from this rule set.
        final GameSettings settings = scenario.getSetup().getRuleSet();

        // -- parameters
        // name
        TextEditor2 nameEditor = new TextEditor2(48);
        nameEditor.setText(Messages.translate(scenario.getName()));
        layout.append2(Ui.createGrid("-.",
                Ui.createCell(new TextLine(Messages.translate("Name[i18n]: Name"))),
                Ui.createRotated(Ui.createPanel(Ui.createInner(nameEditor), 270), 270)));
        layout.append2(Ui.createSpacer(0, 5));

        // description
        TextLine descriptionText = new TextLine(Messages.translate(scenario.getDescription()));
        layout.append2(Ui.createGrid("-.",
                Ui.createCell(new TextLine(Messages.translate("Description[i18n]: Description"))),
                Ui.createVertical(Ui.createCell(Ui.createWrap(descriptionText)), 270)));
        layout.append2(Ui.createSpacer(0, 5));

        // start time
        TextLine startDateText = new TextLine(scenario.getSetup().getSchedule().getStart().getText());
        layout.append2(Ui.createGrid("-.",
                Ui.createCell(new TextLine(Messages.translate("StartDate[i18n]: Start Date"))),
                Ui.createRotated(Ui.createCell(Ui.createWrap(startDateText)), 270)));
        layout.append2(Ui.createSpacer(0, 5));

        // separator
        layout.append2(new OrientedBox(Orientation.HORIZONTAL));


        // flag location choice (one entry per nation)
        final int nationCount = scenario.getSetup().getSchedule().getNationCount(scenario.getSetup());
        // Entries are added for indexes 0 to nationCount - 1 in order, so the selected index
        // equals the index passed to findActive.
        final DropDownList flagLocation = new DropDownList(nationCount);
        for (int i = 0; i<nationCount; i++) {
            Unit unit = ArmyStats.findActive(scenario.getSetup(), i);
            // An owned unit shows just its upgrade text; any other gets a translated neutral
            // suffix, as in "X - neutral".
            if (unit.getBattle().isOwned()) {
                flagLocation.addItem(unit.getUpgrade().toString());
            } else {
                flagLocation.addItem(unit.getUpgrade() + " - " + Messages.translate("neutral[i18n]: neutral"));
            }
        }
        // With zero nations the list stays empty and nothing is selected.
        if (flagLocation.getItemCount() > 0) {
            flagLocation.setSelectedIndex(0);  // default
        }


        // setup the turn choice for the flag goal
        final DropDownList turnsToHold = new DropDownList(CaptureTheFlagGoal.turnOptions.length);
        // One entry per turn option in the same order, so entry i stands for turnOptions[i].
        for (int i = 0; i<CaptureTheFlagGoal.turnOptions.length; i++) {
            turnsToHold.addItem(Messages.translateFormat("Xturns[i18n]: {0} turns", CaptureTheFlagGoal.turnOptions[i]));
            // Selects the option whose value is 10; if none equals 10 this loop selects nothing,
            // and if several do, the last one wins.
            if (10 == CaptureTheFlagGoal.turnOptions[i]) {
                turnsToHold.setSelectedIndex(i);  // default is 10 turns
            }
        }


        // flag goal options (hidden unless the flag goal is selected)
        final WeightedLinearLayout flagRow = Ui.createSpannedVertical("..",
                Ui.createGrid(".-.",
                        Ui.createCell(Ui.createWrap(new TextLine(Messages.translate("FlagLocation[i18n]: Flag Location")))),
                        Ui.createSpacer(0),
                        Ui.createRotated(Ui.createInner(flagLocation), 270)),
                Ui.createGrid(".-.",
                        Ui.createCell(Ui.createWrap(new TextLine(Messages.translate("FlagTurnsToHold[i18n]: Flag: Turns to Hold")))),
                        Ui.createSpacer(0),
                        Ui.createRotated(Ui.createInner(turnsToHold), 270))
        );
        // Starts hidden; GoalVisibilityUpdater is given this row so it can change its visibility
        // when the goal changes.
        flagRow.setVisibility(Visibility.INVISIBLE_GONE);

        // determine possible goals
        final List<VictoryType> goals = new ArrayList<VictoryType>(VictoryCondition.getAll().length + 1);
        // One slot more than the number of conditions, to leave room for the optional default
        // entry added below.
        final DropDownList goalDropDown = new DropDownList(VictoryCondition.getAll().length + 1);
        // The listener gets the same goals list object that is filled in below, so it sees the
        // finished list.
        goalDropDown.setChangeListener(new GoalVisibilityUpdater(this, goals, goalDropDown, flagRow));
        String objectiveText = "";

        // is there a predefined default goal (as defined by scenario)?
        if (scenario.getSetup().getDefaultNation() != null) {
            // A null entry stands for the scenario's own default goal and keeps goals index equal
            // to drop-down index.
            goals.add(null);
            goalDropDown.addItem(scenario.getSetup().getDefaultNation() + " (" + Messages.translate("Default[i18n]: Default") + ")");
        }

        // list all possible goals for the scenario
        for (int i = 0; i<VictoryCondition.getAll().length; i++) {
            VictoryType goal = VictoryCondition.getAll()[i];
            // Only conditions satisfied by this setup are offered. Each one is added to the help
            // text, the goal list and the drop-down in the same order, so with a default entry and
            // two satisfied conditions, index 0 maps to null and indexes 1 and 2 map to those
            // conditions.
            if (goal.isSatisfied(scenario.getSetup())) {
                // BOLD and WRAP are markup tokens read by StringDecorated.parse below; two WRAPs
                // leave a blank line between goals.
                objectiveText += "{BOLD}" + Messages.translate(goal.getName()) + "{/BOLD}: " + Messages.translate(goal.getDescription()) + "{WRAP}{WRAP}";
                goals.add(goal);
                goalDropDown.addItem(VictoryCondition.getAll()[i].toString());
            }
        }
        // Index 0 is the default entry when the scenario has one, and otherwise the first
        // satisfied goal.
        goalDropDown.setSelectedIndex(0);  // default goal

        // objective
        layout.append2(Ui.createGrid(".-...",
                Ui.createCell(new TextLine(Messages.translate("Objective[i18n]: Objective"))),
                Ui.createSpacer(0),
                new TextButton(StringDecorated.parse(objectiveText)),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createInner(goalDropDown), 270)));
        // Placed directly under the objective row so that, once shown, the flag options appear
        // next to the goal they belong to.
        layout.append2(flagRow);

        // separator
        layout.append2(new OrientedBox(Orientation.HORIZONTAL));

        // (ai) difficulty
        AiDifficulty defaultDifficulty = settings.getAiDifficulty();
        // The difficulty stored in the app settings wins when it is non-null; otherwise the rule
        // set's difficulty is used.
        AiDifficulty difficulty = ((com.elrefen.app.options.GameSettings)GameApp.releaseAudio().getSettings()).getDifficultyAI() != null ? ((com.elrefen.app.options.GameSettings)GameApp.releaseAudio().getSettings()).getDifficultyAI() : defaultDifficulty;
        // The AiOptions row takes the rule set's locked and endless flags together with the
        // difficulty picked above.
        final AiOptions aiOptions = new AiOptions(settings.getDiplomacyLocked(), difficulty, settings.getEndlessMode());
        layout.append2(aiOptions);

        // separator
        layout.append2(new OrientedBox(Orientation.HORIZONTAL));

        // teams
        final TeamAssignment teams = new TeamAssignment(scenario);
        // The leading spaces pad the label, which is then aligned by the text view set on the next
        // line.
        final Button2 customizeButton = new Button2("  " + Messages.translate("Customize[i18n]: Customize") + "...");
        ((TextRenderer)customizeButton.getButtonModel()).setView(TextPlacement.TEXT_L_VIEW_L);
        // The task gets the TeamAssignment built from this scenario, and the same instance is
        // later passed to StartGameAction.
        customizeButton.setListener(new CustomizeButtonTask(this,  customizeButton, teams));
        layout.append2(Ui.createGrid(".-...",
                Ui.createCell(new TextLine(Messages.translate("NationsAndTeams[i18n]: Nations & Teams"))),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("NationsAndTeamsSetupETC[i18n]: Allows customizing the nations and teams at game start.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createInner(customizeButton), 270)));

        // starting location
        final ToggleButton3 randomStart = new ToggleButton3();
        // Pre-selected when a tournament exists but has no owner, or when the rule set's
        // getFogOfWar is true; a null tournament alone does not select it.
        randomStart.setSelected((tournament != null && tournament.getOwner() == null) || settings.getFogOfWar());
        layout.append2(Ui.createGrid(".-...",
                Ui.createCell(new TextLine(Messages.translate("StartingLocationRandom[i18n]: Starting Location Random"))),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("StartingLocationRandomETC[i18n]: Starting locations will be randomized when the game starts. Even though you selected \"Rome\" you might end up playing as the \"Greek\" in the end.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(randomStart), 270)));


        // separator
        layout.append2(new OrientedBox(Orientation.HORIZONTAL));


        // advanced options ------------------------------

        // advanced options panel
        final WeightedLinearLayout advancedPanel = new GradientPanel(this, 16);
        // The advanced rows start hidden, and only the toggle's listener can reveal them.
        advancedPanel.setVisibility(Visibility.INVISIBLE_GONE);

        // "advanced" toggle button
        final ToggleButton3 advancedToggle = new ToggleButton3();

        // listener to make advanced panel visible
        advancedToggle.setState(ButtonState.ENABLED_HIGHLIGHTED);
        // Starts unselected to match the hidden panel, since VisibilityUpdater shows or hides the
        // panel from this toggle.
        advancedToggle.setSelected(false);
        advancedToggle.setListener(new VisibilityUpdater(this,  advancedPanel, advancedToggle));

        layout.append2(Ui.createGrid(".-.",
                Ui.createCell(new TextLine(Messages.translate("AdvancedOptions[i18n]: Advanced Options"))),
                Ui.createSpacer(0),
                Ui.createRotated(Ui.createCell(advancedToggle), 270)));

        // adds the container
        layout.append2(advancedPanel);

        // additional options
        advancedPanel.append2(Ui.createGap(10));

        // starting diplomacy
        String diplomacyText = "";
        final DropDownList diplomacyDropDown = new DropDownList(StartingRelation.getAll().length + 1);
        // Index 0 means "use the default"; index i + 1 stands for StartingRelation.getAll()[i].
        diplomacyDropDown.addItem(Messages.translate("Default[i18n]: Default"));
        for (int i = 0; i<StartingRelation.getAll().length; i++) {
            StartingRelation startingRelation = StartingRelation.getAll()[i];
            diplomacyText += "{BOLD}" + startingRelation.getTitle() + "{/BOLD}: " + startingRelation.getDescription() + "{WRAP}{WRAP}";
            diplomacyDropDown.addItem(startingRelation.getTitle());
        }
        diplomacyDropDown.setSelectedIndex(0);  // default start diplomacy

        // starting diplomacy
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("StartingDiplomacy[i18n]: Starting Diplomacy"))), 5),
                Ui.createSpacer(0),
                new TextButton(StringDecorated.parse(diplomacyText)),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createInner(diplomacyDropDown), 270)));

        // fog of war
        final ToggleButton3 fogOfWarToggle = new ToggleButton3();
        // Like the toggles below, its initial state comes from a getter on the scenario's rule
        // set.
        fogOfWarToggle.setSelected(settings.getDiplomacy());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("FogOfWar[i18n]: Fog of War"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("FogOfWarETC[i18n]: If enabled, you will only be able to see enemy troops that are in your visibility range.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(fogOfWarToggle), 270)));

        // exploration fog
        final ToggleButton3 explorationFogToggle = new ToggleButton3();
        explorationFogToggle.setSelected(settings.getPeaceTreaties());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("ExplorationFog[i18n]: Exploration Fog"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("ExplorationFogETC[i18n]: If enabled, some areas of the map might be completely hidden for you and need to be explored first. Please note this setting depends on the map bundle and might have no effect for certain scenarios.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(explorationFogToggle), 270)));

        // commando unit
        final ToggleButton3 commandoToggle = new ToggleButton3();
        // Choice.DEFAULT means no stored preference and is shown as off; any other choice supplies
        // its own boolean value.
        if (((com.elrefen.app.options.GameSettings)GameApp.releaseAudio().getSettings()).getCommandoUnit() == Choice.DEFAULT) {
            commandoToggle.setSelected(false);
        } else {
            commandoToggle.setSelected(((com.elrefen.app.options.GameSettings)GameApp.releaseAudio().getSettings()).getCommandoUnit().getValue());
        }
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("CommandoUnit[i18n]: Commando Unit"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("CommandoUnitETC[i18n]: If enabled, each nation is given a commando unit (e.g. king/general). If the commando unit is captured a player is been killed.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(commandoToggle), 270)));

        // elections
        final ToggleButton3 electionsToggle = new ToggleButton3();
        // A scenario with one or more teams always starts with this toggle off; only a setup with
        // zero teams takes the rule set's value.
        if (scenario.getSetup().getTeamCount() >= 1) {
            // team game
            electionsToggle.setSelected(false);
        } else {
            // free-for-all
            electionsToggle.setSelected(settings.getResourceRegen());
        }
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("Elections[i18n]: Elections"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("ElectionsETC[i18n]: If enabled, the most powerful nation in the game will be given the option to hold elections.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(electionsToggle), 270)));

        // festivals
        final ToggleButton3 festivalsToggle = new ToggleButton3();
        festivalsToggle.setSelected(settings.getCityGrowth());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("Festivals[i18n]: Festivals"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("FestivalsETC[i18n]: If enabled, each faction can hold nationwide festivals to increase happiness overall rather than village-by-village.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(festivalsToggle), 270)));

        // zone-of-control (ZOC)
        final ToggleButton3 zocToggle = new ToggleButton3();
        zocToggle.setSelected(settings.getResearchEnabled());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("ZoneOfControl[i18n]: Zone of Control"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("ZoneOfControlETC[i18n]: If zone of control (ZOC) is enabled, a player cannot move troops directly through tiles where neighboring tiles contain enemy units. Instead, troops receive a movement penalty and are slowed down.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(zocToggle), 270)));

        // open travel (terms of passage)
        final ToggleButton3 openTravelFriendlyToggle = new ToggleButton3();
        openTravelFriendlyToggle.setSelected(settings.getOpen());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("OpenTravelFriendly[i18n]: Open Travel: Friendly"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("OpenTravelFriendlyETC[i18n]: If enabled, troops can be moved onto friendly territory (Allies & Protectorates).")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(openTravelFriendlyToggle), 270)));

        // open travel for friendly/ruler units
        final ToggleButton3 openTravelFriendlyRulerToggle = new ToggleButton3();
        openTravelFriendlyRulerToggle.setSelected(settings.getRanked());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("OpenTravelFriendlyRuler[i18n]: Open Travel: Friendly/Ruler"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("OpenTravelFriendlyRulerETC[i18n]: If enabled, your commando unit can be moved onto friendly territory (Allies & Protectorates).")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(openTravelFriendlyRulerToggle), 270)));

        // open travel for other units
        final ToggleButton3 openTravelOtherToggle = new ToggleButton3();
        openTravelOtherToggle.setSelected(settings.getPublicGame());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("OpenTravelOther[i18n]: Open Travel: Other"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("OpenTravelOtherETC[i18n]: If enabled, troops can be moved onto non-ally/non-protectorate territory.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(openTravelOtherToggle), 270)));

        // open travel for ruler units
        final ToggleButton3 openTravelOtherRulerToggle = new ToggleButton3();
        openTravelOtherRulerToggle.setSelected(settings.getVerified());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("OpenTravelOtherRuler[i18n]: Open Travel: Other/Ruler"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("OpenTravelOtherRulerETC[i18n]: If enabled, your commando unit can be moved onto non-ally/non-protectorate territory.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(openTravelOtherRulerToggle), 270)));

        // open travel penalty
        final ToggleButton3 openTravelPenaltyToggle = new ToggleButton3();
        openTravelPenaltyToggle.setSelected(settings.getFastStart());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("OpenTravelPenalty[i18n]: Open Travel Penalty"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("OpenTravelPenaltyETC[i18n]: If enabled, troops on non-ally/non-protectorate territory will receive a strength penalty each turn.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(openTravelPenaltyToggle), 270)));

        // diplomacy
        final ToggleButton3 diplomacyToggle = new ToggleButton3();
        // As with elections, team scenarios start with this off, and only setups without teams use
        // the rule set.
        if (scenario.getSetup().getTeamCount() >= 1) {
            // team game
            diplomacyToggle.setSelected(false);
        } else {
            diplomacyToggle.setSelected(settings.getDynamicBorders());
        }
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("Diplomacy[i18n]: Diplomacy"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("DiplomacyHelpETC[i18n]: If enabled, diplomacy works as usual. If disabled, all nations are at war, except team-games where teams are allied. Total War and Peace options have no effect.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(diplomacyToggle), 270)));

        // strict diplomacy for dependencies
        final ToggleButton3 diplomacyStrictToggle = new ToggleButton3();
        diplomacyStrictToggle.setSelected(settings.getUnitStacking());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("DiplomacyDSHStrict[i18n]: Diplomacy - Strict"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("DiplomacyStrictHelpETC[i18n]: If enabled, diplomatic relations are more strict. Protectorates have to follow the diplomatic rules of the protector.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(diplomacyStrictToggle), 270)));

        // attrition (legacy)
        final ToggleButton3 attritionToggle = new ToggleButton3();
        attritionToggle.setSelected(settings.getHardcore());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("AttritionLegacy[i18n]: Attrition (Legacy)"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("AttritionLegacyETC[i18n]: If enabled, will receive attrition penalties for battles, movements etc. The feature is deprecated and rather convoluted, best to leave it disabled.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(attritionToggle), 270)));

        // random inquiries
        final ToggleButton3 randomInquiriesToggle = new ToggleButton3();
        randomInquiriesToggle.setSelected(settings.getNeutralCities());
        advancedPanel.append2(Ui.createGrid("-.",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("RandomInquiries[i18n]: Random Inquiries"))), 5),
                Ui.createRotated(Ui.createCell(randomInquiriesToggle), 270)));

        // random incidents
        final ToggleButton3 randomIncidentsToggle = new ToggleButton3();
        randomIncidentsToggle.setSelected(settings.getAllowDefectors());
        advancedPanel.append2(Ui.createGrid("-.",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("RandomIncidents[i18n]: Random Incidents"))), 5),
                Ui.createRotated(Ui.createCell(randomIncidentsToggle), 270)));

        // resources randomized
        final ToggleButton3 resourcesRandomizedToggle = new ToggleButton3();
        resourcesRandomizedToggle.setSelected(settings.getAnonymous());
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("ResourcesRandomized[i18n]: Resources Randomzied"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("RandomizeResourcesETC[i18n]: Resources such as farms and mines are randomized when the game starts and are at different locations for different games.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createCell(resourcesRandomizedToggle), 270)));

        // available resources
        final DropDownList resourcesDropDown = new DropDownList(30);
        // Resource entries: index 0 is Default, indexes 1 to 3 are -25%, -50% and -75%, and
        // indexes 4 to 23 run from +25% to +500% in steps of 25.
        resourcesDropDown.addItem(Messages.translate("Default[i18n]: Default"));
        // Counts down from -25 to -75, so the scarce entries grow harsher as the index rises.
        for(int i = -25; i>=-75; i-=25) {
            resourcesDropDown.addItem(Messages.translate("Scarce[i18n]: Scarce") + ": " + i + "%");
        }
        for(int i = 25; i<=500; i+=25) {
            resourcesDropDown.addItem(Messages.translate("Abundant[i18n]: Abundant") + ": +" + i + "%");
        }
        resourcesDropDown.setSelectedIndex(0);  // default
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("Resources[i18n]: Resources"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("ResourcesSetupETC[i18n]: Allows setting the amount of nature tiles (e.g. stone, iron etc.) at game start.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createInner(resourcesDropDown), 270)));

        // starting assets
        final DropDownList assetsDropDown = new DropDownList(30);
        assetsDropDown.addItem(Messages.translate("Default[i18n]: Default"));
        // Asset entries: index 0 is Default, indexes 1 to 3 are -25%, -50% and -75%, and from
        // index 4 the abundant steps are 50 wide, with +50% at index 4 and +2500% at index 53.
        for(int i = -25; i>=-75; i-=25) {
            assetsDropDown.addItem(Messages.translate("Scarce[i18n]: Scarce") + ": " + i + "%");
        }
        for(int i = 50; i<=2500; i+=50) {
            assetsDropDown.addItem(Messages.translate("Abundant[i18n]: Abundant") + ": +" + i + "%");
        }
        assetsDropDown.setSelectedIndex(0);  // default
        advancedPanel.append2(Ui.createGrid(".-...",
                Ui.createPadded(Ui.createCell(new TextLine(Messages.translate("StartingAssets[i18n]: Starting Assets"))), 5),
                Ui.createSpacer(0),
                new TextButton(Messages.translate("StartingAssetsSetupETC[i18n]: Allows setting the amount of starting assets each player receives when the game begins.")),
                Ui.createSpacer(9),
                Ui.createRotated(Ui.createInner(assetsDropDown), 270)));

        // last bit of space
        advancedPanel.append2(Ui.createGap(10));

        // Small gap between the advanced panel and the next separator.
        layout.append2(Ui.createGap(2));

        // separator
        layout.append2(new OrientedBox(Orientation.HORIZONTAL));

        // saved games/presets
        final SavedGamesWidget savedGames = new SavedGamesWidget(tournament != null? tournament.getSettings() : null, GameSettings.MODES, GameSettings.TURN_TIMES, settings.getTitle().getOwner().getId(),
                GameSettings.START_TIMES, 0L, GameSettings.END_TIMES, 86400000L);
        // Gets the tournament's settings, or null without a tournament, plus the owner id of the
        // rule set's title; 86400000 is the number of milliseconds in one day.
        layout.append2(savedGames);

        // time table (tournament with owner) or player count (no tournament)
        PlayerCountOption playerCount;
        GameWindow timeTable;
        // Three cases: a tournament with an owner gets a time table, a tournament without one gets
        // neither widget, and no tournament gets a player count.
        if (tournament != null) {
            if (tournament.getOwner() != null) {
                // separator
                layout.append2(new OrientedBox(Orientation.HORIZONTAL));

                // grab start time from scenario
                long startTime = scenario.getSetup().getStartTime();

                boolean ranked = scenario.getSetup().isRanked();

                // The time table starts from the scenario's start time and uses its ranked flag.
                timeTable = new GameWindow(GameApp.releaseAudio(), tournament.getSettings(), GameSettings.MODES, 10, startTime, ranked);
                layout.append2(timeTable);
            } else {
                timeTable = null;
            }
            // Tournament games never get a player count, whatever the owner.
            playerCount = null;
        } else {
            // separator
            layout.append2(new OrientedBox(Orientation.HORIZONTAL));

            // player count
            playerCount = new PlayerCountOption(scenario.getSetup().getStartTime());
            // Without a tournament the player count replaces the time table, which stays null.
            layout.append2(playerCount);
            timeTable = null;
        }

        // separator
        layout.append2(new OrientedBox(Orientation.HORIZONTAL));

        // create game button
        Button2 createButton = new Button2(Messages.translate("Create[i18n]: Create"));
        // Highlighted like the advanced toggle, so it stands out from the plain rows.
        createButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
        // Every input widget goes to StartGameAction along with the goals list, which maps the
        // goal drop-down index to a condition or null. At most one of timeTable and playerCount is
        // non-null here, and both are null for a tournament without an owner.
        createButton.setListener(new StartGameAction(this, nameEditor, scenario, savedGames,
                teams, diplomacyDropDown, resourcesRandomizedToggle, aiOptions, randomStart, fogOfWarToggle, explorationFogToggle, commandoToggle,
                diplomacyToggle, diplomacyStrictToggle, electionsToggle, festivalsToggle, zocToggle,
                openTravelFriendlyToggle, openTravelFriendlyRulerToggle, openTravelOtherToggle, openTravelOtherRulerToggle, openTravelPenaltyToggle,
                attritionToggle, randomInquiriesToggle, randomIncidentsToggle,
                goals, goalDropDown, flagLocation, turnsToHold, resourcesDropDown, assetsDropDown, timeTable, playerCount));
        // The empty spacer fills the left column, so the button sits in the right-hand column like
        // the other controls.
        layout.append2(Ui.createGrid("-.", Ui.createSpacer(0),
                Ui.createRotated(Ui.createInner(createButton), 270)));
    }

    // paint the border line on the right
    @Override
    public void paint(TimedMedia media) {
        // Only scenario-built panels get the border; a seed panel keeps its placeholder here even
        // after addGoalOptions, so it never draws one.
        if (placeholder == null) {
            // Fills a 275-pixel-wide strip that begins 275 pixels left of the child's right edge
            // and spans the panel's full height.
            media.drawRect(getChild().getWidth() - (270 + 5), 0, 275, getHeight(), 0x10FFFFFF);  // this is the right border
        }
        // Called after the rectangle, so the children paint on top of the border strip.
        super.paint(media);
    }

}
