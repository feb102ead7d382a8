package com.elvovex.lib.panel.layout;

/**
 * The order is fixed; reordering changes ordinal values and the VALUES table.
 */
public enum TextPlacement {
	TEXT_L_VIEW_L, // text placed left of view (view on left side)
	TEXT_C_VIEW_L, // text placed center of view (view on left side)
	TEXT_R_VIEW_L, // text placed right of view (view on left side)
	TEXT_L_VIEW_R, // text placed left of view (view on right side)
	TEXT_C_VIEW_R, // text placed center of view (view on right side)
	TEXT_R_VIEW_R, // text placed right of view (view on right side)
	TEXT_B, // text placed bottom
	TEXT_T; // text placed top

    private static final TextPlacement[] VALUES= TextPlacement.values();

}
