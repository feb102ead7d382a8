package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.ToggleGroup;

/**
 * A toggle group that adds nothing of its own.
 */
public class PlaceholderPanel extends ToggleGroup {

}
