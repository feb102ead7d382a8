/*
 * An abstract displayable whose created state is always a new GameScreen opening on the home
 * screen.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.client.screen.Displayable;

public abstract class ScreenFactory implements Displayable {

    protected ScreenFactory() {
    }

    @Override
    public BaseState createState() {
        return new GameScreen();
    }
}
