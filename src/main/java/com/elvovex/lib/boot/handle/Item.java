/*
 * Combines Data and Named: readable data with a name and path.
 */
package com.elvovex.lib.boot.handle;

public interface Item extends Data, Named { }
