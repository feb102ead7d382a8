package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.menu.play.NewGameMenu;
import com.elrefen.app.menu.play.SetupMenu;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elvovex.lib.b.f.g.ordering.BundleClickListener;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.RotateLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Single Player's new game form at 800x480, opened from MainActivity's main menu: every part of it, with the flag
 * goal's options and the advanced options shown, stands within the screen's width, none turned, and the game's name is
 * typed into its field in the 270 px column of the form's controls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class NewGameFormTest {

    @Test
    public void theNewGameFormStandsWithinTheScreenAndItsNameIsTyped() throws Exception {
        ApplicationListener platform = GameStartTest.create();
        GameApp game = ReflectionHelpers.getField(platform, "lifecycle");
        Object scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameScreen);
        // a sized surface and frames 20 ms apart, as a device's GL thread runs them (a menu's switch ends when drawn)
        platform.resize(800, 480);
        ReflectionHelpers.setField(Gdx.graphics, "deltaTime", 0.02f);
        // the tutorial offer that covers the main menu: its Ignore Tutorial
        GameStartTest.runUntil(platform, game, s -> DialogButtonTest.offer() != null && MultiplayerLoginTest.button(DialogButtonTest.offer(), "Ignore Tutorial").getWidth() > 0);
        ScreensWalkTest.tap(platform, MultiplayerLoginTest.button(DialogButtonTest.offer(), "Ignore Tutorial"));
        GameStartTest.runUntil(platform, game, s -> DialogButtonTest.offer() == null);
        assertNull(DialogButtonTest.offer());
        // Single Player, New Game, the shipped scenario in the new-game menu's list
        GameStartTest.item(ReflectionHelpers.callInstanceMethod(scene, "getNode"), "Single Player").getAction().execute();
        GameStartTest.item(ReflectionHelpers.callInstanceMethod(scene, "getNode"), "New Game").getAction().execute();
        GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.callInstanceMethod(scene, "getNode") instanceof NewGameMenu);
        Menu newGame = ReflectionHelpers.callInstanceMethod(scene, "getNode");
        BundleClickListener scenarios = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(newGame, "panel"), "scenarioList"), "listener");
        scenarios.onBundleActionInfo(((GameSessionBootstrap) GameApp.releaseAudio().getStorageFactory()).getBundleKey(0), UnsignedInt.of(1));
        GameStartTest.runUntil(platform, game, s -> ReflectionHelpers.callInstanceMethod(scene, "getNode") instanceof SetupMenu);
        Element form = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(scene, "getNode"), "panel");
        // the scenario's form is built once its objectives have loaded
        GameStartTest.runUntil(platform, game, s -> {
            List<Element> shown = new ArrayList<>();
            collect(form, shown);
            return shown.stream().anyMatch(p -> p instanceof TextEditor2);
        });

        // the Capture the Flag objective (its two options show) and Advanced Options on
        List<Element> parts = new ArrayList<>();
        collect(form, parts);
        for (Element part : parts) {
            if (part instanceof DropDownList && ((DropDownList) part).getItemText(0).toString().startsWith("Supremacy")) {
                DropDownList goals = (DropDownList) part;
                for (int i = 0; i < goals.getItemCount(); i++) if ("Capture the Flag".equals(goals.getItemText(i).toString())) goals.setSelectedIndex(i);
            }
        }
        List<ToggleButton3> toggles = new ArrayList<>();
        for (Element part : parts) if (part instanceof ToggleButton3) toggles.add((ToggleButton3) part);
        ToggleButton3 advanced = toggles.get(toggles.size() - 1);
        assertNotEquals(ButtonState.DISABLED, advanced.getEnabledState());
        advanced.handleKeyPressed(null, Key.ENTER, true);
        advanced.handleKeyPressed(null, Key.ENTER, false);
        for (int frame = 0; frame < 5; frame++) platform.render();

        parts.clear();
        collect(form, parts);
        assertTrue(advanced.isSelected());
        assertTrue(parts.stream().anyMatch(p -> p instanceof DropDownList && ((DropDownList) p).getItemText(0).toString().startsWith("Town @")));
        assertFalse(parts.stream().anyMatch(p -> p instanceof RotateLayout));
        for (Element part : parts) {
            String where = part.getClass().getSimpleName() + " at " + part.getAbsoluteX() + "+" + part.getWidth();
            assertTrue(where, part.getAbsoluteX() >= 0 && part.getAbsoluteX() + part.getWidth() <= 800);
        }

        // the name field: upright, on the screen; a tap on it and the keys typed change the game's name
        TextEditor2 name = (TextEditor2) parts.stream().filter(p -> p instanceof TextEditor2).findFirst().get();
        assertEquals(270, name.getWidth());
        assertTrue(name.getAbsoluteY() >= 0 && name.getAbsoluteY() + name.getHeight() <= 480);
        // once the menu's switch to the form has ended, a tap on the field reaches it
        GameStartTest.runUntil(platform, game, s -> Ui.getScreen().findChildAt(name.getAbsoluteX() + name.getWidth() / 2, name.getAbsoluteY() + name.getHeight() / 2) == name);
        ScreensWalkTest.tap(platform, name);
        String before = name.getText().toString();
        for (char c : " II".toCharArray()) Gdx.input.getInputProcessor().keyTyped(c);
        for (int frame = 0; frame < 3; frame++) platform.render();
        assertEquals(before + " II", name.getText().toString());
    }

    /** The element and its shown parts, depth first. */
    private static void collect(Element element, List<Element> parts) {
        if (element.getVisibility() == Visibility.INVISIBLE_GONE) return;
        parts.add(element);
        for (int i = 0; i < element.getChildCount(); i++) collect(element.getChildAt(i), parts);
    }
}
