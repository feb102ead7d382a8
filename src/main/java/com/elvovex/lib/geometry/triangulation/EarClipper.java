/*
 * Cuts a simple polygon into triangles by ear clipping. triangulate orders a ring of vertex
 * positions clockwise by the shoelace sign and scores each corner's turn. clipAll then repeatedly
 * picks a corner with findEar, emits its triangle through clipEar and rescores the two neighbours,
 * until three corners remain. All lists, the returned one included, are instance state that each
 * call clears, so the next call overwrites an earlier result.
 */
package com.elvovex.lib.geometry.triangulation;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.math2.Vector2;

import java.util.ArrayList;
import java.util.List;

// This class takes a closed polygon (as a list of vertices) and triangulates it into a list of vectors that can be rendered as triangles.
public final class EarClipper {
    /**
     * The caller's list; indices holds absolute positions in it, with the offset already added.
     */
    private List vertices;
    /**
     * Ring of positions still in the polygon; slot i pairs with slot i of earScores.
     */
    private final ArrayList indices;
    /**
     * Live length of indices and earScores; prevIndex and nextIndex wrap by it.
     */
    private int remaining;
    /**
     * Each slot's triangleOrient result; the code treats 1 as convex and -1 as reflex.
     */
    private final ArrayList earScores;
    private final ArrayList result;

    public EarClipper() {
        this(512);
    }

    public EarClipper(int initialCapacity) {
        this.indices = new ArrayList(initialCapacity);
        this.remaining = 0;
        this.earScores = new ArrayList(initialCapacity);
        this.result = new ArrayList(initialCapacity * 3 - 2);
    }

    public List triangulate(List polygonVertices) {
        return this.triangulate(polygonVertices, 0, polygonVertices.size());
    }

    /**
     * Entries offset through offset + polygonVertexCount - 1 must be Vector2, with the last
     * joining the first; fewer than three vertices give an empty result.
     */
    public List triangulate(List vertices, int offset, int polygonVertexCount) {
        this.vertices = vertices;
        this.remaining = polygonVertexCount;

        indices.clear();
        indices.ensureCapacity(polygonVertexCount);

        if (isClockwise(this.vertices, offset, polygonVertexCount)) {
            for (int i = 0; i < polygonVertexCount; i++) {
                indices.add(Integer.valueOf(offset + i));
            }
        } else {
            // Reversing a counter-clockwise input lets convex corners score 1 in both branches.
            int end = polygonVertexCount - 1;
            for (int i = 0; i < polygonVertexCount; i++) {
                indices.add(Integer.valueOf(offset + end - i));
            }
        }

        earScores.clear();
        earScores.ensureCapacity(polygonVertexCount);

        for (int i = 0; i < polygonVertexCount; i++) {
            earScores.add(Integer.valueOf(earScore(i)));
        }

        result.clear();
        // An n-gon gives n - 2 triangles of three entries each; max guards n below 2.
        result.ensureCapacity(Math.max(0, (polygonVertexCount - 2)) * 3);

        clipAll();

        return result;
    }

    private void clipAll() {
        // Each pass removes one corner, even when findEar falls back to slot 0, so the loop ends
        // after n - 3 passes.
        while (remaining > 3) {
            int earIndex = findEar();
            clipEar(earIndex);

            // After removal, the slot that followed the ear has shifted into earIndex, and
            // prevIndex uses the new remaining. Example: with remaining 5, clipping slot 4 leaves
            // remaining 4 and prev 3; earIndex 4 equals remaining, so it wraps to 0.
            int prev = prevIndex(earIndex);
            if (earIndex == remaining) {
                earIndex = 0;
            }

            //only the ear score for 'prev' and 'earIndex' (the two vertices that were connected by the clipped ear) have changed
            earScores.set(prev, earScore(prev));
            earScores.set(earIndex, earScore(earIndex));
        }

        if (remaining == 3) {
            result.add(vertices.get(((Integer) indices.get(0)).intValue()));
            result.add(vertices.get(((Integer) indices.get(1)).intValue()));
            result.add(vertices.get(((Integer) indices.get(2)).intValue()));
        }
    }

    private int earScore(int center) {
        int lower = ((Integer) indices.get(prevIndex(center))).intValue();
        int middle = ((Integer) indices.get(center)).intValue();
        int upper = ((Integer) indices.get(nextIndex(center))).intValue();

        return triangleOrient((Vector2) vertices.get(lower), (Vector2) vertices.get(middle), (Vector2) vertices.get(upper));
    }

    /**
     * Prefers a non-reflex corner whose triangle holds no other vertex, then any non-reflex
     * corner, then slot 0, so clipping still moves forward on degenerate input.
     */
    private int findEar() {
        int i;

        // look for an ear which is not negative and has no vertices inside it
        for (i = 0; i < remaining; ++i)
            if (isEar(i))
                return (i);

        // look for just an ear which is not negative
        for (i = 0; i < remaining; ++i)
            if (((Integer) earScores.get(i)).intValue() != -1)
                return (i);

        // if there are no such ears, then this is a degenerate case
        return 0;
    }

    private boolean isEar(int center) {
        //if the ear is not negative and contains no other vertices, then it's a legal ear
        //known negative?
        if (((Integer) earScores.get(center)).intValue() == -1) {
            return false;
        }

        //no vertex inside?
        int lower = prevIndex(center);
        int upper = nextIndex(center);

        Vector2 previousVertex = (Vector2) vertices.get(((Integer) indices.get(lower)).intValue());
        Vector2 middleVertex = (Vector2) vertices.get(((Integer) indices.get(center)).intValue());
        Vector2 nextVertex = (Vector2) vertices.get(((Integer) indices.get(upper)).intValue());

        // Visits every slot except the three corners; convex ones are skipped, so only reflex and
        // straight corners can block the ear.
        for (int i = nextIndex(upper); i != lower; i = nextIndex(i)) {
            if (((Integer) earScores.get(i)).intValue() == 1) {
                //vertices with score = 1 are skipped
                continue;
            }
            Vector2 p = (Vector2) vertices.get(((Integer) indices.get(i)).intValue());
            // A point counts as inside unless some edge test is negative, so points on an edge or
            // a corner also reject the ear.
            if (triangleOrient(nextVertex, previousVertex, p) < 0) {
                continue;
            }
            if (triangleOrient(previousVertex, middleVertex, p) < 0) {
                continue;
            }
            if (triangleOrient(middleVertex, nextVertex, p) < 0) {
                continue;
            }
            return false;
        }

        //no vertices in triangle
        return true;
    }

    /**
     * Emits the triangle before removing, since the neighbours are read through the old ring and
     * the old remaining.
     */
    private void clipEar(int earIndex) {
        result.add(vertices.get(((Integer) indices.get(prevIndex(earIndex))).intValue()));
        result.add(vertices.get(((Integer) indices.get(earIndex)).intValue()));
        result.add(vertices.get(((Integer) indices.get(nextIndex(earIndex))).intValue()));

        indices.remove(earIndex);
        earScores.remove(earIndex);

        --remaining;
    }

    private int prevIndex(int i) {
        return (((i == 0) ? remaining : i) - 1);
    }

    private int nextIndex(int i) {
        return ((i + 1) % remaining);
    }

    /**
     * Shoelace sum, twice the signed area; negative means clockwise with y up. Example: the square
     * (0,0),(1,0),(1,1),(0,1) sums 0 + 1 + 1 + 0 = 2, so this returns false and the ring is
     * reversed.
     */
    private static boolean isClockwise(List vertices, int offset, int polygonVertexCount) {
        if (polygonVertexCount <= 2)
            return (false);

        float sum = 0;
        int end = offset + polygonVertexCount - 1;
        for (int i = offset; i < end; ++i) {
            sum += ((Vector2) vertices.get(i)).getX() * ((Vector2) vertices.get(i + 1)).getY() - ((Vector2) vertices.get(i)).getY() * ((Vector2) vertices.get(i + 1)).getX();
        }
        sum += ((Vector2) vertices.get(offset + polygonVertexCount - 1)).getX() * ((Vector2) vertices.get(offset)).getY() - ((Vector2) vertices.get(offset + polygonVertexCount - 1)).getY() * ((Vector2) vertices.get(offset)).getX();

        return (sum < 0.0f);
    }

    /**
     * MathUtil.signum of the usual doubled-area formula with its sign flipped, cast to int; a
     * convex corner of a clockwise ring gives 1.
     */
    private static int triangleOrient(Vector2 p1, Vector2 p2, Vector2 p3) {
        float x1 = p1.getX(), y1 = p1.getY();
        float x2 = p2.getX(), y2 = p2.getY();
        float x3 = p3.getX(), y3 = p3.getY();

        return (int) MathUtil.signum(x1 * (y3 - y2) + x2 * (y1 - y3) + x3 * (y2 - y1));
    }


}
