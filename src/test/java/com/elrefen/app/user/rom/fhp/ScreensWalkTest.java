package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.bundle.BundleLoaderTest;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.menu.play.BundleScreen;
import com.elrefen.app.menu.play.CreditsScreen;
import com.elrefen.app.menu.play.HomeScreen;
import com.elrefen.app.menu.play.PlayMenu;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.TextNode;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.players.HumanPlayer;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.store.product.editor.ProductView;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.view.layout.SwitchPanel;

import gameserver.GameServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main menu's screens from MainActivity, as a user taps through them (Multiplayer, behind its log-in, is
 * MultiplayerLoginTest's): Guide then Credits, Modding
 * then Customize (no GUI Test outside debug builds), Single Player then Manage with a game saved, and Settings with a language switch.
 * Each opens with its content and the platform does not crash; at 800x480 the home screen's Discussions section and
 * Customize's halves stand one above the other. At 800x480, logged in through MultiplayerLoginTest's steps: the
 * Multiplayer screen, the account page and the store's header show their parts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class ScreensWalkTest {

    @Test
    public void mainMenuScreensOpenWithTheirContentAndALanguageSwitchShowsTheMenusInIt() throws Exception {
        // the device's writable store is the temp folder (TestDevice): keep the settings and the save as they were
        File settings = new File(System.getProperty("java.io.tmpdir"), "cnf_user.pref");
        byte[] kept = settings.exists() ? Files.readAllBytes(settings.toPath()) : null;
        File saved = new File(System.getProperty("java.io.tmpdir"), "sav/sav_screens.donw");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestDevice.install();
            ApplicationListener platform = activity.getApplicationListener();
            GameApp game = ReflectionHelpers.getField(platform, "lifecycle");
            platform.create();
            // a sized surface, so that screens are shown and drawn (Robolectric's own surface never renders)
            platform.resize(800, 480);
            Finger.renderUntil(platform, () -> ReflectionHelpers.callInstanceMethod(game, "peek") instanceof GameScreen);
            // at 800x480 the home screen's Discussions description stands under its title row within the right column
            String description = "Use for gameplay feedback, bug-reports & misc. discussions.";
            Finger.renderUntil(platform, () -> shown(Ui.getScreen(), description) != null && shown(Ui.getScreen(), description).getWidth() > 0);
            Element title = shown(Ui.getScreen(), "Discussions:");
            Element info = shown(Ui.getScreen(), description);
            assertTrue(info.getAbsoluteY() >= title.getAbsoluteY() + title.getHeight());
            assertTrue(info.getAbsoluteX() >= title.getAbsoluteX() && info.getAbsoluteX() + info.getWidth() <= 800);
            // the tutorial offer over the home screen (each time it shows) ignored
            Finger.ignoreTutorial(platform);

            // Guide, Credits: the team, the tools and the legal text, each in its own section; Back leaves it
            open(platform, game, "Guide");
            open(platform, game, "Credits");
            assertTrue(node(game) instanceof CreditsScreen);
            String credits = content(game);
            int tools = credits.indexOf("[Tools]");
            assertTrue(credits, credits.indexOf("Developer - Harbor Light Games") < tools);
            assertTrue(credits, credits.indexOf("Programming Language - Java") > tools);
            assertTrue(credits, credits.indexOf("copyright of Sample Studio") > credits.indexOf("[Notes]"));
            home(platform, game);

            // Modding, Customize: the installed bundles and the promo field; its GUI Test shows the demo tabs
            open(platform, game, "Modding");
            open(platform, game, "Customize");
            assertTrue(node(game) instanceof BundleScreen);
            assertTrue(content(game).contains("[Installed Bundles]"));
            // the Bundle Maker section stands below Installed Bundles, from its left edge
            Finger.renderUntil(platform, () -> shown(Ui.getScreen(), "Bundle Maker") != null && shown(Ui.getScreen(), "Bundle Maker").getWidth() > 0);
            Element installed = shown(Ui.getScreen(), "Installed Bundles");
            Element maker = shown(Ui.getScreen(), "Bundle Maker");
            assertTrue(maker.getAbsoluteY() >= installed.getAbsoluteY() + installed.getHeight());
            assertEquals(installed.getAbsoluteX(), maker.getAbsoluteX());
            // its GUI Test item shows in debug-signed builds only, not to this (unsigned) install
            assertTrue(MultiplayerLoginTest.find(Ui.getScreen(), Button2.class).stream().anyMatch(b -> String.valueOf(b.getLabel()).endsWith(" Back"))
                    && MultiplayerLoginTest.find(Ui.getScreen(), Button2.class).stream().noneMatch(b -> String.valueOf(b.getLabel()).endsWith(" GUI Test")));
            home(platform, game);

            // Single Player, Manage: the saved game is listed with its map
            save(platform, saved);
            open(platform, game, "Single Player");
            open(platform, game, "Manage");
            assertTrue(node(game) instanceof PlayMenu);
            Finger.renderUntil(platform, () -> content(game).contains("[My Map]"));
            assertTrue(content(game), content(game).contains("[My Map]"));
            home(platform, game);

            // Settings: the shipped German is offered; choosing it closes the page to the main menu, now in German
            open(platform, game, "Settings");
            DropDownList languages = languageList(page(game));
            assertEquals("German", languages.getItemText(1).toString());
            Menu english = node(game);
            Finger.choose(platform, languages, "German");
            Finger.renderUntil(platform, () -> node(game) != english);
            assertTrue(node(game) instanceof HomeScreen);
            Finger.ignoreTutorial(platform);
            open(platform, game, "Einstellungen");
            assertTrue(node(game).getMenuItem(0).getText().endsWith("Zurück"));
            assertTrue(content(game), content(game).contains("[Sprachauswahl]"));

            // and back to the system default
            Menu german = node(game);
            DropDownList sprachen = languageList(page(game));
            Finger.choose(platform, sprachen, String.valueOf(sprachen.getItemText(0)));
            Finger.renderUntil(platform, () -> node(game) != german);
            Finger.ignoreTutorial(platform);
            open(platform, game, "Settings");
            assertTrue(content(game), content(game).contains("[Language Selection]"));
        } finally {
            if (kept != null) {
                Files.write(settings.toPath(), kept);
            } else {
                settings.delete();
            }
            saved.delete();
            new File(saved.getPath() + ".temp").delete();
        }
    }

    /**
     * Logged in at 800x480: the Multiplayer screen shows Quick Join and each list's Play row at their size (the rows'
     * action buttons with their colour icons whole), its content
     * is taller than its view, which ends left of the side panel's tab with all its parts within it, and a finger's drag
     * over it scrolls Rankings... into it; the account page (the side
     * panel's account button) shows its log-in rows one above the other; and the store (Modding, a locked product's
     * unlock) shows its header's texts side by side within the screen, the note wrapped.
     */
    @Test
    public void theMultiplayerScreenTheAccountPageAndTheStoreStandWithinTheScreen() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        MultiplayerLoginTest program = new MultiplayerLoginTest();
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            program.signUp("mia");
            program.multiplayerScreenOf("mia");
            Button2 quickJoin = MultiplayerLoginTest.button(Ui.getScreen(), "Quick Join");
            program.renderUntil(() -> quickJoin.getWidth() > 0);
            assertEquals(quickJoin.getPreferredHeight(), quickJoin.getHeight());
            List<TextNode> plays = MultiplayerLoginTest.find(Ui.getScreen(), TextNode.class);
            plays.removeIf(line -> !"Play: ".equals(String.valueOf(line.getText())));
            assertEquals(2, plays.size());
            for (TextNode play : plays) {
                assertTrue(play.getHeight() >= play.getPreferredHeight());
            }
            // each Play row's action button shows its colour's icon whole: a square cell of the ten-colour sheet, not a
            // sliver of it, within the button; and the caption labels' hint sheet, as the program loads it, holds the
            // 138x53 that their four frames are cut from
            List<ActionButton> makes = MultiplayerLoginTest.find(Ui.getScreen(), ActionButton.class);
            assertFalse(makes.isEmpty());
            for (ActionButton make : makes) {
                Button2 button = (Button2) make.getBase().getKey();
                Picture icon = button.getImage();
                assertTrue(icon.getWidth2() + "x" + icon.getHeight2(), icon.getWidth2() == icon.getHeight2() && icon.getWidth2() <= button.getWidth() && icon.getHeight2() <= button.getHeight());
            }
            Scalable hints = AccountScreenHolder.getInstance().getDialogImage();
            assertTrue(hints.getWidth() + "x" + hints.getHeight(), hints.getWidth() >= 138 && hints.getHeight() >= 53);

            // the scroll view that holds the content, down to Rankings...; a finger drags the content up
            Button2 rankings = MultiplayerLoginTest.button(Ui.getScreen(), "Rankings...");
            Object parent = rankings.getParent();
            while (!(parent instanceof ScrollBar)) {
                parent = ((Element) parent).getParent();
            }
            ScrollBar view = (ScrollBar) parent;
            // the view (its scroll bar at its right) ends where the side panel's tab begins, every part of its content
            // (the rating rows, the Message Board's admin buttons) within it
            int right = view.getAbsoluteX() + view.getWidth();
            assertTrue(right <= listening("ToggleAction").getAbsoluteX());
            for (Element part : MultiplayerLoginTest.find(view, Element.class)) {
                assertTrue(part + " at " + part.getAbsoluteX(), part.getWidth() <= 0 || part.getAbsoluteX() + part.getWidth() <= right);
            }
            assertFalse(MultiplayerLoginTest.within(rankings, view.getAbsoluteX(), view.getAbsoluteY(), view.getWidth(), view.getHeight()));
            Finger.aSecondOfFrames(program.platform);
            Finger.drag(program.platform, shown(Ui.getScreen(), "Slow Games (daily turns)"), -200);
            program.renderUntil(() -> MultiplayerLoginTest.within(rankings, view.getAbsoluteX(), view.getAbsoluteY(), view.getWidth(), view.getHeight()));

            // the side panel's tab slides it in; its account button opens the account page
            Finger.reachAndTap(program.platform, listening("ToggleAction"));
            Button2 account = listening("BackAction");
            program.renderUntil(() -> MultiplayerLoginTest.within(account, 0, 0, 800, 480));
            Finger.reachAndTap(program.platform, account);
            program.renderUntil(() -> shown(Ui.getScreen(), "Login Password:") != null && shown(Ui.getScreen(), "Login Password:").getWidth() > 0);
            Element name = shown(Ui.getScreen(), "Login Username:");
            Element password = shown(Ui.getScreen(), "Login Password:");
            assertTrue(MultiplayerLoginTest.within(name, 0, 0, 800, 480) && MultiplayerLoginTest.within(password, 0, 0, 800, 480));
            assertTrue(password.getAbsoluteY() >= name.getAbsoluteY() + name.getHeight());

            // the main menu's Modding (its tutorial offer, shown again, ignored): a locked product's unlock opens the store
            // the page's own close button shuts it; Back on the menu
            SingleSelect page = (SingleSelect) CommunityTest.top();
            ButtonItem close = MultiplayerLoginTest.find(page, ButtonItem.class).get(0);
            Finger.reachAndTap(program.platform, close);
            program.renderUntil(page::isClosed);
            // the side panel's tab slides it out again (slid in, it covers the right of every menu screen)
            Finger.reachAndTap(program.platform, listening("ToggleAction"));
            Finger.tapItem(program.platform, "Back");
            Finger.ignoreTutorial(program.platform);
            Finger.tapItem(program.platform, "Modding");
            Element products = ReflectionHelpers.getField(program.scene, "toolbarBottom");
            program.renderUntil(() -> !MultiplayerLoginTest.find(products, ProductView.class).isEmpty());
            // the second product's unlock stands below the screen: the finger drags the list up until it shows; a tap on
            // it, enabled within the screen, opens the store
            Button2 unlock = ReflectionHelpers.getField(MultiplayerLoginTest.find(products, ProductView.class).get(1).getView(), "buttonPanel");
            Finger.reachAndTap(program.platform, unlock);
            String select = "Select the desired product on the right-hand side.";
            program.renderUntil(() -> note() != null && note().getWidth() > 0);
            Element prompt = shown(Ui.getScreen(), select);
            TranslationTest.apart(prompt, note());
            // the note narrower than its one line, its height holding the lines it wraps to
            assertTrue(note().getWidth() < note().getPreferredWidth() && note().getHeight() >= note().getRowHeight(note().getWidth()));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** The store header's note, or null. */
    private static Element note() {
        return MultiplayerLoginTest.find(Ui.getScreen(), TextNode.class).stream().filter(line -> String.valueOf(line.getText()).startsWith("Note: for questions")).findFirst().orElse(null);
    }

    /** The first element under the surface (its open frames too) that shows the text, or null. */
    private static Element shown(Surface on, String text) {
        return MultiplayerLoginTest.find(on, TextNode.class).stream().filter(line -> text.equals(String.valueOf(line.getText()))).findFirst().orElse(null);
    }

    /** The shown button whose listener is of the named class in the account package (the side panel's buttons). */
    private static Button2 listening(String name) {
        return MultiplayerLoginTest.find(Ui.getScreen(), Button2.class).stream().filter(button -> button.getListener() != null
                && button.getListener().getClass().getName().equals("com.elvovex.lib.account.avatar." + name)).findFirst().get();
    }

    /** A small game saved to the device's saves folder through the game's store. */
    private static void save(ApplicationListener platform, File file) throws Exception {
        GameState realm = BundleLoaderTest.newMap().getMap().getContent();
        realm.addNation(realm.getLastId(), realm.getCommandAt(0));
        MailAddressList accounts = new MailAddressList(1L);
        accounts.add(HumanPlayer.createNumbered(0));
        boolean[] done = new boolean[1];
        DonwProvider.getInstance().saveGame(new Listener() {
            public void onProgress(float progress) {
            }

            public void onDone() {
                done[0] = true;
            }

            public void onError(TaskException error) {
                throw new AssertionError(error);
            }
        }, MatchState.createWithAccounts(realm, accounts), Services.getCatalog().resolve("sav/" + file.getName()));
        Finger.renderUntil(platform, () -> done[0]);
        assertTrue(file.exists());
    }

    /** A tap on the shown menu's item, frames till it shows another menu; the platform does not crash. */
    private static void open(ApplicationListener platform, GameApp game, String label) {
        Menu shown = node(game);
        Finger.tapItem(platform, label);
        Finger.renderUntil(platform, () -> node(game) != shown);
    }

    /** Back twice, to the home screen; the tutorial offer it shows again is ignored. */
    private static void home(ApplicationListener platform, GameApp game) {
        open(platform, game, "Back");
        open(platform, game, "Back");
        assertTrue(node(game) instanceof HomeScreen);
        Finger.ignoreTutorial(platform);
    }

    /** The menu that the top scene shows. */
    private static Menu node(GameApp game) {
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(game, "peek"), "getNode");
    }

    /** The texts of the menu's content panel, as text gives them. */
    private static String content(GameApp game) {
        return text(page(game));
    }

    /** The menu's content panel: the page that the top scene's bottom panel shows. */
    private static Element page(GameApp game) {
        return ReflectionHelpers.<SwitchPanel>getField(ReflectionHelpers.callInstanceMethod(game, "peek"), "toolbarBottom").getPreviousChild();
    }

    /** Every text that the element and its children (frames too) show, each in brackets, and the documents' texts. */
    private static String text(Surface element) {
        StringBuilder out = new StringBuilder();
        if (element instanceof TextNode) {
            out.append('[').append(((TextNode) element).getText()).append(']');
        }
        if (element instanceof ChoiceButton) {
            out.append(((ChoiceButton) element).getImage());
        }
        for (int i = 0; i < element.getChildCount(); i++) {
            if (element.getChildAt(i) != null) out.append(text(element.getChildAt(i)));
        }
        if (element instanceof Window) {
            for (int i = 0; i < ((Window) element).getFrameCount(); i++) out.append(text(((Window) element).getFrame(i)));
        }
        return out.toString();
    }

    /** The settings' language list: the one whose first entry is the system default. */
    private static DropDownList languageList(Surface element) {
        if (element instanceof DropDownList && ((DropDownList) element).getItemText(0).toString().startsWith("** ")) {
            return (DropDownList) element;
        }
        for (int i = 0; i < element.getChildCount(); i++) {
            DropDownList found = element.getChildAt(i) != null ? languageList(element.getChildAt(i)) : null;
            if (found != null) return found;
        }
        return null;
    }

}
