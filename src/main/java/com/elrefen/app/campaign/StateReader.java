/*
 * Declares read access to state objects of eight kinds looked up by UnsignedInt id, plus one
 * int-keyed lookup, an entry count and a default settlement that getRootMatter returns unchanged.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.climate.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.NamedRef;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * The state reader describing functions used to read state data.
 */
public interface StateReader {

    /**
     * This is the only lookup keyed by a plain int instead of an UnsignedInt, and it returns the
     * same type as readBuilding.
     */
    public com.elrefen.app.economy.structures.NamedRef getBuilding(int id);

    public com.elrefen.app.diplomacy.Invention readCity(UnsignedInt id);

    public Settlement readUnit(UnsignedInt id);

    public int count();

    public Building readArmy(UnsignedInt id);

    public NamedRef readBuilding(UnsignedInt id);

    public ComputerPosition readRegion(UnsignedInt id);

    public Province readTech(UnsignedInt id);

    public Estate readPlayer(UnsignedInt id);

    public Settlement getDefaultUnit();

    /**
     * The same settlement as getDefaultUnit(), the one with the default ID.
     */
    public default Settlement getRootMatter() {
        return getDefaultUnit();
    }

    public TradeItem readRoad(UnsignedInt id);

}
