package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.command.unit.SetTaxRate;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.render.MapRenderer;
import com.elrefen.app.goal.SupremacyGoal;
import com.elrefen.app.menu.play.BuildMenu;
import com.elrefen.app.menu.play.HomeScreen;
import com.elrefen.app.menu.play.NewGameMenu;
import com.elrefen.app.menu.play.PlayMenu;
import com.elrefen.app.menu.play.SetupMenu;
import com.elrefen.app.modifiers.NationsTeamsDialog;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.b.f.g.ordering.BundleClickListener;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.tournament.ui.SavedGameComponent;
import com.elvovex.lib.tournament.ui.SavedGameSelectHandler;
import com.elvovex.lib.tutor.core.Caption;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutor.core.TutorHolder;
import com.elvovex.lib.tutor.core.TutorListener;
import com.elvovex.lib.tutorial.StepListener;
import com.elvovex.lib.tutorial.TutorialScreen;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.SelectGroup;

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

    private ApplicationListener platform;
    private GameApp game;
    private Object scene;

    @Test
    public void aRandomGameStartsAndItsFirstTurnIsPlayedAgainstTheComputer() throws Exception {
        Menu newGame = openNewGame();
        GameStartTest.item(newGame, "Random :-)").getAction().execute();
        platform.render();
        // the dialog's Start button, with its first objective (Supremacy) and the default difficulty
        SelectGroup dialog = (SelectGroup) Ui.getScreen().getFrame(Ui.getScreen().getFrameCount() - 1);
        dialog.getSelectionListener().onSelect(0);
        SetupScreen session = startedGame();

        // the orders, as the game screen's panels give them to the session's controller
        GameController controller = session.getInfo();
        while (controller.hasNext()) {
            controller.advance();
        }
        GameState world = session.getPreferences();
        Province nation = session.getConfig();
        // a land unit moves to a free neighbouring tile
        Unit mover = null;
        HexPosition to = null;
        for (int i = 0; i < world.getPieceCount() && to == null; i++) {
            Unit piece = world.getPieceAt(i);
            if (piece.hasSupply() && piece.getBattle().isOwnedBy(nation) && piece.getPosition().getAbility().hasEarth()) {
                for (HexDirection direction : HexDirection.getAll()) {
                    Tile tile = world.getBoard().getNeighbor(piece.getMovement().getLocation(), direction);
                    if (tile != null && tile.isLand() && !tile.hasAnyUnit() && !tile.hasBuilding()) {
                        mover = piece;
                        to = tile.getPosition();
                        break;
                    }
                }
            }
        }
        controller.moveUnit(mover, HighlightType.NORMAL, new HexPosition[] {mover.getMovement().getLocation(), to}, world.getBoard().getTileAt(to), null);
        assertTrue(controller.flush());
        assertTrue(world.getPieceById(mover.getTarget()).getMovement().getLocation().isAt(to.getColumn(), to.getRow()));
        // the nation's town buys swordsmen (40 of its 200 gold)
        Unit town = null;
        for (int i = 0; i < world.getPieceCount(); i++) {
            if (world.getPieceAt(i).hasUpgrade() && world.getPieceAt(i).getBattle().isOwnedBy(nation)) town = world.getPieceAt(i);
        }
        UnsignedInt bought = controller.buildPiece(town, world.readRegion(UnsignedInt.of(2)), null);
        assertTrue(controller.commit());
        // research is set on Writing
        Invention writing = world.getTechAt(0);
        controller.setInvention(writing);
        controller.refresh();
        int gold = nation.getArmy();

        // the turn ends: past the events, the screen's next button sends the orders; the computer plays its nations
        ReflectionHelpers.callInstanceMethod(scene, "showNext");
        ReflectionHelpers.callInstanceMethod(scene, "showNext");
        GameStartTest.runUntil(platform, game, s -> session.getStatus() == DirectorState.ENTRY && session.getInfo().hasNext());
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        world = session.getPreferences();
        List<Province> ordered = new ArrayList<>();
        for (Object event : world.getPendingEvents()) {
            if (event instanceof SetTaxRate) ordered.add(((SetTaxRate) event).getTarget(world));
        }
        controller = session.getInfo();
        while (controller.hasNext()) {
            controller.advance();
        }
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

        // Leave: the main menu shows; Single Player, Manage lists the game, saved, and its pick shows the loader, which
        // starts the game at turn 2 (from here a sized surface and frames 20 ms apart, as a device's GL thread runs
        // them: a screen's switch ends only when drawn)
        Handle file = ReflectionHelpers.getField(session, "gameFile");
        click(findButton(ReflectionHelpers.getField(scene, "menuPanel"), "Leave \u27B2"));
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameScreen);
        assertTrue(ReflectionHelpers.callInstanceMethod(scene, "getNode") instanceof HomeScreen);
        platform.resize(800, 480);
        ReflectionHelpers.setField(com.badlogic.gdx.Gdx.graphics, "deltaTime", 0.02f);
        GameStartTest.item(ReflectionHelpers.callInstanceMethod(scene, "getNode"), "Single Player").getAction().execute();
        GameStartTest.item(ReflectionHelpers.callInstanceMethod(scene, "getNode"), "Manage").getAction().execute();
        openedMenu(PlayMenu.class);
        SavedGameComponent saves = find(scene, SavedGameComponent.class, c -> ReflectionHelpers.getField(c, "selectListener").getClass().getSimpleName().equals("PlayMenuItemListener"));
        GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.getField(saves.getPresenter(), "pending") != null);
        List<WorldHandle> listed = ReflectionHelpers.getField(saves.getPresenter(), "pending");
        WorldHandle saved = listed.stream().filter(h -> h.getStore().toString().equals(file.toString())).findFirst().get();
        ReflectionHelpers.<SavedGameSelectHandler>getField(saves.getPresenter(), "listener").onSelect(saved);
        GameStartTest.runUntil(platform, game, s -> s instanceof RunnerScreen && Ui.getScreen().getCurrentChild() != null
                && Ui.getScreen().getCurrentChild().getClass().getSimpleName().equals("LoadingLayer"));
        assertEquals("LoadingLayer", Ui.getScreen().getCurrentChild().getClass().getSimpleName());
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameTurnController);
        world = ReflectionHelpers.<SetupScreen>callInstanceMethod(scene, "getSession").getPreferences();
        assertEquals(2, world.getCurrentDate().getTurn());
        assertNotNull(world.getPieceById(bought));
    }

    @Test
    public void theSetupPanelStartsAGeneratedMap() throws Exception {
        Menu newGame = openNewGame();
        setupPanel(newGame).onBundleActionInfo(shippedBundle(), MapGenerator.kind);
        Menu build = openedMenu(BuildMenu.class);
        GameStartTest.runUntil(platform, game, s -> findButton(build, "Generate") != null);
        // Starting Assets: "much", twice the generator's start resources
        ReflectionHelpers.<DropDownList>getField(findButton(build, "Generate").getListener(), "startingAssets").setSelectedIndex(4);
        click(findButton(build, "Generate"));
        Object panel = ReflectionHelpers.getField(build, "panel");
        GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.getField(panel, "generated") != null);
        platform.render();
        click(findButton(build, "Play"));
        Menu setup = openedMenu(SetupMenu.class);
        // the Commando Unit option on (the toggle the Create action reads it from)
        ReflectionHelpers.<ToggleButton3>getField(findButton(setup, "Create").getListener(), "timeLimitBox").setSelected(true);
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
        Menu newGame = openNewGame();
        setupPanel(newGame).onBundleActionInfo(shippedBundle(), UnsignedInt.of(1));
        Menu setup = openedMenu(SetupMenu.class);
        GameStartTest.runUntil(platform, game, s -> findButton(setup, "Create") != null);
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
        GameController controller = session.getInfo();
        while (controller.hasNext()) {
            controller.advance();
        }
        world = session.getPreferences();
        assertEquals("Ligurians", world.getBoard().getTile(8, 24).getUnitFor(Elevation.BASE).getBattle().getOwner().toString());
        assertNull(world.getBoard().getTile(44, 29).getUnitFor(Elevation.BASE));
    }

    @Test
    public void aNationSwitchedOffInNationsAndTeamsLeavesTooFewForTheHotseatPlayers() throws Exception {
        Menu newGame = openNewGame();
        setupPanel(newGame).onBundleActionInfo(shippedBundle(), UnsignedInt.of(1));
        Menu setup = openedMenu(SetupMenu.class);
        GameStartTest.runUntil(platform, game, s -> findButton(setup, "Customize...") != null);
        Button2 customize = findButton(setup, "Customize...");
        click(customize);
        // the Gauls switched off, then the dialog's OK: two nations are left
        NationsTeamsDialog dialog = find(Ui.getScreen(), NationsTeamsDialog.class, d -> true);
        ToggleButton3[] nations = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "action"), "teamBoxes");
        nations[2].setSelected(false);
        ButtonItem ok = find(dialog, ButtonItem.class, b -> true);
        ok.handleKeyPressed(null, Key.ENTER, true);
        ok.handleKeyPressed(null, Key.ENTER, false);
        assertEquals("Customize... (2)", String.valueOf(customize.getLabel()).trim());
        // Create with three hotseat players: the setup refuses with its message
        choose(setup, "2 - Hotseat", "3 - Hotseat");
        click(findButton(setup, "Create"));
        assertNotNull(find(Ui.getScreen(), Label.class, t -> String.valueOf(t.getText()).contains("more hotseat players than there are nations")));
        assertFalse(scene instanceof GameTurnController);
    }

    @Test
    public void tutorialMissionOneStartsWithItsGuidance() throws Exception {
        boot();
        Menu single = ReflectionHelpers.callInstanceMethod(scene, "getNode");
        GameStartTest.item(single, "Tutorial").getAction().execute();
        platform.render();
        // the mission chooser's first mission
        TutorialScreen chooser = find(Ui.getScreen(), TutorialScreen.class, t -> true);
        ReflectionHelpers.<StepListener>getField(chooser, "listener").onStepSelected(ActionIcon.ITEM_ONE);
        SetupScreen session = startedGame();
        assertEquals("Romans", session.getConfig().toString());
        List<String> shown = new ArrayList<>();
        TutorHolder.getTutor().addListener(new Shown(ActionIcon.mapTile, shown));
        TutorHolder.getTutor().addListener(new Shown(ActionIcon.turnButton, shown));
        // the welcome on the turn button, then, once the events are viewed, the Ligurians' tile
        assertTrue(shown.toString(), shown.size() == 1 && shown.get(0).contains("Welcome to the tutorial"));
        TutorHolder.getTutor().answer(ActionIcon.PANEL_TOP_ALT, null);
        assertTrue(shown.toString(), shown.size() == 2 && shown.get(1).contains("select the Lingurians"));
        Tile tile = session.getPreferences().getBoard().getTile(25, 15);
        Unit ligurians = tile.getUnitFor(Elevation.BASE);
        assertEquals("Ligurians", ligurians.getBattle().getOwner().toString());
        // a tap on that tile, as the map's board hands it to its listener, moves the tutorial on to the declaration
        // of war
        TutorHolder.getTutor().addListener(new Shown(ActionIcon.declareWar, shown));
        Element board = find(ReflectionHelpers.getField(scene, "mapInput"), Element.class, e -> e.getClass().getSimpleName().equals("MapController2"));
        ReflectionHelpers.<MapRenderer>getField(board, "listener").updateNation(tile, ligurians, true);
        assertTrue(shown.toString(), shown.size() == 3 && shown.get(2).contains("declaration of war"));
    }

    /** Records the captions the tutor shows on its target. */
    private static final class Shown extends TutorListener {
        final List<String> texts;

        Shown(ComponentKey target, List<String> texts) {
            super(target);
            this.texts = texts;
        }

        @Override
        protected void onStepShown(Caption caption) {
            texts.add(caption.getText());
        }

        @Override
        protected void onStepHidden() {
        }
    }

    /** Starts MainActivity and taps Single Player on its main menu. */
    private void boot() throws Exception {
        platform = GameStartTest.create();
        game = ReflectionHelpers.getField(platform, "lifecycle");
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameScreen);
        Menu home = ReflectionHelpers.callInstanceMethod(scene, "getNode");
        GameStartTest.item(home, "Single Player").getAction().execute();
    }

    /** Single Player, then New Game: the new-game menu. */
    private Menu openNewGame() throws Exception {
        boot();
        GameStartTest.item(ReflectionHelpers.callInstanceMethod(scene, "getNode"), "New Game").getAction().execute();
        return openedMenu(NewGameMenu.class);
    }

    /** Renders frames until the menu of the type shows; returns it. */
    private Menu openedMenu(Class<?> type) throws Exception {
        Object menus = scene;
        GameStartTest.runUntil(platform, game, s -> type.isInstance(ReflectionHelpers.callInstanceMethod(menus, "getNode")));
        return ReflectionHelpers.callInstanceMethod(scene, "getNode");
    }

    /** The setup panel's list of the installed bundles' parts, whose taps go to the returned listener. */
    private static BundleClickListener setupPanel(Menu newGame) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(newGame, "panel"), "scenarioList"), "listener");
    }

    private static BundleKey shippedBundle() {
        GameSessionBootstrap bundles = (GameSessionBootstrap) GameApp.releaseAudio().getStorageFactory();
        assertEquals(1, bundles.getBundleKeyCount());
        return bundles.getBundleKey(0);
    }

    /** Chooses Supremacy (not the scenario's default), the Casual computer and one player, then taps Create. */
    private static void create(Menu setup) throws Exception {
        choose(setup, "Supremacy (Default)", "Supremacy");
        choose(setup, "Normal (on Easy)", "Casual");
        choose(setup, "2 - Hotseat", "1");
        click(findButton(setup, "Create"));
    }

    /** Renders frames until the game's map screen shows; returns the screen's session. */
    private SetupScreen startedGame() throws Exception {
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameTurnController);
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertTrue(String.valueOf(scene), scene instanceof GameTurnController);
        return ReflectionHelpers.callInstanceMethod(scene, "getSession");
    }

    /** Picks the choice in the drop-down list that holds the item. */
    private static void choose(Object root, String item, String choice) throws IllegalAccessException {
        DropDownList list = find(root, DropDownList.class, d -> indexOf(d, item) >= 0);
        list.setSelectedIndex(indexOf(list, choice));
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

    /** Presses and releases the button, as a tap does. */
    private static void click(Button2 button) {
        button.getListener().onPressChange(true, true);
        button.getListener().onPressChange(false, true);
    }

    /** The first object of the type that passes the check, reachable from the root through the fields of the game's objects. */
    private static <T> T find(Object root, Class<T> type, Predicate<T> check) throws IllegalAccessException {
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
                for (Object o : (Collection<?>) next) if (o != null) todo.add(o);
            } else if (next.getClass().getName().startsWith("com.el")) {
                for (Class<?> c = next.getClass(); c != null && c.getName().startsWith("com.el"); c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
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
