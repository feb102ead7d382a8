package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.ai.MapScreen;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.tournament.ui.GameActionListener;
import com.elvovex.lib.tournament.ui.TournamentPresenter;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionCallback;

import gameserver.GameServer;
import gameserver.user.Accounts;

import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The job "play online" through the server stand-in, from MainActivity: anna logs in through the program, bob in a
 * client session of his own (the lair's room cache, as the network context builds it) and makes a LIVE and a Slow
 * game in the stand-in's room, which anna's LIVE and Slow lists show; anna joins the Slow game from its lobby and finds
 * it on its joined page and under Manage; carl, signed up through the program, opens its lobby; bob and anna take
 * their seats, bob starts, and each moves a soldier and sends the turn, which runs once both have sent: each then sees
 * the other's move; carl observes the game in its second turn, his join shows that it is full, and Rankings lists
 * anna and bob. The games run on a small test world (SmallMatches), whose map the
 * device has not installed: a listed game is opened as its join button opens it once the map is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class OnlineGameTest {

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void twoPlayersPlayATurnOfAListedGameThatAThirdObserves() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            Accounts.of(server.getState()).create("bob", "secret");
            signUp("anna");
            program.multiplayerScreenOf("anna");

            Room bob = session("bob");
            PlayRoomManager room = room(bob);
            for (String name : new String[] {"Live game", "Slow game"}) {
                GameState world = world(name.startsWith("Live") ? 600000L : 86400000L);
                await(outcome -> room.createPlay(outcome, name, bob.getUser(), world.getNameKey(), world.getTagline(), world.getProfile(), 2, "",
                        TurnLimitedMatch.create(2), GameConfig.create(RatingFilter.create(), AwardSchedule.create(), Rewards.create(), EmptyMessage.create()),
                        world.createSnapshot(name), world, true));
            }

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
            assertTrue(texts(content()).contains("Joined Games | Slow game | 1 / 2"));

            GameApp.releaseAudio().getLoginManager().logout();
            back(3);
            signUp("carl");
            // a second account on this device: the program warns, and goes on
            program.renderUntil(() -> texts(Ui.getScreen()).contains("Multiple Accounts"));
            MultiplayerLoginTest.find(Ui.getScreen(), MessageDialog.class).get(0).getSelectionListener().onSelect(0);
            program.multiplayerScreenOf("carl");
            open("Slow Games");
            assertEquals(slowGame, openListedGame());

            MapScreen annas = play(session("anna"), slowGame);
            MapScreen bobs = play(bob, slowGame);
            bobs.join(bobs.getPreferences().getNationAt(1), true, "bob");
            until(() -> bobs.getStatus() != DirectorState.DELAY_JOIN, annas, bobs);
            annas.join(annas.getPreferences().getNationAt(0), true, "anna");
            until(() -> annas.getStatus() != DirectorState.DELAY_JOIN, annas, bobs);
            bobs.start();
            until(() -> annas.getStatus() == DirectorState.ENTRY && bobs.getStatus() == DirectorState.ENTRY, annas, bobs);
            move(annas, HexPosition.of(2, 2), HexPosition.of(1, 2));
            annas.send();
            move(bobs, HexPosition.of(4, 2), HexPosition.of(5, 2));
            bobs.send();
            // the turn ran once both had sent: each loads the next turn and sees the other's soldier moved
            until(() -> annas.getStatus() == DirectorState.ENTRY && bobs.getStatus() == DirectorState.ENTRY, annas, bobs);
            for (MapScreen player : new MapScreen[] {annas, bobs}) {
                while (player.getInfo().hasNext()) {
                    player.getInfo().advance();
                }
                assertEquals(2, player.getPreferences().getCurrentDate().getTurn());
            }
            assertEquals(1, piecesAt(annas, 5, 2));
            assertEquals(1, piecesAt(bobs, 1, 2));

            open("Observe");
            assertTrue(texts(content()).contains("Game Listing | Slow game | 2 / 2 | 24 hrs. / turn+ | Slow game | Turn 2"));
            back(1);
            click("Join");
            assertTrue(texts(Ui.getScreen()).contains("Game is already full."));

            back(2);
            open("Rankings");
            // the Rankings page lists the players (its first ranking)
            String ranked = texts(content());
            assertTrue(ranked, ranked.contains("| anna |") && ranked.contains("| bob |"));
            assertFalse(ReflectionHelpers.<Boolean>getField(program.platform, "crashed"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** A new user signs up and logs in through Multiplayer's sign-up form. */
    void signUp(String name) throws Exception {
        SingleSelect screen = program.multiplayer();
        List<TextEditor2> fields = MultiplayerLoginTest.find(screen, TextEditor2.class);
        fields.get(2).setText(name);
        fields.get(3).setText("secret");
        fields.get(4).setText("secret");
        MultiplayerLoginTest.click(MultiplayerLoginTest.button(screen, "Register"));
    }

    /** What a callback or listener was told. */
    static final class Outcome implements Callback, Listener {
        volatile Object value;
        volatile TaskException error;
        volatile boolean done;

        public void onSuccess(Object result) { value = result; done = true; }
        public void onDone() { done = true; }
        public void onProgress(float progress) { }
        public void onError(TaskException exception) { error = exception; done = true; }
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
        await(outcome -> lair.getUserManager().login(outcome, name, "secret", true, false));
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

    /** Opens the game as the program opens a listed match (its handle, then its one game) and loads it. */
    MapScreen play(Room lair, Category category) throws Exception {
        PlayRoomManager room = room(lair);
        PlayRoomHandle game = room.getRoomFor((Topic) await(outcome -> room.loadPage(outcome, category)));
        KeyedList sheets = (KeyedList) await(outcome -> game.fetchGames(outcome, 0, Long.MAX_VALUE));
        com.elrefen.app.campaign.WorldData rules = SmallMatches.rules();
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

    /** Moves the player's soldier along the path, as the map's move order does. */
    static void move(MapScreen screen, HexPosition... path) {
        com.elrefen.app.a.b.c.alteration.GameController controller = screen.getInfo();
        while (controller.hasNext()) {
            controller.advance();
        }
        controller.moveUnit(controller.nextUnmovedPiece(), HighlightType.NORMAL, path, screen.getPreferences().getBoard().getTile(path[path.length - 1]), null);
        assertTrue(controller.flush());
    }

    static int piecesAt(MapScreen screen, int x, int y) {
        int count = 0;
        for (int i = 0; i < screen.getPreferences().getPieceCount(); i++) {
            if (screen.getPreferences().getPieceAt(i).getMovement().getLocation().isAt(x, y)) {
                count++;
            }
        }
        return count;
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

    /** Opens the one listed game (its map not being installed: as its join button does once it is), in its lobby. */
    Category openListedGame() throws InterruptedException {
        TournamentPresenter game = MultiplayerLoginTest.find(content(), TournamentPresenter.class).get(0);
        ReflectionHelpers.<GameActionListener>getField(game, "listener").onGameOpen(game.getTournament());
        frames(100);
        return game.getTournament().getCategory();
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
