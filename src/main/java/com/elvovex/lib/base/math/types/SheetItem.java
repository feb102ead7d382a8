package com.elvovex.lib.base.math.types;

import com.elvovex.lib.suid.Keyed;

/**
 * An item of the pack sheets' listings (file/listing/SheetRequester), as the sheet store sends it: a pack's
 * listing (Account), keyed by its pack entry.
 */
public interface SheetItem extends Keyed {

}
