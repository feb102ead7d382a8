/*
 * Holds a 3x3 float matrix for 2D affine transforms, where the first digit of each field is the
 * row and the second is the column, as toString prints them. translate, rotate, rotateAround,
 * scale and shear each multiply the current matrix on the right by the matching elementary matrix,
 * so the newest operation reaches a point first. Vector2.transform reads the top two rows, with
 * m02 and m12 as the translation. Every operation computes all nine new entries into locals before
 * assigning them, because each entry reads old values that an in-place update would already have
 * overwritten.
 */
package com.elvovex.lib.math2;

import com.elvovex.lib.math.MathUtil;

public final class Matrix3 implements Matrix {

    float m00, m10, m20;
    float m01, m11, m21;
    float m02, m12, m22;

    /** Returns a copy of this matrix. */
    @Override
    public Object getValue() {
        return copy();
    }

    /**
     * Starts as the identity, so a fresh matrix leaves vectors unchanged.
     */
    public Matrix3() {
        setIdentity();
    }

    /**
     * Arguments go column by column, first column first, unlike the row-wise layout toString
     * prints.
     */
    public Matrix3(float m00, float m10, float m20, float m01, float m11, float m21, float m02, float m12, float m22) {
        this.m00 = m00;
        this.m10 = m10;
        this.m20 = m20;

        this.m01 = m01;
        this.m11 = m11;
        this.m21 = m21;

        this.m02 = m02;
        this.m12 = m12;
        this.m22 = m22;
    }

    public void setIdentity() {
        m00 = 1; m10 = 0; m20 = 0;
        m01 = 0; m11 = 1; m21 = 0;
        m02 = 0; m12 = 0; m22 = 1;
    }

    public void set(Matrix3 matrix) {
        m00 = matrix.m00; m10 = matrix.m10; m20 = matrix.m20;
        m01 = matrix.m01; m11 = matrix.m11; m21 = matrix.m21;
        m02 = matrix.m02; m12 = matrix.m12; m22 = matrix.m22;
    }

    /**
     * Example: from identity, translate(2, 3) sets m02 = 2 and m12 = 3; a following scale(2, 2)
     * keeps those and sets m00 = m11 = 2, so (1, 1) maps to (4, 5) because the scale acts before
     * the translation.
     */
    public void translate(float x, float y) {
        float nm00 = m00 * 1 + m01 * 0 + m02 * 0;
        float nm01 = m00 * 0 + m01 * 1 + m02 * 0;
        float nm02 = m00 * x + m01 * y + m02 * 1;
        float nm10 = m10 * 1 + m11 * 0 + m12 * 0;
        float nm11 = m10 * 0 + m11 * 1 + m12 * 0;
        float nm12 = m10 * x + m11 * y + m12 * 1;
        float nm20 = m20 * 1 + m21 * 0 + m22 * 0;
        float nm21 = m20 * 0 + m21 * 1 + m22 * 0;
        float nm22 = m20 * x + m21 * y + m22 * 1;

        m00 = nm00; m10 = nm10; m20 = nm20;
        m01 = nm01; m11 = nm11; m21 = nm21;
        m02 = nm02; m12 = nm12; m22 = nm22;
    }

    public void rotate(float angle) {
        // A zero angle skips the trigonometry and leaves the matrix as it is.
        if (angle != 0) {
            float cos = MathUtil.cos(angle);
            float sin = MathUtil.sin(angle);
            float nms = -sin;

            // Right-multiplies by the rotation [cos, -sin; sin, cos]; the third column is carried
            // over unchanged, so translation is kept.
            float nm00 = m00 * cos + m01 * sin + m02 * 0;
            float nm01 = m00 * nms + m01 * cos + m02 * 0;
            float nm02 = m00 * 0 + m01 * 0 + m02 * 1;
            float nm10 = m10 * cos + m11 * sin + m12 * 0;
            float nm11 = m10 * nms + m11 * cos + m12 * 0;
            float nm12 = m10 * 0 + m11 * 0 + m12 * 1;
            float nm20 = m20 * cos + m21 * sin + m22 * 0;
            float nm21 = m20 * nms + m21 * cos + m22 * 0;
            float nm22 = m20 * 0 + m21 * 0 + m22 * 1;

            m00 = nm00; m10 = nm10; m20 = nm20;
            m01 = nm01; m11 = nm11; m21 = nm21;
            m02 = nm02; m12 = nm12; m22 = nm22;
        }
    }

    public void rotateAround(float angle, float x, float y) {
        if (angle != 0) {
            float cos = MathUtil.cos(angle);
            float sin = MathUtil.sin(angle);
            float nms = -sin;

            // Translation part of moving (x, y) to the origin, rotating, and moving back: (x, y)
            // minus its rotated image, so the point (x, y) itself stays fixed.
            float nmx = x - cos * x - nms * y;
            float nmy = y - sin * x - cos * y;

            float nm00 = m00 * cos + m01 * sin + m02 * 0;
            float nm01 = m00 * nms + m01 * cos + m02 * 0;
            float nm02 = m00 * nmx + m01 * nmy + m02 * 1;
            float nm10 = m10 * cos + m11 * sin + m12 * 0;
            float nm11 = m10 * nms + m11 * cos + m12 * 0;
            float nm12 = m10 * nmx + m11 * nmy + m12 * 1;
            float nm20 = m20 * cos + m21 * sin + 0 * m22;
            float nm21 = m20 * nms + m21 * cos + m22 * 0;
            float nm22 = m20 * nmx + m21 * nmy + m22 * 1;

            m00 = nm00; m10 = nm10; m20 = nm20;
            m01 = nm01; m11 = nm11; m21 = nm21;
            m02 = nm02; m12 = nm12; m22 = nm22;
        }
    }

    /**
     * Multiplies the first column by x and the second by y; the third column, and with it the
     * translation, is untouched.
     */
    public void scale(float x, float y) {
        float nm00 = m00 * x + m01 * 0 + m02 * 0;
        float nm01 = m00 * 0 + m01 * y + m02 * 0;
        float nm02 = m00 * 0 + m01 * 0 + m02 * 1;
        float nm10 = m10 * x + m11 * 0 + m12 * 0;
        float nm11 = m10 * 0 + m11 * y + m12 * 0;
        float nm12 = m10 * 0 + m11 * 0 + m12 * 1;
        float nm20 = m20 * x + m21 * 0 + m22 * 0;
        float nm21 = m20 * 0 + m21 * y + m22 * 0;
        float nm22 = m20 * 0 + m21 * 0 + m22 * 1;

        m00 = nm00; m10 = nm10; m20 = nm20;
        m01 = nm01; m11 = nm11; m21 = nm21;
        m02 = nm02; m12 = nm12; m22 = nm22;
    }

    public void shear(float x, float y) {
        // Right-multiplies by [1, x; y, 1], so a point (px, py) becomes (px + x*py, y*px + py)
        // before the existing transform applies.
        float nm00 = m00 * 1 + m01 * y + m02 * 0;
        float nm01 = m00 * x + m01 * 1 + m02 * 0;
        float nm02 = m00 * 0 + m01 * 0 + m02 * 1;
        float nm10 = m10 * 1 + m11 * y + m12 * 0;
        float nm11 = m10 * x + m11 * 1 + m12 * 0;
        float nm12 = m10 * 0 + m11 * 0 + m12 * 1;
        float nm20 = m20 * 1 + m21 * y + m22 * 0;
        float nm21 = m20 * x + m21 * 1 + m22 * 0;
        float nm22 = m20 * 0 + m21 * 0 + m22 * 1;

        m00 = nm00; m10 = nm10; m20 = nm20;
        m01 = nm01; m11 = nm11; m21 = nm21;
        m02 = nm02; m12 = nm12; m22 = nm22;
    }

    /** Returns a nice representation of this matrix. */
    @Override
    public String toString() {
        return "[" + m00 + ", " + m01 + ", " + m02 + "]\n[" + m10 + ", " + m11 + ", " + m12 + "]\n[" + m20 + ", " + m21 + ", " + m22 + "]";
    }

    /** Returns a copy of this instance. */
    public Matrix3 copy() {
        // Passes the fields in the constructor's column order, so the copy matches this matrix
        // entry for entry.
        return new Matrix3(this.m00, this.m10, this.m20, this.m01, this.m11, this.m21, this.m02, this.m12, this.m22);
    }

}
