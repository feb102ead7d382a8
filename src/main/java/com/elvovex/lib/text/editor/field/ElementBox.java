/*
 * Panel that wraps one element and is attached to the root view of the given editor's owner.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.Panel;

public final class ElementBox extends Panel {
    ElementBox(final TextEditor editor, Element element)  {
        super(editor.getOwner().getRootView(), element);
    }

}
