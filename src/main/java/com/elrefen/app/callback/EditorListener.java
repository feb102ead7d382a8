package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.Refreshable;

/**
 * Callbacks for the editor's document commands.
 */
public interface EditorListener extends Refreshable {
    void onNewDocument();

    void onOpenDocument();

    void onSaveDocument();

    void onSaveAsDocument();
}
