package com.elrefen.app.a.b.c.alteration;

import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.diplomacy.TextProvince;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Order;
import com.elrefen.app.net.packet.Packet;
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
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.game.result.Marker;
import com.elvovex.lib.serialization.elements.Alter;

/**
 * Controller through which all actions on the game are made.
 */
public interface GameController extends Marker, com.elrefen.app.game.model.control.NationController {
    
        /**
         * Controller through which game actions are issued and undo, speed, pause and notices are
         * managed.
         */
        int getSpeed();
        
        RelationsState relationsOf(Province nation);
        
        TextProvince getNotice(int index);
        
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
        
        public void addResource(Policy resource);
        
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

        //// INPUTS (as MoveInput records them) ////

        /** The pending event of the given number, as replayed at the start of a turn. */
        Packet getPiece(int pieceNumber);

        int getPieceCount();

        /** True while pending events wait for their recorded move. */
        boolean hasRemainingPieces();

        boolean isLastPiece();

        /** True when the log holds an input other than moves, raw bytes or empty events. */
        boolean hasOtherActions();

        Unit nextUnmovedPiece();

        /** The number of own units waiting for orders. */
        int getMaxIndex();

        void addMoveToEnd();

        void addData(byte[] bytes);

        void addPercentage(Percentage data);

        void addTargetedData(Percentage data);

        void setFlag(boolean flag);

        void addSource(Percentage source);

        void addItemRequest(Percentage item);

        void addItemResponse(Percentage item);

        void addDispatchValue(int index);

        void addQuota();

        void addLimit();

        void addOptionalRef(Invention invention);

        UnsignedInt addCoordinate(Tile source, ComputerPosition target, String qualifier);

        UnsignedInt addTargetNamed(Unit source, ComputerPosition target, String qualifier);

        void addSingleTarget(Unit source);

        void addItem(Unit source, HexPosition target);

        void addClear(Unit source);

        void addReference(Unit source);

        void addMovePath(Unit unit, HighlightType type, HexPosition[] path, Tile currentPosition, Unit warp);

        void addSingle(Unit unit);

        void addUnitOnly(Unit unit);

        void addSingleTargetOrder(Unit unit);

        void addSimpleTarget(Unit unit);

        void addSelection(Unit from);

        void addCityOrder(Unit from, WeatherType target);

        void addTwoTargetAlt(Unit from, Estate target);

        void addTwoTarget(Unit from, Estate target);

        void addPair(Unit source, Building target);

        void addTile(Unit source);

        void addObject(Unit moving);

        void addMessageTreaty(Province target, String message);

        void addDiplomacyMessage(Province sender, DiplomaticAction type, Settlement constructionValue, int densityValue, Settlement rebuildValue, int tierValue, Invention rationDue, Invention rationReceive, Province target, Unit elevateValue);

        void addAgreement(DiplomacyMessage message, boolean response);

        void addDispatchSelect(Advice tab, boolean move);

        void addDispatchSelectViewed(BaseEntry selected, boolean back);

        void addDispatchPair(BaseEntry selected);

        void addDispatchMove(Order tab, boolean move);

        void addWarRelation(Province target);

        void addTreatyCancellation(Province target);

        void addUnitMessage(Settlement upgradeValue, int levelValue);

        void addQueuedAction(Settlement rebuildValue, int tierValue);

        void addAssign(Policy goal);

        void addDispatchFlag(boolean decapitate);

        /**
         * Applies the cheat to the viewing nation at once, with no event in the log; the next
         * flush finds nothing left to apply.
         */
        void applyCheat(com.elrefen.app.core.model.entity.Cheat cheat);

        /** First half of applying the last input; false when it failed. */
        boolean applyPre();

        /** Second half of applying the last input; false when it failed. */
        boolean applyEnd();

        void applyCallback(Action callback, boolean advance);

        EventLog getBoard();

        //// THE NAMES THE COMPUTER PLAYERS AND SCREENS USE ////

        /**
         * Applies the last input: both halves, the second also when the first failed (a refused
         * input), since it re-opens the session for the next input; true when both succeeded.
         * Every input must be flushed before the next one is added.
         */
        default boolean flush() {
            return applyPre() & applyEnd();
        }

        default boolean commit() {
            return flush();
        }

        /** Flushes the last input and tells whether it was applied. */
        default boolean wasApplied() {
            return flush();
        }

        default void update() {
            flush();
        }

        /** True while pending events wait to be replayed. */
        default boolean hasNext() {
            return hasRemainingPieces();
        }

        /** Replays the next pending event: records its move and applies it. */
        default void advance() {
            addMoveToEnd();
            flush();
        }

        default EventLog getLog() {
            return getBoard();
        }

        /** Sends the computer player's memory along as raw bytes. */
        default void setMind(byte[] mind) {
            addData(mind);
        }

        default int size() {
            return getPieceCount();
        }

        default Packet get(int pieceNumber) {
            return getPiece(pieceNumber);
        }

        default EventLog getEvents() {
            return getBoard();
        }

        default boolean isTaxed() {
            return hasOtherActions();
        }

        default int getStock() {
            return getMaxIndex();
        }

        default Unit getSelection() {
            return nextUnmovedPiece();
        }

        default UnsignedInt buildAt(Tile source, ComputerPosition type, String qualifier) {
            return addCoordinate(source, type, qualifier);
        }

        default UnsignedInt buildTile(Tile source, ComputerPosition type, String qualifier) {
            return addCoordinate(source, type, qualifier);
        }

        default UnsignedInt produce(Unit producer, ComputerPosition type, String qualifier) {
            return addTargetNamed(producer, type, qualifier);
        }

        default UnsignedInt buildPiece(Unit producer, ComputerPosition type, String qualifier) {
            return addTargetNamed(producer, type, qualifier);
        }

        default UnsignedInt apply(Unit producer, ComputerPosition type, String qualifier) {
            return addTargetNamed(producer, type, qualifier);
        }

        default void moveUnit(Unit unit, HighlightType type, HexPosition[] path, Tile currentPosition, Unit warp) {
            addMovePath(unit, type, path, currentPosition, warp);
        }

        /** Keeps the unit where it stands (encamps it). */
        default void holdUnit(Unit unit) {
            addReference(unit);
        }

        default void useUnit(Unit unit) {
            addSimpleTarget(unit);
        }

        default void repairUnit(Unit unit) {
            addSimpleTarget(unit);
        }

        default void tradeUnit(Unit unit) {
            addUnitOnly(unit);
        }

        default void trainUnit(Unit unit) {
            addSingle(unit);
        }

        default void upgradeUnit(Unit unit) {
            addSingle(unit);
        }

        /** Disbands the unit, handing its loot to the nearest own pieces. */
        default void disband(Unit unit) {
            addSingleTarget(unit);
        }

        /** Recalls the unit. */
        default void remove(Unit unit) {
            addObject(unit);
        }

        default void assign(Unit unit, Estate estate) {
            addTwoTarget(unit, estate);
        }

        default void grant(Unit unit, Building building) {
            addPair(unit, building);
        }

        /** Buys the amount of the settlement from the market. */
        default void increase(Settlement settlement, int amount) {
            addUnitMessage(settlement, amount);
        }

        default void buy(Settlement settlement, int amount) {
            addUnitMessage(settlement, amount);
        }

        /** Sells the amount of the settlement to the market. */
        default void decrease(Settlement settlement, int amount) {
            addQueuedAction(settlement, amount);
        }

        default void sell(Settlement settlement, int amount) {
            addQueuedAction(settlement, amount);
        }

        default void discard(BaseEntry entry) {
            addDispatchPair(entry);
        }

        default void apply(Advice advice, boolean accept) {
            addDispatchSelect(advice, accept);
        }

        default void reply(DiplomacyMessage message, boolean accept) {
            addAgreement(message, accept);
        }

        default void message(Province target, String text) {
            addMessageTreaty(target, text);
        }

        default void propose(Province target, DiplomaticAction type, Settlement supplies1, int supplies1Contribution, Settlement supplies2, int supplies2Contribution, Invention trade1, Invention trade2, Province province2, Unit unitsProvince2) {
            addDiplomacyMessage(target, type, supplies1, supplies1Contribution, supplies2, supplies2Contribution, trade1, trade2, province2, unitsProvince2);
        }

        default void declareWar(Province target) {
            addWarRelation(target);
        }

        default void cancel(Province target) {
            addTreatyCancellation(target);
        }

        /** Answers the ballot being voted on. */
        default void respond(boolean yes) {
            addDispatchFlag(yes);
        }

        default void research(Invention invention) {
            addOptionalRef(invention);
        }

        /** Sets the research target; null stops research. */
        default void setInvention(Invention invention) {
            addOptionalRef(invention);
        }

        default void sendQuota() {
            addQuota();
        }

        default void sendLimit() {
            addLimit();
        }

        default void setResearchRate(int rate) {
            addDispatchValue(rate);
        }

        /** The tax rate: SetTaxRate (302), through UnitCommand. */
        default void setMilitaryLevy(Percentage rate) {
            addSource(rate);
        }

        /** The levies on commerce: LeaderAction (301), through TargetedAction. */
        default void setProgressLevy(Percentage rate) {
            addTargetedData(rate);
        }

        /** The military food ration: RoleAction (300), through TargetedDataAction. */
        default void setMilitaryAllot(Percentage rate) {
            addPercentage(rate);
        }

        /** The tribute (military upkeep): LegacyRateAction (303), through ItemRequestMessage. */
        default void setProgressAllot(Percentage rate) {
            addItemRequest(rate);
        }

        /** The population food ration: AcceptEventState (304), through ItemResponseMessage. */
        default void setRelationAllot(Percentage rate) {
            addItemResponse(rate);
        }

        //// THE NAMES THE DIPLOMACY AND ECONOMY SCREENS USE ////

        /** Applies the last input, as flush. */
        default boolean save() {
            return flush();
        }

        /** Same as save. */
        default boolean submit() {
            return flush();
        }

        /** Holds the fertility festival of the viewed nation. */
        default void execute() {
            addLimit();
        }

        /** Accepts or rejects the advice. */
        default void answer(Advice advice, boolean accept) {
            addDispatchSelect(advice, accept);
        }

        /** Marks the ledger entry done. */
        default void acknowledge(Order entry, boolean done) {
            addDispatchMove(entry, done);
        }

        /** Same as acknowledge, for a notice card picked in the action panel. */
        default void select(TextProvince entry, boolean done) {
            addDispatchMove(entry, done);
        }

        /** Accepts or rejects the diplomacy request, as reply. */
        default void respond(DiplomacyMessage message, boolean accept) {
            addAgreement(message, accept);
        }

        /** Marks the entry viewed (or not). */
        default void respond(BaseEntry entry, boolean viewed) {
            addDispatchSelectViewed(entry, viewed);
        }

        /** Deletes the entry, as discard. */
        default void dismiss(BaseEntry entry) {
            addDispatchPair(entry);
        }

        /** Same as propose. */
        default void submitAction(Province target, DiplomaticAction type, Settlement supplies1, int supplies1Contribution, Settlement supplies2, int supplies2Contribution, Invention trade1, Invention trade2, Province province2, Unit unitsProvince2) {
            addDiplomacyMessage(target, type, supplies1, supplies1Contribution, supplies2, supplies2Contribution, trade1, trade2, province2, unitsProvince2);
        }

        /** Same as message. */
        default void sendMessage(Province target, String text) {
            addMessageTreaty(target, text);
        }

        /** Same as cancel. */
        default void cancelRelation(Province target) {
            addTreatyCancellation(target);
        }

        /** Puts the policy to the vote. */
        default void startBallot(Policy policy) {
            addAssign(policy);
        }

        /** Same as respond(boolean). */
        default void setYesVote(boolean yes) {
            addDispatchFlag(yes);
        }

        /** Same as setResearchRate. */
        default void setResearchSpending(int percent) {
            addDispatchValue(percent);
        }

        /** Same as setMilitaryAllot. */
        default void setMilitaryFood(Percentage rate) {
            addPercentage(rate);
        }

        /** Same as setRelationAllot. */
        default void setPopulationFood(Percentage rate) {
            addItemResponse(rate);
        }

        /** Same as relationsOf. */
        default RelationsState getRelationsState(Province nation) {
            return relationsOf(nation);
        }

        /** Same as relationsOf: the map's view of the nation's relations. */
        default RelationsState createView(Province nation) {
            return relationsOf(nation);
        }

        //// THE NAMES THE GAME SCREEN'S PANELS USE ////

        /** Sends the unit exploring (the explore button). */
        default void chooseMove(Unit unit) {
            addClear(unit);
        }

        /** Encamps the unit (the encamp button), as holdUnit. */
        default void chooseAttack(Unit unit) {
            addReference(unit);
        }

        /** Claims the unit's supply, marking its order done (the mark-done button). */
        default void chooseTrade(Unit unit) {
            addSingleTargetOrder(unit);
        }

        /** Pillages with the unit: the yield of its settlement or cargo goes to its owner now. */
        default void pillage(Unit unit) {
            addTile(unit);
        }

        /** Same as pillage, from the game screen's pillage dialog. */
        default void attackUnit(Unit unit) {
            addTile(unit);
        }

        /** Abandons the settlement: its troops are recalled and it is left without owner. */
        default void abandon(Unit settlement) {
            addObject(settlement);
        }

        /** Enhances the unit's cargo (the enhance dialog). */
        default void revampUnit(Unit unit) {
            addSelection(unit);
        }

        /** Adds defenses to the unit (the defense dialog): fortifies it. */
        default void revampDrop(Unit unit) {
            addUnitOnly(unit);
        }

        /** Adds offenses to the unit (the offense dialog). */
        default void revampEntry(Unit unit) {
            addSingle(unit);
        }

        /** Heals/repairs the unit (the restore dialog). */
        default void revampField(Unit unit) {
            addSimpleTarget(unit);
        }

        /** Uses one of the unit's powers. */
        default void applyPower(Unit unit, WeatherType power) {
            addCityOrder(unit, power);
        }

        /** Builds the estate in the settlement, as assign. */
        default void construct(Unit settlement, Estate estate) {
            addTwoTarget(settlement, estate);
        }

        /** Same as construct, from the settlement's build panel. */
        default void build(Unit settlement, Estate estate) {
            addTwoTarget(settlement, estate);
        }

        /** Demolishes the estate of the settlement, as removeEstate. */
        default void demolish(Unit settlement, Estate estate) {
            addTwoTargetAlt(settlement, estate);
        }

        /** True while the turn's pending events play out by themselves, as hasRemainingPieces. */
        default boolean isAutoPlay() {
            return hasRemainingPieces();
        }

        /** Enacts the decree in the settlement, as grant. */
        default void enact(Unit settlement, Building decree) {
            addPair(settlement, decree);
        }

        // names the screens (ai.SetupScreen, ai.MapScreen) reach the controller under, as their
        // director's marker

        /** Same as rollback. */
        public default void handleLoad(Action finish, boolean all) {
            rollback(finish, all);
        }

        /** Same as apply. */
        public default void handleAlter(Alter c) throws TaskException {
            apply(c);
        }

        //// THE NAMES THE UNIT MANAGEMENT PANELS (com.elrefen.app.management) USE ////

        /** Applies the last input, as flush. */
        default void apply() {
            flush();
        }

        /** Same as apply. */
        default void endSelection() {
            flush();
        }

        /** Pillages with the unit (the pillage dialog), as pillage. */
        default void setAttackUnit(Unit unit) {
            pillage(unit);
        }

        /** Adds defenses to the unit (the defense dialog), as revampDrop. */
        default void setDefendUnit(Unit unit) {
            revampDrop(unit);
        }

        /** Enhances the unit's cargo (the enhance dialog), as revampUnit. */
        default void setRevampUnit(Unit unit) {
            revampUnit(unit);
        }

        /** Restores the unit picked in the restore dialog, as revampField. */
        default void selectPiece(Unit unit) {
            revampField(unit);
        }

        /** Same as selectPiece. */
        default void select(Unit unit) {
            revampField(unit);
        }

        /** Restores the unit, as revampField. */
        default void stageRevamp(Unit unit) {
            revampField(unit);
        }

        /** Enhances the unit's cargo, as revampUnit. */
        default void stageRevampOutpost(Unit unit) {
            revampUnit(unit);
        }

        /** Adds defenses to the unit, as revampDrop. */
        default void stageDefend(Unit unit) {
            revampDrop(unit);
        }

        /** Adds offenses to the unit, as revampEntry. */
        default void stageEnhance(Unit unit) {
            revampEntry(unit);
        }

        /** Disbands the unit, as disband. */
        default void stageDisband(Unit unit) {
            disband(unit);
        }

        //// THE NATION'S POLICIES (com.elrefen.app.game.model.control.NationController) ////

        /** The tax policy, as setMilitaryLevy. */
        default void setTaxPolicy(Percentage policy) {
            setMilitaryLevy(policy);
        }

        /** The levies policy, as setProgressLevy. */
        default void setLeviesPolicy(Percentage policy) {
            setProgressLevy(policy);
        }

        /** The tribute policy, as setProgressAllot. */
        default void setTributePolicy(Percentage policy) {
            setProgressAllot(policy);
        }

        /** Whether governors are employed (the nation is taxed), as setFlag. */
        default void setEmployGovernors(boolean employ) {
            setFlag(employ);
        }

        /** Distributes money to raise the nation's happiness, as sendQuota. */
        default void distributeMoney() {
            sendQuota();
        }
}
