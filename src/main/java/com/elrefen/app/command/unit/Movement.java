/*
 * Builds, applies and plays out one unit's move order, with an optional attack at the end. create
 * checks that the unit belongs to the given province and picks a path for the highlight type. If
 * that fails, it falls back to the last reachable position on pathBack. For an attack it also
 * precomputes both sides' post-battle values into the packet. When the packet runs, onPrepare
 * charges movement points, resources and experience through applyMovement. onFinish then steps the
 * unit along the rest of the path with moveTo, which claims tiles after captures, calls
 * resolveBattle with the stored values and moves onto the final tile if it is free.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.Order;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.ArrayList;
import java.util.List;

/**
 * Unit movement command, with an optional attack at the end of the path.
 */
public final class Movement extends Packet {

    public static final ObjectSerializer MOVEMENT_TYPE = new AttackCodec();

    /**
     * Resolved through state.getPieceById each time the packet needs the unit, so it follows
     * whatever state it is run against.
     */
    UnsignedInt unitId;
    HighlightType type;

    // path to move along
    HexPosition[] path;

    // positional target, if any
    HexPosition destination;

    // goal unit target, if any
    UnsignedInt targetUnitId;

    // result of attack, if any
    boolean attacking;
    /**
     * Both hold that side's max health minus computeDamage as worked out in create, clamped at 0;
     * onFinish passes them to resolveBattle as the attackerHealth and defenderHealth arguments.
     */
    int attackerDamage;
    int defenderDamage;

    /**
     * Package-private, so code outside this package gets instances only through create.
     */
    Movement(){
    }

    /**
     * Returns null when unitView is null, when its owner differs from provinceView, or when
     * neither the target nor any pathBack position yields a path. pathBuffer is scratch space and
     * is cleared before every findPath call. NORMAL and NORMAL_TILE use targetTileView if it is
     * set, else targetUnitView. ATTACK_UNIT and ATTACK_TILE need a target that canAttack accepts
     * and that provinceView's attack policy allows.
     */
    public static Movement create(Province provinceView, GameState state, final PathFinder pathfinder, final List<Tile> pathBuffer, final Unit unitView, final HighlightType type, final HexPosition[] pathBack, final Tile targetTileView, final Unit targetUnitView){
        Unit attackTarget = null;
        boolean attacking = false;
        HexPosition[] path = null;

        // something has to exist first
        if (unitView == null) {
            return null;
        }

        // the unit has to belong to the given province; one without a battle side or owner belongs to none
        Province owner = unitView.hasBattle() ? unitView.getBattle().getProvince() : null;
        // A null provinceView matches only a unit with no owner; a non-null one must equal the
        // owner.
        if ((owner == null) ? (provinceView != null) : !owner.equals(provinceView)) {
            return null;
        }

        switch (type) {

            case NORMAL:
            case NORMAL_TILE:
                if (targetTileView != null) {
                    // unreachable targets are allowed only for tile highlights
                    if ((type != HighlightType.NORMAL_TILE) && (!unitView.getMovement().isReachable(state, targetTileView))) {
                        // not reachable
                        break;
                    }

                    // compute path
                    pathBuffer.clear();
                    // findPath receives the highlight type itself, so NORMAL and NORMAL_TILE
                    // searches may differ; a null result falls through to the pathBack search
                    // below.
                    path = unitView.getSupply().findPath(pathBuffer, pathfinder, state, type, targetTileView.getPosition());

                    // attack another unit?
                    attackTarget = unitView.getRepair().getUnitOn(targetTileView);
                    // On this branch any unit on the target tile makes the move an attack;
                    // canAttack is not consulted here.
                    attacking = (attackTarget != null);
                } else if (targetUnitView != null) {
                    // unreachable targets are allowed only for tile highlights
                    if ((type == HighlightType.NORMAL_TILE) || (unitView.getMovement().isReachable(state, targetUnitView.getMovement().getTile()))) {

                        // compute path
                        pathBuffer.clear();
                        // The path aims at the target unit's location, while the attack lookup
                        // uses its tile.
                        path = unitView.getSupply().findPath(pathBuffer, pathfinder, state, type, targetUnitView.getMovement().getLocation());

                        // attack another unit?
                        attackTarget = unitView.getRepair().getUnitOn(targetUnitView.getMovement().getTile());
                        attacking = (attackTarget != null);
                    }
                }

                break;

            case ATTACK_UNIT:
            case ATTACK_TILE:
                // get attack target
                attackTarget = (type == HighlightType.ATTACK_TILE ? unitView.getRepair().getUnitOn(targetTileView) : targetUnitView);
                if ((attackTarget == null) || (!unitView.getRepair().canAttack(attackTarget))) {
                    // attack target doesn't exist or we cannot attack it
                    attackTarget = null;
                    break;
                }

                // make sure attacking is allowed diplomatically
                if (!provinceView.getAttackPolicy().allowsAttackOn(attackTarget)) {
                    // attack is not allowed
                    attackTarget = null;
                    break;
                }

                // compute attack path
                pathBuffer.clear();
                path = unitView.getSupply().findPath(pathBuffer, pathfinder, state, HighlightType.ATTACK_UNIT, attackTarget.getMovement().getLocation()); // NOTE: always ATTACK_UNIT
                // Without a path the target is dropped, so the pathBack search below decides both
                // the move and any attack.
                if (path != null) {
                    attacking = true;
                } else {
                    attackTarget = null;
                }

                break;

            default:
                // Any other highlight type is rejected with an exception rather than a null
                // result.
                throw new RuntimeException("Movement not implemented: "+type);
        }

        if (path == null) {
            // couldn't find a path to the target, find a goal for a potential movement
            for (int i = (pathBack.length)-1; i > 0; i--) {
                // Walks pathBack from its last position down to index 1; index 0 is never tried.
                // With five positions it tries 4, 3, 2, 1 in that order, and the first position
                // that gives a path wins.
                Tile movementTile = state.getBoard().getTile(pathBack[i]);

                if (unitView.getMovement().isReachable(state, movementTile)) {
                    // look for a path only if can actually get moved there!
                    pathBuffer.clear();
                    // The fallback move always searches as NORMAL, whatever the original highlight
                    // type was.
                    path = unitView.getSupply().findPath(pathBuffer, pathfinder, state, HighlightType.NORMAL, pathBack[i]);
                    if (path != null) {
                        // moving to a different target is prioritized over attacking
                        attackTarget = null;
                        attacking = false;
                        break;
                    }
                }

                // on a tile pick, a unit on the way becomes the target if it is unoccupied or an enemy
                if ((type == HighlightType.NORMAL_TILE) && (unitView.hasRepair()) && (unitView.getRepair().canTarget(movementTile))) {
                    // A candidate picked here stays in attackTarget even if no path follows, and
                    // the loop moves on to the next lower position.
                    attackTarget = unitView.getRepair().getUnitOn(movementTile);
                    if ((!attackTarget.getBattle().isOccupied()) || (unitView.getBattle().getProvince().getDiplomacy().getStatus(attackTarget.getBattle().getProvince()) == DiplomacyStatus.AT_WAR)) {
                        // found a path to the target unit
                        pathBuffer.clear();
                        // This search uses NORMAL_TILE, unlike the reachable branch above.
                        path = unitView.getSupply().findPath(pathBuffer, pathfinder, state, HighlightType.NORMAL_TILE, pathBack[i]);
                        if (path != null) {
                            attacking = true;
                            break;
                        }
                    }
                }
            }

            // make sure movement was found
            if (path == null) {
                // no movement was found
                return null;
            }
        }

        // if there is an attack target, simulate the attack
        int attackerDamage = 0;
        int defenderDamage = 0;
        if (attacking) {
            // check what damage would be done
            Tile attackTargetTile = attackTarget.getMovement().getTile();
            // Range runs from the target to where the attacker will stand. That is its current
            // location when the path has fewer than two positions, and the path's last position
            // otherwise.
            int attackRange;
            if (path.length < 2) {
                // attacking from the same tile
                attackRange = attackTarget.getMovement().getLocation().distanceTo((unitView.getMovement().getLocation()));

            } else {
                // attacking from a destination tile
                attackRange = attackTarget.getMovement().getLocation().distanceTo(path[path.length-1]);
            }

            // The first computeDamage call passes true and concerns unitView; the second passes
            // false and concerns the target. For example, max health 10 with computeDamage 3
            // stores 7, while computeDamage 12 gives -2, which is clamped to 0.
            attackerDamage = unitView.getRepair().getMaxHealth() - unitView.getRepair().computeDamage(state, true, attackTarget, attackTargetTile, attackRange);
            if (attackerDamage < 0) {
                attackerDamage = 0;
            }
            defenderDamage = attackTarget.getRepair().getMaxHealth() - attackTarget.getRepair().computeDamage(state, false, unitView, attackTargetTile, attackRange);
            if (defenderDamage < 0) {
                defenderDamage = 0;
            }

        }

        // prepare the result
        Movement movement = new Movement();
        // Only ids and positions are stored, and the views are looked up again when the packet
        // runs. destination keeps the picked tile even when a pathBack fallback led the path
        // elsewhere.
        movement.unitId = unitView.getTarget();
        movement.type = type;
        movement.path = path;
        movement.destination = (targetTileView == null ? null : targetTileView.getPosition());
        movement.targetUnitId = (attackTarget == null ? null : attackTarget.getTarget());
        movement.attacking = attacking;
        movement.attackerDamage = attackerDamage;
        movement.defenderDamage = defenderDamage;
        return movement;
    }

    @Override
    protected int getTypeId() {
        return 401;
    }

    /**
     * The lookup uses the state passed in here, not the one create was given.
     */
    public Unit getUnit(final GameState state){
        return state.getPieceById(unitId);
    }

    public HexPosition[] getPath() {
        return path;
    }

    /**
     * Null when create had no target tile.
     */
    public Tile getTargetTile(final GameState state){
        return destination != null ? state.getBoard().getTile(destination) : null;
    }

    /**
     * Null when no attack target was kept in create; otherwise looked up by id in the given state.
     */
    public Unit getTargetUnit(final GameState state){
        return targetUnitId != null ? state.getPieceById(targetUnitId) : null;
    }

    public boolean isAttacking() {
        return attacking;
    }

    public int getAttackerDamage() {
        return attackerDamage;
    }

    public int getDefenderDamage() {
        return defenderDamage;
    }

    /**
     * Does a move's bookkeeping without changing the unit's location: movement points, the moved
     * flag, the cleared order and goal, resource upkeep, move experience and facing. A move counts
     * as plain only when the type is not an attack type and the unit cannot attack the target tile
     * or the target unit. Any other move sets movement points to 0.
     */
    public static void applyMovement(final GameState state, final Unit unit, final HighlightType type, final HexPosition[] path, final Tile targetTile, final Unit targetUnit) {
        if ((type != HighlightType.ATTACK_TILE) && (type != HighlightType.ATTACK_UNIT)
                && ((targetTile == null) || (!unit.hasRepair()) || (!unit.getRepair().canTarget(targetTile)))
                && ((targetUnit == null) || (!unit.hasRepair()) || (!unit.getRepair().canAttack(targetUnit)))) {
            // plain movement: deduct the cost of each step
            int cost = 0;
            // Each step charges the cost of the tile being left. Entering an enemy zone raises the
            // running cost to at least max movement minus the next tile's cost. Example with max 6
            // and three positions: path[0] costs 1 and path[1] is in a zone with cost 2. The cost
            // goes to 1, then max(1, 4) = 4, then 4 + 2 = 6, leaving 0 points.
            for (int i = 0; i < path.length - 1; i++) {
                cost += unit.getSupply().getMoveCost(state, path[i]);
                if (unit.hasBattle() && unit.getBattle().isInEnemyZone(state, path[i + 1])) {
                    cost = MathUtil.max(cost, unit.getSupply().getMaxMovement() - unit.getSupply().getMoveCost(state, path[i + 1]));
                }
            }
            unit.getSupply().setMovementPoints(unit.getSupply().getMaxMovement() - cost);
        } else {
            // attacking uses up all movement
            unit.getSupply().setMovementPoints(0);
        }
        // These resets happen for plain moves and attacks alike.
        unit.getSupply().setMoved(true);
        unit.getSupply().setOrder(null);
        unit.getSupply().setGoal(null);

        // consume resources for the movement
        if ((path != null) && (path.length >= 2) && (unit.getSpec().consumesResource()) && (unit.getBattle().isOccupied())) {
            if ((unit.getKind().getElevation() == Elevation.UPPER) && (unit.getSupply().isAirMission())) {
                if (unit.getMovement().isActive()) {
                    Settlement resource = unit.getSpec().getResource();
                    // Upper-elevation units on an air mission pay per mission rather than per
                    // step, and only while active. The charge is upkeep times mission length times
                    // range/10, with integer division; for example upkeep 2, length 3 and range 25
                    // cost 2*3*2 = 12.
                    int remaining = unit.getBattle().getProvince().getResource(resource) - unit.getSpec().getResourceUpkeep() * unit.getSupply().getMissionLength() * (unit.getSpec().getRange() / 10);
                    int amount = remaining < 0 ? 0 : remaining;
                    unit.getBattle().getProvince().setResource(resource, amount);
                }
            } else {
                Settlement resource = unit.getSpec().getResource();
                // Other moves pay upkeep per step; a four-position path with upkeep 2 costs 6.
                int remaining = unit.getBattle().getProvince().getResource(resource) - unit.getSpec().getResourceUpkeep() * (path.length - 1);
                int amount = remaining < 0 ? 0 : remaining;
                unit.getBattle().getProvince().setResource(resource, amount);
            }
        }

        // Move experience is a flat amount per move, not per step.
        if ((state.getSettings().isExperienceEnabled()) && (path.length >= 2)) {
            unit.getSupply().setExperience(unit.getSupply().getExperience() + unit.getSupply().getDefinition().getMoveExperience());
        }
        if (path.length >= 2) {
            // Facing follows only the first step of the path.
            face(unit, path[0], path[1]);
        }
    }

    /** Same as applyMovement. */
    public static void applyMove(final GameState state, final Unit unit, final HighlightType type, final HexPosition[] path, final Tile targetTile, final Unit targetUnit) {
        applyMovement(state, unit, type, path, targetTile, targetUnit);
    }

    /**
     * Starts at index 1 because path[0] is the start position, and only the final step gets
     * lastStep = true. targetTile and targetUnit are not read here.
     */
    public static void moveAlongPath(final GameState state, final Unit unit, final HexPosition[] path, final Tile targetTile, final Unit targetUnit, final boolean refresh) {
        for (int i = 1; i < path.length; i++) {
            moveTo(state, unit, path[i], refresh, i == path.length - 1);
        }
    }

    /**
     * Does nothing when the unit is already on the position or cannot enter the tile. On the last
     * step only, it also does nothing when the tile is unreachable. A successful step turns and
     * moves the unit. An occupied unit that can capture also takes a claimable tile and any
     * unoccupied garrison, then spreads the claim.
     */
    public static void moveTo(final GameState state, final Unit unit, final HexPosition position, final boolean refresh, final boolean lastStep) {
        Tile tile = state.getBoard().getTile(position);
        if ((!unit.getMovement().getLocation().sameAs(tile.getPosition())) && (unit.getMovement().canEnter(state, tile)) && ((!lastStep) || (unit.getMovement().isReachable(state, tile)))) {
            // an unoccupied garrison on the tile gets captured
            Unit garrison = null;
            // The garrison is read before the unit moves in, so the check sees the tile as it was.
            if ((tile.hasGarrison()) && (!tile.getGarrison().getBattle().isOccupied())) {
                garrison = tile.getGarrison();
            }

            // face reads the old location as its from point, so it must run before setLocation.
            face(unit, unit.getMovement().getLocation(), position);
            unit.getMovement().setLocation(state, position);
            if ((unit.hasBattle()) && (unit.getBattle().isOccupied()) && (unit.getSupply().getDefinition().canCapture()) && (tile.isClaimable())) {
                Province province = unit.getBattle().getProvince();
                // Only tiles with no owner, or with an owner at war with the mover, change hands.
                if ((tile.getOwner() == null) || (province.getDiplomacy().getStatus(tile.getOwner()) == DiplomacyStatus.AT_WAR)) {
                    tile.setOwner(province);
                }
                if (garrison != null) {
                    // A captured garrison gains the rules' capture morale and goes back to initial
                    // health; the capture is recorded only for a non-null province.
                    garrison.getMorale().setValue(garrison.getMorale().getValue() + state.getBoard().getRules().getCaptureMorale());
                    garrison.getRepair().setHealth(garrison.getRepair().getInitialHealth());
                    if (province != null) {
                        province.recordCapture();
                    }
                }
                // With range 3 and maxRange 3, the claim spreads up to three hex steps from the
                // entered position.
                claimSurroundingTiles(state, province, position.getX(), position.getY(), 3, 3, refresh);
            }
            state.updateTile(position.getX(), position.getY(), refresh);
        }
    }

    /**
     * Recursively claims tiles that are claimable, ungarrisoned, and either unowned or owned by a
     * province at war with this one. At distance d from the start (range = maxRange - d), a tile
     * changes hands only under two conditions. At least d neighbours must be off the map,
     * unclaimable or already ours, and isEnemyNearby must find nothing within d steps. The start
     * tile always passes the count; d = 3 needs three such neighbours. A tile reached by several
     * routes is tested again each time.
     */
    private static void claimSurroundingTiles(final GameState state, final Province province, final int x, final int y, final int range, final int maxRange, final boolean refresh) {
        WorldMap board = state.getBoard();
        if (board.contains(x, y)) {
            Tile tile = board.getTileAt(x, y);
            if (tile.isClaimable()) {
                if ((!tile.hasGarrison()) && ((tile.getOwner() == null) || (province.getDiplomacy().getStatus(tile.getOwner()) == DiplomacyStatus.AT_WAR))) {
                    // count neighbours that are off the map, unclaimable or already ours
                    int enclosed = 0;
                    for (int i = 0; i < HexDirection.all().length; i++) {
                        HexDirection direction = HexDirection.all()[i];
                        int neighbourX = direction.getDx() + x;
                        // The row offset takes the current x as well, unlike the column offset.
                        int neighbourY = direction.getDy(x) + y;
                        if (board.contains(neighbourX, neighbourY)) {
                            if (!board.getTileAt(neighbourX, neighbourY).isClaimable()) {
                                enclosed++;
                            } else if (province == board.getTileAt(neighbourX, neighbourY).getOwner()) {
                                enclosed++;
                            }
                        } else {
                            enclosed++;
                        }
                    }
                    if ((enclosed >= maxRange - range) && (!isEnemyNearby(state, province, x, y, maxRange - range))) {
                        tile.setOwner(province);
                        state.updateTile(x, y, refresh);
                    }
                }

                // spread out to the neighbours
                int nextRange = range - 1;
                // Recursion stops once range reaches 0, and also at off-map or unclaimable tiles,
                // which do not pass the spread on to their neighbours.
                if (nextRange >= 0) {
                    for (int i = 0; i < HexDirection.all().length; i++) {
                        HexDirection direction = HexDirection.all()[i];
                        claimSurroundingTiles(state, province, x + direction.getDx(), y + direction.getDy(x), nextRange, maxRange, refresh);
                    }
                }
            }
        }
    }

    /**
     * Reports whether any unit within range hex steps of (x, y) is unowned or belongs to a
     * province at war with the given one, counting carried units too. Range 0 checks only (x, y)
     * itself. Off-map and unclaimable tiles are not inspected and do not pass the search on. The
     * method returns true at the first hit; otherwise found stays false.
     */
    private static boolean isEnemyNearby(final GameState state, final Province province, final int x, final int y, final int range) {
        boolean found = false;
        WorldMap board = state.getBoard();
        if (board.contains(x, y)) {
            Tile tile = board.getTileAt(x, y);
            if (tile.isClaimable()) {
                // Each elevation layer of the tile can hold a unit, and every layer is checked.
                for (int i = 0; i < Elevation.all().length; i++) {
                    Unit unit = tile.getUnit(Elevation.all()[i]);
                    if (unit != null) {
                        if (unit.hasBattle()) {
                            Province owner = unit.getBattle().getProvince();
                            // A unit whose battle side has no province counts as an enemy.
                            if ((owner == null) || (province.getDiplomacy().getStatus(owner) == DiplomacyStatus.AT_WAR)) {
                                return true;
                            }
                        }
                        if (unit.hasCargo()) {
                            for (int j = 0; j < unit.getCargo().size(); j++) {
                                Province owner = unit.getCargo().get(j).getBattle().getProvince();
                                if ((owner == null) || (province.getDiplomacy().getStatus(owner) == DiplomacyStatus.AT_WAR)) {
                                    return true;
                                }
                            }
                        }
                    }
                }

                // check the neighbours
                int nextRange = range - 1;
                if (nextRange >= 0) {
                    for (int i = 0; i < HexDirection.all().length; i++) {
                        HexDirection direction = HexDirection.all()[i];
                        if (isEnemyNearby(state, province, direction.getDx() + x, direction.getDy(x) + y, nextRange)) {
                            return true;
                        }
                    }
                    return found;
                }
            }
        }
        return found;
    }

    /**
     * Units without supply are left as they are; the direction points from from toward to.
     */
    public static void face(final Unit unit, final HexPosition from, final HexPosition to) {
        if (unit.hasSupply()) {
            unit.getSupply().setDirection(from.directionTo(to));
        }
    }

    public static void faceTarget(final Unit unit, final HexPosition from, final HexPosition to) {
        if (unit.hasSupply()) {
            HexDirection direction = from.directionTo(to);
            // Profiles that face away turn opposite to the target.
            if (unit.getRepair().getProfile().facesAway()) {
                unit.getSupply().setDirection(direction.opposite());
            } else {
                unit.getSupply().setDirection(direction);
            }
        }
    }

    /**
     * Applies a battle worked out in advance. attackerHealth and defenderHealth are each side's
     * health afterwards, and the damage applied is max health minus that value. Morale and
     * prestige come first, then facing while both units are still placed, then damage and
     * experience. The switch to war follows, then capture or removal at zero health, score and
     * loss records. Both provinces are read before any unit is removed.
     */
    public static void resolveBattle(final GameState state, final Unit attacker, final int attackerHealth, final Unit defender, final int defenderHealth) {
        if (defender.hasMorale()) {
            defender.getMorale().setValue(defender.getMorale().getValue() + state.getBoard().getRules().getBattleMorale());
        }

        // prestige for the outcome
        if ((attackerHealth == 0) && (attacker.hasBattle()) && (attacker.getBattle().isOccupied())) {
            Province province = attacker.getBattle().getProvince();
            province.addPrestige(state, state.getBoard().getRules().getDefeatPrestige());
            province.recordDefeat();
        }
        if ((attackerHealth == 0) && (defender.hasBattle()) && (defender.getBattle().isOccupied())) {
            Province province = defender.getBattle().getProvince();
            province.addPrestige(state, state.getBoard().getRules().getVictoryPrestige());
            province.recordVictory();
        }
        if ((defenderHealth == 0) && (defender.hasBattle()) && (defender.getBattle().isOccupied())) {
            Province province = defender.getBattle().getProvince();
            province.addPrestige(state, state.getBoard().getRules().getDefeatPrestige());
            province.recordDefeat();
        }
        if ((defenderHealth == 0) && (attacker.hasBattle()) && (attacker.getBattle().isOccupied())) {
            Province province = attacker.getBattle().getProvince();
            province.addPrestige(state, state.getBoard().getRules().getVictoryPrestige());
            province.recordVictory();
        }

        // units face each other
        faceTarget(attacker, attacker.getMovement().getLocation(), defender.getMovement().getLocation());
        faceTarget(defender, defender.getMovement().getLocation(), attacker.getMovement().getLocation());

        Province attackerProvince;
        if (attacker.hasBattle()) {
            attackerProvince = attacker.getBattle().getProvince();
        } else {
            attackerProvince = null;
        }
        Province defenderProvince;
        if (defender.hasBattle()) {
            defenderProvince = defender.getBattle().getProvince();
        } else {
            defenderProvince = null;
        }

        // provinces that lost units on either side
        List<Province> attackerLosses = new ArrayList<>(2);
        List<Province> defenderLosses = new ArrayList<>(2);

        // attacker damage, shared with the carried units if applicable
        int attackerDamage = attacker.getRepair().getMaxHealth() - attackerHealth;
        if ((attacker.hasCargo()) && (attacker.getCargo().getType().isDamageShared())) {
            int index = 0;
            int skipped = 0;
            while ((attacker.getCargo().hasUnits()) && (attackerDamage > 0) && (skipped < attacker.getCargo().size())) {
                Unit cargo = attacker.getCargo().get(index);
                if (cargo.hasRepair()) {
                    skipped = 0;
                    attackerDamage--;
                    int health = cargo.getRepair().getHealth() - 1;
                    if (health <= 0) {
                        if ((cargo.hasBattle()) && (cargo.getBattle().isTracked()) && (cargo.getBattle().getProvince() != null)) {
                            attackerLosses.add(cargo.getBattle().getProvince());
                        }
                        state.removeUnit(cargo);
                        // After a removal the later units shift down, so index already names the
                        // next one and only wraps to 0 when it ran past the end.
                        if (index >= attacker.getCargo().size()) {
                            index = 0;
                        }
                    } else {
                        cargo.getRepair().setHealth(health);
                        index = (index + 1) % attacker.getCargo().size();
                    }
                } else {
                    skipped++;
                    index = (index + 1) % attacker.getCargo().size();
                }
            }
        }
        // Only the damage not absorbed by carried units comes off the carrier's current health.
        attacker.getRepair().setHealth(attacker.getRepair().getHealth() - attackerDamage);

        // defender damage, shared with the carried units if applicable
        int defenderDamage = defender.getRepair().getMaxHealth() - defenderHealth;
        // Same round-robin sharing as for the attacker.
        if ((defender.hasCargo()) && (defender.getCargo().getType().isDamageShared())) {
            int index = 0;
            int skipped = 0;
            while ((defender.getCargo().hasUnits()) && (defenderDamage > 0) && (skipped < defender.getCargo().size())) {
                Unit cargo = defender.getCargo().get(index);
                if (cargo.hasRepair()) {
                    skipped = 0;
                    defenderDamage--;
                    int health = cargo.getRepair().getHealth() - 1;
                    if (health <= 0) {
                        if ((cargo.hasBattle()) && (cargo.getBattle().isTracked()) && (cargo.getBattle().getProvince() != null)) {
                            defenderLosses.add(cargo.getBattle().getProvince());
                        }
                        state.removeUnit(cargo);
                        if (index >= defender.getCargo().size()) {
                            index = 0;
                        }
                    } else {
                        cargo.getRepair().setHealth(health);
                        index = (index + 1) % defender.getCargo().size();
                    }
                } else {
                    skipped++;
                    index = (index + 1) % defender.getCargo().size();
                }
            }
        }
        defender.getRepair().setHealth(defender.getRepair().getHealth() - defenderDamage);

        // battle experience
        if (state.getSettings().isExperienceEnabled()) {
            if (attacker.hasSupply()) {
                attacker.getSupply().setExperience(attacker.getSupply().getExperience() + attacker.getSupply().getDefinition().getBattleExperience());
            }
            if (attacker.hasCargo()) {
                for (int i = 0; i < attacker.getCargo().size(); i++) {
                    Unit cargo = attacker.getCargo().get(i);
                    Order supply = cargo.getSupply();
                    int experience = cargo.getSupply().getExperience();
                    supply.setExperience(cargo.getSupply().getDefinition().getBattleExperience() + experience);
                }
            }
            if (defender.hasSupply()) {
                defender.getSupply().setExperience(defender.getSupply().getExperience() + defender.getSupply().getDefinition().getBattleExperience());
            }
            if (defender.hasCargo()) {
                for (int i = 0; i < defender.getCargo().size(); i++) {
                    Unit cargo = defender.getCargo().get(i);
                    Order supply = cargo.getSupply();
                    int experience = cargo.getSupply().getExperience();
                    supply.setExperience(cargo.getSupply().getDefinition().getBattleExperience() + experience);
                }
            }
        }

        // The defender's morale status is set after every battle, whatever the outcome.
        if (defender.hasMorale()) {
            defender.getMorale().setStatus(2);
        }

        // an attack means war
        if ((attackerProvince != null) && (defenderProvince != null) && (attackerProvince.getDiplomacy().getStatus(defenderProvince) != DiplomacyStatus.AT_WAR)) {
            attackerProvince.getDiplomacy().setStatus(defenderProvince, DiplomacyStatus.AT_WAR);
            attackerProvince.getDiplomacy().setDuration(defenderProvince, 0);
            defenderProvince.getDiplomacy().setStatus(attackerProvince, DiplomacyStatus.AT_WAR);
            defenderProvince.getDiplomacy().setDuration(attackerProvince, 0);
        }

        // attacker destroyed or captured?
        if (attacker.getRepair().getHealth() == 0) {
            if ((attacker.hasBattle()) && (attacker.getBattle().getDetection().isCapturable())) {
                if ((attacker.getBattle().isOccupied()) && (attacker.hasMorale())) {
                    attacker.getBattle().getProvince().recordSurrender();
                }
                attacker.getBattle().setOwner(null);
                attacker.getRepair().setHealth(1);
                if (attacker.hasCargo()) {
                    // Takes index 0 each time, relying on removeUnit to drop the unit from the
                    // cargo list so the loop ends.
                    while (attacker.getCargo().size() > 0) {
                        Unit cargo = attacker.getCargo().get(0);
                        if ((cargo.hasBattle()) && (cargo.getBattle().isTracked()) && (cargo.getBattle().getProvince() != null)) {
                            attackerLosses.add(cargo.getBattle().getProvince());
                        }
                        state.removeUnit(cargo);
                    }
                }
            } else {
                if ((attacker.hasBattle()) && (attacker.getBattle().isTracked()) && (attacker.getBattle().getProvince() != null)) {
                    attackerLosses.add(attacker.getBattle().getProvince());
                }
                state.removeUnit(attacker);
            }
            if (defender.hasSupply()) {
                defender.getSupply().setScore(defender.getSupply().getScore() + state.getBoard().getRules().getKillScore());
            }
        } else if (defender.hasSupply()) {
            defender.getSupply().setScore(defender.getSupply().getScore() + state.getBoard().getRules().getBattleScore());
        }

        // defender destroyed or captured?
        if (defender.getRepair().getHealth() == 0) {
            if ((defender.hasBattle()) && (defender.getBattle().getDetection().isCapturable())) {
                if ((defender.getBattle().isOccupied()) && (defender.hasMorale())) {
                    defender.getBattle().getProvince().recordSurrender();
                }
                defender.getBattle().setOwner(null);
                defender.getRepair().setHealth(1);
                if (defender.hasCargo()) {
                    while (defender.getCargo().size() > 0) {
                        Unit cargo = defender.getCargo().get(0);
                        if ((cargo.hasBattle()) && (cargo.getBattle().isTracked()) && (cargo.getBattle().getProvince() != null)) {
                            defenderLosses.add(cargo.getBattle().getProvince());
                        }
                        state.removeUnit(cargo);
                    }
                }
            } else {
                if ((defender.hasBattle()) && (defender.getBattle().isTracked()) && (defender.getBattle().getProvince() != null)) {
                    defenderLosses.add(defender.getBattle().getProvince());
                }
                state.removeUnit(defender);
            }
            if (attacker.hasSupply()) {
                attacker.getSupply().setScore(attacker.getSupply().getScore() + state.getBoard().getRules().getKillScore());
            }
        } else if (attacker.hasSupply()) {
            attacker.getSupply().setScore(attacker.getSupply().getScore() + state.getBoard().getRules().getBattleScore());
        }

        // record losses only when one side alone lost units
        if ((attackerLosses.size() >= 1) && (defenderLosses.size() == 0)) {
            for (int i = 0; i < attackerLosses.size(); i++) {
                attackerLosses.get(i).recordLossAgainst(defenderProvince);
            }
        }
        if ((defenderLosses.size() >= 1) && (attackerLosses.size() == 0)) {
            for (int i = 0; i < defenderLosses.size(); i++) {
                defenderLosses.get(i).recordLossAgainst(attackerProvince);
            }
        }
    }

    @Override
    protected void onPrepare(final GameState state) {
        // Only the bookkeeping runs here; the unit's position changes in onFinish.
        applyMovement(state, getUnit(state), type, path, getTargetTile(state), getTargetUnit(state));
    }

    @Override
    protected void onFinish(final GameState state) {
        Unit unit = getUnit(state);
        if (unit != null) {
            // continue from the last path position the unit is already on
            int index = path.length - 1;
            while (true) {
                if (index < 0) {
                    index = 0;
                    break;
                }
                if (unit.getMovement().getLocation().sameAs(path[index])) {
                    break;
                }
                index--;
            }
            for (; index < path.length; index++) {
                moveTo(state, unit, path[index], true, index == path.length - 1);
            }

            if (isAttacking()) {
                Unit target = getTargetUnit(state);
                // A battle runs only when the units stand on different positions and at least one
                // stored value differs from that side's max health.
                if ((unit != null) && (target != null) && (!unit.getMovement().getLocation().sameAs(target.getMovement().getLocation())) && ((unit.getRepair().getMaxHealth() != getAttackerDamage()) || (target.getRepair().getMaxHealth() != getDefenderDamage()))) {
                    // no battle if a side was already captured
                    boolean attackerCaptured = (getAttackerDamage() == 0) && (unit.getRepair().getMaxHealth() == 1) && (unit.hasBattle()) && (unit.getBattle().getDetection().isCapturable()) && (unit.getBattle().getProvince() == null);
                    boolean defenderCaptured = (getDefenderDamage() == 0) && (target.getRepair().getMaxHealth() == 1) && (target.hasBattle()) && (target.getBattle().getDetection().isCapturable()) && (target.getBattle().getProvince() == null);
                    if ((!attackerCaptured) && (!defenderCaptured)) {
                        resolveBattle(state, unit, getAttackerDamage(), target, getDefenderDamage());
                    }
                }

                // move onto the final tile if it is free now
                Unit survivor = getUnit(state);
                if ((survivor != null) && (path.length >= 2)) {
                    moveTo(state, survivor, path[path.length - 1], true, true);
                }
            }
        }
    }

    // names the board renderer (map.render.BattleMotion) plays the move and combat steps under

    /** Same as moveTo: steps the unit onto the position of its path. */
    public static void stepOntoTile(final GameState state, final Unit unit, final HexPosition position, final boolean refresh, final boolean lastStep) {
        moveTo(state, unit, position, refresh, lastStep);
    }

    /** Same as face. */
    public static void setFacing(final Unit unit, final HexPosition from, final HexPosition to) {
        face(unit, from, to);
    }

    /** Same as faceTarget. */
    public static void setEdgeFacing(final Unit unit, final HexPosition from, final HexPosition to) {
        faceTarget(unit, from, to);
    }

    /** Same as resolveBattle. */
    public static void resolveCombat(final GameState state, final Unit attacker, final int attackerHealth, final Unit defender, final int defenderHealth) {
        resolveBattle(state, attacker, attackerHealth, defender, defenderHealth);
    }

    /** Same as isAttacking. */
    public boolean isAttack() {
        return isAttacking();
    }
}
