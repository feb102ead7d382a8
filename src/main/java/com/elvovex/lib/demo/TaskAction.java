/*
 * Button handler that, on each click, opens a new file selector built from a catalog lookup
 * through the shared services.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.widget2.FileSelectorField;

class TaskAction extends ButtonAdapter2 {
    final DemoTabs owner;

    TaskAction(DemoTabs owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        // A fresh selector is created on each click; nothing is kept between clicks.
        new FileSelectorField(Services.getCatalog().get("")).show();
    }
}
