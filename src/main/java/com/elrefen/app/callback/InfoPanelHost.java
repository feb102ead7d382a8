/*
 * Host contract for InfoPanel; it adds nothing beyond SkipListener.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.SkipListener;

public interface InfoPanelHost extends SkipListener {

}
