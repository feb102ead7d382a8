package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.menu.play.HomeScreen;
import com.elrefen.app.menu.play.MultiplayerScreen;
import com.elrefen.app.menu.play.RankingsMenu;
import com.elvovex.lib.account.avatar.ClanPanelHolder;
import com.elvovex.lib.account.avatar.ClanSetupPanelHolder;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.display.transform.TextLabel;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.KeyButton;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.select.SingleSelect;

import gameserver.GameServer;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The job "play online": with the server stand-in running, Multiplayer on the main menu asks a user who is not logged
 * in to log in or sign up; a new user signs up, logs in (an empty log-in and a wrong password show the server's error,
 * the first in a message dialog closed by a tap on its OK) and reaches the multiplayer screen, which shows the user's
 * name, and the next start of the program logs the saved user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class MultiplayerLoginTest {

    ApplicationListener platform;
    Object scene;

    @Test
    public void signedUpUserLogsInAndIsLoggedInAgainOnTheNextStart() throws Exception {
        // a device of its own: the program keeps its settings (the saved user) under the temporary folder
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            signUp("anna");
            multiplayerScreenOf("anna");
            // the account column: the LIVE list's Quick Join beside its Play row, which stands where the slow list's does;
            // dragged up by its Rating & Awards title (a drag begun on a rating row stays with the row), its Rankings...
            // opens the rankings, and their Back the multiplayer screen again
            List<TextLine> plays = new ArrayList<>();
            renderUntil(() -> {
                plays.clear();
                find(Ui.getScreen(), TextLine.class).stream().filter(line -> "Play: ".equals(String.valueOf(line.getText()))).forEach(plays::add);
                return plays.size() == 2 && plays.get(1).getWidth() > 0;
            });
            Button2 quickJoin = button(Ui.getScreen(), "Quick Join");
            assertEquals(plays.get(0).getAbsoluteX(), plays.get(1).getAbsoluteX());
            assertTrue(quickJoin.getAbsoluteX() + quickJoin.getWidth() <= plays.get(0).getAbsoluteX()
                    && quickJoin.getAbsoluteY() < plays.get(0).getAbsoluteY() + plays.get(0).getHeight());
            Finger.aSecondOfFrames(platform);
            Finger.dragAndHold(platform, find(Ui.getScreen(), TextLine.class).stream()
                    .filter(line -> "Rating & Awards".equals(String.valueOf(line.getText()))).findFirst().get(), -100);
            Finger.reachAndTap(platform, button(Ui.getScreen(), "Rankings..."));
            renderUntil(() -> node() instanceof RankingsMenu);
            Finger.tapItem(platform, "Back");
            renderUntil(() -> node() instanceof MultiplayerScreen);

            // back to the main menu (the menu's Back), its Logout, log in: once with a wrong password
            Finger.tapItem(platform, "Back");
            renderUntil(() -> node() instanceof HomeScreen);
            // the home screen offers the tutorial again each time it shows (its "Ask later" stays checked)
            Finger.ignoreTutorial(platform);
            // the logged-in row of the main menu's Multiplayer section: "Logout" and its 50x50 button beside it
            Button2 logout = ModdingTest.listening(Ui.getScreen(), "LogoutButtonListener");
            TextLine logoutText = find(Ui.getScreen(), TextLine.class).stream()
                    .filter(line -> String.valueOf(line.getText()).contains("Logout")).findFirst().get();
            assertTrue(logout.getWidth() == 50 && logout.getHeight() == 50 && logout.getAbsoluteX() >= logoutText.getAbsoluteX() + logoutText.getWidth()
                    && logout.getAbsoluteY() < logoutText.getAbsoluteY() + logoutText.getHeight() && logoutText.getAbsoluteY() < logout.getAbsoluteY() + 50);
            Finger.reachAndTap(platform, logout);
            renderUntil(() -> !users().isLoggedIn());
            SingleSelect screen = multiplayer();
            List<TextEditor2> fields = find(screen, TextEditor2.class);
            assertEquals("anna", fields.get(0).getText());
            // an empty log-in: the server's error in a message dialog, the message and its OK below it within the
            // window on the surface; a tap on OK closes it, and the form takes the next try (the saved name and password
            // stand in the fields: she erases them, and the wrong password before she types hers)
            erase(platform, fields.get(0));
            erase(platform, fields.get(1));
            Finger.reachAndTap(platform, button(screen, "Login"));
            renderUntil(() -> text(Ui.getScreen()).contains("There is no user of that name."));
            MessageDialog dialog = ModdingTest.dialogs().get(0);
            TextLine message = find(dialog, TextLine.class).stream()
                    .filter(line -> "There is no user of that name.".equals(String.valueOf(line.getText()))).findFirst().get();
            renderUntil(() -> message.getWidth() > 0);
            SelectItem ok = find(dialog, SelectItem.class).get(0);
            assertEquals("OK", String.valueOf(ok.getText()));
            assertNotEquals(ButtonState.DISABLED, ok.getEnabledState());
            Element window = dialog.getRenderer();
            assertTrue(within(window, 0, 0, 800, 480));
            assertTrue(within(message, window.getAbsoluteX(), window.getAbsoluteY(), window.getWidth(), window.getHeight()));
            assertTrue(within(ok, window.getAbsoluteX(), window.getAbsoluteY(), window.getWidth(), window.getHeight()));
            assertTrue(ok.getAbsoluteY() >= message.getAbsoluteY() + message.getHeight());
            Finger.reachAndTap(platform, ok);
            renderUntil(dialog::isClosed);
            Finger.type(platform, fields.get(0), "anna");
            Finger.type(platform, fields.get(1), "wrong");
            Finger.reachAndTap(platform, button(screen, "Login"));
            // the server's error, as the client shows it, in a message dialog: its OK closes it
            renderUntil(() -> text(Ui.getScreen()).contains("Wrong password."));
            MessageDialog wrong = ModdingTest.dialogs().get(0);
            Finger.reachAndTap(platform, find(wrong, SelectItem.class).get(0));
            renderUntil(wrong::isClosed);

            // Auto-Login stands checked already: left so
            erase(platform, fields.get(1));
            Finger.type(platform, fields.get(1), "secret");
            ToggleButton3 autoLogin = find(screen, ToggleButton3.class).get(0);
            assertTrue(within(autoLogin, 0, 0, 800, 480) && autoLogin.isSelected());
            Finger.reachAndTap(platform, button(screen, "Login"));
            multiplayerScreenOf("anna");

            // the next start logs the saved user in: Multiplayer goes straight on to the multiplayer screen
            platform.dispose();
            start();
            renderUntil(() -> users().isLoggedIn());
            Finger.tapItem(platform, "Multiplayer");
            multiplayerScreenOf("anna");
        } finally {
            if (platform != null) platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** After log-in, the main menu's overview shows its sections within the 800x480 surface, the columns side by side. */
    @Test
    public void homeScreenSectionsStandWithinTheScreenAfterLogIn() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            signUp("hana");
            multiplayerScreenOf("hana");
            Finger.tapItem(platform, "Back");
            renderUntil(() -> node() instanceof HomeScreen);
            // each section's title within the surface's width (the overview scrolls down), a column's titles one above the other
            for (String section : new String[] {"Single Player", "Map Downloads", "Multiplayer", "Translations", "Discussions"}) {
                renderUntil(() -> section(section) != null && section(section).getWidth() > 0
                        && section(section).getAbsoluteX() >= 0 && section(section).getAbsoluteX() + section(section).getWidth() <= 800);
            }
            assertEquals(section("Single Player").getAbsoluteX(), section("Map Downloads").getAbsoluteX());
            assertTrue(section("Map Downloads").getAbsoluteY() > section("Single Player").getAbsoluteY());
            assertEquals(section("Multiplayer").getAbsoluteX(), section("Discussions").getAbsoluteX());
            assertTrue(section("Discussions").getAbsoluteX() > section("Map Downloads").getAbsoluteX());
        } finally {
            if (platform != null) platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** A password recovery asked without an email address: its error shows, and the log-in form takes a log-in after it. */
    @Test
    public void aRecoveryWithoutEmailLeavesTheLogInFormUsable() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            SingleSelect screen = multiplayer();
            Finger.reachAndTap(platform, button(screen, "Password Recovery"));
            renderUntil(() -> ModdingTest.dialog() != null);
            Finger.reachAndTap(platform, find(ModdingTest.dialog(), SelectItem.class).stream()
                    .filter(item -> "Recover".equals(String.valueOf(item.getText()))).findFirst().get());
            renderUntil(() -> text(Ui.getScreen()).contains("Error parsing parameters."));
            MessageDialog error = ModdingTest.dialogs().get(0);
            Finger.reachAndTap(platform, find(error, SelectItem.class).get(0));
            renderUntil(error::isClosed);
            assertNotEquals(ButtonState.DISABLED, screen.getEnabledState());
            // the form takes the log-in: the server's answer to an empty one shows
            Finger.reachAndTap(platform, button(screen, "Login"));
            renderUntil(() -> text(Ui.getScreen()).contains("There is no user of that name."));
        } finally {
            if (platform != null) platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** Logged in, the account bar's join button counts the pools: the stand-in serves none, so its count reads 0. */
    @Test
    public void theJoinButtonCountsThePools() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            signUp("ines");
            multiplayerScreenOf("ines");
            Button2 join = find(Ui.getScreen(), Button2.class).stream()
                    .filter(button -> "CountdownTimerView".equals(button.getClass().getSimpleName())).findFirst().get();
            TextLabel count = ReflectionHelpers.getField(ReflectionHelpers.getField(join, "owner"), "countText");
            renderUntil(() -> count.getText() != null);
            assertEquals("0", String.valueOf(count.getText()));
        } finally {
            if (platform != null) platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** The content panel's line of the given text. */
    TextLine section(String text) {
        Element panel = ReflectionHelpers.getField(scene, "toolbarBottom");
        return find(panel, TextLine.class).stream().filter(line -> text.equals(String.valueOf(line.getText()))).findFirst().orElse(null);
    }

    /** The multiplayer screen is shown, for the user logged in: its menu's items, and its content on the surface. */
    void multiplayerScreenOf(String name) throws InterruptedException {
        renderUntil(() -> node() instanceof MultiplayerScreen);
        renderUntil(() -> items().contains("LIVE Games") && !items().contains("Single Player"));
        TextLine title = find(Ui.getScreen(), TextLine.class).stream()
                .filter(line -> "Slow Games (daily turns)".equals(String.valueOf(line.getText()))).findFirst().get();
        // drawn within the scene's content panel, on the 800x480 surface
        Element panel = ReflectionHelpers.getField(scene, "toolbarBottom");
        assertTrue(within(title, panel.getAbsoluteX(), panel.getAbsoluteY(), panel.getWidth(), panel.getHeight()) && within(title, 0, 0, 800, 480));
        assertEquals(name, users().getUser().getLabel());
        // the screen shows the user's name and status
        assertTrue(find(Ui.getScreen(), TextLine.class).stream().anyMatch(line -> String.valueOf(line.getText()).startsWith(name + " (enabled")));
    }

    /** The labels of the buttons the window shows (a menu's items among them). */
    static String items() {
        StringBuilder labels = new StringBuilder();
        for (Button2 button : find(Ui.getScreen(), Button2.class)) {
            labels.append(button.getLabel()).append('\n');
        }
        return labels.toString();
    }

    static boolean within(Element element, int x, int y, int width, int height) {
        return element.getWidth() > 0 && element.getAbsoluteX() >= x && element.getAbsoluteY() >= y
                && element.getAbsoluteX() + element.getWidth() <= x + width && element.getAbsoluteY() + element.getHeight() <= y + height;
    }

    /** Starts the program from MainActivity to its main menu; the tutorial offer over it is ignored, as a user taps. */
    void start() throws Exception {
        startToTheOffer();
        Finger.ignoreTutorial(platform);
    }

    /** Starts the program from MainActivity to its main menu, the tutorial offer open over it. */
    void startToTheOffer() throws Exception {
        // a new process: no communication window of an earlier start is held (they keep the components they were made in)
        ReflectionHelpers.setStaticField(ClanPanelHolder.class, "instances", new IndexedMap(4));
        ReflectionHelpers.setStaticField(ClanSetupPanelHolder.class, "instances", new IndexedMap(4));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.install();
        platform = activity.getApplicationListener();
        GameApp game = ReflectionHelpers.getField(platform, "lifecycle");
        platform.create();
        // a sized surface, so that screens are drawn
        platform.resize(800, 480);
        renderUntil(() -> (scene = ReflectionHelpers.callInstanceMethod(game, "peek")) instanceof GameScreen);
        // the main menu shown, the user waits a second of the device's frames: the screens' clock runs (the tutorial
        // offer and the next screens show after their slides)
        Finger.aSecondOfFrames(platform);
    }

    /**
     * The online start: the program to its main menu (its tutorial offer ignored), the stand-in started, the user signed
     * up and the multiplayer screen shown for him. The stand-in's process.
     */
    Process onlineStart(String name) throws Exception {
        start();
        Process server = OnlineGameTest.startServer();
        try {
            signUp(name);
            multiplayerScreenOf(name);
        } catch (Throwable e) {
            server.destroy();
            throw e;
        }
        return server;
    }

    /** Multiplayer on the main menu tapped, then the log-in screen it opens. */
    SingleSelect multiplayer() throws Exception {
        Finger.tapItem(platform, "Multiplayer");
        renderUntil(() -> !find(Ui.getScreen(), SingleSelect.class).isEmpty() && !find(Ui.getScreen(), TextEditor2.class).isEmpty());
        List<SingleSelect> screens = find(Ui.getScreen(), SingleSelect.class);
        return screens.get(screens.size() - 1);
    }

    /** A new user signs up through Multiplayer's sign-up form: name, password, the password again (no email). */
    void signUp(String name) throws Exception {
        SingleSelect screen = multiplayer();
        List<TextEditor2> fields = find(screen, TextEditor2.class);
        Finger.type(platform, fields.get(2), name);
        Finger.type(platform, fields.get(3), "secret");
        Finger.type(platform, fields.get(4), "secret");
        Finger.reachAndTap(platform, button(screen, "Register"));
    }

    /** A user's erasing of what the field shows, with its keypad popup's Backspace key: see keys. */
    static void erase(ApplicationListener platform, TextEditor field) {
        keys(platform, field, field.getText() == null ? 0 : field.getText().length());
        assertNull(field.getText());
    }

    /** A user's Enter on the field (what its Enter listener does: a post, a search), on its keypad popup: see keys. */
    static void enter(ApplicationListener platform, TextEditor field) {
        keys(platform, field, 0);
    }

    /**
     * A tap on the field as reachAndTap taps it (its caret at the end of the text there), then, a second on, taps on the
     * Backspace key of the field's keypad popup the times given, then on its Enter key, which closes the popup.
     */
    private static void keys(ApplicationListener platform, TextEditor field, int deletes) {
        Finger.reachAndTap(platform, field);
        Finger.aSecondOfFrames(platform);
        for (int key = 0; key <= deletes; key++) {
            Key code = key < deletes ? Key.BACKSPACE : Key.ENTER;
            Finger.tap(platform, find(Ui.getScreen(), KeyButton.class).stream().filter(k -> k.getModel().getKey() == code)
                    .findFirst().orElseThrow(() -> new AssertionError("no keypad open")));
        }
        Finger.aSecondOfFrames(platform);
        assertTrue("the keypad popup stays open", find(Ui.getScreen(), KeyButton.class).isEmpty());
    }

    Object node() {
        return ReflectionHelpers.callInstanceMethod(scene, "getNode");
    }

    static UserManager users() {
        return GameApp.releaseAudio().getConnection().getUserManager();
    }

    void renderUntil(BooleanSupplier done) throws InterruptedException {
        Finger.renderUntil(platform, done);
    }

    static Button2 button(Surface on, String label) {
        for (Button2 button : find(on, Button2.class)) {
            if (label.equals(String.valueOf(button.getLabel()))) {
                return button;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The elements of the type under the surface (its open frames first), in tree order. */
    static <T> List<T> find(Surface on, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (on instanceof Window) {
            Window window = (Window) on;
            for (int i = 0; i < window.getFrameCount(); i++) {
                found.addAll(find(window.getFrame(i), type));
            }
        }
        if (type.isInstance(on)) {
            found.add(type.cast(on));
        }
        for (int i = 0; i < on.getChildCount(); i++) {
            if (on.getChildAt(i) != null) found.addAll(find(on.getChildAt(i), type));
        }
        return found;
    }

    /** The texts shown under the surface: each message dialog's title and message, and the labels'. */
    static String text(Surface on) {
        StringBuilder text = new StringBuilder();
        for (MessageDialog dialog : find(on, MessageDialog.class)) {
            if (dialog.getLabel() != null) text.append(dialog.getLabel()).append('\n');
            for (TextLine line : find(dialog.getSelectedItem(), TextLine.class)) {
                text.append(line.getText()).append('\n');
            }
        }
        for (Label label : find(on, Label.class)) {
            text.append(label.getText()).append('\n');
        }
        return text.toString();
    }
}
