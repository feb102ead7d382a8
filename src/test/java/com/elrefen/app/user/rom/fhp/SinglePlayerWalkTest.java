package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.command.unit.Movement;
import com.elrefen.app.command.unit.SetTaxRate;
import com.elrefen.app.diplomacy.Card;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.render.MapPanel;
import com.elrefen.app.management.PieceInfoPanel;
import com.elrefen.app.goal.SupremacyGoal;
import com.elrefen.app.menu.play.BuildMenu;
import com.elrefen.app.menu.play.HomeScreen;
import com.elrefen.app.menu.play.NewGameMenu;
import com.elrefen.app.menu.play.PlayMenu;
import com.elrefen.app.menu.play.SetupMenu;
import com.elrefen.app.ui.action.SettlementMapView;
import com.elrefen.app.modifiers.NationsTeamsDialog;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.GroupItem;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleItem;
import com.elvovex.lib.tournament.ui.GameInfoPresenter;
import com.elvovex.lib.tournament.ui.SavedGameComponent;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.tutor.core.Tutor;
import com.elvovex.lib.tutor.core.TutorHolder;
import com.elvovex.lib.tutorial.TutorialPanel;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.gui.scroll.RadioButton;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.ui.select.ChoiceItem;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.view.layout.SwitchPanel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The single-player jobs on the shipped map bundle (src/main/assets/core/map), walked from MainActivity's main menu
 * through the menus' own actions, the setup panel's buttons and the game screen's session, as a user's taps reach
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class SinglePlayerWalkTest {

    /** The machine's temp folder, given back after a walk that starts on a device of its own. */
    private final String machineTemp = System.getProperty("java.io.tmpdir");

    private ApplicationListener platform;
    private GameApp game;
    private Object scene;

    @After
    public void giveBackTheTempFolder() {
        System.setProperty("java.io.tmpdir", machineTemp);
    }

    @Test
    public void aRandomGameStartsAndItsFirstTurnIsPlayedAgainstTheComputer() throws Exception {
        // a device of its own: its saved games only
        System.setProperty("java.io.tmpdir", java.nio.file.Files.createTempDirectory("device").toString());
        Menu newGame = openNewGame();
        Finger.tapItem(platform, "Random :-)");
        platform.render();
        // a tap on the dialog's Start, with its first objective (Supremacy) and the default difficulty
        SelectGroup dialog = (SelectGroup) Ui.getScreen().getFrame(Ui.getScreen().getFrameCount() - 1);
        click(find(dialog, SelectItem.class, i -> "Start".equals(String.valueOf(i.getText()))));
        SetupScreen session = startedGame();

        // past the events (the event bar's Skip all events), the orders, as a user gives them on the game screen
        skipAllEvents();
        GameState world = session.getPreferences();
        Province nation = session.getConfig();
        // research is set on Writing on the management screen's research tab (first: a selected piece's command panel
        // covers the management bar)
        Invention writing = world.getTechAt(0);
        Object management = ReflectionHelpers.getField(scene, "recruitPanel");
        click(control("managementBar", "managementButton"));
        assertSame(management, ((GameTurnController) scene).getFrame().getPreviousChild());
        // its third tab
        com.elvovex.lib.gui.scroll.SelectBox tabs = ReflectionHelpers.getField(management, "tabBar");
        click(ReflectionHelpers.<Element>getField(tabs, "items").getChildAt(2));
        assertEquals(2, tabs.getSelectedIndex());
        click(control("recruitPanel", "currentResearch"));
        pick(management, "Writing");
        click(control("recruitPanel", "confirmResearch"));
        click(find(management, Button2.class, b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("TabPanelAction")));
        // a land unit standing on its own tile is tapped, then a free neighbouring tile the map marks for it
        MapPanel map = ReflectionHelpers.getField(scene, "mapInput");
        Unit mover = null;
        HexPosition to = null;
        for (int i = 0; i < world.getPieceCount() && to == null; i++) {
            Unit piece = world.getPieceAt(i);
            HexPosition at = piece.getMovement().getLocation();
            if (piece.hasSupply() && piece.getBattle().isOwnedBy(nation) && piece.getPosition().getAbility().hasEarth()
                    && world.getBoard().getTileAt(at).getUnitFor(Elevation.BASE) == piece) {
                tapTile(at.getColumn(), at.getRow());
                for (HexDirection direction : HexDirection.getAll()) {
                    Tile tile = world.getBoard().getNeighbor(at, direction);
                    if (tile != null && tile.isLand() && !tile.hasAnyUnit() && !tile.hasBuilding() && map.canSelect(tile.getPosition())) {
                        mover = piece;
                        to = tile.getPosition();
                        break;
                    }
                }
            }
        }
        tapTile(to.getColumn(), to.getRow());
        assertTrue(world.getPieceById(mover.getTarget()).getMovement().getLocation().isAt(to.getColumn(), to.getRow()));
        // the nation's town buys swordsmen (40 of its 200 gold): Create..., Swordsmen, Build
        Unit town = null;
        for (int i = 0; i < world.getPieceCount(); i++) {
            if (world.getPieceAt(i).hasUpgrade() && world.getPieceAt(i).getBattle().isOwnedBy(nation)) town = world.getPieceAt(i);
        }
        HexPosition seat = town.getMovement().getLocation();
        pressOnTile(seat.getColumn(), seat.getRow(), "Create...");
        pick(ReflectionHelpers.getField(scene, "rallyPointPanel"), "Swordsmen");
        click(ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "rallyPointPanel"), "buildButton"));
        UnsignedInt bought = town.getGarrison().getUnit(town.getGarrison().getUnitCount() - 1).getTarget();
        // the Create panel, a window over the map that takes every touch, closed by its close button
        click(find(ReflectionHelpers.getField(scene, "rallyPointPanel"), ButtonItem.class, b -> true));
        int gold = nation.getArmy();

        // the turn ends: the turn panel's button sends the orders; the computer plays its nations
        sendTurnTo(session, nation.toString());
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        world = session.getPreferences();
        List<Province> ordered = new ArrayList<>();
        for (Object event : world.getPendingEvents()) {
            if (event instanceof SetTaxRate) ordered.add(((SetTaxRate) event).getTarget(world));
        }
        skipAllEvents();
        world = session.getPreferences();
        nation = session.getConfig();
        assertEquals(2, world.getCurrentDate().getTurn());
        // the computer played its nations: their orders are among the turn's events
        assertFalse(ordered.isEmpty());
        assertFalse(ordered.contains(nation));
        // the swordsmen stand in the town, Writing is known, and the turn's income came in
        assertNotNull(world.getPieceById(bought));
        assertTrue(nation.hasTech(writing));
        assertTrue(nation.getArmy() + " after " + gold, nation.getArmy() > gold);

        // Leave: the main menu shows (the new device's Introduction offer answered by its Ignore Tutorial); Single Player, Manage
        // lists the game, saved, and a tap on its row's Play shows the loader, which starts the game at turn 2 (from
        // here a sized surface and frames a 30th of a second apart, as a device's GL thread runs them: a screen's switch ends only
        // when drawn)
        Handle file = ReflectionHelpers.getField(session, "gameFile");
        leaveGame();
        assertTrue(ReflectionHelpers.callInstanceMethod(scene, "getNode") instanceof HomeScreen);
        Finger.ignoreTutorial(platform);
        Finger.tapItem(platform, "Single Player");
        Finger.tapItem(platform, "Manage");
        openedMenu(PlayMenu.class);
        SavedGameComponent saves = find(scene, SavedGameComponent.class, c -> ReflectionHelpers.getField(c, "selectListener").getClass().getSimpleName().equals("PlayMenuItemListener"));
        GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.getField(saves.getPresenter(), "pending") != null);
        ActionButton play = find(find(saves.getPresenter().getKey(), GameInfoPresenter.class,
                p -> ReflectionHelpers.<WorldHandle>getField(p, "gameInfo").getStore().toString().equals(file.toString())).getViewBase(), ActionButton.class,
                b -> String.valueOf(ReflectionHelpers.<Object>getField(b, "callback")).contains("GameInfoPlayAction"));
        click(ReflectionHelpers.<Button2>getField(play.getBase(), "view"));
        GameStartTest.runUntil(platform, game, s -> s instanceof RunnerScreen && Ui.getScreen().getCurrentChild() != null
                && Ui.getScreen().getCurrentChild().getClass().getSimpleName().equals("LoadingLayer"));
        assertEquals("LoadingLayer", Ui.getScreen().getCurrentChild().getClass().getSimpleName());
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameTurnController);
        world = ReflectionHelpers.<SetupScreen>callInstanceMethod(scene, "getSession").getPreferences();
        assertEquals(2, world.getCurrentDate().getTurn());
        assertNotNull(world.getPieceById(bought));
        // the loaded game's map draws its frames
        for (int frame = 0; frame < 20; frame++) {
            platform.render();
        }
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
    }

    @Test
    public void theSetupPanelStartsAGeneratedMap() throws Exception {
        openNewGame();
        tapPart("Random Map");
        Menu build = openedMenu(BuildMenu.class);
        GameStartTest.runUntil(platform, game, s -> findButton(build, "Generate") != null);
        // Starting Assets: "much", twice the generator's start resources
        Finger.choose(platform, ReflectionHelpers.<DropDownList>getField(findButton(build, "Generate").getListener(), "startingAssets"), "much");
        click(findButton(build, "Generate"));
        Object panel = ReflectionHelpers.getField(build, "panel");
        // the generator's thread hands the controls back on the UI thread: Play shows enabled then
        GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.getField(panel, "generated") != null
                && findButton(build, "Play").getEnabledState() != ButtonState.DISABLED);
        click(findButton(build, "Play"));
        Menu setup = openedMenu(SetupMenu.class);
        // the Commando Unit option on (the toggle the Create action reads it from), among the advanced options a tap on
        // Advanced Options shows
        click(beside("Advanced Options", ToggleButton3.class));
        ToggleButton3 commando = ReflectionHelpers.getField(findButton(setup, "Create").getListener(), "commandoToggle");
        assertFalse(commando.isSelected());
        click(commando);
        assertTrue(commando.isSelected());
        create(setup);
        GameState world = startedGame().getPreferences();
        assertEquals(MapGenerator.sizes[1].getFirst(), world.getBoard().getWidth());
        // each nation: 200% of the shipped generator's 2000 gold, and its ruler (the module's traveller, placed in its
        // town), the commando the start looks for
        int rulers = 0;
        for (int i = 0; i < world.getCount(); i++) {
            assertEquals(4000, world.getNationAt(i).getArmy());
        }
        for (int i = 0; i < world.getPieceCount(); i++) {
            if (world.getPieceAt(i).getBattle().getType().isCommando() && world.getPieceAt(i).getBattle().hasOwner()) rulers++;
        }
        assertEquals(world.getCount(), rulers);
    }

    @Test
    public void theSetupPanelStartsTheScenarioWithTheChosenOptions() throws Exception {
        openNewGame();
        Menu setup = tapScenario("The Tiber War");
        // the scenario's form in its scroll view; its name field 270 wide
        Element form = ReflectionHelpers.getField(setup, "panel");
        TextEditor2 name = MultiplayerLoginTest.find(form, TextEditor2.class).get(0);
        assertEquals(270, name.getWidth());
        Element scroll = form;
        while (!(scroll instanceof com.elvovex.lib.gui.scroll.ScrollBar)) scroll = (Element) scroll.getParent();
        Element view = scroll;
        Predicate<Element> inView = e -> MultiplayerLoginTest.within(e, view.getAbsoluteX(), view.getAbsoluteY(), view.getWidth(), view.getHeight());
        // the objective's list, then its Capture the Flag
        DropDownList goals = MultiplayerLoginTest.find(form, DropDownList.class).stream().filter(d -> indexOf(d, "Capture the Flag") >= 0).findFirst().get();
        Finger.choose(platform, goals, "Capture the Flag");
        // the form dragged up until Advanced Options shows, and a tap on it: the advanced options show
        ToggleButton3 advanced = beside("Advanced Options", ToggleButton3.class);
        Finger.drag(platform, shown("Handicaps"), -150);
        for (int frame = 0; frame < 50; frame++) platform.render();
        assertTrue(inView.test(advanced));
        click(advanced);
        assertTrue(advanced.isSelected());
        // every part of the form (the flag objective's options and the advanced ones shown) stands within the screen's
        // width, none turned
        List<Element> parts = MultiplayerLoginTest.find(form, Element.class);
        parts.removeIf(p -> {
            for (Object e = p; e instanceof Element; e = ((Element) e).getParent()) {
                if (((Element) e).getVisibility() == com.elvovex.lib.core.gui.element.type.Visibility.INVISIBLE_GONE) return true;
            }
            return false;
        });
        assertTrue(parts.stream().anyMatch(p -> p instanceof DropDownList && ((DropDownList) p).getItemText(0).toString().startsWith("Town @")));
        assertFalse(parts.stream().anyMatch(p -> p instanceof com.elvovex.lib.view.layout.RotateLayout));
        for (Element part : parts) {
            String where = part.getClass().getSimpleName() + " at " + part.getAbsoluteX() + "+" + part.getWidth();
            assertTrue(where, part.getAbsoluteX() >= 0 && part.getAbsoluteX() + part.getWidth() <= 800);
        }
        // dragged back down (from the topmost text in the view) until the name field shows: a tap on it and the keys
        // typed change the game's name
        for (int drag = 0; drag < 10 && !inView.test(name); drag++) {
            Finger.drag(platform, MultiplayerLoginTest.find(form, TextLine.class).stream().filter(inView).findFirst().get(), 150);
            for (int frame = 0; frame < 50; frame++) platform.render();
        }
        String before = name.getText().toString();
        type(name, " II");
        assertEquals(before + " II", name.getText().toString());
        create(setup);
        SetupScreen session = startedGame();
        // the scenario's three nations, on the chosen objective, the computer playing Casual for the two not played
        GameState world = session.getPreferences();
        assertEquals(3, world.getCount());
        assertTrue(world.getSession() instanceof SupremacyGoal);
        for (int i = 0; i < world.getCount(); i++) {
            if (!world.getNationAt(i).equals(session.getConfig())) assertEquals(AiDifficulty.CASUAL.getTypeId(), world.getNationAt(i).getContent());
        }
        // past the events, the Romans see the Ligurian horsemen beside their horsemen at 7:23 (detection range 3),
        // not the Gaulish swordsmen far from their pieces
        skipAllEvents();
        world = session.getPreferences();
        assertEquals("Ligurians", world.getBoard().getTile(8, 24).getUnitFor(Elevation.BASE).getBattle().getOwner().toString());
        assertNull(world.getBoard().getTile(44, 29).getUnitFor(Elevation.BASE));
    }

    @Test
    public void aNationSwitchedOffIsLeftOutLeavesTooFewForThreeHotseatPlayersAndTheTurnPanelShowsEachRoundOfTheTwoLeft() throws Exception {
        openNewGame();
        Menu setup = tapScenario("The Tiber War");
        // a tap on Customize... (the form dragged till it shows), on the Ligurians' toggle, which switches them off, and on
        // the dialog's OK: two nations are left
        Button2 customize = findButton(setup, "Customize...");
        click(customize);
        NationsTeamsDialog dialog = MultiplayerLoginTest.find(Ui.getScreen(), NationsTeamsDialog.class).get(0);
        ToggleButton3 ligurians = beside("Ligurians", ToggleButton3.class);
        click(ligurians);
        assertFalse(ligurians.isSelected());
        click(MultiplayerLoginTest.find(dialog, ButtonItem.class).get(0));
        assertTrue(dialog.isClosed());
        assertEquals("Customize... (2)", String.valueOf(customize.getLabel()).trim());
        // Create with three hotseat players: the setup refuses with its message, closed by its button
        choose(setup, "1", "3 - Hotseat");
        click(findButton(setup, "Create"));
        assertNotNull(find(Ui.getScreen(), TextLine.class, t -> String.valueOf(t.getText()).contains("more hotseat players than there are nations")));
        assertFalse(scene instanceof GameTurnController);
        click(find(Ui.getScreen().getFrame(Ui.getScreen().getFrameCount() - 1), SelectItem.class, i -> true));
        // Create with two: the Romans and the Gauls played in hotseat; no piece or tile is left to the Ligurians: their
        // horsemen beside the Romans' at 7:23 are gone
        choose(setup, "3 - Hotseat", "2 - Hotseat");
        click(findButton(setup, "Create"));
        SetupScreen session = startedGame();
        GameState world = session.getPreferences();
        assertEquals(2, world.getCount());
        assertEquals("Gauls", world.getNationAt(1).toString());
        for (int i = 0; i < world.getPieceCount(); i++) {
            if (world.getPieceAt(i).hasBattle() && world.getPieceAt(i).getBattle().hasOwner()) {
                assertTrue(world.indexOf(world.getPieceAt(i).getBattle().getOwner()) >= 0);
            }
        }
        assertNull(world.getBoard().getTile(8, 24).getUnitFor(Elevation.BASE));
        // the turn panel's tab stands on the west edge, left of the notice bar's middle, showing turn 1
        Object turnPanel = ReflectionHelpers.getField(scene, "overviewPanel");
        TextLine shown = ReflectionHelpers.getField(turnPanel, "turnNumberLabel");
        GameStartTest.runUntil(platform, game, s -> "1".equals(String.valueOf(shown.getText())));
        Element tab = find(turnPanel, com.elvovex.lib.gui.scroll.SkinBox.class, b -> b.getClass().getSimpleName().equals("FootButtonView"));
        assertTrue(tab.getAbsoluteX() <= 0 && tab.getAbsoluteX() + tab.getWidth() < 400);
        // each round (the Romans', then the Gauls' turn ended) the tab shows the next turn
        for (int turn = 2; turn <= 3; turn++) {
            sendTurnTo(session, "Gauls");
            sendTurnTo(session, "Romans");
            skipAllEvents();
            String next = String.valueOf(turn);
            GameStartTest.runUntil(platform, game, s -> next.equals(String.valueOf(shown.getText())));
            assertEquals(next, String.valueOf(shown.getText()));
            assertEquals(turn, session.getPreferences().getCurrentDate().getTurn());
        }
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
    }

    @Test
    public void theEndTurnQuestionClosesOnATapOnNoKeepingTheTurnAndOnYesSendingIt() throws Exception {
        SetupScreen session = startGame();
        skipAllEvents();
        // the turn button with orders open asks first; a tap on No closes the question, the turn stays
        BasePanel question = ReflectionHelpers.getField(scene, "confirmPanel");
        click(ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "orderBar"), "undoAllButton"));
        assertFalse(question.isClosed());
        click(find(question, ChoiceItem.class, i -> "No".equals(String.valueOf(i.getText()))));
        assertEquals(0, Ui.getScreen().getFrameCount());
        assertEquals("ENTRY_INPUT", ReflectionHelpers.getField(scene, "phase").toString());
        // asked again, a tap on Yes closes it and sends the turn: the next turn opens with nothing over the map
        click(ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "orderBar"), "undoAllButton"));
        assertFalse(question.isClosed());
        click(find(question, ChoiceItem.class, i -> "Yes".equals(String.valueOf(i.getText()))));
        assertTrue(question.isClosed());
        GameStartTest.runUntil(platform, game, s -> session.getStatus() == DirectorState.ENTRY && shows("eventBar"));
        skipAllEvents();
        assertEquals(2, session.getPreferences().getCurrentDate().getTurn());
        assertEquals(0, Ui.getScreen().getFrameCount());
    }

    @Test
    public void manageDeletesASavedGameAndItsRow() throws Exception {
        // a device of its own (its saved games only: the default store is the machine's temp folder, which every
        // walk's saves fill)
        System.setProperty("java.io.tmpdir", java.nio.file.Files.createTempDirectory("device").toString());
        Handle file = ReflectionHelpers.getField(startGame(), "gameFile");
        // Leave (the new device's Introduction offer answered by its Ignore Tutorial), then Single Player, Manage: the game's row,
        // and its Delete, answered Delete
        leaveGame();
        Finger.ignoreTutorial(platform);
        assertEquals(0, Ui.getScreen().getFrameCount());
        Finger.tapItem(platform, "Single Player");
        Finger.tapItem(platform, "Manage");
        openedMenu(PlayMenu.class);
        SavedGameComponent saves = find(scene, SavedGameComponent.class, c -> ReflectionHelpers.getField(c, "selectListener").getClass().getSimpleName().equals("PlayMenuItemListener"));
        GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.getField(saves.getPresenter(), "pending") != null);
        Predicate<GameInfoPresenter> row = p -> ReflectionHelpers.<WorldHandle>getField(p, "gameInfo").getStore().toString().equals(file.toString());
        ActionButton delete = find(find(saves.getPresenter().getKey(), GameInfoPresenter.class, row).getViewBase(), ActionButton.class,
                b -> String.valueOf(ReflectionHelpers.<Object>getField(b, "callback")).contains("GameInfoKillAction"));
        click(ReflectionHelpers.<Button2>getField(delete.getBase(), "view"));
        click(find(find(Ui.getScreen(), MessageDialog.class, d -> true), SelectItem.class, i -> "Delete".equals(String.valueOf(i.getText()))));
        GameStartTest.runUntil(platform, game, s -> shows(saves, row) == null);
        assertFalse(file.exists());
        assertNull(shows(saves, row));
    }

    @Test
    public void tutorialMissionsOneAndTwoArePlayedThroughOnTheGameScreen() throws Exception {
        playMission(ActionIcon.ITEM_ONE, MISSION_ONE);
        playMission(ActionIcon.ITEM_TWO, MISSION_TWO);
        // the transport ship mission two disbands (26 26, confirmed on the disband dialog) is gone once the turn is played
        GameState world = ReflectionHelpers.<SetupScreen>callInstanceMethod(scene, "getSession").getPreferences();
        for (int i = 0; i < world.getPieceCount(); i++) assertNotEquals("Transport ship@26:26", String.valueOf(world.getPieceAt(i)));
    }

    @Test
    public void offenseAndDefenseEquippedOnTheCommandPanelCountInBattle() throws Exception {
        SetupScreen session = startHotseatGame();
        // the Romans' horsemen at 7:23 take up defense (15): Add Defenses..., the defense dialog's button
        pressOnTile(7, 23, "Add Defenses...");
        click(ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "ambushPanel"), "armorButton"));
        sendTurnTo(session, "Ligurians");
        // the Ligurians' horsemen beside them take up offense (30): Add Offenses..., Equip; war on the Romans, and the attack
        pressOnTile(8, 24, "Add Offenses...");
        assertEquals("Equip the Horsemen with enhanced offensive capabilities?",
                String.valueOf(ReflectionHelpers.<com.elvovex.lib.text.editor.field.TextLine>getField(ReflectionHelpers.getField(scene, "siegePanel"), "description").getText()));
        click(ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "siegePanel"), "equipButton"));
        pressOnTile(7, 23, "Declare War...");
        click(find(ReflectionHelpers.getField(scene, "relationPanel"), Button2.class, b -> String.valueOf(b.getLabel()).trim().equals("Declare War")));
        tapTile(8, 24);
        tapTile(7, 23);
        sendTurnTo(session, "Romans");
        // the turn's battle: 130 against 115 (no type bonus between horsemen) share the loss total of 100 (not 50:50),
        // the attacker is left 53, the defender 47
        Movement battle = null;
        for (Object event : session.getPreferences().getPendingEvents()) {
            if (event instanceof Movement && ((Movement) event).isAttacking()) battle = (Movement) event;
        }
        assertEquals(53, battle.getAttackerDamage());
        assertEquals(47, battle.getDefenderDamage());
    }

    @Test
    public void healOnTheCommandPanelRestoresAWoundedUnitsStrength() throws Exception {
        SetupScreen session = startHotseatGame();
        GameState world = session.getPreferences();
        // the Romans declare war on the Ligurians, and their swordsmen at 26:17 attack the Ligurians' at 25:15
        pressOnTile(25, 15, "Declare War...");
        click(find(ReflectionHelpers.getField(scene, "relationPanel"), Button2.class, b -> String.valueOf(b.getLabel()).trim().equals("Declare War")));
        Unit swordsmen = world.getBoard().getTile(26, 17).getUnitFor(Elevation.BASE);
        tapTile(26, 17);
        tapTile(25, 15);
        sendTurnTo(session, "Ligurians");
        sendTurnTo(session, "Romans");
        skipAllEvents();
        // wounded at 25:16, they restore in a host (the module's restore, 25 for 10 gold): the ship comes to 26:18, they
        // step to 25:17 and board it
        world = session.getPreferences();
        swordsmen = world.getPieceById(swordsmen.getTarget());
        int strength = swordsmen.getRepair().getStrength();
        int gold = swordsmen.getOwner().getAmount(world.getDefaultUnit());
        assertTrue(strength < 100);
        for (int[] tile : new int[][] {{24, 19}, {26, 18}, {25, 16}, {25, 17}, {25, 17}, {26, 18}}) {
            tapTile(tile[0], tile[1]);
        }
        // the ship's hosted swordsmen: Heal/Repair..., the restore dialog's Heal: the order the turn applies, previewed in
        // the session
        tapTile(26, 18);
        tapTile(26, 18);
        click(((Button2[]) ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "commandPanel"), "unitSlots"))[0]);
        click(find(shown("actionList", "Heal/Repair..."), Button2.class, b -> true));
        click(ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "healPanel"), "restoreButton"));
        swordsmen = session.getPreferences().getPieceById(swordsmen.getTarget());
        assertEquals(strength + 25, swordsmen.getRepair().getStrength());
        assertEquals(gold - 10, swordsmen.getOwner().getAmount(session.getPreferences().getDefaultUnit()));
    }

    @Test
    public void theRomansMessageSentFromViewNationShowsAsTheLiguriansUnreadNoticeBesideTheirNoResearchNotice() throws Exception {
        SetupScreen session = startHotseatGame();
        skipAllEvents();
        // View Nation... on the Ligurian horsemen at 8:24: the nation's information page on the Ligurians; its Send
        // Message...: the message dialog on them
        tapTile(8, 24);
        click(find(shown("actionMenu", "View Nation..."), Button2.class, b -> true));
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        BasePanel page = ReflectionHelpers.getField(scene, "movePanel");
        assertFalse(page.isClosed());
        assertEquals("Ligurians", String.valueOf(ReflectionHelpers.<Object>getField(page, "nation")));
        click(ReflectionHelpers.getField(page, "sendMessageButton"));
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        BasePanel dialog = ReflectionHelpers.getField(scene, "attackPanel");
        assertFalse(dialog.isClosed());
        assertEquals("Ligurians", String.valueOf(ReflectionHelpers.<Object>getField(dialog, "selectedNation")));
        // its Send Message, the text typed in, Send, and the dialog closed: with the turn worked out (both hotseat
        // players' orders in), the Ligurians hold the Romans' text
        choose(dialog, "Send Message", "Send Message");
        type(ReflectionHelpers.getField(dialog, "messageInput"), "Hail from Rome");
        click(ReflectionHelpers.getField(dialog, "sendButton"));
        close("attackPanel");
        sendTurnTo(session, "Ligurians");
        sendTurnTo(session, "Romans");
        skipAllEvents();
        Province ligurians = session.getPreferences().getNationAt(1);
        assertEquals("Ligurians", ligurians.toString());
        assertEquals(1, ligurians.getMessages().size());
        assertEquals("Romans", ligurians.getMessages().getEntry(0).getFrom().toString());
        assertEquals("Hail from Rome", ReflectionHelpers.getField(ligurians.getMessages().getEntry(0), "text"));
        // the Ligurians' second turn, a second in: the unread-message and no-research notices side by side from the
        // start of the bar's 500x56 box at 108,89, each at the box's full height, a tap at its middle landing on it
        sendTurnTo(session, "Ligurians");
        skipAllEvents();
        Finger.aSecondOfFrames(platform);
        Object[] notices = ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "turnWarning"), "notifiers");
        Element message = (Element) notices[2], research = (Element) notices[6];
        for (Element notice : new Element[] {message, research}) {
            assertEquals(com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE, notice.getVisibility());
            assertEquals(89, notice.getAbsoluteY());
            assertEquals(56, notice.getHeight());
            assertEquals(40, notice.getWidth());
            assertSame(notice.getParent(), Ui.getScreen().findChildAt(notice.getAbsoluteX() + 20, notice.getAbsoluteY() + 28));
        }
        assertEquals(108, message.getAbsoluteX());
        assertEquals(148, research.getAbsoluteX());
        // a tap on the unread-message notice opens the diplomacy panel on its messages, its first row the Romans' text
        Element panel = ReflectionHelpers.getField(scene, "tradePanel");
        click(message);
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertSame(panel, ((GameTurnController) scene).getFrame().getPreviousChild());
        assertSame(session.getPreferences().getNationAt(1).getMessages().getEntry(0), ReflectionHelpers.getField(find(panel,
                com.elrefen.app.diplomacy2.MessagePanel.class, r -> r.getVisibility() == com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE), "message"));
        // its close button at its own size (not stretched over the panel under the tabs); a tap on it closes the panel
        Button2 close = find(panel, Button2.class, b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("TabPanelAction"));
        assertEquals(close.getPreferredWidth() + "x" + close.getPreferredHeight(), close.getWidth() + "x" + close.getHeight());
        click(close);
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertNull(((GameTurnController) scene).getFrame().getPreviousChild());
        // a second on, a tap on the no-research notice opens it
        click(research);
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        BasePanel notice = ReflectionHelpers.getField(scene, "buildPanel");
        assertFalse(notice.isClosed());
        assertSame(session.getConfig().getAlerts().getNotice(Card.NO_RESEARCH), ReflectionHelpers.getField(notice, "selected"));
        // closed by its close button, the Ligurians' horsemen at 8:24 selected (their buttons leave the management bar
        // free), the bar's Messages button opens the diplomacy panel on its messages, its first row the Romans' text; a
        // second on (its 0.1 s opening ended) it lies within the 800x480 screen
        click(find(notice, ButtonItem.class, b -> true));
        tapTile(8, 24);
        assertSame(session.getPreferences().getBoard().getTile(8, 24).getUnitFor(Elevation.BASE), ReflectionHelpers.<MapPanel>getField(scene, "mapInput").getFocus());
        click(find(find(ReflectionHelpers.getField(scene, "managementBar"), ClickableLabel.class,
                l -> "Messages and diplomacy panel.".equals(String.valueOf(l.getText()))), Button2.class, b -> true));
        assertSame(panel, ((GameTurnController) scene).getFrame().getPreviousChild());
        Finger.aSecondOfFrames(platform);
        assertTrue(panel.getAbsoluteX() + "," + panel.getAbsoluteY() + " " + panel.getWidth() + "x" + panel.getHeight(),
                panel.getAbsoluteX() >= 0 && panel.getAbsoluteY() >= 0 && panel.getAbsoluteX() + panel.getWidth() <= 800
                && panel.getAbsoluteY() + panel.getHeight() <= 480);
        Object received = ReflectionHelpers.getField(find(panel, com.elrefen.app.diplomacy2.MessagePanel.class,
                r -> r.getVisibility() == com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE), "message");
        assertSame(session.getPreferences().getNationAt(1).getMessages().getEntry(0), received);
        assertEquals("Hail from Rome", ReflectionHelpers.getField(received, "text"));
    }

    @Test
    public void aTurnIsPlayedByTapsAloneAndTheGameLeftThroughTheOptionsLeaveGame() throws Exception {
        SetupScreen session = startGame();
        // the turn's events stand; each tap a second after the last, through the input processor at 800x480: the event
        // bar's Skip all events replays them, the orders are taken
        assertTrue(session.getInfo().hasNext());
        assertTrue(shows("eventBar"));
        click(find(find(ReflectionHelpers.getField(scene, "eventBar"), ClickableLabel.class, l -> "Skip all events.".equals(String.valueOf(l.getText()))), Button2.class, b -> true));
        assertTrue(shows("orderBar"));
        assertEquals("ENTRY_INPUT", ReflectionHelpers.getField(scene, "phase").toString());
        assertFalse(session.getInfo().hasNext());
        GameStartTest.runUntil(platform, game, s -> session.getStatus() == DirectorState.ENTRY);
        assertEquals(DirectorState.ENTRY, session.getStatus());
        // the top bar's centre button: the map centres on the Romans' land
        centreTheMap();
        MapPanel map = ReflectionHelpers.getField(scene, "mapInput");
        // the map dragged down a little through the input processor, a finger's slow drag held still before it lifts
        dragMap(454, 320, 0, 60);
        // a Roman land unit the screen shows (not under a bar) tapped: the free land tile beside it is marked for it, and
        // its tap orders the move
        Finger.aSecondOfFrames(platform);
        GameState world = session.getPreferences();
        Unit mover = null;
        for (int i = 0; i < world.getPieceCount() && mover == null; i++) {
            Unit piece = world.getPieceAt(i);
            HexPosition at = piece.getMovement().getLocation();
            if (piece.hasSupply() && piece.getBattle().isOwnedBy(session.getConfig()) && piece.getPosition().getAbility().hasEarth()
                    && world.getBoard().getTileAt(at).getUnitFor(Elevation.BASE) == piece && onMap(map, at) != null) mover = piece;
        }
        HexPosition from = mover.getMovement().getLocation();
        tapTile(map, from);
        assertSame(mover, map.getFocus());
        HexPosition to = null;
        for (HexDirection direction : HexDirection.getAll()) {
            Tile tile = world.getBoard().getNeighbor(from, direction);
            if (to == null && tile != null && tile.isLand() && !tile.hasAnyUnit() && onMap(map, tile.getPosition()) != null) to = tile.getPosition();
        }
        assertTrue(String.valueOf(to), map.canSelect(to));
        tapTile(map, to);
        assertTrue(session.getPreferences().getPieceById(mover.getTarget()).getMovement().getLocation().isAt(to.getColumn(), to.getRow()));
        // Rome at 29:19 tapped, its View Settlement...: the town's panel; closed by its close button
        tapTile(map, HexPosition.of(29, 19));
        click(find(shown("actionMenu", "View Settlement..."), Button2.class, b -> true));
        BasePanel town = ReflectionHelpers.getField(scene, "spyPanel");
        assertFalse(town.isClosed());
        Finger.aSecondOfFrames(platform);
        tap(find(town, ButtonItem.class, b -> true));
        assertTrue(town.isClosed());
        // the end-turn button, the question answered Yes: the computer plays, the Romans' second turn comes
        click((Element) field("orderBar.undoAllButton"));
        click(find(field("confirmPanel"), ChoiceItem.class, i -> "Yes".equals(String.valueOf(i.getText()))));
        GameStartTest.runUntil(platform, game, s -> session.getStatus() == DirectorState.ENTRY && shows("eventBar"));
        // past its events (Skip all events), the no-research notice: its panel opens on it; closed by its close button
        click(find(find(ReflectionHelpers.getField(scene, "eventBar"), ClickableLabel.class, l -> "Skip all events.".equals(String.valueOf(l.getText()))), Button2.class, b -> true));
        assertEquals(2, session.getPreferences().getCurrentDate().getTurn());
        click((Element) ReflectionHelpers.<Object[]>getField(ReflectionHelpers.getField(scene, "turnWarning"), "notifiers")[6]);
        BasePanel notice = ReflectionHelpers.getField(scene, "buildPanel");
        assertFalse(notice.isClosed());
        assertSame(session.getConfig().getAlerts().getNotice(Card.NO_RESEARCH), ReflectionHelpers.getField(notice, "selected"));
        click(find(notice, ButtonItem.class, b -> true));
        assertTrue(notice.isClosed());
        // the options' Leave Game: the main menu
        leaveGame();
        assertTrue(ReflectionHelpers.callInstanceMethod(scene, "getNode") instanceof HomeScreen);
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
    }

    @Test
    public void aTileBuildIsOrderedOnTheBuildPanelAndStandsAfterTheTurn() throws Exception {
        SetupScreen session = startGame();
        platform.resize(800, 480);
        // the Romans' forest at 28:18: Construct... (its list shows the road among the tile's builds), the lumberyard
        // (its details beside the list), Build (20 gold)
        int gold = session.getConfig().getArmy();
        pressOnTile(28, 18, "Construct...");
        for (int frame = 0; frame < 5; frame++) platform.render();
        assertEquals(List.of("Road", "Swordsmen", "Horsemen", "Lumberyard", "Harbor"), shownEntries());
        pick(ReflectionHelpers.getField(scene, "rallyPointPanel"), "Lumberyard");
        assertTrue(CommunityTest.inARow(ReflectionHelpers.<Element>getField(ReflectionHelpers.getField(scene, "rallyPointPanel"), "detailsPanel").getParent()) >= 2);
        click(ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "rallyPointPanel"), "buildButton"));
        assertEquals(gold - 20, session.getConfig().getArmy());
        // the turn runs: the lumberyard stands on the site
        sendTurnTo(session, "Romans");
        skipAllEvents();
        assertEquals(2, session.getPreferences().getCurrentDate().getTurn());
        Unit built = session.getPreferences().getBoard().getTile(28, 18).getUnitFor(Elevation.BASE);
        assertEquals("Lumberyard", String.valueOf(built.getPosition()));
    }

    @Test
    public void viewSettlementAndNextIdleUnitCentringTheMapDrawAtADevicesSize() throws Exception {
        SetupScreen session = startGame();
        // from here a sized surface and frames a 30th of a second apart, as a device's GL thread runs them
        platform.resize(800, 480);
        // the event bar's Skip all events: the turn panel shows
        skipAllEvents();
        // Rome's View Settlement...: the town's map (the module's area of ground tiles) is drawn
        tapTile(29, 19);
        click(find(shown("actionMenu", "View Settlement..."), Button2.class, b -> true));
        for (int frame = 0; frame < 10; frame++) platform.render();
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        SettlementMapView town = find(ReflectionHelpers.getField(scene, "spyPanel"), SettlementMapView.class, v -> true);
        assertTrue(ReflectionHelpers.<Unit>getField(town, "settlement").getMovement().getLocation().isAt(29, 19));
        // its Govern tab: the Production box's amounts stand within the screen's width, the Consumption box's within the
        // screen; its Festival's Enact opens the enact panel on Rome's Festival, whose Cancel closes it; opened again,
        // its Enact enacts the Festival: the 25 gold it shows spent, Rome's happiness up by the Festival's (80 to 100, its
        // cap)
        BasePanel spy = ReflectionHelpers.getField(scene, "spyPanel");
        click(find(spy, RadioButton.class, r -> "Govern".equals(String.valueOf(r.getText()))));
        // the Finances' Commerce and Infrastructure, and each decree (its name and Enact), a row each
        assertTrue(CommunityTest.inARow(ReflectionHelpers.<Element>getField(spy, "commerceIncome").getParent()) >= 2);
        assertTrue(CommunityTest.inARow(ReflectionHelpers.<Element>getField(spy, "infrastructureIncome").getParent()) >= 2);
        for (Element decree : ReflectionHelpers.<Element[]>getField(spy, "sectionPanels")) assertTrue(CommunityTest.inARow(decree) >= 2);
        for (Element amount : ReflectionHelpers.<Element[]>getField(spy, "productionIncomes")) {
            assertTrue(amount.getAbsoluteX() + "+" + amount.getWidth(), amount.getAbsoluteX() >= 0 && amount.getAbsoluteX() + amount.getWidth() <= 800);
        }
        for (Element amount : ReflectionHelpers.<Element[]>getField(spy, "consumptionIncomes")) {
            assertTrue(amount.getAbsoluteX() + "," + amount.getAbsoluteY(), MultiplayerLoginTest.within(amount, 0, 0, 800, 480));
        }
        Button2 festival = MultiplayerLoginTest.find(ReflectionHelpers.<SelectBox>getField(spy, "list").getSelected(), Button2.class).stream()
                .filter(b -> "Enact".equals(String.valueOf(b.getLabel())) && b.getWidth() > 0).findFirst().get();
        click(festival);
        BasePanel enact = ReflectionHelpers.getField(spy, "enactPanel");
        assertFalse(enact.isClosed());
        assertEquals("Festival", String.valueOf(ReflectionHelpers.<Object>getField(enact, "building")));
        click(findButton(enact, "Cancel"));
        assertTrue(enact.isClosed());
        Unit rome = ReflectionHelpers.getField(town, "settlement");
        int gold = session.getConfig().getArmy();
        int happiness = rome.getUpgrade().getPercent();
        click(festival);
        int cost = ReflectionHelpers.getField(ReflectionHelpers.getField(enact, "costBar"), "amount");
        int more = ReflectionHelpers.<com.elrefen.app.economy.structures.Building>getField(enact, "building").getWorkers();
        assertEquals(-25, cost);
        click(ReflectionHelpers.<Element>getField(enact, "enactButton"));
        assertTrue(enact.isClosed());
        assertEquals(gold + cost, session.getConfig().getArmy());
        assertEquals(Math.min(100, happiness + more), rome.getUpgrade().getPercent());
        // closed, the turn panel's next idle unit: it selects a Roman piece that has not moved, and the map scrolls to
        // its tile, past Rome and the roads beside it (the module's road variants). LEFT OPEN: at 800x480 the spy panel's
        // close button stands partly above the screen (730,-19 52x50), which Finger.reachAndTap refuses: its middle, on
        // the screen, is tapped a second on
        Finger.aSecondOfFrames(platform);
        tap(find(ReflectionHelpers.getField(scene, "spyPanel"), ButtonItem.class, b -> true));
        click(control("orderBar", "nextIdleUnit"));
        for (int frame = 0; frame < 30; frame++) platform.render();
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        MapPanel map = ReflectionHelpers.getField(scene, "mapInput");
        Unit idle = map.getFocus();
        assertEquals("Romans", idle.getBattle().getOwner().toString());
        HexPosition at = idle.getMovement().getLocation();
        assertEquals(at.getColumn(), (int) ReflectionHelpers.<Integer>getField(map, "targetTileX"));
        assertEquals(at.getRow(), (int) ReflectionHelpers.<Integer>getField(map, "targetTileY"));
    }

    @Test
    public void theManagementBarStandsClearOfTheSideTabsItsTapOpensItsPageAndTheEndTurnButtonIsOnTheScreen() throws Exception {
        SetupScreen session = startGame();
        skipAllEvents();
        Finger.aSecondOfFrames(platform);
        // the bar at its own width (at most 75), clear of the west turn tab (to x 56) and of the online chat tab (from
        // x 742); the end-turn button on the screen
        Element bar = ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "managementBar"), "contentModel");
        assertTrue(bar.getWidth() + " wide", bar.getWidth() <= 75);
        assertTrue(bar.getAbsoluteX() + " at", bar.getAbsoluteX() > 56 && bar.getAbsoluteX() + bar.getWidth() < 742);
        Element end = ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "orderBar"), "undoAllButton");
        assertTrue(end.getAbsoluteX() + "," + end.getAbsoluteY(), end.getAbsoluteX() >= 0 && end.getAbsoluteX() + end.getWidth() <= 800
                && end.getAbsoluteY() >= 0 && end.getAbsoluteY() + end.getHeight() <= 480);
        // a tap on its first button opens the nation's management page
        click(find(bar, TutorialPanel.class, t -> ActionIcon.managementButton.equals(ReflectionHelpers.getField(ReflectionHelpers.getField(t, "callback"), "target"))));
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        Element management = ReflectionHelpers.getField(scene, "recruitPanel");
        assertSame(management, ((GameTurnController) scene).getFrame().getPreviousChild());
        // its policy's levies: a tap on 125 % (the fifth row) makes it the nation's levy; the page's close button
        click(MultiplayerLoginTest.find(ReflectionHelpers.<Element>getField(ReflectionHelpers.getField(management, "allocationsPanel"), "leviesPolicyList"), ToggleItem.class).get(4));
        assertEquals(4, session.getConfig().getLeviesPolicy().ordinal());
        click(find(management, Button2.class, b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("TabPanelAction")));
        // opened again, its Resources tab's market stands within the 800x480 screen; a tap on Stone's Buy, > (10) and
        // Submit buys ten stone for gold, then its Sell, > and Submit sells them: the top bar's gold and stone show each
        // change
        click(find(bar, TutorialPanel.class, t -> ActionIcon.managementButton.equals(ReflectionHelpers.getField(ReflectionHelpers.getField(t, "callback"), "target"))));
        click(ReflectionHelpers.<Element>getField(ReflectionHelpers.getField(management, "tabBar"), "items").getChildAt(1));
        Element market = ReflectionHelpers.getField(management, "tradingPanel");
        Finger.aSecondOfFrames(platform);
        assertTrue(market.getAbsoluteX() + "," + market.getAbsoluteY() + " " + market.getWidth() + "x" + market.getHeight(), MultiplayerLoginTest.within(market, 0, 0, 800, 480));
        TextLine goldShown = ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "turnWarning"), "timeLabel");
        int gold = Integer.parseInt(String.valueOf(goldShown.getText()).replaceAll("\\D", ""));
        TextLine stoneShown = ReflectionHelpers.<TextLine[]>getField(ReflectionHelpers.getField(scene, "turnWarning"), "slotTimeLabels")[2];
        int stone = Integer.parseInt(String.valueOf(stoneShown.getText()).replaceAll("\\D", ""));
        for (int sign : new int[] {1, -1}) {
            click(ReflectionHelpers.<Element[]>getField(market, sign > 0 ? "buyButtons" : "sellButtons")[2]);
            click(find(ReflectionHelpers.getField(market, "updater"), GroupItem.class, g -> ">".equals(String.valueOf(g.getText()))));
            click(findButton(ReflectionHelpers.getField(market, "updater"), "Submit"));
            Finger.aSecondOfFrames(platform);
            int paid = gold - Integer.parseInt(String.valueOf(goldShown.getText()).replaceAll("\\D", ""));
            assertTrue(paid + " paid", sign * paid > 0);
            assertEquals(stone += sign * 10, Integer.parseInt(String.valueOf(stoneShown.getText()).replaceAll("\\D", "")));
            gold -= paid;
        }
        click(find(management, Button2.class, b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("TabPanelAction")));
        // the bar's third button, Unit overview, opens the units page; a second on it lies within the 800x480 screen
        Element page = ReflectionHelpers.getField(scene, "unitsPanel");
        click(find(find(ReflectionHelpers.getField(scene, "managementBar"), ClickableLabel.class,
                l -> "Unit overview panel.".equals(String.valueOf(l.getText()))), Button2.class, b -> true));
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertSame(page, ((GameTurnController) scene).getFrame().getPreviousChild());
        Finger.aSecondOfFrames(platform);
        assertTrue(page.getAbsoluteX() + "," + page.getAbsoluteY() + " " + page.getWidth() + "x" + page.getHeight(),
                MultiplayerLoginTest.within(page, 0, 0, 800, 480));
        // its tabs (the scenario has no structures: Villages, Troops, Produce), each tapped in turn, list the Romans'
        // town, their troops and their farm, each row naming its piece, the first row on the screen
        Element tabs = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "tabBar"), "items");
        String[] pickers = {"villagePicker", "troopPicker", "productionPicker"};
        String[] listed = {"[Town @ 29:19]", "[Ruler, Swordsmen, Horsemen, Transport ship, Transport ship, Horsemen, Horsemen, Swordsmen, Swordsmen]", "[Farm]"};
        for (int tab = 0; tab < pickers.length; tab++) {
            if (tab > 0) click(tabs.getChildAt(tab));
            Finger.aSecondOfFrames(platform);
            assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
            List<String> rows = new ArrayList<>();
            for (PieceInfoPanel row : MultiplayerLoginTest.find(ReflectionHelpers.<Element>getField(page, pickers[tab]), PieceInfoPanel.class)) {
                if (row.getVisibility() != com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE) continue;
                Unit piece = ReflectionHelpers.getField(row, "selectedPiece");
                assertSame(piece.describe(), session.getProvince(), piece.getOwner());
                rows.add(String.valueOf(ReflectionHelpers.<TextLine>getField(row, "titleLabel").getText()));
                if (rows.size() == 1) assertTrue(row.getAbsoluteX() + "," + row.getAbsoluteY(), MultiplayerLoginTest.within(row, 0, 0, 800, 480));
            }
            assertEquals(pickers[tab], listed[tab], rows.toString());
        }
        // the town (Villages), then a troop with a transport (Troops: the swordsmen), chosen by its row's select button:
        // the buttons of its options group stand in one row within the group's width and the screen, a touch on each one's
        // middle reaching it; each shown and enabled one, tapped on its middle, opens its own panel over the screen, which
        // its close button closes
        String[][] opens = {{"manageButton", "upgradeButton", "manageDetailButton", "repairPanel", "manageLocationButton", "movePanel",
                "manageCloseButton", "manageButtonGroup"}, {"repairButton", "removePanel", "repairDetailButton", "disbandPanel",
                "repairLocationButton", "transferPanel", "repairCloseButton", "removeSelector", "repairNextButton", "removeButtonGroup"}};
        String[] pieces = {"Town @ 29:19", "Swordsmen"}, groups = {"managePanelCivGroup", "repairGroup"}, lists = {"villageList", "troopList"};
        String[] tapped = {"[manageButton, manageCloseButton]", "[repairDetailButton, repairLocationButton, repairCloseButton, repairNextButton]"};
        for (int tab = 0; tab < 2; tab++) {
            String name = pieces[tab];
            click(tabs.getChildAt(tab));
            PieceInfoPanel row = MultiplayerLoginTest.find(ReflectionHelpers.<Element>getField(page, pickers[tab]), PieceInfoPanel.class).stream()
                    .filter(r -> r.getVisibility() == com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE
                            && name.equals(ReflectionHelpers.<Unit>getField(r, "selectedPiece").describe())).findFirst().get();
            click(ReflectionHelpers.<Element>getField(row, "actionButton"));
            com.elrefen.app.management.PieceManagePanel options = ReflectionHelpers.getField(page, lists[tab]);
            assertSame(name, ReflectionHelpers.getField(row, "selectedPiece"), options.getPiece());
            Element group = ReflectionHelpers.getField(options, groups[tab]);
            Button2 first = ReflectionHelpers.getField(options, opens[tab][0]);
            List<String> done = new ArrayList<>();
            int left = -1;
            for (int i = 0; i < opens[tab].length; i += 2) {
                Button2 button = ReflectionHelpers.getField(options, opens[tab][i]);
                if (button.getVisibility() != com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE) continue;
                Finger.aSecondOfFrames(platform);
                String at = opens[tab][i] + " at " + button.getAbsoluteX() + "," + button.getAbsoluteY() + " " + button.getWidth() + "x" + button.getHeight()
                        + " in " + group.getAbsoluteX() + "," + group.getAbsoluteY() + " " + group.getWidth() + "x" + group.getHeight();
                assertTrue(at, MultiplayerLoginTest.within(button, group.getAbsoluteX(), 0, group.getWidth(), 480)
                        && MultiplayerLoginTest.within(button, 0, 0, 800, 480) && button.getAbsoluteY() == first.getAbsoluteY() && button.getAbsoluteX() > left);
                assertTrue(at, Finger.reached(button));
                left = button.getAbsoluteX();
                if (button.getEnabledState() == ButtonState.DISABLED) continue;
                click(button);
                Finger.aSecondOfFrames(platform);
                assertFalse(at, ReflectionHelpers.<Boolean>getField(platform, "crashed"));
                BasePanel panel = ReflectionHelpers.getField(options, opens[tab][i + 1]);
                assertEquals(at, 1, Ui.getScreen().getFrameCount());
                assertSame(at, panel, Ui.getScreen().getFrame(0));
                assertFalse(at, panel.isClosed());
                Finger.tap(platform, MultiplayerLoginTest.find(panel, ButtonItem.class).get(0));
                Finger.aSecondOfFrames(platform);
                assertEquals(at, 0, Ui.getScreen().getFrameCount());
                done.add(opens[tab][i]);
            }
            assertEquals(name, tapped[tab], done.toString());
        }
    }

    @Test
    public void aTownBuysUnitsWhileItHasRoomAndItsBuyPanelClosesWhenTheTownIsFull() throws Exception {
        SetupScreen session = startGame();
        platform.resize(800, 480);
        GameState world = session.getPreferences();
        Province romans = session.getConfig();
        Unit town = world.getBoard().getTile(29, 19).getUnitFor(Elevation.BASE);
        // the Romans' town (room for 4) buys horsemen (60 gold): the panel stays open, its list reset, the details with
        // Build hidden until the next pick
        int gold = romans.getAmount(world.getDefaultUnit());
        pressOnTile(29, 19, "Create...");
        // its list shows the two units the town builds, not the ruler or the road, which it cannot build (the town's
        // garrison hosts neither)
        for (int frame = 0; frame < 5; frame++) platform.render();
        assertEquals(List.of("Swordsmen", "Horsemen"), shownEntries());
        com.elvovex.lib.ui.select.BasePanel panel = ReflectionHelpers.getField(scene, "rallyPointPanel");
        Element details = ReflectionHelpers.getField(panel, "detailsPanel");
        String[] bought = {"Horsemen", "Swordsmen", "Swordsmen", "Swordsmen"};
        for (int i = 0; i < bought.length; i++) {
            assertFalse(panel.isClosed());
            assertEquals(com.elvovex.lib.core.gui.element.type.Visibility.INVISIBLE_GONE, details.getVisibility());
            String name = bought[i];
            pick(panel, name);
            assertEquals(com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE, details.getVisibility());
            // the details beside the list
            if (i == 0) assertTrue(CommunityTest.inARow(details.getParent()) >= 2);
            click(ReflectionHelpers.getField(panel, "buildButton"));
            assertEquals(i + 1, town.getGarrison().getUnitCount());
            if (i == 0) assertEquals(gold - 60, romans.getAmount(world.getDefaultUnit()));
        }
        // the fourth fills the town: the panel closes, 180 gold paid in all
        assertTrue(panel.isClosed());
        assertEquals(gold - 180, romans.getAmount(world.getDefaultUnit()));
    }

    /** A point of the tile the screen shows on the map (its middle, else up to 20 px above or below it), or null. */
    static int[] onMap(MapPanel map, HexPosition at) {
        int x = map.getAbsoluteX() + map.getScreenX(at);
        for (int dy : new int[] {0, 10, -10, 20, -20}) {
            int y = map.getAbsoluteY() + map.getScreenY(at) + dy;
            for (Element e = Ui.getScreen().findChildAt(x, y); e != null; e = e.getParent() instanceof Element ? (Element) e.getParent() : null) {
                if (e == map) return new int[] {x, y};
            }
        }
        return null;
    }

    private void dragMap(int x, int y, int dx, int dy) {
        dragMap(platform, x, y, dx, dy);
    }

    /**
     * A second of frames, then a finger's slow drag on the map from the point by dx, dy (20 steps a frame apart), held
     * still a second before it lifts.
     */
    static void dragMap(ApplicationListener platform, int x, int y, int dx, int dy) {
        Finger.aSecondOfFrames(platform);
        Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
        platform.render();
        for (int step = 1; step <= 20; step++) {
            Gdx.input.getInputProcessor().touchDragged(x + dx * step / 20, y + dy * step / 20, 0);
            platform.render();
        }
        Finger.aSecondOfFrames(platform);
        Gdx.input.getInputProcessor().touchUp(x + dx, y + dy, 0, 0);
    }

    private void centreTheMap() throws IllegalAccessException {
        centreTheMap(platform, scene);
    }

    /** A tap (Finger.reachAndTap) on the top bar's centre button: the map centres on the nation's land. */
    static void centreTheMap(ApplicationListener platform, Object scene) throws IllegalAccessException {
        Finger.reachAndTap(platform, find(find(ReflectionHelpers.getField(scene, "turnWarning"), ClickableLabel.class,
                l -> String.valueOf(l.getText()).startsWith("Center the screen")), Button2.class, b -> true));
    }

    private void tapTile(int column, int row) throws IllegalAccessException {
        tapTile(platform, scene, column, row);
    }

    /**
     * A tap on the tile on the game screen's map; while the screen does not show it, the map is centred on the nation's
     * land first (if the tile lies a screen away), then dragged (at most 200 px across, 150 up or down a drag) towards
     * 240,300, clear of the bars and of the command panel (y 0-190 over the map's left and middle), until its middle
     * shows (a point beside it may lie in the next tile).
     */
    static void tapTile(ApplicationListener platform, Object scene, int column, int row) throws IllegalAccessException {
        MapPanel map = ReflectionHelpers.getField(scene, "mapInput");
        HexPosition at = HexPosition.of(column, row);
        Finger.aSecondOfFrames(platform);
        if (onMap(map, at) == null && Math.abs(map.getAbsoluteX() + map.getScreenX(at) - 400) + Math.abs(map.getAbsoluteY() + map.getScreenY(at) - 240) > 800) {
            centreTheMap(platform, scene);
        }
        Predicate<int[]> middle = p -> p != null && p[1] == map.getAbsoluteY() + map.getScreenY(at);
        for (int drag = 0; drag < 30 && !middle.test(onMap(map, at)); drag++) {
            Finger.aSecondOfFrames(platform);
            int dx = Math.max(-200, Math.min(200, 240 - map.getAbsoluteX() - map.getScreenX(at)));
            int dy = Math.max(-150, Math.min(150, 300 - map.getAbsoluteY() - map.getScreenY(at)));
            dragMap(platform, 240 - dx / 2, 300 - dy / 2, dx, dy);
        }
        assertTrue(column + ":" + row + " not shown", middle.test(onMap(map, at)));
        tapTile(platform, map, at);
    }

    private void tapTile(MapPanel map, HexPosition at) {
        tapTile(platform, map, at);
    }

    /** A second of frames, then a finger's tap on the tile where the screen shows it on the map, as the device reports it. */
    static void tapTile(ApplicationListener platform, MapPanel map, HexPosition at) {
        Finger.aSecondOfFrames(platform);
        int[] point = onMap(map, at);
        Gdx.input.getInputProcessor().touchDown(point[0], point[1], 0, 0);
        platform.render();
        Gdx.input.getInputProcessor().touchUp(point[0], point[1], 0, 0);
        platform.render();
    }

    /** Taps the tile on the game screen's map, then the command panel's action of the label, past the turn's events. */
    private void pressOnTile(int column, int row, String label) throws Exception {
        skipAllEvents();
        tapTile(column, row);
        click(find(shown("actionList", label), Button2.class, b -> true));
    }

    /** A second on, a tap on the entry of the name in the panel's list (the button whose action holds the name). */
    private void pick(Object panel, String name) throws IllegalAccessException {
        ButtonAdapter2 entry = find(panel, ButtonAdapter2.class, a -> holds(a, name));
        assertNotNull(name, entry);
        click(find(panel, Button2.class, b -> b.getListener() == entry));
    }

    /** The control of the tutorial's key (an ActionIcon) in the game screen's panel (the view the tutorial points at). */
    private Element control(String panel, String key) throws Exception {
        ComponentKey target = (ComponentKey) ActionIcon.class.getField(key).get(null);
        TutorialPanel control = find(ReflectionHelpers.getField(scene, panel), TutorialPanel.class,
                t -> target.equals(ReflectionHelpers.getField(ReflectionHelpers.getField(t, "callback"), "target")));
        assertNotNull(key, control);
        return control;
    }

    /** A second on, a tap on the close button of the game screen's panel. */
    private void close(String panel) throws IllegalAccessException {
        click(find(ReflectionHelpers.getField(scene, panel), ButtonItem.class, b -> true));
    }

    /** The command panel's action of the label among those the list shows now. */
    private ClickableLabel shown(String list, String label) throws IllegalAccessException {
        Object actions = ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "commandPanel"), list);
        ClickableLabel action = find(actions, ClickableLabel.class, l -> label.equals(String.valueOf(l.getText())), "parent|owner|outer|host|listener|callback|tutorial|this\\$.*");
        assertNotNull(label, action);
        return action;
    }

    /**
     * Past the events, the turn panel's turn button sends the orders, Yes where the screen asks; frames run until the
     * nation's entry shows its events.
     */
    private void sendTurnTo(SetupScreen session, String nation) throws Exception {
        skipAllEvents();
        assertTrue(shows("orderBar"));
        click(ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "orderBar"), "undoAllButton"));
        if (!ReflectionHelpers.<BasePanel>getField(scene, "confirmPanel").isClosed()) {
            click(find(ReflectionHelpers.getField(scene, "confirmPanel"), ChoiceItem.class, i -> "Yes".equals(String.valueOf(i.getText()))));
        }
        GameStartTest.runUntil(platform, game, s -> session.getStatus() == DirectorState.ENTRY && session.getConfig().toString().equals(nation) && shows("eventBar"));
    }

    /** The event bar's Skip all events, while the screen shows the turn's events: they are skipped, the turn panel shows. */
    private void skipAllEvents() throws IllegalAccessException {
        if (shows("eventBar")) {
            click(find(find(ReflectionHelpers.getField(scene, "eventBar"), ClickableLabel.class, l -> "Skip all events.".equals(String.valueOf(l.getText()))), Button2.class, b -> true));
        }
    }

    /**
     * A second of frames, the top bar's options button, a second on its menu's Leave Game: the game is left for the
     * main menu (from here the main menu's screen).
     */
    private void leaveGame() throws Exception {
        click(find(ReflectionHelpers.getField(scene, "turnWarning"), Button2.class,
                b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("OptionsAction2")));
        click(find(Ui.getScreen(), SelectItem.class, i -> String.valueOf(i.getText()).startsWith("Leave Game")));
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameScreen);
    }

    /** The saved games' row that passes the check, or null while none shows. */
    private static GameInfoPresenter shows(SavedGameComponent saves, Predicate<GameInfoPresenter> row) {
        try {
            return find(saves.getPresenter().getKey(), GameInfoPresenter.class, row);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the game screen's footer shows the bar (the event bar, the turn panel). */
    private boolean shows(String bar) {
        Object page = ReflectionHelpers.getField(scene, bar);
        return ReflectionHelpers.<SwitchPanel>getField(page, "content").getPreviousChild() == ReflectionHelpers.getField(page, "contentModel");
    }

    /*
     * One entry a layout of the mission, as a user answers it: "tap c r" taps the tile, "press panel target" the
     * control the tutorial points at inside the screen's panel, "click path" a panel's button, "pick path name" the
     * list entry, "tab path i" the tab, "close path" the dialog's close button ("top path" the one that stands partly
     * above the screen, the spy panel's at 730,-19 52x50: its middle tapped a second on), "do path Action" the panel's button
     * with that action, "step path n" taps the amount's step button that adds n, "yes" the end-turn confirmation, "wait"
     * the computer's turn, till the nation's entry shows its events; "equipped c r" checks that the piece on the tile
     * has taken up offense (the ruler, after the offense dialog's Equip); "rows path" that the build panel's details
     * stand beside its list and its shown cost, upkeep and output rows each a row in the screen; "" a layout the
     * screen completes by itself
     * (the objectives open on their standings tab).
     */
    private static final String[] MISSION_ONE = {"press eventBar turnButton", "tap 25 15", "press commandPanel declareWar",
        "press relationPanel confirmWar", "tap 26 17", "tap 25 15", "tap 30 19", "tap 30 19", "press commandPanel equipRuler",
        "do siegePanel EquipAction; equipped 30 19", "tap 23 19", "tap 24 19", "tap 24 19", "tap 26 18", "tap 26 18", "tap 26 18",
        "press commandPanel hostedUnit", "tap 25 15",
        "tap 29 19", "press commandPanel buildStep", "pick rallyPointPanel Swordsmen", "click rallyPointPanel.buildButton",
        "close rallyPointPanel",
        "tap 28 18", "press commandPanel buildStructure", "pick rallyPointPanel Lumberyard", "click rallyPointPanel.buildButton",
        "tap 35 21", "press commandPanel buildStructure", "pick rallyPointPanel Quarry", "click rallyPointPanel.buildButton",
        "tap 24 21", "press commandPanel buildStructure", "pick rallyPointPanel Iron mine", "click rallyPointPanel.buildButton",
        "tap 29 19", "press commandPanel viewCity", "click spyPanel.buildButton", "pick spyPanel.buildPanel Blacksmith; rows spyPanel.buildPanel",
        "click spyPanel.buildPanel.buildButton", "close spyPanel.buildPanel", "top spyPanel",
        "press managementBar managementButton", "tab recruitPanel 1", "press recruitPanel buyButton",
        "step recruitPanel 10; press recruitPanel confirmTrade",
        "tab recruitPanel 2", "press recruitPanel currentResearch", "pick recruitPanel Writing", "press recruitPanel confirmResearch",
        "do recruitPanel TabPanelAction",
        "press orderBar turnButton", "yes", "wait", "press eventBar turnButton", "press orderBar turnButton; yes; wait"};
    private static final String[] MISSION_TWO = {"press eventBar turnButton", "tap 26 26", "tap 26 26",
        "press commandPanel disbandStep", "press sabotagePanel confirmDisband",
        "tap 25 29", "tap 25 29", "press commandPanel inspectUnit", "close turnSummary",
        "press turnWarning homeButton", "press managementBar objectiveButton", "",
        "do goalsPanel TabPanelAction",
        "tap 4 26", "press commandPanel buildStructure", "pick rallyPointPanel Harbor", "click rallyPointPanel.buildButton",
        "tap 7 23", "tap 7 22", "tap 7 23", "tap 7 23", "press commandPanel inspectUnit", "close turnSummary",
        "tap 23 29", "tap 23 29", "press commandPanel levelDown", "press commandPanel closeStep",
        "tap 31 32", "tap 31 32", "press commandPanel closeStep", "press orderBar nextIdleUnit",
        "press commandPanel closeStep; press managementBar managementButton", "press recruitPanel governors", "press recruitPanel nationalFestival",
        "press recruitPanel confirmNationalFestival", "press recruitPanel fertilityFestival",
        "press recruitPanel confirmFertilityFestival", "do recruitPanel TabPanelAction",
        "press orderBar turnButton", "yes", "wait", "press eventBar turnButton", "press orderBar turnButton; yes; wait"};

    /** Starts the mission by its button on the offer Single Player's Tutorial opens, answers each of its layouts as the script says; it ends played through. */
    private void playMission(StepId mission, String[] script) throws Exception {
        boot();
        Finger.tapItem(platform, "Tutorial");
        click(MultiplayerLoginTest.find(DialogButtonTest.offer(), Button2.class).stream().filter(b -> b.getListener() != null
                && b.getListener().getClass().getSimpleName().equals("StepAction") && mission.equals(ReflectionHelpers.getField(b.getListener(), "step"))).findFirst().get());
        SetupScreen session = startedGame();
        assertEquals("Romans", session.getConfig().toString());
        Tutor tutor = TutorHolder.getTutor();
        for (int i = 0; i < script.length; i++) {
            if (script[i].isEmpty()) continue;
            assertNotNull(mission + " ended before " + i, ReflectionHelpers.getField(tutor, "currentStep"));
            assertEquals(mission + " before " + script[i], i, (int) ReflectionHelpers.<Integer>getField(tutor, "stepIndex"));
            for (String action : script[i].split("; ")) {
                answer(session, action);
            }
            int step = i;
            GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.getField(tutor, "currentStep") == null
                    || ReflectionHelpers.<Integer>getField(tutor, "stepIndex") > step);
            assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        }
        assertNull(ReflectionHelpers.getField(tutor, "currentStep"));
    }

    /** Finger.type on this walk's device. */
    private void type(Element field, String text) {
        Finger.type(platform, field, text);
    }

    private void answer(SetupScreen session, String action) throws Exception {
        String[] w = action.split(" ", 3);
        switch (w[0]) {
            case "tap":
                tapTile(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                break;
            case "press":
                click(control(w[1], w[2]));
                break;
            case "click":
                click((Element) field(w[1]));
                break;
            case "do":
                click(find(field(w[1]), Button2.class, b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals(w[2])));
                break;
            case "pick":
                pick(field(w[1]), w[2]);
                break;
            case "step":
                click(find(field(w[1]), GroupItem.class, g -> ReflectionHelpers.<Integer>getField(g, "offset") == Integer.parseInt(w[2])));
                break;
            case "tab":
                click(ReflectionHelpers.<Element>getField(ReflectionHelpers.getField(field(w[1]), "tabBar"), "items").getChildAt(Integer.parseInt(w[2])));
                break;
            case "close":
                click(find(field(w[1]), ButtonItem.class, b -> true));
                break;
            case "top":
                Finger.aSecondOfFrames(platform);
                tap(find(field(w[1]), ButtonItem.class, b -> true));
                break;
            case "rows":
                assertTrue(CommunityTest.inARow(((Element) field(w[1] + ".detailsPanel")).getParent()) >= 2);
                for (String row : new String[] {"costRow", "itemCostRows", "upkeepRow", "itemUpkeepRows", "outputRow"}) {
                    Object rows = field(w[1] + "." + row);
                    for (Element shown : rows instanceof Element[] ? (Element[]) rows : new Element[] {(Element) rows}) {
                        if (shown.getVisibility() == com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE) assertTrue(CommunityTest.inARow(shown) >= 2);
                    }
                }
                break;
            case "equipped": {
                Unit piece = session.getPreferences().getBoard().getTile(Integer.parseInt(w[1]), Integer.parseInt(w[2])).getUnitFor(Elevation.BASE);
                assertTrue(action, piece.getRepair().isAttacking());
                break;
            }
            case "yes":
                click(find(field("confirmPanel"), ChoiceItem.class, i -> "Yes".equals(String.valueOf(i.getText()))));
                break;
            case "wait":
                Finger.renderUntil(platform, () -> session.getStatus() == DirectorState.ENTRY && shows("eventBar"));
                break;
            default:
                throw new AssertionError(action);
        }
    }

    /** The game screen's field at the dotted path. */
    private Object field(String path) {
        Object o = scene;
        for (String part : path.split("\\.")) o = ReflectionHelpers.getField(o, part);
        return o;
    }

    /** True if one of the action's own values (not a view) reads as the name; "*" takes any. */
    private static boolean holds(ButtonAdapter2 action, String name) {
        for (Field f : action.getClass().getDeclaredFields()) {
            if (f.getType().isPrimitive() || Element.class.isAssignableFrom(f.getType()) || f.getName().matches("outer|panel|owner|screen|listener")) continue;
            Object value = ReflectionHelpers.getField(action, f.getName());
            if (value != null && !(value instanceof Element) && (name.equals("*") || name.equals(String.valueOf(value)))) return true;
        }
        return false;
    }

    /** Finger.tap on this walk's device. */
    private void tap(Element element) {
        Finger.tap(platform, element);
    }

    /**
     * The scenario's part tapped (tapPart): its setup menu, once its form is built (the scenario's objectives loaded) and
     * a tap on its name field reaches it (the switch ended).
     */
    private Menu tapScenario(String name) throws Exception {
        tapPart(name);
        Menu setup = openedMenu(SetupMenu.class);
        Element form = ReflectionHelpers.getField(setup, "panel");
        GameStartTest.runUntil(platform, game, s -> MultiplayerLoginTest.find(form, TextEditor2.class).stream()
                .anyMatch(n -> Ui.getScreen().findChildAt(n.getAbsoluteX() + n.getWidth() / 2, n.getAbsoluteY() + n.getHeight() / 2) == n));
        return setup;
    }

    /**
     * A second of device frames on the new-game menu (its list loads), then, a second after each shows, taps the shipped
     * bundle's play button and the part's (a scenario or the random map) in the popup it opens.
     */
    private void tapPart(String name) throws Exception {
        Finger.aSecondOfFrames(platform);
        for (String row : new String[] {"Tiber Coast", name}) {
            GameStartTest.runUntil(platform, game, s -> shown(row) != null);
            click(ReflectionHelpers.<Button2>getField(beside(row, ActionButton.class).getBase(), "view"));
        }
    }

    /** The screen's (its open frames first) text line that shows the text, or null. */
    private static TextLine shown(String text) {
        return MultiplayerLoginTest.find(Ui.getScreen(), TextLine.class).stream().filter(t -> text.equals(String.valueOf(t.getText()))).findFirst().orElse(null);
    }

    /** The first element of the type in the row of the shown text (its nearest container that holds one). */
    private static <T> T beside(String text, Class<T> type) {
        com.elvovex.lib.common.ui.widget.Surface row = shown(text);
        while (MultiplayerLoginTest.find(row, type).isEmpty()) row = ((Element) row).getParent();
        return MultiplayerLoginTest.find(row, type).get(0);
    }

    /** Starts MainActivity and, the tutorial offer over its main menu ignored, taps Single Player. */
    private void boot() throws Exception {
        platform = GameStartTest.create();
        game = ReflectionHelpers.getField(platform, "lifecycle");
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameScreen);
        Finger.ignoreTutorial(platform);
        Finger.tapItem(platform, "Single Player");
    }

    /** Single Player, then New Game: the new-game menu. */
    private Menu openNewGame() throws Exception {
        boot();
        Finger.tapItem(platform, "New Game");
        return openedMenu(NewGameMenu.class);
    }

    /** Renders frames until the menu of the type shows; returns it. */
    private Menu openedMenu(Class<?> type) throws Exception {
        Object menus = scene;
        GameStartTest.runUntil(platform, game, s -> type.isInstance(ReflectionHelpers.callInstanceMethod(menus, "getNode")));
        return ReflectionHelpers.callInstanceMethod(scene, "getNode");
    }

    /** Chooses Supremacy (not the scenario's default), the Casual computer and one player, then taps Create. */
    private void create(Menu setup) throws Exception {
        choose(setup, "Supremacy (Default)", "Supremacy");
        choose(setup, "Normal (on Easy)", "Casual");
        choose(setup, "2 - Hotseat", "1");
        click(findButton(setup, "Create"));
    }

    /** New Game..., the shipped scenario, 2 - Hotseat and Create: the game's first turn. */
    private SetupScreen startHotseatGame() throws Exception {
        openNewGame();
        Menu setup = tapScenario("The Tiber War");
        choose(setup, "1", "2 - Hotseat");
        click(findButton(setup, "Create"));
        return startedGame();
    }

    /** New Game..., the shipped scenario and create's choices (one player, the Casual computer): the game's first turn. */
    private SetupScreen startGame() throws Exception {
        openNewGame();
        create(tapScenario("The Tiber War"));
        return startedGame();
    }

    /** Renders frames until the game's map screen shows; returns the screen's session. */
    private SetupScreen startedGame() throws Exception {
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameTurnController);
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertTrue(String.valueOf(scene), scene instanceof GameTurnController);
        return ReflectionHelpers.callInstanceMethod(scene, "getSession");
    }

    /** Finger.choose on the drop-down list that holds the item: the choice in the list it opens. */
    private void choose(Object root, String item, String choice) throws IllegalAccessException {
        Finger.choose(platform, find(root, DropDownList.class, d -> indexOf(d, item) >= 0), choice);
    }

    private static int indexOf(DropDownList list, String item) {
        for (int i = 0; i < list.getItemCount(); i++) {
            if (item.equals(String.valueOf(list.getItemText(i)))) return i;
        }
        return -1;
    }

    private static Button2 findButton(Object root, String label) {
        try {
            return find(root, Button2.class, b -> String.valueOf(b.getLabel()).trim().equals(label));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Finger.reachAndTap on this walk's device. */
    private void click(Element control) {
        Finger.reachAndTap(platform, control);
    }

    /** The build dialog's entries that its list shows, each in a row the size of its 80-pixel box. */
    private List<String> shownEntries() throws IllegalAccessException {
        Element list = find(ReflectionHelpers.getField(scene, "rallyPointPanel"), com.elrefen.app.ui.action.EntryList.class, l -> true);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Element row = list.getChildAt(i);
            if (row.getVisibility() != com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE) continue;
            assertEquals(81, row.getWidth());
            assertEquals(81, row.getHeight());
            shown.add(String.valueOf(ReflectionHelpers.<Object>getField(find(row, Button2.class, b -> true, "parent|outer|listener").getListener(), "option")));
        }
        return shown;
    }

    /** The first object of the type that passes the check, reachable from the root through the fields of the game's objects. */
    private static <T> T find(Object root, Class<T> type, Predicate<T> check) throws IllegalAccessException {
        return find(root, type, check, "");
    }

    /** As find, but passing no field whose name the pattern matches (to go only down the views' own children, say). */
    private static <T> T find(Object root, Class<T> type, Predicate<T> check, String skipped) throws IllegalAccessException {
        Deque<Object> todo = new ArrayDeque<>();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        todo.add(root);
        while (!todo.isEmpty()) {
            Object next = todo.poll();
            if (!seen.add(next)) continue;
            if (type.isInstance(next) && check.test(type.cast(next))) return type.cast(next);
            if (next instanceof Object[]) {
                for (Object o : (Object[]) next) if (o != null) todo.add(o);
            } else if (next instanceof Collection) {
                // a copy: the game's own threads may change the collection meanwhile
                for (Object o : ((Collection<?>) next).toArray()) if (o != null) todo.add(o);
            } else if (next.getClass().getName().startsWith("com.el")) {
                for (Class<?> c = next.getClass(); c != null && c.getName().startsWith("com.el"); c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive() || field.getName().matches(skipped)) continue;
                        field.setAccessible(true);
                        Object o = field.get(next);
                        if (o != null) todo.add(o);
                    }
                }
            }
        }
        return null;
    }
}
