package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.menu.play.SetupMenu;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.RadioButton;
import com.elvovex.lib.server.setup.ServerDefaults;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleItem;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.widget2.ActionButton;

import gameserver.GameServer;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game screen's panels at 800x480, from MainActivity through the shipped scenario's single-player game, as a user's
 * taps reach them: a unit's buttons, the policy page's levies and the Govern tab's boxes stand within the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class LayoutWalkTest {

    private ApplicationListener platform;
    private Object scene;

    @Test
    public void aUnitsButtonsTheLeviesAndTheGovernTabsConsumptionStandWithinTheScreen() throws Exception {
        startTheTiberWar();
        // the Romans' horsemen at 7:23 selected: their buttons leave the management bar free, whose Messages opens the
        // diplomacy panel; its close button closes it
        SinglePlayerWalkTest.tapTile(platform, scene, 7, 23);
        Finger.reachAndTap(platform, barButton("Messages and diplomacy panel."));
        Element diplomacy = ReflectionHelpers.getField(scene, "tradePanel");
        assertSame(diplomacy, ((GameTurnController) scene).getFrame().getPreviousChild());
        Finger.reachAndTap(platform, closeButton(diplomacy));
        // the Nation page's levies: a tap on 125 % (the fifth row) makes it the nation's levy; the page's close button
        Finger.reachAndTap(platform, barButton("Nation management panel."));
        Element page = ReflectionHelpers.getField(scene, "recruitPanel");
        Object policy = ReflectionHelpers.getField(page, "allocationsPanel");
        Finger.reachAndTap(platform, MultiplayerLoginTest.find(ReflectionHelpers.<Surface>getField(policy, "leviesPolicyList"), ToggleItem.class).get(4));
        Province romans = (Province) ReflectionHelpers.<MapView>getField(policy, "game").getSelectedProvince();
        assertEquals(4, romans.getLeviesPolicy().ordinal());
        Finger.reachAndTap(platform, closeButton(page));
        // Rome's View Settlement..., its Govern tab: the Consumption box's amounts within the screen
        SinglePlayerWalkTest.tapTile(platform, scene, 29, 19);
        Finger.reachAndTap(platform, MultiplayerLoginTest.find(MultiplayerLoginTest.find(Ui.getScreen(), ClickableLabel.class).stream()
                .filter(l -> "View Settlement...".equals(String.valueOf(l.getText()))).findFirst().get(), Button2.class).get(0));
        Object spy = ReflectionHelpers.getField(scene, "spyPanel");
        Finger.reachAndTap(platform, MultiplayerLoginTest.find(ReflectionHelpers.<Surface>getField(ReflectionHelpers.getField(spy, "list"), "items"),
                RadioButton.class).stream().filter(r -> "Govern".equals(String.valueOf(r.getText()))).findFirst().get());
        for (Element amount : ReflectionHelpers.<Element[]>getField(spy, "consumptionIncomes")) {
            assertTrue(amount.getAbsoluteX() + "," + amount.getAbsoluteY(), MultiplayerLoginTest.within(amount, 0, 0, 800, 480));
        }
    }

    @Test
    public void theAdminPagesAddRoomStandsAtItsPicturesCellSizeAndOpensTheRoomEditor() throws Exception {
        // the stand-in's first account, anna, signed up, as CommunityTest starts; her multiplayer screen's Admin
        String tmp = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", Files.createTempDirectory("device").toString());
        MultiplayerLoginTest program = new MultiplayerLoginTest();
        program.start();
        GameServer server = GameServer.start(ServerDefaults.getHost(), ServerDefaults.getPort());
        try {
            program.signUp("anna");
            program.multiplayerScreenOf("anna");
            Finger.tapItem(program.platform, "Admin");
            // the Room Setup list's Add Room: its button stands at its picture's 50x40 cell, a tap opens the room editor
            program.renderUntil(() -> ModdingTest.texts(Ui.getScreen()).contains("Add Room: "));
            Element add = (Element) MultiplayerLoginTest.find(Ui.getScreen(), ActionButton.class).stream()
                    .filter(b -> ReflectionHelpers.getField(b, "callback").getClass().getSimpleName().equals("GamesRefreshAction")).findFirst().get().getBase().getKey();
            assertTrue(add.getWidth() + "x" + add.getHeight(), add.getWidth() >= 50 && add.getHeight() >= 40);
            Surface page = CommunityTest.top();
            Finger.reachAndTap(program.platform, add);
            program.renderUntil(() -> CommunityTest.top() != page && CommunityTest.top() instanceof SelectGroup);
        } finally {
            program.platform.dispose();
            server.stop();
            System.setProperty("java.io.tmpdir", tmp);
        }
    }

    /** The close button of the management bar's page. */
    private static Button2 closeButton(Element page) {
        return MultiplayerLoginTest.find(page, Button2.class).stream()
                .filter(b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("TabPanelAction")).findFirst().get();
    }

    /** The management bar's button of the text. */
    private Button2 barButton(String text) {
        Surface bar = ReflectionHelpers.getField(ReflectionHelpers.getField(scene, "managementBar"), "contentModel");
        return MultiplayerLoginTest.find(MultiplayerLoginTest.find(bar, ClickableLabel.class).stream()
                .filter(l -> text.equals(String.valueOf(l.getText()))).findFirst().get(), Button2.class).get(0);
    }

    /** From MainActivity: Single Player, New Game, the shipped bundle's The Tiber War, Create; the turn's events skipped. */
    private void startTheTiberWar() throws Exception {
        platform = GameStartTest.create();
        GameApp game = ReflectionHelpers.getField(platform, "lifecycle");
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameScreen);
        Finger.ignoreTutorial(platform);
        Finger.tapItem(platform, "Single Player");
        Finger.tapItem(platform, "New Game");
        for (String row : new String[] {"Tiber Coast", "The Tiber War"}) {
            GameStartTest.runUntil(platform, game, s -> shown(row) != null);
            Finger.aSecondOfFrames(platform);
            Finger.tap(platform, beside(row));
        }
        GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.callInstanceMethod(scene, "getNode") instanceof SetupMenu);
        Element form = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(scene, "getNode"), "panel");
        GameStartTest.runUntil(platform, game, s -> MultiplayerLoginTest.find(form, TextEditor2.class).stream()
                .anyMatch(n -> Ui.getScreen().findChildAt(n.getAbsoluteX() + n.getWidth() / 2, n.getAbsoluteY() + n.getHeight() / 2) == n));
        Finger.reachAndTap(platform, MultiplayerLoginTest.button(form, "Create"));
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameTurnController);
        Finger.reachAndTap(platform, MultiplayerLoginTest.find(MultiplayerLoginTest.find(Ui.getScreen(), ClickableLabel.class).stream()
                .filter(l -> "Skip all events.".equals(String.valueOf(l.getText()))).findFirst().get(), Button2.class).get(0));
    }

    private static TextLine shown(String text) {
        return MultiplayerLoginTest.find(Ui.getScreen(), TextLine.class).stream().filter(t -> text.equals(String.valueOf(t.getText()))).findFirst().orElse(null);
    }

    /** The play button in the row of the shown text. */
    private static Element beside(String text) {
        Surface row = shown(text);
        while (MultiplayerLoginTest.find(row, ActionButton.class).isEmpty()) row = ((Element) row).getParent();
        return MultiplayerLoginTest.find(row, ActionButton.class).get(0);
    }
}
