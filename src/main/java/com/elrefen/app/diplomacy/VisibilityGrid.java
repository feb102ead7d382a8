package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.format.quantity.BitSet;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.properties.ObjectList;

/**
 * Per-province fog of war: row-major bitsets over a width by height map, plus the set of provinces
 * whose information is shared.
 */
public final class VisibilityGrid {

    public static final KeyValueCodec SERIALIZER = new VisibilityGridSerializer();

    Province owner;
    int width;
    int height;
    BitSet visible;
    BitSet discovered;
    ObjectList links;

    public static VisibilityGrid create(Province owner, int mw, int mh) {
        final VisibilityGrid result = new VisibilityGrid();
        result.init(mw, mh);
        result.owner = owner;
        result.links = new ObjectList(128);
        return result;
    }

    /**
     * Both bitsets start all true and are replaced on every call, so re-initializing discards
     * earlier state.
     */
    public void init(int mw, int mh) {
        this.width = mw;
        this.height = mh;
        this.visible = new BitSet(mw * mh, true);
        this.discovered = new BitSet(mw * mh, true);
    }

    public void link(Province nation) {
        links.addUnique(nation);
    }

    public boolean isVisible(HexPosition position) {
        return isVisibleAt(position.getColumn(), position.getRow());
    }

    /**
     * Coordinates outside the map are never visible. The index is y * width + x; on a 10-wide map,
     * (3, 2) maps to bit 23.
     */
    public boolean isVisibleAt(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return false;
        }
        return visible.get(this.width * y + x);
    }

    /**
     * A unit is visible if its tile is visible, if it has no supply, or if it is in a battle owned
     * by this province. A null unit is never visible.
     */
    public boolean isVisible(Unit viewUnit) {
        boolean result = false;
        if (viewUnit != null) {
            if (this.isVisible(viewUnit.getMovement().getPosition())) {
                result = true;
            }
            else if (!viewUnit.hasSupply()) {
                result = true;
            }
            else if (viewUnit.hasBattle() && viewUnit.getBattle().getOwner() == this.owner) {
                result = true;
            }
        }

        return result;
    }

    public void fill(boolean value) {
        visible.fill(value);
    }

    /**
     * Writes outside the map are silently ignored.
     */
    public void setVisibleAt(boolean value, int x, int y) {
        if (x >= 0 && y >= 0 && x < width && y < height) {
            visible.set(this.width * y + x, value);
        }
    }

    /**
     * Counts discovered tiles, not visible ones.
     */
    public int countVisible() {
        int result = 0;
        for (int y = 0; y < this.height; ++y) {
            for (int x = 0; x < this.width; ++x) {
                result = this.isDiscoveredAt(x, y) ? ++result : result;
            }
        }
        return result;
    }

    public boolean isDiscovered(HexPosition position2) {
        return isDiscoveredAt(position2.getColumn(), position2.getRow());
    }

    public boolean isDiscoveredAt(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return false;
        }
        return discovered.get(this.width * y + x);
    }

    /**
     * A null nation always counts as linked.
     */
    public boolean hasLink(Province nation) {
        return nation == null ? true : links.contains(nation);
    }

    /**
     * A null bundle counts as visible. Otherwise any single linked item is enough.
     */
    public boolean anyVisible(TradeBundle included) {
        boolean result = false;

        if (included == null) {
            result = true;
        }
        else {
            for (int i = 0; i < included.size(); ++i) {
                if (this.hasLink(included.getItem(i))) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Rebuilds the links from scratch. Wizard mode reveals everything and links every nation.
     * Otherwise only the owner and nations whose diplomatic status is set and not neutral are
     * linked.
     */
    public void refresh(GameState gs, boolean wizardMode) {
        discovered.fill(wizardMode);
        if (wizardMode) {
            links.clear();
            links.add(this.owner);
            // The owner is added again here if it appears in the game's nation list.
            for (int i = 0; i < gs.getCount(); ++i) {
                links.add(gs.getNationAt(i));
            }
        }
        else {
            links.clear();
            links.add(this.owner);
            for (int i = 0; i < gs.getCount(); ++i) {
                if (this.owner != gs.getNationAt(i)) {
                    final DiplomacyStatus status = this.owner.getDiplomacy().getStatus(gs.getNationAt(i));
                    if (status != null && status != DiplomacyStatus.NEUTRAL) {
                        links.add(gs.getNationAt(i));
                    }
                }
            }
        }
    }

    /**
     * The tile is written to discovered without a bounds check. Its owner and every battle owner
     * on any elevation get linked.
     */
    public void markRevealed(Tile item) {
        discovered.set(item.getPosition().getRow() * this.width + item.getPosition().getColumn(), true);

        if (item.getOwner() != null) {
            linkIfPresent(item.getOwner());
        }
        for (int k = 0; k < Elevation.getAll().length; ++k) {
            final Unit currentUnit = item.getUnitFor(Elevation.getAll()[k]);
            if (currentUnit != null && currentUnit.hasBattle())
                linkIfPresent(currentUnit.getBattle().getOwner());
        }
    }

    /**
     * Drops every link to the nation, which has left the match.
     */
    public void unlink(Province nation) {
        while (links.remove(nation)) {
        }
    }

    /**
     * Unlike link, this adds without checking for duplicates.
     */
    public void linkIfPresent(Province owner) {
        if (owner != null)
            links.add(owner);
    }


    /** Same as isDiscovered: whether the nation has explored the position. */
    public boolean isExplored(HexPosition position) {
        return isDiscovered(position);
    }

    /**
     * Sizes the grid to the state's board and shows every tile, or hides every tile when hidden
     * is set.
     */
    public void reset(GameState gs, boolean hidden) {
        init(gs.getBoard().getWidth(), gs.getBoard().getHeight());
        fill(!hidden);
    }

    /**
     * Sizes the grid to a resized board, as the board keeps its tiles: a tile that stays on the map keeps what the
     * nation sees and has discovered there; a new tile is hidden where the state's exploration fog is on, as reset
     * hides it, and undiscovered until visibility is refreshed.
     */
    public void resize(GameState gs, int mw, int mh) {
        final BitSet oldVisible = visible;
        final BitSet oldDiscovered = discovered;
        final int oldWidth = width;
        final int oldHeight = height;
        init(mw, mh);
        fill(!gs.getRuleSet().isFogEnabled());
        discovered.fill(false);
        for (int y = 0; y < Math.min(mh, oldHeight); y++) {
            for (int x = 0; x < Math.min(mw, oldWidth); x++) {
                visible.set(y * mw + x, oldVisible.get(y * oldWidth + x));
                discovered.set(y * mw + x, oldDiscovered.get(y * oldWidth + x));
            }
        }
    }

    /**
     * Shows the tile if it is hidden, hides it if it is visible.
     */
    public void toggle(Tile tile) {
        int x = tile.getPosition().getColumn();
        int y = tile.getPosition().getRow();
        setVisibleAt(!isVisibleAt(x, y), x, y);
    }

    /** Whether the nation is known to this grid's owner, as hasLink. */
    public boolean contains(Province nation) {
        return hasLink(nation);
    }

  /** Whether the position is in sight, as isVisible. */
  public boolean canEnter(HexPosition position) {
    return isVisible(position);
  }

  /** Same as isVisibleAt. */
  public boolean isVisible(int x, int y) {
    return isVisibleAt(x, y);
  }

  /** Same as isVisible(Unit). */
  public boolean canSee(Unit unit) {
    return isVisible(unit);
  }

  /** Whether the position has been discovered, as isDiscovered. */
  public boolean contains(HexPosition position) {
    return isDiscovered(position);
  }

  /** Whether the cell has ever been seen, as isDiscoveredAt. */
  public boolean isSeen(int x, int y) {
    return isDiscoveredAt(x, y);
  }
}
