package com.elrefen.app.a.b.c.alteration;

import com.elrefen.app.core.campaign.alteration.event.EventLog;
import com.elrefen.app.core.campaign.alteration.notice.Notice;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.core.campaign.diplomacy.Order;
import com.elrefen.app.core.campaign.diplomacy.Proposal;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.component.WeatherType;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elrefen.app.core.net.command.report.nation.NationReport;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.game.result.Marker;
import com.elvovex.lib.serialization.elements.Alter;

/**
 * Controller through which all actions on the game are made.
 */
public interface GameController extends Marker {
    
        /**
         * Controller through which game actions are issued and undo, speed, pause and notices are
         * managed.
         */
        int getSpeed();
        
        NationReport getReport(Province nation);
        
        Notice getNotice(int index);
        
        //// ACTIONS ////
        
        /**
        * Orders go out to a certain position (tile) with a certain text.  Returns ID for the order.
        */
        public UnsignedInt issueTileOrder(Tile tile, ComputerPosition position, String text);
        
        /**
        * Unit orders are attached to an object and can be turned towards a certain position with a certain text.  Returns ID for the order.
        */
        public UnsignedInt issueUnitOrder(Unit source, ComputerPosition position, String text);
        
        /**
         * supplies1 and supplies2 are given with their contribution amounts, trade1 and trade2 are
         * the traded inventions, and unitsProvince2 belongs to province2.
         */
        void recordTrade(Province initiator, DiplomaticAction action, Settlement supplies1, int supplies1Contribution, Settlement supplies2, int supplies2Contribution, Invention trade1, Invention trade2, Province province2, Unit unitsProvince2);
        
        //custom names
        public void setProvinceName(Province nation, String name);
        
        public void addProposal(Proposal proposal);
        
        public void addEntry(BaseEntry entry);
        
        /**
         * clear is passed through to the implementation; this interface does not define what it
         * does.
         */
        public void addEntry(BaseEntry entry, boolean clear);
        
        public void sendMessage(DiplomacyMessage message, boolean clear);
        
        public void addInvention(Invention invention);
        
        public void setOrder(Order order, boolean clear);
        
        public void setAdvice(Advice advice, boolean clear);
        
        public void setSettlementLevel(Settlement settlement, int level);
        
        public void setPercentage(Percentage use);
        
        public void setPolicy(Policy policy);
        
        public void addUnit(Unit unit);
        
        public void moveUnit(Unit source, HexPosition position);
        
        public void highlightUnit(Unit source, HighlightType type, HexPosition[] range, Tile focus, Unit clash);
        
        public void setWeather(Unit source, WeatherType type);
        
        public void setBuilding(Unit source, Building mode);
        
        public void setEstate(Unit source, Estate mode);
        
        //// UNDO SYSTEM ////

        public void apply(Alter c) throws TaskException;
        
        /**
         * finish runs after the rebuilt state is installed. all drops every event; otherwise only
         * the latest ones are dropped.
         */
        public void rollback(Action finish, boolean all);
        
        public void setEnabled(boolean enabled);
        
        //// LOAD ////
        
        public void load(byte[] stuff);
        
        //// SIM SPEED ////
        
        public void setSpeed(int factor);
        
        //// OTHER STUFF ////
        
        public void resetProvince(Province province);
        
        public void setSettlementLimit(Settlement settlement, int limit);
        
        public void removePercentage(Percentage use);
        
        public void removeUnit(Unit unit);
        
        public void removeEstate(Unit source, Estate mode);
        
        public void setPaused(boolean paused);
        
        public boolean isPaused();
        
        public void clearProvince(Province province);
        
        @Deprecated
        public void markPercentage(Percentage use);
        
        public void killUnit(Unit unit);
        
        public boolean isEnabled();
        
        @Deprecated
        public void unmarkPercentage(Percentage use);
        
        public void markUnit(Unit source);
        
        public boolean isReady();
        
        public Unit getSelectedUnit();
        
        public void togglePercentage(Percentage use);
        
        public void unmarkUnit(Unit source);
        
        public int getNoticeCount();
        
        public void selectUnit(Unit source);
        
        public void reset();
        
        public void enrouteUnit(Unit source);
        
        public void endTurn();
        
        public void toggleUnit(Unit source);
        
        public void refresh();
        
        public void resetUnit(Unit unit);
        
        public void clearUnit(Unit unit);
        
        public boolean isFinished();
        
        public boolean isActive();
        
        public boolean isValid();
        
        public EventLog getEventLog();

}
