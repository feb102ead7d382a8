/*
 * Demo layout that paints a fixed set of images, meshes, gradients, rounded rectangles, ellipses
 * and decorated text at hard-coded coordinates. Every drawing resource is built once in field
 * initializers when an instance is created, so paint only issues draw calls against them. It
 * reports zero for every column width, row height and preferred size, so its placement depends on
 * whatever hosts it. The screen reference given to the constructor is the only state taken from
 * the caller.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.ScalableBitmap;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.font.shape.Ellipse;
import com.elvovex.lib.font.shape.Glyph;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.font.shape.ShapeDrawer;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.layout.BaseLayout;

class ShapesDemo extends BaseLayout {

    final ShowFailureDialogAction screen;

    /**
     * Decoded from embedded bytes through the shared resources service; paint uses it both as a
     * plain image and as the fill source for the glyph mesh.
     */
    private ScalableBitmap bitmap = Services.getResources().decode(Base64Codec.decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAEG0lEQVQIHQEQBO/7AP8AAP+TcF3/m3pn/6WCb/+kgGz/mnVh/5pyXv+geGH/i21Z/4lqWv+FaVz/Wkg9/452af+ul4v/po6A/wCu8P8AuZ2L/7mbiP+7nov/waKR/8Gkkf+/oI3/wqKQ/8alkP/MsJ7/xKmX/7uklv+LcGT/nYZ7/62Yjf+ghnr/noV2/wCukH7/spR+/7SUgP+1k4D/t5eC/7ydiP/Anov/vJqD/7yagv+xkHv/t5uL/4lvYP+UfW//qZSJ/6KOgv+eiXv/AK6Off+0loL/tZeC/7STgP+5moX/v6CN/7+dif+1kXr/w6KG/7qXgP/BpZT/kHNk/4VtYf+WfnP/k3tw/5B6bP8Au56N/7qdif+5m4b/tpaD/7ubiP/BpJH/waGO/7qXgP+/m4P/sY52/7aYg/9zWUz/XEU9/2FKQf9gST//XUc7/wC7no7/up2I/7KUfv+ujXr/sZB9/7mahf+8mob/vZqD/7yehv+1l4L/vaWQ/4lsXf+Galz/mH1p/5d4Z/+egmz/ALqdjf+5m4b/tZeC/7mYhf+7m4j/u5qG/7yahv+/nYb/uZ6J/7ebi/+5oI7/i29g/6GGc/+2mIX/ro14/7WTe/8Amnpp/5h2Y/+efmr/rYt4/66NeP+mg2//pH1p/6WAZ/+ihnP/oIV1/5d9bf9sUkf/l3pn/62Ldv+YcFf/nnBW/wB6ZFL/hWxZ/4ltWv9jSjn/pYZs/7GRdf+yk3L/tZFy/////wD///8A////AP///wD///8A////AP///wD///8AAKSJdv+pkH7/sZaC/4tpVf+9oYj/waSJ/8GhiP/GpYn/////AP///wD///8A////AP///wD///8A////AP///wAAqIt6/66Qe/+ylID/jmlX/7+dhv/DoIv/vZuC/8Gehf////8A////AP///wD///8A////AP///wD///8A////AACqhnX/rIt2/7CIeP+NY1L/wJuI/8GdiP+8loD/vJZ+/////wD///8A////AP///wD///8A////AP///wD///8AALaTff+wi3b/sIh1/5BkU//EoZD/xKGN/7yWgP+8loD/////AP///wD///8A////AP///wD///8A////AP///wAAtIt6/62Fcv+thXL/kWZV/8illv/JqJb/wp6N/8Kejv////8A////AP///wD///8A////AP///wD///8A////AACxjXX/sItz/7KOev+UbFr/x6aT/8Okkf/Anov/yaya/////wD///8A////AP///wD///8A////AP///wD///8AAAD/AP+wiXL/sItz/4VgT/+ujnr/poNv/6WCb/+xjnr/////AP///wD///8A////AP///wD///8A////AAAAAP/Wgr1UJdh+dwAAAABJRU5ErkJggg=="));

    /**
     * Meshes are extracted once so paint can pass them straight to drawShape without rebuilding
     * the shapes on each frame.
     */
    private Mesh whiteBox = Glyph.forChar('x', 10, 10, 100, 100).getMesh();
    private Mesh textBox = Ellipse.create(50, 120, 10, 100, 50).getMesh();

    /**
     * Both shadings are created once from the resources service with fixed integer arguments and
     * reused by every paint call.
     */
    private Shading greenRedGradient = Services.getResources().createShape(
            120, 0, 0xFF00FF00, 180, 60, 0xFFFF0000);

    private Shading blueYellowGradient = Services.getResources().createShape(
            170, 170, 50, 0xFF0000FF, 0xFFFFFF00);

    /**
     * Parsed once, so the tint markup is already turned into a decorated sequence when drawText
     * renders it on each paint.
     */
    private CharSequence message = StringDecorated.parse("Test {TINT:ff00ff00}Message{/TINT}!");

    ShapesDemo(ShowFailureDialogAction screen) {
        // Field initializers run right after this super() call, so the bitmap, meshes, shadings
        // and message already exist before screen is assigned.
        super();

        this.screen = screen;
    }

    /**
     * Returns zero for any index; the other three size methods likewise return zero, so the layout
     * advertises no size of its own.
     */
    @Override
    public int getColumnWidth(int column) {
        return 0;
    }

    @Override
    public int getPreferredWidth() {
        return 0;
    }

    @Override
    public int getRowHeight(int row) {
        return 0;
    }
    
    @Override
    public int getPreferredHeight() {
        return 0;
    }

    @Override
    public void paint(TimedMedia canvas) {
        // draw test
        canvas.drawImage(this.bitmap, 10, 120, 100, 100);
        // The bitmap drawn just above also serves as the fill for the glyph mesh here, with an
        // extra color argument passed alongside it.
        canvas.drawShape(whiteBox, this.bitmap, 0x80FFFFFF);
        canvas.drawShape(textBox, this.greenRedGradient);

        ShapeDrawer.drawRoundedRect(canvas, 230, 10, 100, 50, 10, 0xFF0000FF);

        // Translate first, then shear, so the rounded square given at 0,0 is placed relative to
        // 340,10; the two end calls come in reverse order to keep the transforms nested.
        canvas.translate(340, 10);
        canvas.shear(0, 0.5f);
        ShapeDrawer.fillRoundedRect(canvas, 0, 0, 50, 50, 10, 0x800000FF);
        canvas.endShear();
        canvas.endTranslate();

        // Issued after both end calls, outside the nested transform block, so these coordinates
        // are not offset by it.
        ShapeDrawer.strokeEllipse(canvas, 120, 120, 100, 100, this.blueYellowGradient);
        ShapeDrawer.fillEllipse(canvas, 230, 120, 100, 50, 0x80FFFFFF);

        ShapeDrawer.drawText(canvas, message, 0xFFFF0000, 120, 70);
    }

}
