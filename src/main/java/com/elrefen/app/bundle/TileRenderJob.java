/*
 * Recolours a tile's loaded layers and packs them into a Formation for the owning TileRenderTask.
 * It reads the layers and settings from that task and parses the colour codes. It then walks every
 * pixel twice, once for the base layer and once for the shadow layer, clearing transparent pixels
 * and recolouring marker colours through the shared HsbColor; when the schema has a battle, tint
 * canvases record the recoloured pixels. The layers are then post-filtered, cut into placements as
 * animations or as still images depending on the line token count, and handed to the PieceGraphics
 * before finishIfDone.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.formation.Formation;
import com.elrefen.app.formation.Placement;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.graphics.animation.AnimationLoader;

/**
 * A DelayedTask posted by TileRenderTask.doDone; the task it holds is its only input.
 */
class TileRenderJob extends DelayedTask {

    private final TileRenderTask owner;

    TileRenderJob(final TileRenderTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any exception, including bad colour codes, is reported together with the task's line
        // number instead of being thrown.
        try {
            // The base holder is read without a null check and must hold a Bitmap; each of the
            // other three holders may be null and then gives a null layer.
            Bitmap base = (Bitmap) this.owner.baseLayer.value;
            Bitmap over = this.owner.overlayLayer != null ? (Bitmap) this.owner.overlayLayer.value : null;
            Bitmap shade = this.owner.shadowLayer != null ? (Bitmap) this.owner.shadowLayer.value : null;
            Bitmap glow = this.owner.highlightLayer != null ? (Bitmap) this.owner.highlightLayer.value : null;
            String[] tokens = this.owner.colorCodes;
            final int[] colors;
            // A first code starting with 's' yields an empty colour list; otherwise each code is
            // parsed, so codes "12" and "7" give 12 and 7. An empty first code or a non-number
            // throws and lands in the catch below.
            if (tokens[0].charAt(0) == 's') {
                colors = new int[0];
            } else {
                colors = new int[tokens.length];
                for (int index = 0; index < this.owner.colorCodes.length; index++) {
                    colors[index] = Integer.parseInt(this.owner.colorCodes[index]);
                }
            }
            int width = base.getWidth();
            int height = base.getHeight();
            Bitmap backdrop;
            Bitmap shadowCanvas;
            // Tint canvases exist only when the schema has a battle; a shadow tint canvas is also
            // only made when there is a shadow layer.
            if (this.owner.schema.hasBattle()) {
                // Both tint canvases match the base image's size, because they are written at the
                // same pixel coordinates as the base.
                backdrop = Bitmap.create(width, height);
                if (shade != null) {
                    shadowCanvas = Bitmap.create(width, height);
                } else {
                    shadowCanvas = null;
                }
            } else {
                backdrop = null;
                shadowCanvas = null;
            }
            Bitmap battleTint;
            battleTint = backdrop;

            // The pixel loop reads these local names; each points at the same object as its source
            // variable.
            Bitmap palOverlay = over;
            Bitmap shadoverlay = shade;
            Bitmap shadCanvas = shadowCanvas;

            // Every pixel is visited once per layer, and the passes write the layers in place, so
            // the base and shadow bitmaps held by the task are themselves changed.
            for (int py = 0; py < height; py++) {
                for (int px = 0; px < width; px++) {
                    // pass 0 handles the base image, pass 1 the shadow image
                    for (int L = 0; L < 2; L++) {
                        Bitmap layer = L == 0 ? base : shadoverlay;
                        if (layer != null) {
                            int mask = layer.getPixel(px, py);
                            // fully transparent pixels are cleared to 0
                            if ((mask & -16777216) == 0) {
                                layer.setPixel(px, py, 0);
                            }
                            // The base pass writes tints to the backdrop and takes its glow from
                            // the overlay layer; the shadow pass writes to the shadow canvas and
                            // takes its glow from the highlight layer.
                            Bitmap tintLayer = L == 0 ? battleTint : shadCanvas;
                            Bitmap glowLayer = L == 0 ? palOverlay : glow;
                            // When a glow layer exists, its non-zero pixels drive the recolouring,
                            // and the layer's own marker colours below are not checked.
                            if (glowLayer != null) {
                                int or = glowLayer.getPixel(px, py);
                                // The glow pixel is cleared under the same transparency test as
                                // the layer pixel and then read again, so a cleared pixel reads 0
                                // and is skipped.
                                if ((or & 255 << 24) == 0) {
                                    glowLayer.setPixel(px, py, 0);
                                }
                                or = glowLayer.getPixel(px, py);
                                if (or != 0) {
                                    // The glow colour is turned to grey, loaded into the shared
                                    // HsbColor and brightened by 1.35 times; a brightness of 0.5
                                    // after setRgb becomes 0.675.
                                    int colored = ColorMath.toGrayscale(or);
                                    this.owner.effects.setRgb(colored);
                                    this.owner.effects.setBrightness(this.owner.effects.getBrightness() * 1.35f);
                                    colored = this.owner.effects.toRgb();
                                    // The recoloured value is alpha-blended over the layer pixel,
                                    // while the tint canvas gets the unblended value.
                                    layer.setPixel(px, py, ColorMath.alphaBlend(layer.getPixel(px, py), colored));
                                    if (tintLayer != null) {
                                        tintLayer.setPixel(px, py, colored);
                                    }
                                }
                            } else {
                                // The pixel is read again because the transparency step above may
                                // have set it to 0.
                                mask = layer.getPixel(px, py);
                                switch (mask) {
                                    // mask colours that are recoloured through the effects colour
                                    case -14811106:
                                    case -13828051:
                                    case -12844996:
                                    case -11861941:
                                    case -10878886:
                                    case -9895831:
                                    case -8912776:
                                    case -7929721:
                                    case -6946666:
                                    case -5963611:
                                    case -4980556:
                                    case -3997501:
                                    case -3014446:
                                    case -2031391:
                                    case -1048336:
                                    case -65281:
                                    case -61697:
                                    case -57857:
                                    case -54017:
                                    case -50433:
                                    case -46593:
                                    case -42753:
                                    case -39169:
                                    case -35329:
                                    case -31489:
                                    case -27905:
                                    case -24065:
                                    case -20225:
                                    case -16641:
                                    case -12801:
                                    case -8961:
                                    case -5121: {
                                        // Marker pixels get the same grey-and-brighten recolouring
                                        // as glow pixels, but the result replaces the layer pixel
                                        // outright instead of being blended.
                                        int colored = ColorMath.toGrayscale(mask);
                                        this.owner.effects.setRgb(colored);
                                        this.owner.effects.setBrightness(this.owner.effects.getBrightness() * 1.35f);
                                        colored = this.owner.effects.toRgb();
                                        layer.setPixel(px, py, colored);
                                        if (tintLayer != null) {
                                            tintLayer.setPixel(px, py, colored);
                                        }
                                        break;
                                    }
                                    // This marker becomes a fixed colour in the base pass and is
                                    // cleared in the shadow pass; no tint canvas is written for
                                    // it.
                                    case -21760:
                                        if (L == 0) {
                                            layer.setPixel(px, py, -1879048192);
                                        } else {
                                            layer.setPixel(px, py, 0);
                                        }
                                        break;
                                    // This marker is cleared in both passes.
                                    case -256:
                                        layer.setPixel(px, py, 0);
                                        break;
                                    // Any other colour is kept as loaded.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            Bitmap unitImage = base;
            Bitmap unitShadow = shade;
            Bitmap unitMask = backdrop;
            Bitmap unitShadowMask = shadowCanvas;
            // The post filter runs after recolouring, on the base and shadow layers only; the tint
            // canvases stay unfiltered.
            if (this.owner.postFilter != null) {
                this.owner.postFilter.filterImage(base);
                if (shade != null) {
                    this.owner.postFilter.filterImage(shade);
                }
            }
            Placement unitImg;
            Placement mskImg;
            Placement shadImg;
            Placement shadMskImg;
            // With five or more line tokens, tokens from index 5 on are joined with spaces into
            // an animation spec. With exactly five the spec is empty.
            if (this.owner.lineTokens.length >= 5) {
                StringBuilder ins = new StringBuilder(256);
                for (int i2 = 5; i2 < this.owner.lineTokens.length; i2++) {
                    ins.append(this.owner.lineTokens[i2]);
                    if (i2 < this.owner.lineTokens.length - 1) {
                        ins.append(' ');
                    }
                }
                // The base image is loaded with the joined spec. Each other layer that is present
                // gets an animation with the same frame width, height and duration, and the base's
                // frame sequence is copied in order, so frame j of every layer uses the same frame
                // index. With a sequence of 4 frames, each copy gets 4 indexed frames.
                Animation alpha = AnimationLoader.load(unitImage, ins.toString());
                Animation anim = null;
                if (unitMask != null) {
                    anim = Animation.createCounted(unitMask, alpha.getFrameWidth(), alpha.getFrameHeight(), alpha.getFrameDuration());
                    for (int j = 0; j < alpha.getSequenceLength(); j++) {
                        anim.createIndexed(alpha.getSequenceFrame(j));
                    }
                }
                Animation aShad = null;
                if (unitShadow != null) {
                    aShad = Animation.createCounted(unitShadow, alpha.getFrameWidth(), alpha.getFrameHeight(), alpha.getFrameDuration());
                    for (int j = 0; j < alpha.getSequenceLength(); j++) {
                        aShad.createIndexed(alpha.getSequenceFrame(j));
                    }
                }
                Animation amIn = null;
                if (unitShadowMask != null) {
                    amIn = Animation.createCounted(unitShadowMask, alpha.getFrameWidth(), alpha.getFrameHeight(), alpha.getFrameDuration());
                    for (int j = 0; j < alpha.getSequenceLength(); j++) {
                        amIn.createIndexed(alpha.getSequenceFrame(j));
                    }
                }
                // Each animation, or null where its layer is absent, is turned into a Placement
                // using the task's tileX and tileY.
                unitImg = MapIncludeLoader.extractImage(alpha, this.owner.tileX, this.owner.tileY);
                mskImg = MapIncludeLoader.extractImage(anim, this.owner.tileX, this.owner.tileY);
                shadImg = MapIncludeLoader.extractImage(aShad, this.owner.tileX, this.owner.tileY);
                shadMskImg = MapIncludeLoader.extractImage(amIn, this.owner.tileX, this.owner.tileY);
            } else {
                // With fewer than five tokens, the four bitmaps are used as still images, again
                // with null for absent layers.
                unitImg = MapIncludeLoader.extractBootImage(unitImage, this.owner.tileX, this.owner.tileY);
                mskImg = MapIncludeLoader.extractBootImage(unitMask, this.owner.tileX, this.owner.tileY);
                shadImg = MapIncludeLoader.extractBootImage(unitShadow, this.owner.tileX, this.owner.tileY);
                shadMskImg = MapIncludeLoader.extractBootImage(unitShadowMask, this.owner.tileX, this.owner.tileY);
            }
            // Formation.create takes the placements in the order image, mask, shadow, shadow mask,
            // followed by the task's remaining settings; the result is stored under the parsed
            // colours before finishIfDone.
            this.owner.graphics.setGraphic(colors, Formation.create(unitImg, mskImg, shadImg, shadMskImg, this.owner.annexed, this.owner.limited, this.owner.interval, this.owner.range, this.owner.asLand, this.owner.beachDownsurge, this.owner.terrainHigh, this.owner.terrainLow, this.owner.orientate, this.owner.maxTemp, this.owner.minTemp, this.owner.minWater));
            this.owner.owner.finishIfDone();
        } catch (final Exception ex) {
            // Failures are reported through reportError together with the config line number
            // instead of going to failWith.
            ModuleConfigParser.reportError(this.owner.owner, new TaskException(ex, "Error encountered."), this.owner.lineNo);
        }
    }
}
