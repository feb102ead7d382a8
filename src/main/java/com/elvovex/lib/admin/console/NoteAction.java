/*
 * Reports each input event in the note field to the panel's listener, which must already be set.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class NoteAction extends KeyAdapter {
    final BanEditorPanel owner;

    NoteAction(BanEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onInput() {
        owner.listener.onChanged();
    }
}
