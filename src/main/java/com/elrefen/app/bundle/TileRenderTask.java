package com.elrefen.app.bundle;

import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.formation.ComputerPosition;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.color.ColorFilter;
import com.elvovex.lib.color.HsbColor;

/**
 * Background listener holding every setting a tile render needs; once its layers have loaded it
 * posts a TileRenderJob to the screen.
 */
class TileRenderTask extends ThreadedListener {

    /**
     * Must be present; the render job reads its bitmap without a null check. The other three
     * layers may be null.
     */
    final ValueHolder baseLayer;
    final ValueHolder overlayLayer;
    final ValueHolder shadowLayer;
    final ValueHolder highlightLayer;
    final String[] colorCodes;
    final ComputerPosition palette;
    final HsbColor effects;
    final ColorFilter postFilter;
    final String[] paletteCodes;
    final int tileWidth;
    final int tileHeight;
    final PieceGraphics tileSink;
    final boolean useMask;
    final boolean useBorder;
    final int cellX;
    final int cellY;
    final int shadeA;
    final int shadeB;
    final int lightA;
    final int lightB;
    final boolean flip;
    final int variantA;
    final int variantB;
    final int variantC;
    /**
     * Passed on when reporting a render failure, so the failure can be told apart.
     */
    final int errorCode;

    final ModuleConfigParser owner;

    TileRenderTask(final ModuleConfigParser owner, final ValueHolder baseLayer, final ValueHolder overlayLayer, final ValueHolder shadowLayer, final ValueHolder highlightLayer, final String[] colorCodes, final ComputerPosition palette, final HsbColor effects, final ColorFilter postFilter, final String[] paletteCodes, final int tileWidth, final int tileHeight, final PieceGraphics tileSink, final boolean useMask, final boolean useBorder, final int cellX, final int cellY, final int shadeA, final int shadeB, final int lightA, final int lightB, final boolean flip, final int variantA, final int variantB, final int variantC, final int errorCode) {
        this.owner = owner;
        this.baseLayer = baseLayer;
        this.overlayLayer = overlayLayer;
        this.shadowLayer = shadowLayer;
        this.highlightLayer = highlightLayer;
        this.colorCodes = colorCodes;
        this.palette = palette;
        this.effects = effects;
        this.postFilter = postFilter;
        this.paletteCodes = paletteCodes;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.tileSink = tileSink;
        this.useMask = useMask;
        this.useBorder = useBorder;
        this.cellX = cellX;
        this.cellY = cellY;
        this.shadeA = shadeA;
        this.shadeB = shadeB;
        this.lightA = lightA;
        this.lightB = lightB;
        this.flip = flip;
        this.variantA = variantA;
        this.variantB = variantB;
        this.variantC = variantC;
        this.errorCode = errorCode;
    }

    @Override
    public void doProgress(final float rate) {
    }

    /**
     * Pixel work runs as a job posted to the screen, not on the listener's own thread.
     */
    @Override
    public void doDone() {
        Services.getScreen().post(new TileRenderJob(this));
    }

    @Override
    public void doError(final TaskException ex) {
        ModuleConfigParser.failWith(this.owner, ex);
    }
}
