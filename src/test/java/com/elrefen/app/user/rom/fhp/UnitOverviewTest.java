package com.elrefen.app.user.rom.fhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.management.PieceInfoPanel;
import com.elrefen.app.menu.play.NewGameMenu;
import com.elrefen.app.menu.play.SetupMenu;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.view.layout.SwitchPanel;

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
 * The management bar's Unit overview on the game screen of a single-player game of the shipped scenario, from
 * MainActivity's main menu (the method is SinglePlayerWalkTest's to be; the helpers below are that walk's own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
        instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
                "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class UnitOverviewTest {

    private ApplicationListener platform;
    private GameApp game;
    private Object scene;

    @Test
    public void theManagementBarsUnitOverviewOpensItsPageOnTheScreenAndItsTabsListTheNationsTownsTroopsAndProduction() throws Exception {
        openNewGame();
        Menu setup = tapScenario("The Tiber War");
        create(setup);
        SetupScreen session = startedGame();
        skipAllEvents();
        Finger.aSecondOfFrames(platform);
        // the management bar's Unit overview opens the units page; a second on it lies within the 800x480 screen
        Element page = ReflectionHelpers.getField(scene, "unitsPanel");
        tap(find(find(ReflectionHelpers.getField(scene, "managementBar"), ClickableLabel.class,
                l -> "Unit overview panel.".equals(String.valueOf(l.getText()))), Button2.class, b -> true));
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertSame(page, ((GameTurnController) scene).getFrame().getPreviousChild());
        Finger.aSecondOfFrames(platform);
        assertTrue(page.getAbsoluteX() + "," + page.getAbsoluteY() + " " + page.getWidth() + "x" + page.getHeight(),
                MultiplayerLoginTest.within(page, 0, 0, 800, 480));
        // its tabs (the scenario has no structures: Villages, Troops, Produce), each tapped in turn, list the Romans'
        // town, their troops and their farm, each row naming its piece, the first row on the screen
        Element tabs = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "tabBar"), "items");
        String[] pickers = {"villagePicker", "troopPicker", "productionPicker"};
        String[] listed = {"[Town @ 29:19]", "[Ruler, Swordsmen, Horsemen, Transport ship, Transport ship, Horsemen, Horsemen, Swordsmen, Swordsmen]", "[Farm]"};
        for (int tab = 0; tab < pickers.length; tab++) {
            if (tab > 0) click(tabs.getChildAt(tab));
            Finger.aSecondOfFrames(platform);
            assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
            List<String> rows = new ArrayList<>();
            for (PieceInfoPanel row : MultiplayerLoginTest.find(ReflectionHelpers.<Element>getField(page, pickers[tab]), PieceInfoPanel.class)) {
                if (row.getVisibility() != Visibility.VISIBLE) continue;
                Unit piece = ReflectionHelpers.getField(row, "selectedPiece");
                assertSame(piece.describe(), session.getProvince(), piece.getOwner());
                rows.add(String.valueOf(ReflectionHelpers.<TextLine>getField(row, "titleLabel").getText()));
                if (rows.size() == 1) assertTrue(row.getAbsoluteX() + "," + row.getAbsoluteY(), MultiplayerLoginTest.within(row, 0, 0, 800, 480));
            }
            assertEquals(pickers[tab], listed[tab], rows.toString());
        }
    }

    // copied from SinglePlayerWalkTest

    /** Finger.tap on this walk's device. */
    private void tap(Element element) {
        Finger.tap(platform, element);
    }

    /** The event bar's Skip all events, while the screen shows the turn's events: they are skipped, the turn panel shows. */
    private void skipAllEvents() throws IllegalAccessException {
        if (shows("eventBar")) {
            click(find(find(ReflectionHelpers.getField(scene, "eventBar"), ClickableLabel.class, l -> "Skip all events.".equals(String.valueOf(l.getText()))), Button2.class, b -> true));
        }
    }

    /** Whether the game screen's footer shows the bar (the event bar, the turn panel). */
    private boolean shows(String bar) {
        Object page = ReflectionHelpers.getField(scene, bar);
        return ReflectionHelpers.<SwitchPanel>getField(page, "content").getPreviousChild() == ReflectionHelpers.getField(page, "contentModel");
    }

    /**
     * The scenario's part tapped (tapPart): its setup menu, once its form is built (the scenario's objectives loaded) and
     * a tap on its name field reaches it (the switch ended).
     */
    private Menu tapScenario(String name) throws Exception {
        tapPart(name);
        Menu setup = openedMenu(SetupMenu.class);
        Element form = ReflectionHelpers.getField(setup, "panel");
        GameStartTest.runUntil(platform, game, s -> MultiplayerLoginTest.find(form, TextEditor2.class).stream()
                .anyMatch(n -> Ui.getScreen().findChildAt(n.getAbsoluteX() + n.getWidth() / 2, n.getAbsoluteY() + n.getHeight() / 2) == n));
        return setup;
    }

    /**
     * A second of device frames on the new-game menu (its list loads), then, a second after each shows, taps the shipped
     * bundle's play button and the part's (a scenario or the random map) in the popup it opens.
     */
    private void tapPart(String name) throws Exception {
        Finger.aSecondOfFrames(platform);
        for (String row : new String[] {"Tiber Coast", name}) {
            GameStartTest.runUntil(platform, game, s -> shown(row) != null);
            Finger.aSecondOfFrames(platform);
            tap(beside(row, ActionButton.class));
        }
    }

    /** The screen's (its open frames first) text line that shows the text, or null. */
    private static TextLine shown(String text) {
        return MultiplayerLoginTest.find(Ui.getScreen(), TextLine.class).stream().filter(t -> text.equals(String.valueOf(t.getText()))).findFirst().orElse(null);
    }

    /** The first element of the type in the row of the shown text (its nearest container that holds one). */
    private static <T> T beside(String text, Class<T> type) {
        com.elvovex.lib.common.ui.widget.Surface row = shown(text);
        while (MultiplayerLoginTest.find(row, type).isEmpty()) row = ((Element) row).getParent();
        return MultiplayerLoginTest.find(row, type).get(0);
    }

    /** Starts MainActivity and, the tutorial offer over its main menu ignored, taps Single Player. */
    private void boot() throws Exception {
        platform = GameStartTest.create();
        game = ReflectionHelpers.getField(platform, "lifecycle");
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameScreen);
        Finger.ignoreTutorial(platform);
        Finger.tapItem(platform, "Single Player");
    }

    /** Single Player, then New Game: the new-game menu. */
    private Menu openNewGame() throws Exception {
        boot();
        Finger.tapItem(platform, "New Game");
        return openedMenu(NewGameMenu.class);
    }

    /** Renders frames until the menu of the type shows; returns it. */
    private Menu openedMenu(Class<?> type) throws Exception {
        Object menus = scene;
        GameStartTest.runUntil(platform, game, s -> type.isInstance(ReflectionHelpers.callInstanceMethod(menus, "getNode")));
        return ReflectionHelpers.callInstanceMethod(scene, "getNode");
    }

    /** Chooses Supremacy (not the scenario's default), the Casual computer and one player, then taps Create. */
    private void create(Menu setup) throws Exception {
        choose(setup, "Supremacy (Default)", "Supremacy");
        choose(setup, "Normal (on Easy)", "Casual");
        choose(setup, "2 - Hotseat", "1");
        click(findButton(setup, "Create"));
    }

    private SetupScreen startedGame() throws Exception {
        scene = GameStartTest.runUntil(platform, game, s -> s instanceof GameTurnController);
        assertFalse(ReflectionHelpers.<Boolean>getField(platform, "crashed"));
        assertTrue(String.valueOf(scene), scene instanceof GameTurnController);
        return ReflectionHelpers.callInstanceMethod(scene, "getSession");
    }

    /** Taps the drop-down list that holds the item, then, a second on, the choice in the list it opens. */
    private void choose(Object root, String item, String choice) throws IllegalAccessException {
        choose(find(root, DropDownList.class, d -> indexOf(d, item) >= 0), choice);
    }

    /** Taps the drop-down list, then, a second on, the choice in the list it opens. */
    private void choose(DropDownList list, String choice) {
        click(list);
        click(MultiplayerLoginTest.find(Ui.getScreen(), com.elvovex.lib.text.editor.field.DropDownItem.class).stream()
                .filter(i -> choice.equals(String.valueOf(i.getText()))).findFirst().get());
        assertEquals(choice, String.valueOf(list.getItemText(list.getSelectedIndex())));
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

    /** A tap as Finger.reachAndTap's, with its own drag loop and no within-screen check. */
    private void click(Element control) {
        // not Finger.reachAndTap: the spy panel's close button stands partly above the 800x480 screen (730,-19 52x50: the
        // first commit's 730x460 content in its 519 px title frame, centred), which reachAndTap refuses (LEFT OPEN)
        Finger.aSecondOfFrames(platform);
        if (control instanceof Button2) {
            assertNotEquals(String.valueOf(((Button2) control).getLabel()), ButtonState.DISABLED, ((Button2) control).getEnabledState());
        }
        Element view = control;
        while (view != null && !(view instanceof com.elvovex.lib.gui.scroll.ScrollBar)) view = view.getParent() instanceof Element ? (Element) view.getParent() : null;
        for (int drag = 0; drag < 10 && view != null && !Finger.reached(control); drag++) {
            // from a text the view shows (not a control), towards the element: from the lowest upwards, the highest down
            Element v = view;
            boolean up = control.getAbsoluteY() > view.getAbsoluteY() + view.getHeight() / 2;
            List<TextLine> texts = MultiplayerLoginTest.find(view, TextLine.class);
            texts.removeIf(t -> !MultiplayerLoginTest.within(t, v.getAbsoluteX(), v.getAbsoluteY(), v.getWidth(), Math.min(v.getHeight(), 480 - v.getAbsoluteY())));
            texts.sort(java.util.Comparator.comparingInt(t -> up ? -t.getAbsoluteY() : t.getAbsoluteY()));
            Finger.dragAndHold(platform, texts.get(0), up ? -150 : 150);
            Finger.aSecondOfFrames(platform);
        }
        assertTrue(control + " not shown", view == null || Finger.reached(control));
        tap(control);
    }

    /** The first object of the type that passes the check, reachable from the root through the fields of the game's objects. */
    private static <T> T find(Object root, Class<T> type, Predicate<T> check) throws IllegalAccessException {
        return find(root, type, check, "");
    }

    /** As find, but passing no field whose name the pattern matches (to go only down the views' own children, say). */
    private static <T> T find(Object root, Class<T> type, Predicate<T> check, String skipped) throws IllegalAccessException {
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
                // a copy: the game's own threads may change the collection meanwhile
                for (Object o : ((Collection<?>) next).toArray()) if (o != null) todo.add(o);
            } else if (next.getClass().getName().startsWith("com.el")) {
                for (Class<?> c = next.getClass(); c != null && c.getName().startsWith("com.el"); c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive() || field.getName().matches(skipped)) continue;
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
