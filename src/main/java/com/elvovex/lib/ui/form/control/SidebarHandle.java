/*
 * A HitTestView with update; SidebarContainer.getSidebar returns this type.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.demo.view.HitTestView;

public interface SidebarHandle extends HitTestView {

    public void update();

}
