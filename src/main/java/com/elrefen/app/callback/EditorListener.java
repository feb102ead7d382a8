package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.Refreshable;

/**
 * Callbacks for the editor's document commands.
 */
public interface EditorListener extends Refreshable {
    void newMap();

    void openMap();

    void saveMap();

    void saveMapAs();

    /** Leaves the editor. */
    void exit();

    /** The menu's confirmed exit: leaves the editor. */
    default void refresh() {
        exit();
    }

    /** Same as newMap: the New menu item. */
    default void createDocument() {
        newMap();
    }

    /** Same as openMap: the Load menu item. */
    default void loadDocument() {
        openMap();
    }

    /** Same as saveMap. */
    default void saveDocument() {
        saveMap();
    }

    /** Same as saveMapAs. */
    default void saveAsDocument() {
        saveMapAs();
    }
}
