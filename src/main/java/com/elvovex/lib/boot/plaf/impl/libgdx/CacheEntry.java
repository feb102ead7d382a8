/*
 * Plain record pairing a Timed source with a timestamp and size.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.schedule.Timed;

class CacheEntry {

    Timed source;
    long timestamp;
    long size;

}
