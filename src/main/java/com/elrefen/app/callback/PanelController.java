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
}
