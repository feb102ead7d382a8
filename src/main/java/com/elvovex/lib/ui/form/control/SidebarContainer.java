/*
 * A ControlContainer that also exposes a SidebarHandle through getSidebar.
 */
package com.elvovex.lib.ui.form.control;

public interface SidebarContainer extends ControlContainer {

    public SidebarHandle getSidebar();

}
