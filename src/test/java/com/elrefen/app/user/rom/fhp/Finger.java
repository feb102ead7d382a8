package com.elrefen.app.user.rom.fhp;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.TextNode;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.editor.field.DropDownItem;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.KeyButton;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.ui.Ui;

import org.robolectric.util.ReflectionHelpers;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** A user's finger on the device's screen, its touches through the input processor as the device reports them. */
final class Finger {

    private Finger() {
    }

    /** A tap on the element's middle where the last frame (800x480 unless sized) drew it. */
    static void tap(ApplicationListener platform, Element on) {
        if (Ui.getScreen().getWidth() == 0) platform.resize(800, 480);
        platform.render();
        tap(platform, on.getAbsoluteX() + on.getWidth() / 2, on.getAbsoluteY() + on.getHeight() / 2);
    }

    /** A tap at the point, a few frames each way. */
    static void tap(ApplicationListener platform, int x, int y) {
        Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
        for (int frame = 0; frame < 3; frame++) platform.render();
        Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
        for (int frame = 0; frame < 3; frame++) platform.render();
    }

    /**
     * A tap on the shown menu's item whose text ends with the label ("Back" for the item that goes back to the parent
     * menu), a second after the screen shows (its column slides in): the item must stand enabled within the screen.
     */
    static void tapItem(ApplicationListener platform, String label) {
        aSecondOfFrames(platform);
        Button2 item = MultiplayerLoginTest.find(Ui.getScreen(), Button2.class).stream()
                .filter(b -> b.getListener() != null && b.getListener().getClass().getSimpleName().equals("ActionTask")
                        && String.valueOf(b.getLabel()).endsWith(" " + label))
                .findFirst().orElseThrow(() -> new AssertionError("no menu item " + label));
        if (item.getEnabledState() == ButtonState.DISABLED || !MultiplayerLoginTest.within(item, 0, 0, 800, 480)) {
            throw new AssertionError("menu item " + label + " not to be tapped");
        }
        tap(platform, item);
    }

    /**
     * A user's typing: a tap on the field as reachAndTap taps it (scrolled into sight), the keys typed a frame apart,
     * then, a second on, a tap on the Enter key of the field's keypad popup (open over the screen's bottom and taking
     * every touch till then); the field's Enter listener (a post, a search) runs on it. In a text box of many lines with
     * no such listener, where Enter starts a new line (and the popup's close key does nothing), the tap is beside the
     * popup's keys, on the field, which only closes the popup.
     */
    static void type(ApplicationListener platform, Element field, String text) {
        reachAndTap(platform, field);
        for (char c : text.toCharArray()) {
            Gdx.input.getInputProcessor().keyTyped(c);
            platform.render();
        }
        aSecondOfFrames(platform);
        KeyButton enter = MultiplayerLoginTest.find(Ui.getScreen(), KeyButton.class).stream()
                .filter(k -> k.getModel().getKey() == Key.ENTER).findFirst().orElseThrow(() -> new AssertionError("no keypad open"));
        boolean newLine = field instanceof TextEditor && ((TextEditor) field).getListener() == null
                && ReflectionHelpers.<Boolean>callInstanceMethod(field, "isMultiLine");
        tap(platform, newLine ? field : enter);
    }

    /**
     * A tap on the control as a user taps it: a second of frames after the screen changed (its slides ended); where the
     * scroll view that holds it shows it not (top to bottom), the view dragged till it does (scrollTo, which waits till
     * the view stands still first). It must stand within the 800x480 screen, enabled if it is a button, and, in a scroll
     * view, a touch on its middle must reach it (outside one, findChildAt may give a label drawn over a button that
     * passes the touch on).
     */
    static void reachAndTap(ApplicationListener platform, Element control) {
        aSecondOfFrames(platform);
        ScrollBar view = scrollView(control);
        if (view != null && !inSight(control, view)) {
            scrollTo(platform, view, control);
        }
        String bounds = control + " at " + control.getAbsoluteX() + "," + control.getAbsoluteY() + " " + control.getWidth() + "x" + control.getHeight();
        if (!MultiplayerLoginTest.within(control, 0, 0, 800, 480)) throw new AssertionError(bounds + " not within the screen");
        if (control instanceof Button2 && ((Button2) control).getEnabledState() == ButtonState.DISABLED) {
            throw new AssertionError(((Button2) control).getLabel() + " disabled");
        }
        if (view != null && !reached(control)) throw new AssertionError("a tap does not reach " + bounds);
        tap(platform, control);
    }

    /**
     * A tap on the drop-down list as reachAndTap taps it (within the screen, scrolled into sight), then, a second
     * on, on the choice's item in the popup it opens: where the item stands below the popup's shown part (above it), the
     * finger first drags the lowest item shown up to the part's top (the highest down to its bottom) till the item
     * shows. The list then holds the choice.
     */
    static void choose(ApplicationListener platform, DropDownList list, String choice) {
        reachAndTap(platform, list);
        aSecondOfFrames(platform);
        List<DropDownItem> items = MultiplayerLoginTest.find(Ui.getScreen(), DropDownItem.class);
        DropDownItem item = items.stream().filter(i -> choice.equals(String.valueOf(i.getText()))).findFirst()
                .orElseThrow(() -> new AssertionError("no choice " + choice + " shown"));
        ScrollBar popup = scrollView(item);
        int top = Math.max(0, popup.getAbsoluteY()), bottom = Math.min(480, popup.getAbsoluteY() + popup.getHeight());
        for (int drag = 0; drag < 20 && !MultiplayerLoginTest.within(item, 0, top, 800, bottom - top); drag++) {
            boolean up = item.getAbsoluteY() >= top;
            Element grip = items.stream().filter(i -> MultiplayerLoginTest.within(i, 0, top, 800, bottom - top))
                    .max(Comparator.comparingInt(i -> up ? i.getAbsoluteY() : -i.getAbsoluteY())).get();
            dragAndHold(platform, grip, up ? top - grip.getAbsoluteY() : bottom - grip.getAbsoluteY() - grip.getHeight());
            aSecondOfFrames(platform);
        }
        if (!MultiplayerLoginTest.within(item, 0, top, 800, bottom - top)) throw new AssertionError(choice + " not shown");
        tap(platform, item);
        aSecondOfFrames(platform);
        if (!choice.equals(String.valueOf(list.getItemText(list.getSelectedIndex())))) throw new AssertionError(choice + " not chosen");
    }

    /** The innermost scroll view that holds the element, null if none does. */
    static ScrollBar scrollView(Element element) {
        Object parent = element.getParent();
        while (parent instanceof Element && !(parent instanceof ScrollBar)) parent = ((Element) parent).getParent();
        return parent instanceof ScrollBar ? (ScrollBar) parent : null;
    }

    /**
     * Whether the element stands (top to bottom, the way the view scrolls) in the part of the scroll view that the
     * 800x480 screen shows.
     */
    static boolean inSight(Element element, Element view) {
        return element.getWidth() > 0 && element.getAbsoluteY() >= Math.max(0, view.getAbsoluteY())
                && element.getAbsoluteY() + element.getHeight() <= Math.min(480, view.getAbsoluteY() + view.getHeight());
    }

    /**
     * Whether a touch on the element's middle reaches it: over the screen's content, the element the screen finds there
     * is it, a part of it or a container that holds it within its scroll view (a label passes its touch on to its
     * button; the view itself, found where the control stands out of sight, does not); in an open frame (a popup), a
     * point of the screen within each scroll view that holds it.
     */
    static boolean reached(Element control) {
        int x = control.getAbsoluteX() + control.getWidth() / 2, y = control.getAbsoluteY() + control.getHeight() / 2;
        if (Ui.getScreen().getFrameCount() > 0) {
            for (Object e = control; e instanceof Element; e = ((Element) e).getParent()) {
                if (e instanceof ScrollBar && !inside((Element) e, x, y)) return false;
            }
            return x >= 0 && x < 800 && y >= 0 && y < 480;
        }
        Element hit = Ui.getScreen().findChildAt(x, y);
        for (Object e = hit; e instanceof Element; e = ((Element) e).getParent()) {
            if (e == control) return true;
        }
        for (Object e = control; e instanceof Element && !(e instanceof ScrollBar); e = ((Element) e).getParent()) {
            if (e == hit) return true;
        }
        return false;
    }

    private static boolean inside(Element e, int x, int y) {
        return x >= e.getAbsoluteX() && x < e.getAbsoluteX() + e.getWidth() && y >= e.getAbsoluteY() && y < e.getAbsoluteY() + e.getHeight();
    }

    /**
     * A finger drags the scroll view's content up (down where the element lies above it), held still before it lifts (no
     * momentum, so the content stands where the finger left it), until the element stands (top to bottom) in the part of
     * it the screen shows. First the user waits till the screen stands still (a list, blank at first, may fill in after
     * a second of real time, on a worker, so a fixed count of frames may end before it), and again after a stroke that
     * moved nothing (the list still filling). The finger goes down on the middle of the lowest (dragging down, the
     * highest) text the view shows whole below its top 40 px, else of the largest part shown there of a text (not a text
     * in a scroll view of its own), else of that band, and drags as far as the element needs, at most to 10 px from the
     * shown part's edge (a finger run off the view moves it no further), at least 40 px.
     */
    static void scrollTo(ApplicationListener platform, ScrollBar view, Element element) {
        settled(platform, view, element);
        for (int stroke = 0; stroke < 40 && !inSight(element, view); stroke++) {
            int top = view.getAbsoluteY() + 40;
            int bottom = view.getAbsoluteY() + view.getHeight();
            int way = element.getAbsoluteY() < view.getAbsoluteY() ? 1 : -1;
            List<Element> texts = new ArrayList<>();
            for (TextNode line : MultiplayerLoginTest.find(view, TextNode.class)) {
                Element shown = (Element) line;
                if (scrollView(shown) == view && shown.getWidth() > 0 && shown.getAbsoluteX() >= view.getAbsoluteX()
                        && shown.getAbsoluteX() + shown.getWidth() / 2 < view.getAbsoluteX() + view.getWidth()
                        && Math.min(bottom, shown.getAbsoluteY() + shown.getHeight()) > Math.max(top, shown.getAbsoluteY())) texts.add(shown);
            }
            Element grip = texts.stream().filter(line -> line.getAbsoluteY() >= top && line.getAbsoluteY() + line.getHeight() <= bottom)
                    .reduce((kept, next) -> way * (next.getAbsoluteY() - kept.getAbsoluteY()) < 0 ? next : kept)
                    .orElseGet(() -> texts.stream().max(Comparator.comparingInt(line -> Math.min(bottom, line.getAbsoluteY() + line.getHeight()) - Math.max(top, line.getAbsoluteY()))).orElse(view));
            int x = grip.getAbsoluteX() + grip.getWidth() / 2;
            int y = (Math.max(top, grip.getAbsoluteY()) + Math.min(bottom, grip.getAbsoluteY() + grip.getHeight())) / 2;
            int shownTop = Math.max(0, view.getAbsoluteY()), shownBottom = Math.min(480, bottom);
            int length = Math.max(40, way < 0 ? Math.min(y - shownTop - 10, element.getAbsoluteY() + element.getHeight() - shownBottom + 10)
                    : Math.min(shownBottom - 10 - y, shownTop - element.getAbsoluteY() + 10));
            int before = element.getAbsoluteY();
            Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
            for (int frame = 1; frame <= 20; frame++) {
                platform.render();
                Gdx.input.getInputProcessor().touchDragged(x, y + way * length * Math.min(frame, 10) / 10, 0);
            }
            Gdx.input.getInputProcessor().touchUp(x, y + way * length, 0, 0);
            platform.render();
            if (element.getAbsoluteY() == before) settled(platform, view, element);
        }
        if (!inSight(element, view)) throw new AssertionError(element + " not in sight in its scroll view");
    }

    /**
     * The element, once the view stands still: its place, its content's and its texts' places unchanged for a second
     * and a half and for 30 frames or more (a second of the program's frames: the menu's switch to a screen takes one).
     * Not the texts themselves: a joined game's turn countdown ticks each second where it stands.
     */
    static Element settled(ApplicationListener platform, ScrollBar view, Element element) {
        String[] last = {""};
        int[] still = {0};
        long[] since = {0};
        renderUntil(platform, () -> {
            StringBuilder now = new StringBuilder(view.getAbsoluteX() + "," + view.getAbsoluteY() + " " + view.getWidth() + "x" + view.getHeight()
                    + " " + view.getChild().getY() + "/" + view.getChild().getHeight());
            for (TextNode line : MultiplayerLoginTest.find(view, TextNode.class)) {
                Element shown = (Element) line;
                now.append(';').append(shown.getAbsoluteX()).append(',').append(shown.getAbsoluteY())
                        .append(' ').append(shown.getWidth()).append('x').append(shown.getHeight());
            }
            if (!now.toString().equals(last[0])) {
                still[0] = 0;
                since[0] = System.nanoTime();
            }
            last[0] = now.toString();
            return ++still[0] > 30 && System.nanoTime() - since[0] >= 1_500_000_000L;
        });
        return element;
    }

    /** Frames, one after another, till done (for at most 180 s); the program must not have crashed. */
    static void renderUntil(ApplicationListener platform, BooleanSupplier done) {
        if (!framesUntil(platform, done)) throw new AssertionError("the screen does not stand still");
        if (ReflectionHelpers.<Boolean>getField(platform, "crashed")) throw new AssertionError("the program crashed");
    }

    /**
     * Frames, one after another, till done or for 180 s; whether done. The bound only ends a wait that never holds: a
     * program start, 13-16 s of frames, took over 40 s on a machine whose cores were mostly taken by others.
     */
    static boolean framesUntil(ApplicationListener platform, BooleanSupplier done) {
        for (long end = System.nanoTime() + 180_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) platform.render();
        return done.getAsBoolean();
    }

    /** The tutorial offer that covers the main menu at the program's start, answered by a tap on its Ignore Tutorial. */
    static void ignoreTutorial(ApplicationListener platform) {
        for (int second = 0; second < 10 && (DialogButtonTest.offer() == null
                || MultiplayerLoginTest.button(DialogButtonTest.offer(), "Ignore Tutorial").getWidth() == 0); second++) {
            aSecondOfFrames(platform);
        }
        if (DialogButtonTest.offer() == null) throw new AssertionError("no tutorial offer");
        tap(platform, MultiplayerLoginTest.button(DialogButtonTest.offer(), "Ignore Tutorial"));
        for (int frame = 0; frame < 1000 && DialogButtonTest.offer() != null; frame++) platform.render();
        if (DialogButtonTest.offer() != null) throw new AssertionError("the tutorial offer stays open");
    }

    /**
     * A second of the device's frames at 800x480 (unless sized), 30 frames a 30th of a second apart on both its clocks, as
     * the program's 30 fps on a phone-sized device has its GL thread draw them: the device clock moves on by the frame's
     * time and the surface's frame call times each (the test's surface has no GL context, so it draws none itself; the
     * frames drawn bare after it go on at that time), then the frame is drawn and the finger waits out its time (the
     * program's frame limiter sleeps no frame that follows another within a millisecond). The screens' slides end
     * within it.
     */
    static void aSecondOfFrames(ApplicationListener platform) {
        if (Ui.getScreen().getWidth() == 0) platform.resize(800, 480);
        long start = System.nanoTime();
        for (int frame = 1; frame <= 30; frame++) {
            SystemClock.sleep(frame * 1000 / 30 - (frame - 1) * 1000 / 30);
            ((AndroidGraphics) Gdx.graphics).onDrawFrame(null);
            platform.render();
            for (long end = start + frame * 1_000_000_000L / 30; System.nanoTime() < end; ) LockSupport.parkNanos(end - System.nanoTime());
        }
    }

    /** A drag from the element's middle, dy pixels down (up when negative), in ten steps a frame apart. */
    static void drag(ApplicationListener platform, Element from, int dy) {
        drag(platform, from, dy, 1);
    }

    /**
     * A slow drag, held still a moment before the finger lifts: the view moves with it and does not fling on (a drag
     * lifts while moving).
     */
    static void dragAndHold(ApplicationListener platform, Element from, int dy) {
        drag(platform, from, dy, 20);
    }

    private static void drag(ApplicationListener platform, Element from, int dy, int heldFrames) {
        int x = from.getAbsoluteX() + from.getWidth() / 2, y = from.getAbsoluteY() + from.getHeight() / 2;
        Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
        for (int step = 1; step <= 10; step++) {
            platform.render();
            Gdx.input.getInputProcessor().touchDragged(x, y + dy * step / 10, 0);
        }
        for (int frame = 0; frame < heldFrames; frame++) platform.render();
        Gdx.input.getInputProcessor().touchUp(x, y + dy, 0, 0);
        for (int frame = 0; frame < 3; frame++) platform.render();
    }
}
