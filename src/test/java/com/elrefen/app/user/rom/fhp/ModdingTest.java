package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductBuilder;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.store.product.editor.CashPanel;
import com.elvovex.lib.store.product.editor.ProductView;
import com.elvovex.lib.store.product.editor.ProductViewBase;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ActionButton;

import gameserver.GameServer;
import gameserver.cash.ProductStore;
import gameserver.idol.Idols;
import gameserver.pack.Packs;
import gameserver.user.Accounts;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The modding jobs with the server stand-in running: Modding, then Download, lists the map pack the stand-in holds
 * (a bundle the program's own writer made), and its load button downloads and installs it, so the program's bundles
 * hold it for a new game; and the Avatar Generator, once bought, opens its editor on the avatar set its product names,
 * and the avatar saved there is on the user's profile.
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
            Member anna = signUp("anna");

            // the admin offers the premium coin bonus, which unlocks the map packs, as the bargain editor stores it
            Product2 bonus = ProductBuilder.create(new Product(GameCoinStore.coinBonusSkuB), 0L, "coins.bonus")
                    .setPrice(Product2.PRICE_TIERS[2].getPrice()).setEnabled(true).build();
            bonus.setTitle("Coin Bonus");
            Outcome offered = new Outcome();
            GameApp.releaseAudio().getConnection().getStoreConfig().attach(offered, bonus);
            program.renderUntil(() -> offered.done);
            assertNull(offered.error);

            // Modding, Download: the pack is listed, locked
            MultiplayerLoginTest.item((Menu) program.node(), "Modding").getAction().execute();
            MultiplayerLoginTest.item((Menu) program.node(), "Download").getAction().execute();
            program.renderUntil(() -> !MultiplayerLoginTest.find(content(), DownloadPresenter.class).isEmpty());
            DownloadPresenter listed = MultiplayerLoginTest.find(content(), DownloadPresenter.class).get(0);
            assertEquals("My Map", listed.getTitle());
            Button2 unlock = ReflectionHelpers.getField(listed.getDelegate(), "unlockButton");

            // unlock: the store lists the offer, and buying it ends unpaid
            MultiplayerLoginTest.click(unlock);
            program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), CashPanel.class).isEmpty());
            assertEquals(bonus.getKey(), ReflectionHelpers.<Product2>getField(MultiplayerLoginTest.find(Ui.getScreen(), CashPanel.class).get(0), "item").getKey());
            Outcome bought = new Outcome();
            GameApp.releaseAudio().getDialogs().getStore().purchaseItem(bought, bonus, null);
            program.renderUntil(() -> bought.done);
            assertFalse(GameApp.releaseAudio().getDialogs().getStore().isOwned(GameCoinStore.coinBonusSkuB));

            // the test sets it paid; once the inventory is synced, unlock downloads and installs the pack
            ProductStore.Owned.of(server.getState()).grant(anna, GameCoinStore.coinBonusSkuB, 1);
            Outcome synced = new Outcome();
            GameApp.releaseAudio().getDialogs().getStore().refresh(synced, false);
            program.renderUntil(() -> synced.done);
            assertNull(GameApp.releaseAudio().getMenu().getBundleFor(key));
            MultiplayerLoginTest.click(unlock);
            program.renderUntil(() -> GameApp.releaseAudio().getMenu().getBundleFor(key) != null);

            // New Game offers the pack
            ((Node) program.node()).showParent();
            ((Node) program.node()).showParent();
            MultiplayerLoginTest.item((Menu) program.node(), "Single Player").getAction().execute();
            MultiplayerLoginTest.item((Menu) program.node(), "New Game").getAction().execute();
            program.renderUntil(() -> texts(content()).matches("(?s).*Available Scenarios\n.*My Map\nThis is a map\\..*"));
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    @Test
    public void theAvatarGeneratorOnceBoughtOpensItsEditorAndTheSavedAvatarIsOnTheProfile() throws Exception {
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        GameServer server = null;
        try {
            program.start();
            server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
            Member anna = signUp("anna");

            // the admin defines the Avatar Generator's product, whose description names the stand-in's avatar set, as the
            // product editor stores it; the test sets it bought, and the inventory syncs
            Product generator = new Product(GameCoinStore.coinSkuD);
            generator.setName("Avatar Generator");
            generator.setCode("Build your avatar.");
            generator.setDescription(Idols.of(server.getState()).details.get(0).getIdol().toKey());
            Outcome defined = new Outcome();
            GameApp.releaseAudio().getConnection().getCashService().subscribe(defined, generator);
            program.renderUntil(() -> defined.done);
            assertNull(defined.error);
            ProductStore.Owned.of(server.getState()).grant(anna, GameCoinStore.coinSkuD, 1);
            Outcome synced = new Outcome();
            GameApp.releaseAudio().getDialogs().getStore().refresh(synced, false);
            program.renderUntil(() -> synced.done);

            // Modding: the Avatar Generator's play button opens the avatar editor; its Apply saves the avatar
            MultiplayerLoginTest.item((Menu) program.node(), "Modding").getAction().execute();
            program.renderUntil(() -> !MultiplayerLoginTest.find(content(), ProductView.class).isEmpty());
            ProductViewBase avatars = MultiplayerLoginTest.find(content(), ProductView.class).get(0).getView();
            ActionButton play = ReflectionHelpers.getField(avatars, "playButton");
            MultiplayerLoginTest.click(ReflectionHelpers.<Button2>getField(play.getBase(), "view"));
            program.renderUntil(() -> !MultiplayerLoginTest.find(Ui.getScreen(), AvatarPanel.class).isEmpty());
            MultiplayerLoginTest.click(MultiplayerLoginTest.button(MultiplayerLoginTest.find(Ui.getScreen(), AvatarPanel.class).get(0), "Apply..."));
            Accounts.Account stored = Accounts.of(server.getState()).get(anna);
            program.renderUntil(() -> stored.box.getPict() != null);

            // her profile, as the server gives it, shows the avatar she saved
            Outcome profile = new Outcome();
            MultiplayerLoginTest.users().getProfileCached(profile, anna);
            program.renderUntil(() -> profile.done);
            assertArrayEquals(MultiplayerLoginTest.users().getSettings().getPict().getBytes(), ((MailBox) profile.value).getPict().getBytes());
        } finally {
            if (program.platform != null) program.platform.dispose();
            System.setProperty("java.io.tmpdir", tmp);
            if (server != null) server.stop();
        }
    }

    /** Signs the user up through the log-in screen that Multiplayer opens, then back to the main menu. */
    Member signUp(String name) throws Exception {
        program.signUp(name);
        program.multiplayerScreenOf(name);
        ((Node) program.node()).showParent();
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

    /** A small picture, encoded. */
    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", out);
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
