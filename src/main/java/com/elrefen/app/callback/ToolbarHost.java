/*
 * Host contract for ToolbarPanel; it adds nothing beyond UndoListener.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.UndoListener;

public interface ToolbarHost extends UndoListener {

}
