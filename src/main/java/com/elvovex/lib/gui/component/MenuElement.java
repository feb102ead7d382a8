/*
 * A ViewElement on a MenuView that, as a TextNode, must supply getText; getView returns the view
 * cast through getMenuView.
 */
package com.elvovex.lib.gui.component;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.MenuView;

public abstract class MenuElement extends ViewElement implements TextNode {

    public MenuElement(MenuView view) {
        super(view);
    }

    @Override
    public HitTestView getView() {
        return getMenuView();
    }

    public MenuView getMenuView() {
        return (MenuView) super.getView();
    }
}
