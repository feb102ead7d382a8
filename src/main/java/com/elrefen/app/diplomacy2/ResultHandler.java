package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.SelectionListener2;

/**
 * Marker type for callers that receive the nation picked in the dialog.
 */
public interface ResultHandler extends SelectionListener2 {
}
