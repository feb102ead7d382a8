/*
 * Exposes DualDrawableFrame in this package with no added behavior.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.view.layout.DualDrawableFrame;

public class DualFrame extends DualDrawableFrame {
}
