/*
 * Holds what is needed to build one tile graphic from a config line: the layer holders, colour
 * codes, schema, an HSB colour used for recolouring, a post filter, the line's tokens, tileX and
 * tileY, and the terrain settings. As a ThreadedListener it waits for the layer loads. On doDone
 * it posts a TileRenderJob to the screen, and that job reads these fields. On doError it hands the
 * error to ModuleConfigParser.failWith.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.formation.ComputerPosition;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.color.ColorFilter;
import com.elvovex.lib.color.HsbColor;

class TileRenderTask extends ThreadedListener {

    /**
     * baseLayer must hold a Bitmap once loading is done; the other three holders may be null, and
     * TileRenderJob then skips that layer.
     */
    final ValueHolder baseLayer;
    final ValueHolder overlayLayer;
    final ValueHolder shadowLayer;
    final ValueHolder highlightLayer;
    /**
     * If the first code starts with 's', the tile gets no colour list; otherwise every code must
     * parse as an int.
     */
    final String[] colorCodes;
    final ComputerPosition schema;
    /**
     * The job overwrites its RGB and scales its brightness for each recoloured pixel, so after a
     * render it holds the state from the last such pixel.
     */
    final HsbColor effects;
    final ColorFilter postFilter;
    /**
     * When there are at least five tokens, the tokens from index 5 on form an animation spec.
     */
    final String[] lineTokens;
    final int tileX;
    final int tileY;
    final PieceGraphics graphics;
    final boolean annexed;
    final boolean limited;
    final int interval;
    final int range;
    final int asLand;
    final int beachDownsurge;
    final int terrainHigh;
    final int terrainLow;
    final boolean orientate;
    final int maxTemp;
    final int minTemp;
    final int minWater;
    /**
     * The config line number, passed on when reporting a render failure.
     */
    final int lineNo;

    final ModuleConfigParser owner;

    TileRenderTask(final ModuleConfigParser owner, final ValueHolder baseLayer, final ValueHolder overlayLayer, final ValueHolder shadowLayer, final ValueHolder highlightLayer, final String[] colorCodes, final ComputerPosition schema, final HsbColor effects, final ColorFilter postFilter, final String[] lineTokens, final int tileX, final int tileY, final PieceGraphics graphics, final boolean annexed, final boolean limited, final int interval, final int range, final int asLand, final int beachDownsurge, final int terrainHigh, final int terrainLow, final boolean orientate, final int maxTemp, final int minTemp, final int minWater, final int lineNo) {
        this.owner = owner;
        this.baseLayer = baseLayer;
        this.overlayLayer = overlayLayer;
        this.shadowLayer = shadowLayer;
        this.highlightLayer = highlightLayer;
        this.colorCodes = colorCodes;
        this.schema = schema;
        this.effects = effects;
        this.postFilter = postFilter;
        this.lineTokens = lineTokens;
        this.tileX = tileX;
        this.tileY = tileY;
        this.graphics = graphics;
        this.annexed = annexed;
        this.limited = limited;
        this.interval = interval;
        this.range = range;
        this.asLand = asLand;
        this.beachDownsurge = beachDownsurge;
        this.terrainHigh = terrainHigh;
        this.terrainLow = terrainLow;
        this.orientate = orientate;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.minWater = minWater;
        this.lineNo = lineNo;
    }

    @Override
    public void doProgress(final float rate) {
    }

    @Override
    public void doDone() {
        // Rendering is posted to the screen's queue instead of running inside this listener
        // callback.
        Services.getScreen().post(new TileRenderJob(this));
    }

    @Override
    public void doError(final TaskException ex) {
        ModuleConfigParser.failWith(this.owner, ex);
    }
}
