package com.elrefen.app.user.rom.fhp;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.ui.Ui;

import android.os.SystemClock;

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
     * A second of the device's frames at 800x480 (unless sized), 50 frames 20 ms apart as its GL thread draws them: the
     * surface's frame call times each (the test's surface has no GL context, so it draws none itself), then the frame is
     * drawn. The screens' slides end within it.
     */
    static void aSecondOfFrames(ApplicationListener platform) {
        if (Ui.getScreen().getWidth() == 0) platform.resize(800, 480);
        for (int frame = 0; frame < 50; frame++) {
            SystemClock.sleep(20);
            ((AndroidGraphics) Gdx.graphics).onDrawFrame(null);
            platform.render();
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
