/*
 * Rolls storms and hurricanes from the board's climate ruleset and applies them to the weather
 * feature. create decides each potential storm and hurricane with its own random check, picks a
 * start tile, and builds a chain of units from it. For each hurricane it also records a clamped
 * average position. Storms and hurricanes share the units list, with hurricanes marked by the true
 * flag, while centers holds one entry per spawned hurricane. onPrepare adds every unit to the
 * feature and marks the tiles around each start as explored, and WeatherSpawnSerializer transfers
 * both lists.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.Army;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.Terrain;
import com.elrefen.app.climate.Unit;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Spawns weather.
 */
public final class WeatherSpawn extends Packet {

    public static final ObjectSerializer serializer = new WeatherSpawnSerializer();

    /**
     * All spawned units in spawn order: each storm's units and then each hurricane's units.
     */
    List units;  // List<Unit>
    /**
     * One averaged position per spawned hurricane; storms add nothing here.
     */
    List centers;  // List<HexPosition>

    WeatherSpawn() {
    }
    
    public static WeatherSpawn create(GameState state) {
        
        WorldMap map = state.getBoard();
        RuleSet ruleSet = map.getClimate();
        
        // weather units
        List units = new ArrayList(ruleSet.getStormCount() + ruleSet.getHurricaneCount());
        
        // create storms (these are all independent events)
        for (int i=0; i<ruleSet.getStormCount(); i++) {
            int chance = state.getElapsed().nextInt(10000);
            if (chance < ruleSet.getStormChance()) {
                // spawn initial unit at a random position
                long start = state.getCurrentDate().getTime();
                // The duration is uniform over the inclusive bounds, and the long difference is
                // cast to int for nextInt. Every unit of the event shares this start time and
                // duration.
                long duration = ruleSet.getStormDurationMinimum() + state.getElapsed().nextInt((int)(ruleSet.getStormDurationMaximum() - ruleSet.getStormDurationMinimum() + 1L));
                int x = 0;
                int y = 0;
                boolean foundLand = false;
                while (!foundLand) {
                    x = state.getElapsed().nextInt(map.getWidth());
                    y = state.getElapsed().nextInt(map.getHeight());
                    
                    Tile tile = map.getTile(x, y);
                    Terrain surface = tile.getSurface();
                    int waterPercent = surface.getClimate().getWaterPercent(surface.getTemperature());
                    int rand = state.getElapsed().nextInt(100);
                    // rand lies in 0..99, so a tile is accepted with chance (waterPercent+1)/100.
                    // A water percent of 30 accepts 31% of draws, and 0 still accepts 1%. Every
                    // rejection redraws x, y and rand.
                    foundLand = (rand < (waterPercent+1));
                    
                }
                int strength = ruleSet.getStormStrengthMinimum() + state.getElapsed().nextInt(ruleSet.getStormStrengthMaximum() - ruleSet.getStormStrengthMinimum() + 1);
                // Picks one of the getAll() directions uniformly; this becomes the heading of the
                // first unit.
                HexDirection direction = HexDirection.getAll()[state.getElapsed().nextInt(HexDirection.getAll().length)];
                int velocity = ruleSet.getStormVelocityMinimum() + state.getElapsed().nextInt(ruleSet.getStormVelocityMaximum() - ruleSet.getStormVelocityMinimum() + 1);
                int range = ruleSet.getStormRangeMinimum() + state.getElapsed().nextInt(ruleSet.getStormRangeMaximum() - ruleSet.getStormRangeMinimum() + 1);
                Unit unit = Unit.create(false, start, duration, x, y, strength, direction, velocity, range);
                units.add(unit);
                // spawn additional units
                for (int k=1; k<ruleSet.getStormSize(); k++) {
                    HexDirection dir = direction.getClockwise().getClockwise();
                    y = y + dir.getParityShift(x);
                    x = x + dir.getRowStep();
                    y = y + dir.getParityShift(x);  // move other row
                    x = x + dir.getRowStep();
                    direction = direction.getClockwise();  // adjust
                    // Strength, range, start and duration are shared across the chain; only the
                    // velocity is drawn again for each extra unit.
                    velocity = ruleSet.getStormVelocityMinimum() + state.getElapsed().nextInt(ruleSet.getStormVelocityMaximum() - ruleSet.getStormVelocityMinimum() + 1);
                    unit = Unit.create(false, start, duration, x, y, strength, direction, velocity, range);
                    units.add(unit);
                }
            }
        }
        
        // create hurricanes
        List centers = new ArrayList(ruleSet.getHurricaneCount());
        // Same spawning procedure as for storms, but with the hurricane settings and the true
        // flag, and it also tracks coordinate sums to compute a center.
        for (int i=0; i<ruleSet.getHurricaneCount(); i++) {
            int chance = state.getElapsed().nextInt(10000);
            if (chance < ruleSet.getHurricaneChance()) {
                // spawn initial unit at a random position
                long start = state.getCurrentDate().getTime();
                long duration = ruleSet.getHurricaneDurationMinimum() + state.getElapsed().nextInt((int)(ruleSet.getHurricaneDurationMaximum() - ruleSet.getHurricaneDurationMinimum() + 1L));
                int x = 0;
                int y = 0;
                boolean foundLand = false;
                while (!foundLand) {
                    x = state.getElapsed().nextInt(map.getWidth());
                    y = state.getElapsed().nextInt(map.getHeight());
                    
                    Tile tile = map.getTile(x, y);
                    Terrain surface = tile.getSurface();
                    int waterPercent = surface.getClimate().getWaterPercent(surface.getTemperature());
                    int rand = state.getElapsed().nextInt(100);
                    foundLand = (rand < (waterPercent+1));
                    
                }
                int strength = ruleSet.getHurricaneStrengthMinimum() + state.getElapsed().nextInt(ruleSet.getHurricaneStrengthMaximum() - ruleSet.getHurricaneStrengthMinimum() + 1);
                HexDirection direction = HexDirection.getAll()[state.getElapsed().nextInt(HexDirection.getAll().length)];
                int velocity = ruleSet.getHurricaneVelocityMinimum() + state.getElapsed().nextInt(ruleSet.getHurricaneVelocityMaximum() - ruleSet.getHurricaneVelocityMinimum() + 1);
                int range = ruleSet.getHurricaneRangeMinimum() + state.getElapsed().nextInt(ruleSet.getHurricaneRangeMaximum() - ruleSet.getHurricaneRangeMinimum() + 1);
                // The sums begin with the first unit's position, so the average below covers all
                // units of this hurricane.
                int rowSum = y;
                int colSum = x;
                Unit unit = Unit.create(true, start, duration, x, y, strength, direction, velocity, range);
                units.add(unit);
                // spawn additional units
                for (int k=1; k<ruleSet.getHurricaneSize(); k++) {
                    HexDirection dir = direction.getClockwise().getClockwise();
                    y = y + dir.getParityShift(x);
                    x = x + dir.getRowStep();
                    y = y + dir.getParityShift(x);  // move other row
                    x = x + dir.getRowStep();
                    direction = direction.getClockwise();  // adjust
                    velocity = ruleSet.getHurricaneVelocityMinimum() + state.getElapsed().nextInt(ruleSet.getHurricaneVelocityMaximum() - ruleSet.getHurricaneVelocityMinimum() + 1);
                    unit = Unit.create(true, start, duration, x, y, strength, direction, velocity, range);
                    units.add(unit);
                    colSum += x;
                    rowSum += y;
                }

                // add center (average position, clamped to the map)
                int col = colSum / ruleSet.getHurricaneSize();
                int row = rowSum / ruleSet.getHurricaneSize();
                if (col < 0) {
                    col = 0;
                } else if (col >= map.getWidth()) {
                    col = map.getWidth() - 1;
                }
                if (row < 0) {
                    row = 0;
                } else if (row >= map.getHeight()) {
                    row = map.getHeight() - 1;
                }
                
                HexPosition avg = HexPosition.of(col, row);
                centers.add(avg);
            }
        }
        
        WeatherSpawn weather = new WeatherSpawn();
        weather.units = units;
        weather.centers = centers;
        
        return weather;
    }

    @Override
    protected int getTypeId() {
        return 907;
    }
    
    public HexPosition getCenter(int index) {
        return (HexPosition)this.centers.get(index);
    }
    
    /**
     * Counts spawned hurricanes, not units; getPositionCount and getCount return the same value.
     */
    public int getCenterCount() {
        return this.centers.size();
    }

    /** Same as getCenter. */
    public HexPosition getPosition(int index) {
        return getCenter(index);
    }

    /** Same as getCenterCount. */
    public int getPositionCount() {
        return getCenterCount();
    }

    /** Same as getCenterCount. */
    public int getCount() {
        return getCenterCount();
    }

    @Override
    protected void onPrepare(GameState state) {
        // add the spawned units to the weather feature
        Army feature = state.getBoard().getFeature();
        // Each unit is added to the feature before its surroundings are revealed.
        for (int i=0; i<units.size(); i++) {
            // add unit
            Unit unit = (Unit)units.get(i);
            feature.addUnit(unit);
            
            // reveal in begin position and range
            WorldMap map = state.getBoard();
            int x = unit.getColumn();
            int y = unit.getRow();
            int range = unit.getRange();
            // Scans the (2*range+1)² square around the unit's start, so a range of 2 checks 25
            // cells. Cells outside the map are skipped, and only tiles within distanceTo range are
            // marked explored. A range of 0 reveals just the start tile.
            for (int j=-range; j<=range; j++) {
                int row = y + j;
                for (int k=-range; k<=range; k++) {
                    int col = x + k;
                    if (map.isInBounds(col, row)) {
                        Tile tile = map.getTile(col, row);
                        int dist = tile.getPosition().distanceTo(x,y);
                        if (dist <= range) {
                            tile.getSurface().setExplored(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onFinish(GameState state) {
        // nothing to do here
    }
    
}
