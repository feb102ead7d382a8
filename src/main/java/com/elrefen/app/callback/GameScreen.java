/*
 * An editor scene built over the menu scene held globally. The no-argument form opens on the home
 * screen. Each sub scene it is asked for is another GameScreen, built for the given menu over
 * whatever scene is held at that moment.
 */
package com.elrefen.app.callback;

import com.elrefen.app.menu.play.HomeScreen;
import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.ai.training.runner.EditorScene;
import com.elvovex.lib.ai.training.runner.MenuScene;
import com.elvovex.lib.ai.training.runner.MenuSceneArt;
import com.elvovex.lib.ai.training.runner.MenuSceneHolder;

public final class GameScreen extends EditorScene {

    @Override
    protected MenuScene createSubScene(Menu menu) {
        return newScreen(menu);
    }

    public GameScreen() {
        this(new HomeScreen());
    }

    public GameScreen(Menu menu) {
        // Takes the globally held menu scene, which must be a MenuSceneArt.
        super(menu, (MenuSceneArt)MenuSceneHolder.getCurrent());
    }

    protected GameScreen newScreen(Menu menu) {
        return new GameScreen(menu);
    }
}
