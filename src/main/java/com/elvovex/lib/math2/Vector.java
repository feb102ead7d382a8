package com.elvovex.lib.math2;

import com.elvovex.lib.boot.app.config.core.Provider;

/**
 * A Vector marker interface.
 */
public interface Vector extends Provider {
}
