package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.ai.MapScreen;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.render.MapPanel;
import com.elrefen.app.menu.play.HomeScreen;
import com.elrefen.app.menu.play.LobbyMenu;
import com.elrefen.app.menu.play.MultiplayerMenu;
import com.elrefen.app.menu.play.MultiplayerScreen;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.chat.ui.ChatController;
import com.elvovex.lib.clan.ui.UserLink;
import com.elvovex.lib.b.f.g.ordering.GameScreen;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.server.monitor.InfoPanelView;
import com.elvovex.lib.server.monitor.LogsPanel;
import com.elvovex.lib.server.monitor.RoomItemPanel;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.tournament.ui.TournamentPresenter;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.ChoiceItem;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ItemSelector;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The job "play online" from MainActivity, with the server stand-in as the README starts it (a JVM of its own), its
 * users taking turns on one device: New Game... makes LIVE and Slow games (the stand-in's one open room, the shipped
 * map's scenario, no fog) that the others' lists offer until the game is full; two users start a game in its lobby and
 * play it through Play, a turn each on the game screen, and Rankings lists them; the admin closes the room in its
 * editor, reads the server's log on the server dashboard and reboots it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class OnlineGameTest {

    final MultiplayerLoginTest program;

    public OnlineGameTest() {
        this(new MultiplayerLoginTest());
    }

    /** Its steps, on a program that another walk started. */
    OnlineGameTest(MultiplayerLoginTest program) {
        this.program = program;
    }

    @Test
    public void gamesMadeFromNewGameAreListedAndJoinedInTheirLobbyUntilFull() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            program.start();
            server = startServer();
            program.signUp("bob");
            program.multiplayerScreenOf("bob");
            // bob makes a LIVE and a Slow game from New Game... on the lists; his Slow list, opened again, lists it
            open("LIVE Games");
            newGame("Live game", "10 min. / turn");
            backToMultiplayerScreen();
            open("Slow Games");
            newGame("Slow game", "24 hrs. / turn");
            backToMultiplayerScreen();
            open("Slow Games");
            lists("Slow game");

            // anna, on the same device, finds them on her LIVE and Slow lists and joins the Slow game from its lobby
            switchTo("anna", true);
            open("LIVE Games");
            lists("Live game");
            back(1);
            open("Slow Games");
            lists("Slow game");
            openListedGame();
            join();
            shows("Players:  | 1 / 3");
            // her game, from her Slow list on the multiplayer screen, then under Manage
            back(2);
            action("JoinAction2");
            lists("Slow game");
            open("Manage");
            shows("Joined Games | Slow game | 1 / 3");

            // carl and dan take the game's other two places: full, it is no longer offered to bob
            for (String name : new String[] {"carl", "dan"}) {
                switchTo(name, true);
                open("Slow Games");
                openListedGame();
                join();
                shows("Players:  | " + (name.equals("carl") ? 2 : 3) + " / 3");
            }
            switchTo("bob", false);
            open("Slow Games");
            lists("");
            assertFalse(ReflectionHelpers.<Boolean>getField(program.platform, "crashed"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    @Test
    public void twoUsersStartAGameFromItsLobbyAndPlayATurnEachOnTheGameScreen() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            program.start();
            server = startServer();
            MapScreen bobs = bobSeated();
            // bob, seated, says a line in the game's chat (the side panel's game tab); his chat shows it
            ChatController bobsChat = gameChat();
            LineEditor input = MultiplayerLoginTest.find(bobsChat, LineEditor.class).get(0);
            Finger.type(program.platform, input, "rafts ready 5");
            program.renderUntil(() -> CommunityTest.documents(bobsChat).contains("rafts ready 5"));
            tapShown(CommunityTest.action("ToggleAction"));
            program.renderUntil(() -> bobsChat.getAbsoluteX() >= 800);
            leave();
            // anna plays: the Ligurians' seat, where she reads bob's line in her game's chat, a move, the turn sent
            switchTo("anna", false);
            joinedGame();
            MapScreen annas = play();
            seat("Ligurians");
            ChatController annasChat = gameChat();
            program.renderUntil(() -> CommunityTest.documents(annasChat).contains("rafts ready 5"));
            assertFalse(CommunityTest.documents(annasChat), CommunityTest.documents(annasChat).contains("Romans has connected"));
            tapShown(CommunityTest.action("ToggleAction"));
            program.renderUntil(() -> annasChat.getAbsoluteX() >= 800);
            events();
            // a second in, the menu panel shows (its Leave), clear of the top bar: a tap on the top bar's centre button
            // lands on it, through the input processor
            Finger.aSecondOfFrames(program.platform);
            assertTrue(shown(MultiplayerLoginTest.button(ReflectionHelpers.getField(ReflectionHelpers.getField(top(), "turnTimerPanel"), "content"), "Leave \u27B2")));
            Button2 centre = MultiplayerLoginTest.find(ReflectionHelpers.getField(ReflectionHelpers.getField(top(), "turnWarning"), "contentModel"), Button2.class)
                    .stream().filter(b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("CenterAction")).findFirst().get();
            assertSame(centre.getParent(), Ui.getScreen().findChildAt(centre.getAbsoluteX() + centre.getWidth() / 2, centre.getAbsoluteY() + centre.getHeight() / 2));
            Finger.reachAndTap(program.platform, centre);
            assertEquals("ENTRY_INPUT", phase());
            Moved annasMove = move(annas);
            send(annas);
            assertEquals(DirectorState.BREAK, annas.getStatus());
            leave();
            // bob plays his turn: once both have sent, the turn runs and bob is in turn 2, anna's move seen
            switchTo("bob", false);
            joinedGame();
            bobs = play();
            events();
            Moved bobsMove = move(bobs);
            send(bobs);
            events();
            assertEquals(2, bobs.getPreferences().getCurrentDate().getTurn());
            assertTrue(annasMove.seenBy(bobs));
            // the second turn takes orders
            move(bobs);
            send(bobs);
            assertEquals(DirectorState.BREAK, bobs.getStatus());
            leave();
            // anna sees bob's move in the second turn
            switchTo("anna", false);
            joinedGame();
            annas = play();
            events();
            assertEquals(2, annas.getPreferences().getCurrentDate().getTurn());
            assertTrue(bobsMove.seenBy(annas));
            leave();

            // its lobby: bob its owner, in its one round, with its two players
            joinedGame();
            shows("Players:  | 2 / 3");
            shows("Current Round:  | 1 / 1");
            assertEquals("bob", owner());
            open("Observe");
            shows("Game Listing | Slow game | 2 / 3 | 24 hrs. / turn+ | Slow game | Turn 2");
            backToMultiplayerScreen();
            open("Rankings");
            // the Rankings page lists the players in their places (its first ranking); tied, the later seated first
            program.renderUntil(() -> texts(content()).contains("1. | anna |") && texts(content()).contains("2. | bob |"));
            assertFalse(ReflectionHelpers.<Boolean>getField(program.platform, "crashed"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    @Test
    public void theAdminClosesTheRoomInItsEditorAndNewGameNoLongerOffersIt() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            program.start();
            server = startServer();
            // the first account is the admin: Admin, the stand-in's room, its Config
            program.signUp("bob");
            program.multiplayerScreenOf("bob");
            open("Admin");
            action("EditGameAction");
            select("Config");
            program.renderUntil(() -> texts(Ui.getScreen()).contains("Salt: "));
            // the room's default key shows as an empty Salt; Open unchecked, Apply
            assertNull(after(Ui.getScreen(), "Salt: ", TextEditor2.class).getText());
            ToggleButton3 open = after(Ui.getScreen(), "Open: ", ToggleButton3.class);
            assertTrue(open.isSelected());
            tapShown(open);
            assertFalse(open.isSelected());
            select("Apply");
            // the admin page's room row shows it closed
            program.renderUntil(() -> texts(content()).contains("Type:  | */Locked"));
            // the Room Admin dialog, modal over the menu, closed by its close button
            tapShown(MultiplayerLoginTest.find(CommunityTest.top(), ButtonItem.class).get(0));
            program.renderUntil(() -> CommunityTest.top() == null);
            backToMultiplayerScreen();
            open("Slow Games");
            click("New Game...");
            program.renderUntil(() -> texts(Ui.getScreen()).contains("No open game rooms found."));
            assertFalse(ReflectionHelpers.<Boolean>getField(program.platform, "crashed"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    @Test
    public void theRoomRebootsWithItsPasscodeAndRefusesAWrongOne() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            program.start();
            server = startServer();
            program.signUp("bob");
            program.multiplayerScreenOf("bob");
            // Admin, the stand-in's room, Reboot: a wrong passcode is refused, the room's own (the README's default) reboots it
            open("Admin");
            action("EditGameAction");
            select("Reboot");
            program.renderUntil(() -> texts(Ui.getScreen()).contains("[Reboot] will instruct the server to restart."));
            TextEditor2 passcode = MultiplayerLoginTest.find(Ui.getScreen(), TextEditor2.class).stream().filter(f -> String.valueOf(f.getHint()).startsWith("Enter passcode")).findFirst().get();
            // the field stands within the dialog's 400x200 content, on the 800x480 screen
            Element content = (Element) passcode.getParent();
            program.renderUntil(() -> MultiplayerLoginTest.within(passcode, content.getAbsoluteX(), content.getAbsoluteY(), 400, 200) && MultiplayerLoginTest.within(content, 0, 0, 800, 480));
            Finger.type(program.platform, passcode, "guess");
            select("Reboot");
            program.renderUntil(() -> texts(Ui.getScreen()).contains("Wrong passcode."));
            assertFalse(texts(Ui.getScreen()).contains("Reboot Initiated"));
            answer("Wrong passcode.", 0);
            erase(passcode);
            Finger.type(program.platform, passcode, "secret");
            select("Reboot");
            program.renderUntil(() -> texts(Ui.getScreen()).contains("Reboot Initiated"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    @Test
    public void theServerDashboardShowsTheServersFiguresAndLogAndRebootsIt() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            program.start();
            server = startServer();
            program.signUp("bob");
            program.multiplayerScreenOf("bob");
            // the main menu's Server Dashboard (an admin's): the stand-in's row
            back(1);
            Finger.ignoreTutorial(program.platform);
            press(Ui.getScreen(), String.valueOf('\u2605'));
            program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), RoomItemPanel.class).isEmpty());
            LogsPanel row = (LogsPanel) MultiplayerLoginTest.find(Ui.getScreen(), RoomItemPanel.class).get(0).getItem();
            // its figures: version (the Java runtime's) and build date, uptime, orders answered, errors and reboots,
            // memory and disk used, state
            Object info = ((InfoPanelView) ReflectionHelpers.getField(row, "members")).getPage();
            program.renderUntil(() -> shown(info, "raidStatusValue").equals("OK"));
            assertTrue(shown(info, "versionValue"), shown(info, "versionValue").matches(Runtime.version().feature() + "\\.\\d+\\.\\d+.*, \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
            assertTrue(shown(info, "uptimeValue"), shown(info, "uptimeValue").matches("\\d+:\\d\\d"));
            assertTrue(shown(info, "infoValue"), Long.parseLong(shown(info, "infoValue")) > 0);
            assertTrue(shown(info, "errorValue"), shown(info, "errorValue").matches("\\d+"));
            assertTrue(shown(info, "raidValue"), shown(info, "raidValue").matches("[\\d.]+/[\\d.]+\\s?GB"));
            assertTrue(shown(info, "diskValue"), shown(info, "diskValue").matches("[\\d.]+/[\\d.]+\\s?GB"));
            // its Logs tab: the orders answered, bob's sign-up (0x31) among them
            assertTrue(logs(row).contains("/xio_user/user/xo#49"));
            // its Reboot, pressed: the row shows it rebooting in the button's place (no fallback to the passcode page),
            // and its log starts anew
            ActionButton reboot = MultiplayerLoginTest.find(row.getKey(), ActionButton.class).stream()
                    .filter(b -> ReflectionHelpers.getField(b, "callback").getClass().getSimpleName().equals("RebootAction")).findFirst().get();
            press(reboot);
            program.renderUntil(() -> !shown(ReflectionHelpers.getField(row, "playAgainPanel")) && shown(ReflectionHelpers.getField(row, "loadingPanel")));
            assertFalse(logs(row).contains("/xio_user/user/xo#49"));
            assertFalse(texts(Ui.getScreen()).contains("Please enter the passcode"));
            assertFalse(ReflectionHelpers.<Boolean>getField(program.platform, "crashed"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    @Test
    public void aTurnSentWhileItsPlayerIsTheOnlyOneSeatedRunsAndTheNextPlayerIsSeatedInTheNextTurn() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            program.start();
            server = startServer();
            MapScreen bobs = bobSeated();
            // bob sends turn 1 while no one else is seated: every seat has sent, the turn runs and bob's screen opens
            // turn 2 with turn 1's events, its date turn 1 until he taps past them
            events();
            send(bobs);
            assertEquals(DirectorState.ENTRY, bobs.getStatus());
            events();
            assertEquals(2, bobs.getPreferences().getCurrentDate().getTurn());
            leave();
            // anna takes the Gauls in turn 2 and sends it: she waits for bob
            switchTo("anna", false);
            joinedGame();
            MapScreen annas = play();
            seat("Gauls");
            events();
            assertEquals(2, annas.getPreferences().getCurrentDate().getTurn());
            send(annas);
            assertEquals(DirectorState.BREAK, annas.getStatus());
            leave();
            // bob, back in the game, is in turn 2 past its events too; his send runs it for both: turn 3
            switchTo("bob", false);
            joinedGame();
            bobs = play();
            events();
            assertEquals(2, bobs.getPreferences().getCurrentDate().getTurn());
            send(bobs);
            events();
            assertEquals(3, bobs.getPreferences().getCurrentDate().getTurn());
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    @Test
    public void theSeatPanelsButtonsEachDoTheirOwnForTheGamesCreatorAndAnotherPlayer() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        Process server = null;
        try {
            program.start();
            server = startServer();
            program.signUp("bob");
            program.multiplayerScreenOf("bob");
            // bob makes a LIVE game; its list's join arrow opens it straight on the game screen, not yet started, where his
            // seat panel (the game's creator's) offers Start: tapped and confirmed, the game starts (its world in its
            // first turn), Start gone, the game still open; then his Leave
            open("LIVE Games");
            newGame("Live game", "10 min. / turn");
            backToMultiplayerScreen();
            MapScreen made = liveGame();
            seatPanel("Join | Start | View | Leave \u27B2");
            Finger.reachAndTap(program.platform, seatButtons().get(1));
            program.renderUntil(() -> texts(Ui.getScreen()).contains("Start Game | "));
            answer("Start Game", 0);
            program.renderUntil(() -> made.getPlayers().isLive() && labels(seatButtons()).equals("Join | View | Leave \u27B2"));
            assertTrue(top() instanceof GameTurnController);
            seatPanel("Join | View | Leave \u27B2");
            Finger.reachAndTap(program.platform, seatButtons().get(2));
            leftGame();
            // anna, neither its creator nor the admin: no Start, no View
            switchTo("anna", true);
            liveGame();
            seatPanel("Join | Leave \u27B2");
            Finger.reachAndTap(program.platform, seatButtons().get(1));
            leftGame();
            // bob back in the game, his View tapped: the game stays open, watched without a seat (the panel built anew);
            // the management bar clear of the chat tab: its first button tapped opens the nation's management page
            switchTo("bob", false);
            MapScreen session = liveGame();
            Finger.reachAndTap(program.platform, seatButtons().get(1));
            program.renderUntil(session::isSpectator);
            assertTrue(top() instanceof GameTurnController);
            Surface bar = ReflectionHelpers.getField(ReflectionHelpers.getField(top(), "managementBar"), "contentModel");
            Finger.reachAndTap(program.platform, MultiplayerLoginTest.find(bar, ClickableLabel.class).get(0));
            assertSame(ReflectionHelpers.getField(top(), "recruitPanel"), ((GameTurnController) top()).getFrame().getPreviousChild());
            assertFalse(ReflectionHelpers.<Boolean>getField(program.platform, "crashed"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.destroy();
        }
    }

    /** The text the dashboard's info row shows in the field. */
    static String shown(Object info, String field) {
        return String.valueOf(ReflectionHelpers.<TextLine>getField(info, field).getText());
    }

    /** The game's chat, the side panel's tab of the game (the lobby's is the other), slid onto the screen. */
    ChatController gameChat() throws InterruptedException {
        Object lobby = MultiplayerLoginTest.users().getLobby();
        program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), ChatController.class).stream().anyMatch(c -> c.getChat() != lobby));
        ChatController chat = MultiplayerLoginTest.find(Ui.getScreen(), ChatController.class).stream().filter(c -> c.getChat() != lobby).findFirst().get();
        program.renderUntil(() -> CommunityTest.action("ToggleAction").getAbsoluteX() < 800);
        if (chat.getAbsoluteX() >= 800) tapShown(CommunityTest.action("ToggleAction"));
        program.renderUntil(() -> MultiplayerLoginTest.within(chat, 0, 0, 800, 480));
        return chat;
    }

    /**
     * bob makes a Slow game and joins it in its lobby; anna joins it there too; bob starts it from the lobby, and his
     * Play opens the game, where he takes the Romans' seat: his game screen.
     */
    MapScreen bobSeated() throws Exception {
        program.signUp("bob");
        program.multiplayerScreenOf("bob");
        twoJoinedGame();
        switchTo("bob", false);
        joinedGame();
        start();
        MapScreen bobs = play();
        seat("Romans");
        return bobs;
    }

    /** bob, on the multiplayer screen, makes a Slow game and joins it in its lobby; anna joins it there too. */
    void twoJoinedGame() throws Exception {
        open("Slow Games");
        newGame("Slow game", "24 hrs. / turn");
        join();
        shows("Players:  | 1 / 3");
        switchTo("anna", true);
        open("Slow Games");
        openListedGame();
        join();
        shows("Players:  | 2 / 3");
    }

    /** Join, in the lobby shown; the notifications prompt a game of daily turns opens over the menu closed by its OK. */
    void join() throws InterruptedException {
        tapShown(lobbyButton("Join"));
        notificationsPrompt();
    }

    /** The notifications prompt (a game of daily turns joined), once it opens over the menu, closed by its OK. */
    void notificationsPrompt() throws InterruptedException {
        program.renderUntil(() -> CommunityTest.top() instanceof SelectGroup);
        // one prompt for each such game the user has: each closed by its OK
        for (int prompt = 0; prompt < 5 && CommunityTest.top() instanceof SelectGroup; prompt++) {
            Surface shown = CommunityTest.top();
            tapShown(MultiplayerLoginTest.find(shown, SelectItem.class).get(0));
            program.renderUntil(() -> CommunityTest.top() != shown);
        }
    }

    /** Start, in the game's lobby, confirmed: the game runs, in its first round. */
    void start() throws InterruptedException {
        tapShown(lobbyButton("Start"));
        program.renderUntil(() -> texts(Ui.getScreen()).contains("Start Game | "));
        answer("Start Game", 0);
        program.renderUntil(() -> texts(content()).contains("Current Round:  | 1 / 1") && texts(content()).contains("in Progress"));
    }

    /** The owner the lobby names (its user link's text) once it shows it. */
    String owner() throws InterruptedException {
        program.renderUntil(() -> MultiplayerLoginTest.find(content(), UserLink.class).stream().anyMatch(OnlineGameTest::shown));
        UserLink link = MultiplayerLoginTest.find(content(), UserLink.class).stream().filter(OnlineGameTest::shown).findFirst().get();
        return texts((Surface) link.getView().getKey()).replace(" | ", "");
    }

    /** The row's Logs tab tapped: the text the program opens in the device's editor. */
    String logs(LogsPanel row) throws Exception {
        LinkButton tab = ReflectionHelpers.getField(row, "logsTab");
        tapShown(tab);
        ShadowApplication device = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        program.renderUntil(() -> device.peekNextStartedActivity() != null);
        Intent opened = device.getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, opened.getAction());
        return new String(Files.readAllBytes(Paths.get(opened.getData().getPath())), "UTF-8");
    }

    /** Taps the item of the select group shown last (a dialog's button), once it shows it enabled. */
    void select(String item) throws InterruptedException {
        program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), SelectItem.class).stream().anyMatch(i -> item.equals(String.valueOf(i.getText()))));
        List<SelectItem> items = MultiplayerLoginTest.find(Ui.getScreen(), SelectItem.class);
        items.removeIf(i -> !item.equals(String.valueOf(i.getText())));
        // the dialog opened last
        tapShown(items.get(items.size() - 1));
    }

    /**
     * The user logged in goes back through the multiplayer screen to the main menu and presses its Logout; the other
     * user signs up or logs in, and the multiplayer screen shows.
     */
    void switchTo(String name, boolean signUp) throws Exception {
        backToMultiplayerScreen();
        back(1);
        // the main menu offers the tutorial again (its Ask later checked): ignored
        Finger.ignoreTutorial(program.platform);
        Button2 logout = ModdingTest.listening(Ui.getScreen(), "LogoutButtonListener");
        tapShown(logout);
        program.renderUntil(() -> !MultiplayerLoginTest.users().isLoggedIn());
        if (signUp) {
            program.signUp(name);
        } else {
            SingleSelect form = program.multiplayer();
            List<TextEditor2> fields = MultiplayerLoginTest.find(form, TextEditor2.class);
            // the form keeps the last user's entries: erased, the user's typed
            for (TextEditor2 field : fields.subList(0, 2)) erase(field);
            Finger.type(program.platform, fields.get(0), name);
            Finger.type(program.platform, fields.get(1), "secret");
            press(form, "Login");
        }
        // more than one account on this device: the program warns, and goes on
        program.renderUntil(() -> texts(Ui.getScreen()).contains("Multiple Accounts"));
        answer("Multiple Accounts", 0);
        program.multiplayerScreenOf(name);
    }

    /** Answers the dialog shown under the title with a tap on its option. */
    void answer(String title, int option) throws InterruptedException {
        for (MessageDialog dialog : MultiplayerLoginTest.find(Ui.getScreen(), MessageDialog.class)) {
            if (texts(dialog).startsWith(title + " | ")) {
                tapShown(ReflectionHelpers.<List<SelectItem>>getField(dialog, "choiceItems").get(option));
                return;
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    /** The scene on top: a menu's or the game's. */
    Object top() {
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.<Object>getField(program.platform, "lifecycle"), "peek");
    }

    /** Play, in the lobby shown: the game opens on the game screen; its session. */
    MapScreen play() throws InterruptedException {
        tapShown(lobbyButton("Play"));
        return opened();
    }

    /** The LIVE games list's one game, opened by its join arrow straight on the game screen: its session. */
    MapScreen liveGame() throws InterruptedException {
        open("LIVE Games");
        lists("Live game");
        action("JoinGameAction2");
        return opened();
    }

    /** The game opened on the game screen, once its session is not busy: its session. */
    MapScreen opened() throws InterruptedException {
        program.renderUntil(() -> top() instanceof GameTurnController && !((MapScreen) session()).getStatus().isBusy());
        return (MapScreen) session();
    }

    Object session() {
        return ReflectionHelpers.callInstanceMethod(top(), "getSession");
    }

    /** On the game screen's seat panel: the nation chosen in its list, then Join; the game's turn shows. */
    void seat(String nation) throws InterruptedException {
        MapScreen session = (MapScreen) session();
        assertEquals(DirectorState.SETUP, session.getStatus());
        Object seats = ReflectionHelpers.getField(top(), "seatPanel");
        DropDownList list = (DropDownList) ((ItemSelector) ReflectionHelpers.getField(seats, "seatChoice")).getPeer().getKey();
        program.renderUntil(() -> list.getEnabledState() != ButtonState.DISABLED);
        Finger.choose(program.platform, list, nation);
        press(ReflectionHelpers.getField(seats, "content"), "Join");
        program.renderUntil(() -> session.getStatus() == DirectorState.ENTRY);
        // the seat joined in a game of daily turns, the notifications prompt opens over the game screen (modal, it
        // takes every touch): closed by its OK
        notificationsPrompt();
        assertEquals(nation, session.getConfig().toString());
    }

    /**
     * The game screen's seat panel, a second in, unseated: its buttons of the labels (Start the creator's till the game
     * starts; View the admin's) stand 100 wide in its box, one under another (the test taps them by Finger.reachAndTap:
     * within the screen, scrolled into sight, the touch on the middle reaching it).
     */
    void seatPanel(String labels) throws Exception {
        Finger.aSecondOfFrames(program.platform);
        Element box = seatBox();
        List<Button2> buttons = seatButtons();
        assertEquals(labels, labels(buttons));
        for (int i = 0; i < buttons.size(); i++) {
            Button2 button = buttons.get(i);
            assertTrue(MultiplayerLoginTest.within(button, box.getAbsoluteX(), box.getAbsoluteY(), box.getWidth(), box.getHeight()));
            assertEquals(100, button.getWidth());
            if (i > 0) assertTrue(button.getLabel() + " at " + button.getAbsoluteX() + "," + button.getAbsoluteY() + ", " + buttons.get(i - 1).getLabel() + " at " + buttons.get(i - 1).getAbsoluteX() + "," + buttons.get(i - 1).getAbsoluteY(), button.getAbsoluteY() >= buttons.get(i - 1).getAbsoluteY() + buttons.get(i - 1).getHeight());
        }
    }

    /** The box of the game screen's seat panel. */
    Element seatBox() {
        return MultiplayerLoginTest.find((Surface) ReflectionHelpers.getField(ReflectionHelpers.getField(top(), "seatPanel"), "content"), Element.class).get(1);
    }

    /** The seat panel's buttons with labels, each shown with all that holds it. */
    List<Button2> seatButtons() {
        List<Button2> buttons = MultiplayerLoginTest.find((Surface) seatBox(), Button2.class);
        buttons.removeIf(b -> {
            for (Object e = b; e instanceof Element; e = ((Element) e).getParent()) if (((Element) e).getVisibility() != Visibility.VISIBLE) return true;
            return b.getLabel() == null;
        });
        return buttons;
    }

    static String labels(List<Button2> buttons) {
        return buttons.stream().map(b -> String.valueOf(b.getLabel())).reduce((x, y) -> x + " | " + y).orElse("");
    }

    /** Leave, on the game screen's panel: the main menu, then Multiplayer. */
    void leave() throws Exception {
        Button2 leave = MultiplayerLoginTest.button(ReflectionHelpers.getField(ReflectionHelpers.getField(top(), "turnTimerPanel"), "content"), "Leave \u27B2");
        program.renderUntil(() -> shown(leave));
        tapShown(leave);
        leftGame();
    }

    /** The game left: the main menu, then Multiplayer. */
    void leftGame() throws Exception {
        program.renderUntil(() -> top() instanceof com.elrefen.app.callback.GameScreen);
        program.scene = top();
        // the game screen's panels gone, the main menu shown
        program.renderUntil(() -> program.node() instanceof HomeScreen && !texts(Ui.getScreen()).contains("Nation management panel.") && texts(Ui.getScreen()).contains("Multiplayer"));
        // the main menu offers the tutorial again (Ask later checked): ignored, nothing else open over the menu
        Finger.ignoreTutorial(program.platform);
        assertNull(CommunityTest.top());
        Finger.tapItem(program.platform, "Multiplayer");
        program.renderUntil(() -> program.node() instanceof MultiplayerScreen);
    }

    /** Taps the button of the label shown under the view, once it shows it enabled. */
    void press(Object view, String label) throws InterruptedException {
        program.renderUntil(() -> MultiplayerLoginTest.find((Surface) view, Button2.class).stream().anyMatch(b -> label.equals(String.valueOf(b.getLabel()))));
        tapShown(MultiplayerLoginTest.button((Surface) view, label));
    }

    /** The action button in the row of the screen's text line of the text (its open frames first; the line's nearest container that holds one), or null. */
    static ActionButton beside(String text) {
        Element row = MultiplayerLoginTest.find(Ui.getScreen(), TextLine.class).stream().filter(t -> text.equals(String.valueOf(t.getText()))).findFirst().orElse(null);
        while (row != null && MultiplayerLoginTest.find(row, ActionButton.class).isEmpty()) row = row.getParent() instanceof Element ? (Element) row.getParent() : null;
        return row == null ? null : MultiplayerLoginTest.find(row, ActionButton.class).get(0);
    }

    /** Taps the action button, once it shows it enabled. */
    void press(ActionButton action) throws InterruptedException {
        program.renderUntil(() -> shown(action));
        tapShown((Button2) action.getBase().getKey());
    }

    /** MultiplayerLoginTest.erase on this test's device. */
    void erase(TextEditor2 field) {
        MultiplayerLoginTest.erase(program.platform, field);
    }

    /** Taps the element as a user does (Finger.reachAndTap), once it stands shown and enabled. */
    void tapShown(Element element) throws InterruptedException {
        program.renderUntil(() -> shown(element) && element.getEnabledState() != ButtonState.DISABLED);
        Finger.reachAndTap(program.platform, element);
    }

    /** Whether the element and all that hold it are visible. */
    static boolean shown(Object element) {
        for (Object e = element; e instanceof Component; e = ((Component) e).getParent()) {
            if (((Component) e).getVisibility() != Visibility.VISIBLE) return false;
        }
        return true;
    }

    /** A finger's tap on the tile where the game screen shows it on the map, the map centred or dragged first if need be (the walk's tapTile). */
    void tap(Tile tile) {
        try {
            SinglePlayerWalkTest.tapTile(program.platform, top(), tile.getPosition().getColumn(), tile.getPosition().getRow());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the turn button of the game screen's bar (the events', then the orders'). */
    void turnButton(String bar) throws InterruptedException {
        Surface content = ReflectionHelpers.getField(ReflectionHelpers.getField(top(), bar), "contentModel");
        Button2 button = MultiplayerLoginTest.find(content, Button2.class).stream()
                .filter(b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("UndoAllAction")).findFirst().get();
        program.renderUntil(() -> shown(button) && button.getEnabledState() != ButtonState.DISABLED);
        tapShown(button);
    }

    /**
     * New Game... on the games list shown: the stand-in's one open room, the shipped map's scenario (as its list's tap
     * opens it), named, with the turn time, no fog (each player sees the other's units), created: its lobby shows.
     */
    void newGame(String name, String turnTime) throws Exception {
        click("New Game...");
        program.renderUntil(() -> !MultiplayerLoginTest.find(content(), GameScreen.class).isEmpty());
        // the shipped map's row tapped, then its scenario's in the panel it opens
        for (String row : new String[] {"Tiber Coast", "The Tiber War"}) {
            program.renderUntil(() -> beside(row) != null);
            press(beside(row));
        }
        program.renderUntil(() -> program.node() instanceof MultiplayerMenu && !MultiplayerLoginTest.find(content(), TextEditor2.class).isEmpty());
        TextEditor2 title = MultiplayerLoginTest.find(content(), TextEditor2.class).get(0);
        erase(title);
        Finger.type(program.platform, title, name);
        choose(turnTime);
        // no fog (each player sees the other's units), in the advanced options shown by their toggle
        toggle("Advanced Options", true);
        toggle("Fog of War", false);
        toggle("Exploration Fog", false);
        click("Create");
        program.renderUntil(() -> program.node() instanceof LobbyMenu);
    }

    /** The shipped map's bundle, the one the device has installed. */
    static BundleKey bundle() {
        return ((GameSessionBootstrap) GameApp.releaseAudio().getStorageFactory()).getBundleKey(0);
    }

    /** Taps the toggle of the form's row of the label, unless it stands so already. */
    void toggle(String label, boolean on) throws InterruptedException {
        ToggleButton3 toggle = after(content(), label, ToggleButton3.class);
        if (toggle.isSelected() != on) tapShown(toggle);
        assertEquals(on, toggle.isSelected());
    }

    /** The first element of the type after the label's text, under the surface: the field of a form's row. */
    static <T> T after(Surface on, String label, Class<T> type) {
        boolean row = false;
        for (Surface element : MultiplayerLoginTest.find(on, Surface.class)) {
            if (element instanceof TextLine && label.equals(String.valueOf(((TextLine) element).getText()))) {
                row = true;
            } else if (row && type.isInstance(element)) {
                return type.cast(element);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " after " + label);
    }

    /** Picks the choice (Finger.choose) in the drop-down list shown that offers it. */
    void choose(String choice) throws InterruptedException {
        for (DropDownList list : MultiplayerLoginTest.find(content(), DropDownList.class)) {
            for (int i = 0; i < list.getItemCount(); i++) {
                if (choice.equals(String.valueOf(list.getItemText(i)))) {
                    program.renderUntil(() -> shown(list) && list.getEnabledState() != ButtonState.DISABLED);
                    Finger.choose(program.platform, list, choice);
                    return;
                }
            }
        }
        throw new AssertionError("no choice " + choice);
    }

    /**
     * The server stand-in as the README starts it, in a JVM of its own (gameserver.GameServer's main, on this test's
     * class path), once it answers on its port; its console goes to target/stand-in.log. The port must be free before
     * it starts, and the one answering must be it: alive, its log telling it listens there.
     */
    static Process startServer() throws Exception {
        try (Socket taken = new Socket(ServerDefaults.getHost(), ServerDefaults.getPort())) {
            throw new AssertionError("port " + ServerDefaults.getPort() + " already taken");
        } catch (IOException e) {
            // free
        }
        Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "gameserver.GameServer")
                .redirectErrorStream(true).redirectOutput(new File("target/stand-in.log")).start();
        String listening = "Game server stand-in on http://" + ServerDefaults.getHost() + ":" + ServerDefaults.getPort() + "/";
        for (int tries = 0; tries < 300; tries++) {
            try (Socket socket = new Socket(ServerDefaults.getHost(), ServerDefaults.getPort())) {
                assertTrue(server.isAlive());
                if (!new String(Files.readAllBytes(Paths.get("target/stand-in.log")), "UTF-8").contains(listening)) throw new IOException("not yet told");
                return server;
            } catch (IOException e) {
                assertTrue(server.isAlive());
                Thread.sleep(100);
            }
        }
        server.destroy();
        throw new AssertionError("the stand-in does not answer");
    }

    // a client session of a user's own, apart from the program, which the daemon's test plays in (DaemonNotificationTest)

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

    /** Opens the game as the program opens a listed match (its handle, then its one game) and loads it on its map. */
    MapScreen play(Room lair, Category category) throws Exception {
        PlayRoomManager room = room(lair);
        PlayRoomHandle game = room.getRoomFor((Topic) await(outcome -> room.loadPage(outcome, category)));
        KeyedList sheets = (KeyedList) await(outcome -> game.fetchGames(outcome, 0, Long.MAX_VALUE));
        WorldData rules = (WorldData) await(outcome -> BundleLoader.loadModule(outcome, (Data) bundle().getStore()));
        return (MapScreen) await(outcome -> MapScreen.start(outcome, rules, game.newPager((Message) sheets.get(0))));
    }

    /** Runs the program and the games until done. */
    void until(BooleanSupplier done, MapScreen... screens) {
        Finger.renderUntil(program.platform, () -> {
            for (MapScreen screen : screens) {
                screen.update();
            }
            return done.getAsBoolean();
        });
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

    /** A unit moved, and where to. */
    record Moved(UnsignedInt unit, HexPosition to) {
        /** Whether the player's world has the unit there. */
        boolean seenBy(MapScreen screen) {
            return screen.getPreferences().getPieceById(unit).getMovement().getLocation().isAt(to);
        }
    }

    /** The turn opens with the last turn's events: the events bar's turn button takes the player past them to the orders. */
    void events() throws InterruptedException {
        assertEquals("ENTRY_EVENT", phase());
        turnButton("eventBar");
        program.renderUntil(() -> phase().equals("ENTRY_INPUT"));
    }

    String phase() {
        return String.valueOf(ReflectionHelpers.<Object>getField(top(), "phase"));
    }

    /** A unit of the player's is tapped on the map, then a free tile beside it that the map marks as its target: the unit moves there. */
    Moved move(MapScreen session) throws InterruptedException {
        GameState world = session.getPreferences();
        MapPanel map = ReflectionHelpers.getField(top(), "mapInput");
        for (int i = 0; i < world.getPieceCount(); i++) {
            Unit unit = world.getPieceAt(i);
            if (unit.hasSupply() && unit.getBattle().isOwnedBy(session.getConfig())) {
                tap(world.getBoard().getTile(unit.getMovement().getLocation()));
                for (HexDirection direction : HexDirection.getAll()) {
                    Tile tile = world.getBoard().getNeighbor(unit.getMovement().getLocation(), direction);
                    if (tile != null && !tile.hasAnyUnit() && map.canSelect(tile.getPosition())) {
                        tap(tile);
                        Moved moved = new Moved(unit.getTarget(), tile.getPosition());
                        assertTrue(moved.seenBy(session));
                        return moved;
                    }
                }
            }
        }
        throw new AssertionError("no unit to move");
    }

    /**
     * The orders bar's turn button sends the turn (confirmed when the screen asks); the player waits for the others, or
     * the next turn opens.
     */
    void send(MapScreen session) throws InterruptedException {
        turnButton("orderBar");
        // with orders still open (an election to call, say) the screen asks first: a tap on Yes
        Surface confirm = ReflectionHelpers.getField(top(), "confirmPanel");
        for (int i = 0; i < Ui.getScreen().getFrameCount(); i++) {
            if (Ui.getScreen().getFrame(i) == confirm) {
                ChoiceItem yes = MultiplayerLoginTest.find(confirm, ChoiceItem.class).stream().filter(c -> "Yes".equals(String.valueOf(c.getText()))).findFirst().get();
                Finger.reachAndTap(program.platform, yes);
                break;
            }
        }
        program.renderUntil(() -> session.getStatus() == DirectorState.BREAK || session.getStatus() == DirectorState.ENTRY && phase().equals("ENTRY_EVENT"));
    }

    /** The content shown: the page below the menu. */
    Surface content() {
        return ReflectionHelpers.getField(program.scene, "toolbarBottom");
    }

    /** Opens the item of the menu shown: its page shows. */
    void open(String item) throws InterruptedException {
        Object before = program.node();
        Finger.tapItem(program.platform, item);
        program.renderUntil(() -> program.node() != before);
    }

    /** The content shows the text, once it has loaded. */
    void shows(String text) throws InterruptedException {
        program.renderUntil(() -> texts(content()).contains(text));
    }

    /**
     * The list shown, once loaded (its games; a joinable list's filters and New Game..., which it lays out with its
     * games; or its notice that it has none), lists these games.
     */
    void lists(String titles) throws InterruptedException {
        program.renderUntil(() -> !MultiplayerLoginTest.find(content(), TournamentPresenter.class).isEmpty() || texts(content()).contains("Fresh Start:") || texts(content()).contains("No games found."));
        assertEquals(titles, listed());
    }

    void backToMultiplayerScreen() throws InterruptedException {
        while (!(program.node() instanceof MultiplayerScreen)) {
            back(1);
        }
    }

    /** Back to the page so many steps up. */
    void back(int steps) throws InterruptedException {
        for (int step = 0; step < steps; step++) {
            Object before = program.node();
            Finger.tapItem(program.platform, "Back");
            program.renderUntil(() -> program.node() != before);
        }
    }

    void click(String button) throws InterruptedException {
        press(content(), button);
    }

    /** Taps the first action button shown whose action is of the named class, once the page shows one. */
    void action(String name) throws InterruptedException {
        program.renderUntil(() -> action(content(), name) != null);
        press(action(content(), name));
    }

    /** The first action button under the surface whose action is of the named class; null when none is. */
    static ActionButton action(Surface on, String name) {
        for (ActionButton button : MultiplayerLoginTest.find(on, ActionButton.class)) {
            Object callback = ReflectionHelpers.getField(button, "callback");
            if (callback != null && callback.getClass().getSimpleName().equals(name)) {
                return button;
            }
        }
        return null;
    }

    /**
     * Opens the one listed game in its lobby with its join button (its map is installed), the arrow that stands at its
     * picture's 50x40 cell or more.
     */
    void openListedGame() throws InterruptedException {
        lists("Slow game");
        program.renderUntil(() -> action(content(), "JoinGameAction2") != null && shown(action(content(), "JoinGameAction2")));
        Button2 arrow = (Button2) action(content(), "JoinGameAction2").getBase().getKey();
        assertTrue(arrow.getWidth() + "x" + arrow.getHeight(), arrow.getWidth() >= 50 && arrow.getHeight() >= 40);
        tapShown(arrow);
        program.renderUntil(() -> program.node() instanceof LobbyMenu);
    }

    /** The lobby's button of the label, once shown enabled. */
    Button2 lobbyButton(String label) throws InterruptedException {
        program.renderUntil(() -> MultiplayerLoginTest.find(content(), Button2.class).stream().anyMatch(b -> label.equals(String.valueOf(b.getLabel())) && shown(b) && b.getEnabledState() != ButtonState.DISABLED));
        return MultiplayerLoginTest.find(content(), Button2.class).stream().filter(b -> label.equals(String.valueOf(b.getLabel())) && shown(b)).findFirst().get();
    }

    /** The user's joined Slow game, from the multiplayer screen's list of them: its lobby. */
    void joinedGame() throws InterruptedException {
        action("JoinAction2");
        action("ViewGameAction");
        program.renderUntil(() -> program.node() instanceof LobbyMenu);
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
            if (element instanceof MessageDialog && ((MessageDialog) element).getLabel() != null) text.append(((MessageDialog) element).getLabel()).append(" | ");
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
