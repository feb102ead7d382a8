/*
 * Receives the four counts when a poll chain finishes: total, unchanged, updated and pending.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface PackSizeListener {

   public void updateCounts(long total, long same, long update, long pending);

}
