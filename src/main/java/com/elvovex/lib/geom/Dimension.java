package com.elvovex.lib.geom;

import com.elvovex.lib.boot.app.config.core.Provider;

/**
 * Dimension marker interface.
 *
 */
public interface Dimension extends Provider {

}
