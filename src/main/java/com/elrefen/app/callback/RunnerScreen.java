/*
 * A loading scene for a screen factory, built over the load scene held globally, which must be a
 * LoadScene or the cast fails.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.LoadScene;
import com.elvovex.lib.ai.training.runner.LoadSceneHolder;
import com.elvovex.lib.ai.training.runner.LoadingScene;

public final class RunnerScreen extends LoadingScene {

    public RunnerScreen(ScreenFactory factory) {
        super(factory, (LoadScene)LoadSceneHolder.getCurrent());
    }
}
