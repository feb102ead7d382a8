package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.ai.MapScreen;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.menu.play.LobbyMenu;
import com.elrefen.app.menu.play.MultiplayerMenu;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.b.f.g.ordering.BundleClickListener;
import com.elvovex.lib.b.f.g.ordering.GameScreen;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.tournament.ui.TournamentPresenter;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionCallback;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The job "play online" from MainActivity, with the server stand-in as the README starts it (a JVM of its own): bob
 * makes a LIVE and a Slow game from New Game... (the stand-in's one open room, the shipped map's scenario, no fog);
 * anna, signed up on the same device, finds them on her LIVE and Slow lists, joins the Slow game from its lobby and
 * finds it on its joined page and under Manage; carl opens its lobby; bob and anna take their seats (the computer plays
 * the third nation), bob starts, and each moves a unit and sends the turn, which the stand-in runs once both have sent:
 * each then sees the other's move, and the second turn takes anna's orders; carl observes the game in its second turn,
 * and Rankings lists bob and anna in their places.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class OnlineGameTest {

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void gamesMadeFromNewGameAreListedJoinedAndPlayedATurnThatAThirdObserves() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            program.start();
            server = startServer();
            program.signUp("bob");
            program.multiplayerScreenOf("bob");
            // bob makes a LIVE and a Slow game from New Game... on the lists
            open("LIVE Games");
            newGame("Live game", "10 min. / turn");
            open("Slow Games");
            newGame("Slow game", "24 hrs. / turn");

            GameApp.releaseAudio().getLoginManager().logout();
            back(1);
            program.signUp("anna");
            // a second account on this device: the program warns, and goes on
            program.renderUntil(() -> texts(Ui.getScreen()).contains("Multiple Accounts"));
            MultiplayerLoginTest.find(Ui.getScreen(), MessageDialog.class).get(0).getSelectionListener().onSelect(0);
            program.multiplayerScreenOf("anna");
            open("LIVE Games");
            assertEquals("Live game", listed());
            back(1);
            open("Slow Games");
            assertEquals("Slow game", listed());
            Category slowGame = openListedGame();
            click("Join");
            // her game, from her Slow list on the multiplayer screen, then under Manage
            back(2);
            action("JoinAction2");
            assertEquals("Slow game", listed());
            open("Manage");
            assertTrue(texts(content()).contains("Joined Games | Slow game | 1 / 3"));

            GameApp.releaseAudio().getLoginManager().logout();
            back(3);
            program.signUp("carl");
            program.renderUntil(() -> texts(Ui.getScreen()).contains("Multiple Accounts"));
            MultiplayerLoginTest.find(Ui.getScreen(), MessageDialog.class).get(0).getSelectionListener().onSelect(0);
            program.multiplayerScreenOf("carl");
            open("Slow Games");
            assertEquals(slowGame, openListedGame());

            // anna (the Romans) and bob (the Ligurians) take their seats, bob starts; the Gauls are the computer's
            MapScreen annas = play(session("anna"), slowGame);
            MapScreen bobs = play(session("bob"), slowGame);
            bobs.join(bobs.getPreferences().getNationAt(1), true, "bob");
            until(() -> bobs.getStatus() != DirectorState.DELAY_JOIN, annas, bobs);
            annas.join(annas.getPreferences().getNationAt(0), true, "anna");
            until(() -> annas.getStatus() != DirectorState.DELAY_JOIN, annas, bobs);
            bobs.start();
            until(() -> annas.getStatus() == DirectorState.ENTRY && bobs.getStatus() == DirectorState.ENTRY, annas, bobs);
            Moved annasMove = move(annas);
            annas.send();
            Moved bobsMove = move(bobs);
            bobs.send();
            // the turn ran once both had sent: each loads the next turn and sees the other's unit moved
            until(() -> annas.getStatus() == DirectorState.ENTRY && bobs.getStatus() == DirectorState.ENTRY, annas, bobs);
            for (MapScreen player : new MapScreen[] {annas, bobs}) {
                while (player.getInfo().hasNext()) {
                    player.getInfo().advance();
                }
                assertEquals(2, player.getPreferences().getCurrentDate().getTurn());
            }
            assertTrue(bobsMove.seenBy(annas));
            assertTrue(annasMove.seenBy(bobs));
            // the second turn takes orders: anna's are sent and she waits for bob's
            move(annas);
            annas.send();
            until(() -> annas.getStatus() == DirectorState.BREAK, annas, bobs);

            open("Observe");
            assertTrue(texts(content()).contains("Game Listing | Slow game | 2 / 3 | 24 hrs. / turn+ | Slow game | Turn 2"));

            back(3);
            open("Rankings");
            // the Rankings page lists the players in their places (its first ranking)
            String ranked = texts(content());
            assertTrue(ranked, ranked.contains("1. | bob |") && ranked.contains("2. | anna |"));
            assertFalse(ReflectionHelpers.<Boolean>getField(program.platform, "crashed"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    /**
     * New Game... on the games list shown: the stand-in's one open room, the shipped map's scenario (as its list's tap
     * opens it), named, with the turn time, created; then from the new game's lobby back to the multiplayer screen.
     */
    void newGame(String name, String turnTime) throws Exception {
        click("New Game...");
        program.renderUntil(() -> !MultiplayerLoginTest.find(content(), GameScreen.class).isEmpty());
        GameScreen scenarios = MultiplayerLoginTest.find(content(), GameScreen.class).get(0);
        ReflectionHelpers.<BundleClickListener>getField(scenarios, "listener").onBundleActionInfo(bundle(), UnsignedInt.of(1));
        program.renderUntil(() -> program.node() instanceof MultiplayerMenu && !MultiplayerLoginTest.find(content(), TextEditor2.class).isEmpty());
        MultiplayerLoginTest.find(content(), TextEditor2.class).get(0).setText(name);
        choose(turnTime);
        // no fog: each player sees the other's units
        toggle("Fog of War", false);
        toggle("Exploration Fog", false);
        click("Create");
        program.renderUntil(() -> program.node() instanceof LobbyMenu);
        back(1);
    }

    /** The shipped map's bundle, the one the device has installed. */
    static BundleKey bundle() {
        return ((GameSessionBootstrap) GameApp.releaseAudio().getStorageFactory()).getBundleKey(0);
    }

    /** Sets the toggle of the form's row of the label, as tapping it does. */
    void toggle(String label, boolean on) {
        boolean row = false;
        for (Surface element : MultiplayerLoginTest.find(content(), Surface.class)) {
            if (element instanceof TextLine && label.equals(String.valueOf(((TextLine) element).getText()))) {
                row = true;
            } else if (row && element instanceof ToggleButton3) {
                ((ToggleButton3) element).setSelected(on);
                return;
            }
        }
        throw new AssertionError("no toggle " + label);
    }

    /** Picks the choice in the drop-down list shown that offers it. */
    void choose(String choice) {
        for (DropDownList list : MultiplayerLoginTest.find(content(), DropDownList.class)) {
            for (int i = 0; i < list.getItemCount(); i++) {
                if (choice.equals(String.valueOf(list.getItemText(i)))) {
                    list.setSelectedIndex(i);
                    return;
                }
            }
        }
        throw new AssertionError("no choice " + choice);
    }

    /**
     * The server stand-in as the README starts it, in a JVM of its own (gameserver.GameServer's main, on this test's
     * class path), once it answers on its port; its console goes to target/stand-in.log.
     */
    static Process startServer() throws Exception {
        Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "gameserver.GameServer")
                .redirectErrorStream(true).redirectOutput(new File("target/stand-in.log")).start();
        for (int tries = 0; tries < 300; tries++) {
            try (Socket socket = new Socket(ServerDefaults.getHost(), ServerDefaults.getPort())) {
                return server;
            } catch (IOException e) {
                assertTrue(server.isAlive());
                Thread.sleep(100);
            }
        }
        server.destroy();
        throw new AssertionError("the stand-in does not answer");
    }

    /** Runs the request and waits for its outcome, the program running on meanwhile. */
    Object await(Consumer<Outcome> request) throws InterruptedException {
        Outcome outcome = new Outcome();
        request.accept(outcome);
        program.renderUntil(() -> outcome.done);
        assertNull(outcome.error);
        return outcome.value;
    }

    /** A client session of the user's own: the lair's room cache as the network context builds it, logged in. */
    Room session(String name) throws InterruptedException {
        ServiceQuery query = new ServiceQuery(Room.TYPE, new com.elvovex.lib.time.Time(0), new ServerList(ServerDefaults.getHost() + ":" + ServerDefaults.getPort()));
        Room lair = Room.create(UserManager.create(query), query, GameState.registry, null);
        if (name != null) await(outcome -> lair.getUserManager().login(outcome, name, "secret", true, false));
        return lair;
    }

    /** The session's room: the lair's first, entered. */
    PlayRoomManager room(Room lair) throws InterruptedException {
        KeyedList rooms = (KeyedList) await(outcome -> lair.loadPages(outcome, 0, Long.MAX_VALUE));
        return (PlayRoomManager) await(outcome -> lair.load(outcome, (com.elvovex.lib.chess.tournament.Room) rooms.get(0)));
    }

    /** The world of a new online game of the small map, turns of the given span, as the new-game setup makes it. */
    public static GameState world(long span) throws TaskException {
        Scenario scenario = SmallMatches.scenario();
        GameSettings settings = GameSettings.loadFrom(scenario);
        // the map starts explored: each player sees the other's soldier
        settings.setExplored(true);
        GameState game = GameState.create(scenario, null, "Small", null, null, settings, VictoryCondition.create());
        Updater.applyEffects(game, new TeamAssignment(scenario), 0, 0);
        game.getRuleSet().getSchedule().setSpan(span);
        return game;
    }

    /** Opens the game as the program opens a listed match (its handle, then its one game) and loads it on its map. */
    MapScreen play(Room lair, Category category) throws Exception {
        PlayRoomManager room = room(lair);
        PlayRoomHandle game = room.getRoomFor((Topic) await(outcome -> room.loadPage(outcome, category)));
        KeyedList sheets = (KeyedList) await(outcome -> game.fetchGames(outcome, 0, Long.MAX_VALUE));
        WorldData rules = (WorldData) await(outcome -> BundleLoader.loadModule(outcome, (Data) bundle().getStore()));
        return (MapScreen) await(outcome -> MapScreen.start(outcome, rules, game.newPager((Message) sheets.get(0))));
    }

    /** Runs the program and the games until done. */
    void until(BooleanSupplier done, MapScreen... screens) throws InterruptedException {
        for (int frame = 0; frame < 1500 && !done.getAsBoolean(); frame++) {
            program.platform.render();
            for (MapScreen screen : screens) {
                screen.update();
            }
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A unit moved, and where to. */
    record Moved(UnsignedInt unit, HexPosition to) {
        /** Whether the player's world has the unit there. */
        boolean seenBy(MapScreen screen) {
            return screen.getPreferences().getPieceById(unit).getMovement().getLocation().isAt(to);
        }
    }

    /** Moves the player's next unit a tile along its row, as the map's move order does. */
    static Moved move(MapScreen screen) {
        com.elrefen.app.a.b.c.alteration.GameController controller = screen.getInfo();
        while (controller.hasNext()) {
            controller.advance();
        }
        Unit unit = controller.nextUnmovedPiece();
        HexPosition from = unit.getMovement().getLocation();
        HexPosition to = HexPosition.of(from.getX() + 1, from.getY());
        controller.moveUnit(unit, HighlightType.NORMAL, new HexPosition[] {from, to}, screen.getPreferences().getBoard().getTile(to), null);
        assertTrue(controller.flush());
        return new Moved(unit.getTarget(), to);
    }

    /** The content shown: the page below the menu. */
    Surface content() {
        return ReflectionHelpers.getField(program.scene, "toolbarBottom");
    }

    void frames(int count) throws InterruptedException {
        for (int frame = 0; frame < count; frame++) {
            program.platform.render();
            Thread.sleep(10);
        }
    }

    /** Opens the item of the menu shown, and lets it load. */
    void open(String item) throws InterruptedException {
        MultiplayerLoginTest.item((Menu) program.node(), item).getAction().execute();
        frames(200);
    }

    /** Back to the page so many steps up. */
    void back(int steps) throws InterruptedException {
        for (int step = 0; step < steps; step++) {
            ((Node) program.node()).showParent();
            frames(100);
        }
    }

    void click(String button) throws InterruptedException {
        MultiplayerLoginTest.click(MultiplayerLoginTest.button(content(), button));
        frames(200);
    }

    /** Taps the first action button shown whose action is of the named class. */
    void action(String name) throws InterruptedException {
        for (ActionButton button : MultiplayerLoginTest.find(content(), ActionButton.class)) {
            Object callback = ReflectionHelpers.getField(button, "callback");
            if (callback != null && callback.getClass().getSimpleName().equals(name)) {
                ((ActionCallback) callback).run();
                frames(200);
                return;
            }
        }
        throw new AssertionError("no action " + name);
    }

    /** Opens the one listed game in its lobby with its join button (its map is installed); answers the game. */
    Category openListedGame() throws InterruptedException {
        Category game = MultiplayerLoginTest.find(content(), TournamentPresenter.class).get(0).getTournament().getCategory();
        action("JoinGameAction2");
        return game;
    }

    /** The titles of the games the list shows. */
    String listed() {
        StringBuilder titles = new StringBuilder();
        for (TournamentPresenter game : MultiplayerLoginTest.find(content(), TournamentPresenter.class)) {
            titles.append(titles.length() > 0 ? ", " : "").append(game.getTournament().getTitle());
        }
        return titles.toString();
    }

    /** The texts shown under the surface: of each element that has a text. */
    static String texts(Surface on) {
        StringBuilder text = new StringBuilder();
        for (Surface element : MultiplayerLoginTest.find(on, Surface.class)) {
            try {
                Object shown = element.getClass().getMethod("getText").invoke(element);
                if (shown != null && !shown.toString().isEmpty()) {
                    text.append(shown).append(" | ");
                }
            } catch (ReflectiveOperationException e) {
                // no text
            }
        }
        return text.toString();
    }
}
