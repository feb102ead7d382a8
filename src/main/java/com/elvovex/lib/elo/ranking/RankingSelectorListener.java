/*
 * Select box change handler that calls RankingSelectorPanel.load only when an item is selected; a
 * negative index loads nothing.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.text.editor.field.DropDownListener;

class RankingSelectorListener implements DropDownListener {

    final RankingSelectorPanel panel;

    RankingSelectorListener(RankingSelectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onChanged() {
        if (panel.selectBox.getSelectedIndex() >= 0) {
            panel.load();
        }
    }
    
}
