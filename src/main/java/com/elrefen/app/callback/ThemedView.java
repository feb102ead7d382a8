package com.elrefen.app.callback;

import com.elvovex.lib.client.screen.Action;
import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.gui.component.Element;

public abstract class ThemedView extends Menu {

    /** The parent menu that close showed, null before. */
    private Node closedTo;

    protected ThemedView(Route route) {
        // Fixed theme colour values are passed to every themed menu.
        super(route, -3092272, -42983);
    }

    /** Adds a breadcrumb title; same as addLabel. */
    protected final void addTitle(String title) {
        addLabel(title);
    }

    /** Adds an item drawn in the given colour; same as addItem(action, text, color). */
    protected final void addColoredItem(Action action, String text, int color) {
        addItem(action, text, color);
    }

    /** Adds an item drawn in the given colour with a badge beside it. */
    protected final void addBadgedItem(Action action, String text, int color, Element badge) {
        addItem(action, text, color, badge);
    }

    /** Moves the page on to the given menu; same as navigateTo. */
    public final void open(Node node) {
        navigateTo(node);
    }

    /** Shows the scene next, as showScreen(BaseState). */
    public final void open(BaseState view) {
        addView(view);
    }

    /** Shows the scene next, as showScreen(BaseState). */
    public final void navigateTo(BaseState view) {
        addView(view);
    }

    /** Moves the page on to the given menu; same as navigateTo. */
    public final void showScreen(Node node) {
        navigateTo(node);
    }

    /**
     * Shows the scene next; once it is built, the menu's page below it is dropped. After close, it goes on top of the
     * parent menu that close showed.
     */
    public final void showScreen(BaseState view) {
        (closedTo != null ? closedTo : this).addView(view);
    }

    /**
     * Closes the menu: runs its exit step, and its page shows a freshly resolved parent menu (in the language now set),
     * as Back does.
     */
    public final void close() {
        onExit();
        closedTo = showParentNode();
    }

    /** Clears the menu before a scene is shown over it, as close. */
    public final void clear() {
        close();
    }
}
