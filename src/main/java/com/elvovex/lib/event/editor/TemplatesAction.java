/*
 * Button handler that opens the template chooser for the menu's current components, with a
 * TemplatesCallback to receive the choice.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class TemplatesAction extends ButtonAdapter2 {

    final EventMenu menu;

    TemplatesAction(EventMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick() {
        TemplateChooser.show(new TemplatesCallback(this), menu.components);
    }
}
