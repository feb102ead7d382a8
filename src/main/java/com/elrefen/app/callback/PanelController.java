package com.elrefen.app.callback;

/**
 * Callbacks a panel exposes for updating, indexing, resetting, applying and redrawing.
 */
public interface PanelController {
    void update();
    void setIndex(int index);
    void reset();
    void apply();
    void refreshView();

    /** Nothing is selected in the menu; same as reset. */
    default void noneSelected() {
        reset();
    }

    /** The random map is selected; same as update. */
    default void randomSelected() {
        update();
    }

    /** The scenario at the index is selected; same as setIndex. */
    default void scenarioSelected(int index) {
        setIndex(index);
    }

    /** The play-test button; same as apply. */
    default void createDocument() {
        apply();
    }

    /** The AI-runner button; same as refreshView. */
    default void saveDocument() {
        refreshView();
    }
}
