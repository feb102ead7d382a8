package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.bundle.BundleLoaderTest;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.avatar.ui.AvatarPanel;
import com.elvovex.lib.b.b.b.login.GameCoinStore;
import com.elvovex.lib.b.f.g.ordering.DownloadPresenter;
import com.elvovex.lib.b.f.g.ordering.PackBrowser;
import com.elvovex.lib.b.f.g.ordering.PackPanel;
import com.elvovex.lib.b.f.g.ordering.PackView;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.TextNode;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.news.ui.NewsEntryData;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.store.product.editor.CashPanel;
import com.elvovex.lib.store.product.editor.ProductView;
import com.elvovex.lib.store.product.editor.ProductViewBase;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownItem;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton;
import com.elvovex.lib.text.editor.field.ToggleButton2;
import com.elvovex.lib.ui.MessageDialog;
import com.elvovex.lib.gui.scroll.RadioGroup;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ImageView;

import gameserver.GameServer;
import gameserver.cash.ProductStore;
import gameserver.pack.Packs;
import gameserver.user.Accounts;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The modding jobs with the server stand-in running, the user the stand-in's admin (its first account), who fills its
 * catalog from the side panel's admin tools (Catalog...): Modding, then Download, lists the map pack the stand-in
 * holds (a bundle the program's own writer made), locked until the coin bonus the admin offers is bought (which the
 * stand-in leaves unpaid: the test sets it paid, and her next log-in syncs it), and its load button downloads and
 * installs it, so the program's bundles hold it for a new game; Modding's Download badge counts that pack while the
 * device lacks it, logged in or out; and the Avatar Generator the admin defines (with the avatar set's key that the
 * stand-in prints at its start) and offers free is taken in the store, opens its editor on that set, where the user
 * combines its parts, and the avatar saved there is on the user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class ModdingTest {

    final MultiplayerLoginTest program = new MultiplayerLoginTest();

    @Test
    public void theHeldPackIsUnlockedByAPaidPurchaseThenDownloadedAndInstalled() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        File device = Files.createTempDirectory("device").toFile();
        System.setProperty("java.io.tmpdir", device.toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            Campaign map = BundleLoaderTest.newMap();
            // the pictures that the editor's save renders
            map.addScenario((Member) null).setIcon(Pict.fromBytes(png()));
            map.setMapIcon(Pict.fromBytes(png()));
            PackKey key = map.getLocation();
            Packs.of(server.getState()).hold(save(map));
            Files.write(device.toPath().resolve("bonus.png"), png());
            Member anna = signUp("anna");

            // the admin offers the premium coin bonus, which unlocks the map packs, with the bargain editor
            catalog();
            offer(GameCoinStore.coinBonusSkuB, "coins.bonus", "Coin Bonus", "bonus.png", false);
            closeWindows();

            // Modding, Download: the pack is listed, locked
            download();

            // unlock: the store lists the offer, and buying it fails: the stand-in takes no payments
            tap(listed("unlockButton"));
            buy("Coin Bonus");
            program.renderUntil(() -> !dialogs().isEmpty());
            assertTrue(MultiplayerLoginTest.text(dialogs().get(0)), MultiplayerLoginTest.text(dialogs().get(0)).contains("takes no payments"));
            assertFalse(GameApp.releaseAudio().getDialogs().getStore().isOwned(GameCoinStore.coinBonusSkuB));

            // the test sets it paid; the inventory her next log-in syncs holds it: the message's OK, the windows closed,
            // back to the main menu, its Logout, and Multiplayer's log-in
            ProductStore.Owned.of(server.getState()).grant(anna, GameCoinStore.coinBonusSkuB, 1);
            tap(MultiplayerLoginTest.find(dialogs().get(0), SelectItem.class).get(0));
            closeWindows();
            Finger.tapItem(program.platform, "Back");
            home(program);
            logOut();
            SingleSelect login = program.multiplayer();
            List<TextEditor2> fields = MultiplayerLoginTest.find(login, TextEditor2.class);
            // her saved name and password stand in the fields: erased, then typed
            MultiplayerLoginTest.erase(program.platform, fields.get(0));
            MultiplayerLoginTest.erase(program.platform, fields.get(1));
            Finger.type(program.platform, fields.get(0), "anna");
            Finger.type(program.platform, fields.get(1), "secret");
            tap(MultiplayerLoginTest.button(login, "Login"));
            program.multiplayerScreenOf("anna");
            home(program);
            assertTrue(GameApp.releaseAudio().getDialogs().getStore().isOwned(GameCoinStore.coinBonusSkuB));

            // Modding, Download: the pack's load button downloads and installs it
            assertNull(GameApp.releaseAudio().getMenu().getBundleFor(key));
            download();
            tap(listed("loadButton"));
            program.renderUntil(() -> GameApp.releaseAudio().getMenu().getBundleFor(key) != null);

            // New Game offers the pack
            Finger.tapItem(program.platform, "Back");
            home(program);
            Finger.tapItem(program.platform, "Single Player");
            Finger.tapItem(program.platform, "New Game");
            program.renderUntil(() -> texts(content()).matches("(?s).*Available Scenarios\n.*My Map\nThis is a map\\..*"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    @Test
    public void theDownloadBadgeCountsTheHeldPackThatTheDeviceLacksLoggedInOrOut() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            holdMap(server);
            signUp("anna");
            // Modding: the Downloadable content's badge counts the pack, which the device lacks
            assertEquals("1", badge());
            // logged out, the badge counts it still, and the log-in page builds and logs her in
            home(program);
            logOut();
            assertEquals("1", badge());
            home(program);
            SingleSelect login = program.multiplayer();
            List<TextEditor2> fields = MultiplayerLoginTest.find(login, TextEditor2.class);
            // her saved name and password stand in the fields: erased, then typed
            MultiplayerLoginTest.erase(program.platform, fields.get(0));
            MultiplayerLoginTest.erase(program.platform, fields.get(1));
            Finger.type(program.platform, fields.get(0), "anna");
            Finger.type(program.platform, fields.get(1), "secret");
            tap(MultiplayerLoginTest.button(login, "Login"));
            program.multiplayerScreenOf("anna");
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /**
     * At 800x480 Modding's sections stand one above the other within its scroll view's width, and the scroll view
     * brings Official Maps with the pack its browser lists into view; Customize's intro text wraps within its box
     * beside Editor..., and the scroll view brings Editor..., Promo Deal and Our Games into view.
     */
    @Test
    public void moddingAndCustomizeShowTheirPartsWithinTheScreenOrScrolledTo() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            holdMap(server);
            Finger.tapItem(program.platform, "Modding");
            program.renderUntil(() -> MultiplayerLoginTest.find(content(), PackBrowser.class).size() == 3);
            PackBrowser official = MultiplayerLoginTest.find(content(), PackBrowser.class).get(2);
            program.renderUntil(() -> !MultiplayerLoginTest.find(official, DownloadPresenter.class).isEmpty()
                    && ((Element) MultiplayerLoginTest.find(official, DownloadPresenter.class).get(0)).getWidth() > 0);
            Element pack = (Element) MultiplayerLoginTest.find(official, DownloadPresenter.class).get(0);
            ScrollBar view = Finger.scrollView(pack);
            for (String title : new String[] {"Featured Map", "Latest Map", "Official Maps"}) {
                assertTrue(title, MultiplayerLoginTest.within(shown(title), view.getAbsoluteX(), 0, view.getWidth(), Integer.MAX_VALUE));
            }
            assertTrue(shown("Official Maps").getAbsoluteY() >= shown("Latest Map").getAbsoluteY() + shown("Latest Map").getHeight());
            Finger.scrollTo(program.platform, view, pack);
            assertTrue(MultiplayerLoginTest.within(pack, view.getAbsoluteX(), view.getAbsoluteY(), view.getWidth(), view.getHeight()));
            assertTrue(shown("Official Maps").getAbsoluteY() + shown("Official Maps").getHeight() <= pack.getAbsoluteY());

            Finger.tapItem(program.platform, "Customize");
            program.renderUntil(() -> shown("Our Games") != null && shown("Our Games").getWidth() > 0);
            Button2 editor = MultiplayerLoginTest.button(content(), "Editor...");
            Element intro = shown("Open the editor to create your very own map to later upload for everyone to play :-D");
            ScrollBar customize = Finger.scrollView(editor);
            assertTrue(intro.getAbsoluteX() + intro.getWidth() <= editor.getAbsoluteX() && intro.getRowHeight(intro.getWidth()) <= intro.getHeight());
            Finger.scrollTo(program.platform, customize, shown("Our Games"));
            for (Element part : new Element[] {shown("Our Games"), editor, shown("Promo Deal")}) {
                assertTrue(MultiplayerLoginTest.within(part, customize.getAbsoluteX(), customize.getAbsoluteY(), customize.getWidth(), customize.getHeight()));
            }
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** A pack browser whose packs come in before it is shown lists them all the same. */
    @Test
    public void aBrowserLoadedBeforeItIsShownListsThePack() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            holdMap(server);
            PackBrowser browser = new PackBrowser(GameApp.releaseAudio());
            // loaded: the plain list's search bar is in
            program.renderUntil(() -> !MultiplayerLoginTest.find(browser, TextEditor2.class).isEmpty());
            assertTrue(MultiplayerLoginTest.find(browser, DownloadPresenter.class).stream().anyMatch(pack -> "My Map".equals(pack.getTitle())));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** The first element of the menu's content that shows the text, or null. */
    Element shown(String text) {
        return (Element) MultiplayerLoginTest.find(content(), TextNode.class).stream().filter(line -> text.equals(String.valueOf(line.getText()))).findFirst().orElse(null);
    }

    /** Modding: the text of the Downloadable content's badge, once the pack count is polled. */
    String badge() throws Exception {
        Finger.tapItem(program.platform, "Modding");
        program.renderUntil(() -> !MultiplayerLoginTest.find(content(), PackPanel.class).isEmpty());
        TextLabel2 badge = (TextLabel2) ((PackView) MultiplayerLoginTest.find(content(), PackPanel.class).get(0).getDelegate()).getKey();
        program.renderUntil(() -> badge.getText() != null && badge.getText().length() > 0);
        return String.valueOf(badge.getText());
    }

    @Test
    public void theAdminsFreeAvatarGeneratorIsClaimedInModdingAndTheSavedAvatarIsOnTheProfile() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        Path device = Files.createTempDirectory("device");
        System.setProperty("java.io.tmpdir", device.toString());
        GameServer server = null;
        try {
            program.start();
            // the stand-in prints the key of the avatar set it holds at its start
            PrintStream console = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            System.setOut(new PrintStream(printed, true));
            try {
                server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            } finally {
                System.setOut(console);
            }
            String set = printed.toString().replaceAll("(?s).*Avatar set (\\S+).*", "$1");
            Files.write(device.resolve("generator.png"), png());
            signUp("anna");

            // the admin defines the Avatar Generator, whose prop names the stand-in's avatar set, and offers it free
            catalog();
            action("EditProductAction", GameCoinStore.coinSkuD);
            SelectGroup editor = dialog();
            List<TextEditor2> fields = MultiplayerLoginTest.find(editor, TextEditor2.class);
            Finger.type(program.platform, fields.get(0), set);
            Finger.type(program.platform, fields.get(1), "Avatar Generator");
            Finger.type(program.platform, MultiplayerLoginTest.find(editor, LineEditor.class).get(0), "Build your avatar.");
            picture(editor, "generator.png");
            choose(editor, "Apply");
            // applied: its progress leaves the screen and Apply stays disabled; the editor's close button closes it
            program.renderUntil(() -> MultiplayerLoginTest.find(Ui.getScreen(), TextField.class).stream().allMatch(TextField::isClosed));
            assertEquals(ButtonState.DISABLED, MultiplayerLoginTest.find(editor, SelectItem.class).get(0).getEnabledState());
            closeWindow(editor);
            offer(GameCoinStore.coinSkuD, "avatars", "Avatar Generator", "generator.png", true);

            // the admin closes the windows and logs out; a user signs up, and the inventory his log-in syncs holds the
            // admin's products
            logOut();
            program.signUp("bob");
            // the program warns of a second account on the device; he goes on
            program.renderUntil(() -> !dialogs().isEmpty());
            assertTrue(MultiplayerLoginTest.text(dialogs().get(0)).contains("Multiple Accounts"));
            tap(MultiplayerLoginTest.find(dialogs().get(0), SelectItem.class).get(0));
            program.multiplayerScreenOf("bob");
            home(program);
            Member bob = MultiplayerLoginTest.users().getAccount();

            // Modding: the Avatar Generator is locked; unlock... lists its offer in the store, and taking it unlocks it
            Finger.tapItem(program.platform, "Modding");
            program.renderUntil(() -> MultiplayerLoginTest.find(content(), ProductView.class).size() == 3);
            ProductViewBase avatars = MultiplayerLoginTest.find(content(), ProductView.class).get(1).getView();
            assertTrue(texts(content()), texts(content()).contains("Avatar Generator\nBuild your avatar.\nStatus: locked"));
            tap(ReflectionHelpers.<Button2>getField(avatars, "buttonPanel"));
            buy("Avatar Generator");
            program.renderUntil(() -> texts(content()).contains("Avatar Generator\nBuild your avatar.\nStatus: unlocked"));

            // its play button opens the avatar editor; its Apply saves the avatar
            ActionButton play = ReflectionHelpers.getField(avatars, "playButton");
            tap(ReflectionHelpers.<Button2>getField(play.getBase(), "view"));
            program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), AvatarPanel.class).isEmpty());
            AvatarPanel avatar = MultiplayerLoginTest.find(Ui.getScreen(), AvatarPanel.class).get(0);
            // the set's parts combine: three bodies and two heads; on the Head tab he picks the second (yellow) head
            program.renderUntil(() -> texts(avatar).contains("Combinations: 6"));
            SelectBox tabs = MultiplayerLoginTest.find(avatar, SelectBox.class).get(0);
            tap(ReflectionHelpers.<RadioGroup>getField(tabs, "items").getChildAt(1));
            program.renderUntil(() -> tabs.getSelectedIndex() == 1);
            List<ToggleButton2> heads = new ArrayList<>();
            for (ToggleButton2 part : MultiplayerLoginTest.find(avatar, ToggleButton2.class)) {
                Object listener = ReflectionHelpers.getField(part, "listener");
                if (listener != null && listener.getClass().getSimpleName().equals("CombinationSelectAction")) heads.add(part);
            }
            assertEquals(5, heads.size());
            tap(heads.get(4));
            SingleSelect avatarEditor = MultiplayerLoginTest.find(Ui.getScreen(), SingleSelect.class).stream()
                    .filter(window -> MultiplayerLoginTest.find(window, AvatarPanel.class).contains(avatar)).findFirst().get();
            tap(MultiplayerLoginTest.button(avatar, "Apply..."));
            Accounts.Account stored = Accounts.of(server.getState()).get(bob);
            program.renderUntil(() -> stored.box.getPict() != null);

            // his profile, as the server gives it, shows the avatar he saved
            Outcome profile = new Outcome();
            MultiplayerLoginTest.users().getProfileCached(profile, bob);
            program.renderUntil(() -> profile.done);
            assertArrayEquals(MultiplayerLoginTest.users().getSettings().getPict().getBytes(), ((MailBox) profile.value).getPict().getBytes());
            // a yellow head over the body
            Bitmap saved = stored.box.getPict().getBitmap();
            assertEquals(0xffe0c020, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
            // Apply... closed the editor: it is no longer on the screen, and the menu's Back behind it goes back to the main
            // menu
            assertFalse("the avatar editor stays", MultiplayerLoginTest.find(Ui.getScreen(), SingleSelect.class).contains(avatarEditor));
            home(program);
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /**
     * Modding, then Download: the listing of the pack the stand-in holds; at 800x480 the browser's column stands left
     * of the information column, whose heading and text are within the scroll view.
     */
    DownloadPresenter download() throws Exception {
        Finger.tapItem(program.platform, "Modding");
        Finger.tapItem(program.platform, "Download");
        program.renderUntil(() -> !MultiplayerLoginTest.find(content(), DownloadPresenter.class).isEmpty());
        DownloadPresenter listed = MultiplayerLoginTest.find(content(), DownloadPresenter.class).get(0);
        assertEquals("My Map", listed.getTitle());
        program.renderUntil(() -> shown("Information") != null && shown("Information").getWidth() > 0
                && browser().getAbsoluteX() + browser().getWidth() <= shown("Information").getAbsoluteX());
        PackBrowser browser = browser();
        Element info = MultiplayerLoginTest.find(content(), NewsEntryData.class).get(0);
        ScrollBar view = Finger.scrollView(browser);
        assertTrue(MultiplayerLoginTest.within(view, 0, 0, 800, 480) && MultiplayerLoginTest.within(browser, view.getAbsoluteX(), 0, view.getWidth(), Integer.MAX_VALUE));
        for (Element part : new Element[] {shown("Information"), info}) {
            assertTrue(MultiplayerLoginTest.within(part, view.getAbsoluteX(), view.getAbsoluteY(), view.getWidth(), view.getHeight()));
        }
        return listed;
    }

    /**
     * The listed pack's button of the field, as Download shows it now (the listing is built anew as the pack's state
     * comes in).
     */
    Button2 listed(String field) {
        Finger.aSecondOfFrames(program.platform);
        Object control = ReflectionHelpers.getField(MultiplayerLoginTest.find(content(), DownloadPresenter.class).get(0).getDelegate(), field);
        return control instanceof ActionButton ? ReflectionHelpers.<Button2>getField(((ActionButton) control).getBase(), "view") : (Button2) control;
    }

    /** Download's pack browser. */
    PackBrowser browser() {
        return MultiplayerLoginTest.find(content(), PackBrowser.class).get(0);
    }

    /**
     * The open windows closed, each with its close button, then the main menu's Logout; where the side panel, slid in
     * (it stands right of its tab), covers Logout, its tab slides it out first.
     */
    void logOut() throws Exception {
        closeWindows();
        Button2 logout = listening(Ui.getScreen(), "LogoutButtonListener"), tab = listening(Ui.getScreen(), "ToggleAction");
        if (tab.getAbsoluteX() < logout.getAbsoluteX() + logout.getWidth()) tap(tab);
        Finger.aSecondOfFrames(program.platform);
        assertTrue(tab.getAbsoluteX() >= logout.getAbsoluteX() + logout.getWidth());
        tap(logout);
        program.renderUntil(() -> !MultiplayerLoginTest.users().isLoggedIn());
    }

    /** The open windows closed, the top one first, each with its close button. */
    void closeWindows() throws Exception {
        for (int i = Ui.getScreen().getFrameCount() - 1; i >= 0; i--) {
            if (Ui.getScreen().getFrame(i) instanceof SingleSelect) closeWindow(Ui.getScreen().getFrame(i));
        }
    }

    /**
     * The menu's Back to the main menu, whose tutorial offer, asked later again while the tutorial is not seen (its Ask
     * later stays checked), the user ignores again.
     */
    static void home(MultiplayerLoginTest program) {
        Finger.tapItem(program.platform, "Back");
        Finger.ignoreTutorial(program.platform);
    }

    /** The side panel's admin button, then the admin tools' Catalog...: the product editor lists the catalog. */
    void catalog() throws Exception {
        tap(side("OpenDefaultAction"));
        program.renderUntil(() -> MultiplayerLoginTest.items().contains("Catalog..."));
        tap(MultiplayerLoginTest.button(Ui.getScreen(), "Catalog..."));
        program.renderUntil(() -> ModdingTest.texts(Ui.getScreen()).contains("Add Product:"));
    }

    /** Presses the catalog's action button (edit, add bargain) of the kind of product. */
    void action(String name, ProductInfo kind) throws Exception {
        program.renderUntil(() -> button(name, kind) != null);
        tap(ReflectionHelpers.<Button2>getField(button(name, kind).getBase(), "view"));
    }

    static ActionButton button(String name, ProductInfo kind) {
        for (ActionButton button : MultiplayerLoginTest.find(Ui.getScreen(), ActionButton.class)) {
            Object callback = ReflectionHelpers.getField(button, "callback");
            if (callback != null && callback.getClass().getSimpleName().equals(name)
                    && kind.equals(ReflectionHelpers.<Product>getField(callback, "product").getInfo())) {
                return button;
            }
        }
        return null;
    }

    /** Add Bargain of the kind: the offer's ID, then the bargain editor's name, info, picture, billing, cost or deal. */
    void offer(ProductInfo kind, String id, String title, String picture, boolean free) throws Exception {
        action("ProductsLoader", kind);
        SelectGroup prompt = dialog();
        // after the ID the prompt suggests, which its field, as wide as the prompt's box, shows whole
        TextEditor2 field = MultiplayerLoginTest.find(prompt, TextEditor2.class).get(0);
        String suggested = field.getText();
        Finger.type(program.platform, field, id);
        TextBox box = MultiplayerLoginTest.find(prompt, TextBox.class).get(0);
        assertTrue(CommunityTest.bounds(field) + " in " + CommunityTest.bounds(box), field.getAbsoluteX() == box.getAbsoluteX() && field.getWidth() == box.getWidth());
        assertEquals(suggested + id, field.getText());
        choose(prompt, "Enter");
        program.renderUntil(() -> dialog() != prompt);
        SelectGroup editor = dialog();
        List<TextEditor2> fields = MultiplayerLoginTest.find(editor, TextEditor2.class);
        Finger.type(program.platform, fields.get(0), title);
        Finger.type(program.platform, MultiplayerLoginTest.find(editor, LineEditor.class).get(0), title + " for the game.");
        Finger.type(program.platform, fields.get(3), id.toUpperCase());
        Finger.type(program.platform, fields.get(5), id);
        List<DropDownList> prices = MultiplayerLoginTest.find(editor, DropDownList.class);
        Finger.choose(program.platform, prices.get(0), String.valueOf(prices.get(0).getItemText(2)));
        if (free) {
            Finger.choose(program.platform, prices.get(1), String.valueOf(prices.get(1).getItemText(100)));
        }
        picture(editor, picture);
        choose(editor, "Apply");
        program.renderUntil(() -> editor.isClosed());
        // the catalog, reloaded, lists it under the product
        program.renderUntil(() -> button("EditOfferAction", kind) != null);
    }

    /** The editor's picture: its button opens the file selector, where the device's file is picked. */
    void picture(SelectGroup editor, String file) throws Exception {
        tap(MultiplayerLoginTest.find(editor, Button2.class).get(0));
        program.renderUntil(() -> MultiplayerLoginTest.items().contains("Cancel"));
        tap(MultiplayerLoginTest.find(Ui.getScreen(), ToggleButton.class).stream().filter(entry -> file.equals(String.valueOf(entry.getText()))).findFirst().get());
        tap(MultiplayerLoginTest.button(Ui.getScreen(), "OK"));
        ImageView shown = MultiplayerLoginTest.find(editor, ImageView.class).get(0);
        program.renderUntil(() -> shown.getImage() != null);
    }

    /** The store's row of the offer: its buy button. */
    void buy(String title) throws Exception {
        program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), CashPanel.class).isEmpty()
                && texts(MultiplayerLoginTest.find(Ui.getScreen(), CashPanel.class).get(0)).contains(title));
        tap(listening(MultiplayerLoginTest.find(Ui.getScreen(), CashPanel.class).get(0), "BuyClickListener"));
    }

    /**
     * The side panel's button of the action; where it lies beyond the screen's edge, the panel's tab slides the panel in.
     */
    Button2 side(String action) throws Exception {
        Button2 button = listening(Ui.getScreen(), action);
        if (!MultiplayerLoginTest.within(button, 0, 0, 800, 480)) {
            tap(listening(Ui.getScreen(), "ToggleAction"));
        }
        return button;
    }

    /** The button under the surface whose action is of the named class (the image buttons have no label). */
    static Button2 listening(Surface on, String action) {
        return MultiplayerLoginTest.find(on, Button2.class).stream()
                .filter(button -> button.getListener() != null && button.getListener().getClass().getSimpleName().equals(action)).findFirst().get();
    }

    /** The dialog opened last and still open. */
    static SelectGroup dialog() {
        List<SelectGroup> open = new ArrayList<>();
        for (SelectGroup group : MultiplayerLoginTest.find(Ui.getScreen(), SelectGroup.class)) {
            if (!group.isClosed()) open.add(group);
        }
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /** The open message dialogs. */
    static List<MessageDialog> dialogs() {
        List<MessageDialog> open = new ArrayList<>();
        for (MessageDialog dialog : MultiplayerLoginTest.find(Ui.getScreen(), MessageDialog.class)) {
            if (!dialog.isClosed()) open.add(dialog);
        }
        return open;
    }

    /** A tap on the dialog's item, which must be enabled. */
    void choose(SelectGroup dialog, String item) throws Exception {
        for (SelectItem shown : MultiplayerLoginTest.find(dialog, SelectItem.class)) {
            if (item.equals(String.valueOf(shown.getText()))) {
                assertNotEquals(ButtonState.DISABLED, shown.getEnabledState());
                tap(shown);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** A tap on the window's close button, which must be enabled. */
    void closeWindow(Surface window) throws Exception {
        ButtonItem close = MultiplayerLoginTest.find(window, ButtonItem.class).stream()
                .filter(item -> ReflectionHelpers.getField(item, "owner") == window).findFirst().get();
        assertNotEquals(ButtonState.DISABLED, close.getEnabledState());
        tap(close);
    }

    /** Finger.reachAndTap on this test's device. */
    void tap(Element control) {
        Finger.reachAndTap(program.platform, control);
    }

    /** Signs the user up through the log-in screen that Multiplayer opens, then back to the main menu. */
    Member signUp(String name) throws Exception {
        program.signUp(name);
        program.multiplayerScreenOf(name);
        home(program);
        return MultiplayerLoginTest.users().getAccount();
    }

    /** The texts shown under the surface. */
    static String texts(Surface on) {
        StringBuilder texts = new StringBuilder();
        for (TextLine line : MultiplayerLoginTest.find(on, TextLine.class)) {
            texts.append(line.getText()).append('\n');
        }
        return texts + MultiplayerLoginTest.text(on);
    }

    /** The menu's content on the scene. */
    Surface content() {
        return ReflectionHelpers.getField(program.scene, "toolbarBottom");
    }

    /** A map with its pictures, held by the stand-in as an official pack. */
    private void holdMap(GameServer server) throws Exception {
        Campaign map = BundleLoaderTest.newMap();
        map.addScenario((Member) null).setIcon(Pict.fromBytes(png()));
        map.setMapIcon(Pict.fromBytes(png()));
        Packs.of(server.getState()).hold(save(map));
    }

    /** A small picture, encoded. */
    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    /** The map's bundle file as the program's writer makes it. */
    byte[] save(Campaign map) throws Exception {
        Outcome saved = new Outcome();
        BundleLoader.getInstance().saveBundle(saved, map, Services.getCatalog().resolve("upload.donb"));
        program.renderUntil(() -> saved.done);
        assertNull(saved.error);
        File[] found = new File(System.getProperty("java.io.tmpdir")).listFiles((dir, name) -> name.equals("upload.donb"));
        assertNotNull(found);
        byte[] file = Files.readAllBytes(found[0].toPath());
        found[0].delete();
        return file;
    }
}
