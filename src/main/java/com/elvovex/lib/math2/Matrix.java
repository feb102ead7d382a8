package com.elvovex.lib.math2;

import com.elvovex.lib.boot.app.config.core.Provider;

/**
 * A Matrix marker interface.
 */
public interface Matrix extends Provider {
}
