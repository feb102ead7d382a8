package com.elrefen.app.callback;

import com.elvovex.lib.client.screen.Menu;
import com.elvovex.lib.client.screen.Route;

public abstract class ThemedView extends Menu {

    protected ThemedView(Route route) {
        // Fixed theme colour values are passed to every themed menu.
        super(route, -3092272, -42983);
    }
}
