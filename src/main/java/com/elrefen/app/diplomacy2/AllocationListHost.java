/*
 * Marker type that adds nothing to the row host contract; lists pass it on to each row.
 */
package com.elrefen.app.diplomacy2;

public interface AllocationListHost extends AllocationRowHost {
}
