package com.elvovex.lib.geom;

import com.elvovex.lib.boot.app.config.core.Provider;

/**
 * A Point marker interface.
 */
public interface Point extends Provider {

}
