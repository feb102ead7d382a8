/*
 * Host contract for ListPanel; it adds nothing beyond SelectListener.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.SelectListener;

public interface ListPanelHost extends SelectListener {

}
