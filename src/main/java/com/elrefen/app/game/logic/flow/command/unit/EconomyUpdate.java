/*
 * Applies one economic tick to the nations. onPrepare clears each nation's production cache.
 * onFinish then runs four passes in this order: tax collection into the active settlement with
 * rescaling of the tax and levy rates, army and base-tax growth with governor removal,
 * per-resource income for unflagged settlements, and the board's improvement update. Each pass
 * over provinces skips inactive ones. The event carries no fields, so its serializer writes only a
 * count and rebuilds an empty instance.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Income;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TaxIncome;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Event that triggers the periodic economic updates of the nations.
 */
public final class EconomyUpdate extends Packet {
    
    public static final ObjectSerializer serializer = new EconomyUpdateSerializer();
    
    EconomyUpdate() {
    }
    
    public static EconomyUpdate create() {
        return new EconomyUpdate();
    }

    @Override
    protected int getTypeId() {
        return 903;
    }

    @Override
    protected void onPrepare(GameState state) {
        // clear all cached data
        for (int i=0; i<state.getCount(); i++) {
            Province nation = state.getNationAt(i);
            nation.clearProductionCache();
        }
    }

    @Override
    protected void onFinish(GameState state) {
        
        // collect taxes from provinces (adjusts the stock and the rates)
        if (state.hasActiveMatter()) {
            Settlement matter = state.findActiveMatter();
            for (int i=0; i<state.getCount(); i++) {
                Province province = state.getNationAt(i);
                if (province.isActive()) {
                    // tax collection
                    TaxIncome income = TaxIncome.create(state, province);
                    int wealth = province.getStock(matter);
                    wealth += income.getNet();
                    province.setStock(matter, wealth);
                    // rate adjustment
                    int diff = income.getShare();
                    // The new rate scales the maximum by netShare/share with integer division, so
                    // a maximum of 40, a net share of 3 and a share of 4 give 120/4 = 30; the zero
                    // check keeps the division from failing.
                    if (diff == 0)
                        province.setTaxRate(province.getTaxLimit().getMaximum());  // nothing to scale by --> maximum
                    else
                        province.setTaxRate(province.getTaxLimit().getMaximum() * income.getNetShare() / diff);
                    
                    diff = income.getLevy();
                    // Same scaling for the levy: maximum * deduction / levy, falling back to the
                    // maximum when the levy is 0.
                    if (diff == 0)
                        province.setLevyRate(province.getLevyLimit().getMaximum());
                    else
                        province.setLevyRate(province.getLevyLimit().getMaximum() * income.getDeduction() / diff);
                }
            }
        }
        
        // update the army and the base tax
        for (int i=0; i<state.getCount(); i++) {
            Province province = state.getNationAt(i);
            if (province.isActive()) {
                NationalIncome income = NationalIncome.create(state, province);
                province.setArmy(province.getArmy() + income.getNet());
                // update base tax
                int baseTax = province.getBaseTax();
                baseTax += income.getLimited();
                province.setBaseTax(baseTax);
                // remove the governor once the base tax reaches its threshold
                Invention governor = province.getGovernor();
                if (governor != null) {
                    // The check runs after this turn's limited income is added. Once the base tax
                    // reaches the governor's threshold for the default unit, the governor is
                    // cleared and the base tax restarts from 0.
                    if (province.getBaseTax() >= governor.getThreshold(state.getDefaultUnit())) {
                        province.setGovernor((Invention)null);
                        province.setBaseTax(0);
                    }
                }
            }
        }

        // add the income per resource to the provinces
        for (int i=0; i<state.getCount(); i++) {

            // iterate over characters
            for (int j=0; j<state.getCharacterCount(); j++) {
                Settlement matter = state.getCharacterAt(j);
                // Nations form the outer loop and settlements the inner loop. Flagged settlements
                // earn nothing, and the settlement that received taxes above also gets this income
                // if it is unflagged.
                if (matter.isFlagged() == false) {
                    // current province
                    Province province = state.getNationAt(i);
                    if (province.isActive()) {
                        Income income = Income.create(state, province, matter);
                        int amount = province.getStock(matter);
                        amount += income.getNet();
                        province.setStock(matter, amount);
                    }
                }
            }
        }

        // update the board's improvements
        WorldMap map = state.getBoard();
        // Runs once per event, after all provinces have been processed.
        map.getImprovements().update(state);
    }
}
