/*
 * Builds one selectable icon row for each indexed position in the game state, and shows only the
 * rows whose transport can serve the current selection. Row index i matches getWonderAt(i), so
 * rows, selectors and items are parallel lists. A click goes through SelectAction, which stops or
 * pauses the StrategyLayout items and reports the position to the callback. setSelectedRegion and
 * setSelectedProvince keep at most one selection set and then rerun updateVisibility.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Formation;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.animation.ease.ColorAnimation;
import com.elvovex.lib.display.transform.AlignedWrapper;
import com.elvovex.lib.display.transform.FitDrawable;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.StrategyLayout;

import java.util.ArrayList;
import java.util.List;

public class EntryList extends LinearLayout {
    
    /**
     * At most one of selectedRegion and selectedProvince is non-null, because each setter clears
     * the other; both start null.
     */
    private Tile selectedRegion;
    private Unit selectedProvince;
    
    private MapView gameContext;
    /**
     * rows, selectors and items are filled in the same loop, so index i in each refers to the
     * position from getWonderAt(i).
     */
    private List rows;
    private List selectors;
    /**
     * Package-private so SelectAction can reach each row's StrategyLayout by index.
     */
    List items;
    
    public EntryList(MapView context, SelectCallback callback) {
        gameContext = context;
        
        GameState state = context.getState();
        // Each list is presized to the position count read from the state.
        rows = new ArrayList(state.getWonderCount());
        selectors = new ArrayList(state.getWonderCount());
        items = new ArrayList(state.getWonderCount());
        for (int i=0; i<state.getWonderCount(); i++) {
            ComputerPosition position = state.getWonderAt(i);
            
            Formation formation = context.getIcons().forPosition(position);
            StrategyLayout strategyLayout;
            
            Frame frame = new Frame();
            HighlightButton button = new HighlightButton();
            // The action captures the row index so a click can tell its own StrategyLayout apart
            // from the others.
            button.setAction(new SelectAction(this, i, callback, position));
            frame.add(button);
            button.setDrawable(new FitDrawable(new AlignedWrapper(formation.getLead().getDrawable()), 54, 54));
            
            ColorAnimation color = new ColorAnimation(1.0, 0xFF808080);
            
            // The StrategyLayout pairs the grey color animation with the button frame; it goes
            // into items so clicks and visibility updates can stop or pause it.
            strategyLayout = new StrategyLayout(color.build().get(), frame);
            
            items.add(strategyLayout);
            
            // Each row is sized to 80 by 80 and padded with 0, 1, 0, 1; the padded row is the unit
            // whose visibility changes.
            PaddedLayout2 row = Ui.createPadding(Ui.createSize(strategyLayout, 80, 80), 0, 1, 0, 1);
            rows.add(row);
            selectors.add(button);
            append2(row);
        }
        
        // Both selections are still null here, so this hides every row until a region or province
        // is chosen.
        updateVisibility();
    }
    
    /**
     * A province selection takes priority over a region selection, and with neither set every row
     * is gone. A row is visible only when its position has a transport and that transport accepts
     * the selection.
     */
    private void updateVisibility() {
        if (selectedProvince != null) {
            GameState state = gameContext.getState();
            for (int i=0; i<rows.size(); i++) {
                ComputerPosition position = state.getWonderAt(i);
                // hasTransport is checked first so getTransport is only called when a transport
                // exists.
                if (position.hasTransport() && position.getTransport().isAvailableFor(state, selectedProvince)) {
                    ((PaddedLayout2) rows.get(i)).setVisibility(Visibility.VISIBLE);
                } else {
                    ((PaddedLayout2) rows.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
        } else if (selectedRegion != null) {
            GameState state = gameContext.getState();
            for (int i=0; i<rows.size(); i++) {
                ComputerPosition position = state.getWonderAt(i);
                if (position.hasTransport() && position.getTransport().isAvailableAt(state, selectedRegion)) {
                    ((PaddedLayout2) rows.get(i)).setVisibility(Visibility.VISIBLE);
                } else {
                    ((PaddedLayout2) rows.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
        } else {
            for (int i=0; i<rows.size(); i++) {
                ((PaddedLayout2) rows.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
        
        // After any visibility change every StrategyLayout is stopped and then paused, so no item
        // keeps the stop-only state that a click gives the selected row.
        for (int i=0; i<items.size(); i++) {
            ((StrategyLayout) items.get(i)).stop();
            ((StrategyLayout) items.get(i)).pause();
        }
    }
    
    public void setSelectedRegion(Tile region) {
        // Refreshes when the region changes, or when null arrives while a province is set.
        // Example: with province P set, setSelectedRegion(null) finds region equal to
        // selectedRegion (both null), but the second test is true, so P is cleared and all rows
        // hide.
        if ((region != selectedRegion) || ((region == null) && (selectedProvince != null))) {
            this.selectedRegion = region;
            this.selectedProvince = null;
            updateVisibility();
        }
    }
    
    public void setSelectedProvince(Unit province) {
        // Mirror of setSelectedRegion: a new province, or null while a region is set, clears the
        // region and refreshes visibility.
        if ((province != selectedProvince) || ((province == null) && (selectedRegion != null))) {
            this.selectedProvince = province;
            this.selectedRegion = null;
            updateVisibility();
        }
    }

}
