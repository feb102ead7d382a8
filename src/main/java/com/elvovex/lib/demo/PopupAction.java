/*
 * Button handler that, on each click, builds a fresh panel holding one fixed text line and shows
 * it as a popup on the select box it was given.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.Panel;

class PopupAction extends ButtonAdapter2 {
    final DemoTabs outer;

    final SelectBox host;

    PopupAction(DemoTabs outer, SelectBox host) {
        this.outer = outer;
        this.host = host;
    }

    @Override
    public void onClick() {
        // Both styles are read from the owner's factory at click time rather than cached, so the
        // popup always reflects the factory's current styles.
        Panel panel = new Panel(this.outer.factory.getPopupStyle());
        panel.setAction(new TextLine(this.outer.factory.getTextStyle(), "Popup Text!"));

        this.host.showPopup(panel);
    }
}
