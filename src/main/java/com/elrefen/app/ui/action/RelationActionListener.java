package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;

/**
 * Receives relation, tile and unit changes plus per-unit command callbacks from the action
 * buttons.
 */
public interface RelationActionListener {
    void onClick();
    
    public void addRelation(Province relation);
    public void addItem(Tile tile);
    public void addUnit(Unit unit);
    public void removeRelation(Province relation);
    public void removeItem(Tile tile);
    public void removeUnit(Unit unit);
    public void updateRelation(Province relation);
    public void updateItem(Tile tile);
    public void updateUnit(Unit unit);
    public void clearRelation(Province relation);
    public void clearUnit(Unit unit);
    
    /**
     * Each on* command takes the unit that is selected when its button is clicked.
     */
    public void onDismiss(Unit unit);
    public void onConfirm(Unit unit);
    public void onMove(Unit unit);
    public void onAttack(Unit unit);
    public void onGarrison(Unit unit);
    public void onUpgrade(Unit unit);
    public void onCargo(Unit unit);
    public void onSupply(Unit unit);
    public void onRepair(Unit unit);
    public void onDisband(Unit unit);
    public void onSettle(Unit unit);
    public void onEnhance(Unit unit);
    public void onCreate(Unit unit);
    public void onExplore(Unit unit);
    public void onView(Unit unit);
    public void onRetreat(Unit unit);
    public void onLevelDown(Unit unit);
    public void onEncamp(Unit unit);
}
