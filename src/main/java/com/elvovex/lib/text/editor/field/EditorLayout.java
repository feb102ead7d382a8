/*
 * Keeps one KeyButton child for each entry of the KeyboardPage that the panel's keyboard source
 * resolves for the current modifier state. Each button is placed by scaling its model's relative
 * geometry to the group's size. syncLines trims or appends children until the counts match,
 * rebinds each child to its entry in order, then notifies the panel's parent. The KeyStateTracker
 * in selection holds the shift, alter and shift-lock flags that EditorPanel clears before each
 * source change.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.KeyStateTracker;
import com.elvovex.lib.boot.input.KeyboardPage;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.ui.event.listener.Link;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.view.layout.LayoutGroup;

/**
 * Holds one key button per entry that the editor's text source resolves.
 */
public final class EditorLayout extends LayoutGroup {

    EditorPanel editor;
    KeyStateTracker selection;

    EditorLayout(final Link link, final EditorPanel editor)  {
        super(link, 64);
        this.editor = editor;
        this.selection = new KeyStateTracker();
    }

    /**
     * Layer methods:
     */

    @Override
    public Parent getParent() {
        return editor.getParent();
    }

    /**
     * Updating and repairing:
     */

    final void syncLines()  {
        final KeyboardPage arrangement = this.editor.source.resolve(selection);

        // remove the surplus:
        while (this.getChildCount() > arrangement.size()) {
            // Removing from the end leaves the indexes of the remaining buttons unchanged.
            this.removeAt(this.getChildCount() - 1);
        }

        // add the difference:
        while (this.getChildCount() < arrangement.size()) {
            KeyButton button = new KeyButton(this);
            this.append2(button);
        }

        for (int i = 0; i < arrangement.size(); i++) {
            KeyButton renderer = (KeyButton)this.getChildAt(i);
            // Existing buttons are reused, so a resync only swaps their models; a page of 3
            // entries over 5 buttons drops the last 2 and rebinds the first 3.
            renderer.model = arrangement.get(i);
        }

        this.editor.notifyParentChanged();
    }

    public InputState getSelection()  {
        return this.selection;
    }

    @Override
    public void setContext(final AppContext context) {
        setHost(context, editor.getModel().getLink());
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            KeyButton button = (KeyButton)getChildAt(i);
            // Each button's bounds come from its model scaled to the new size, so a resize needs
            // no resync.
            setChildBounds(button, button.model.scaledX(width), button.model.scaledY(height), button.model.scaledWidth(width), button.model.scaledHeight(height));
        }
    }

}
