package com.elvovex.lib.math2;

import com.elvovex.lib.math.MathUtil;

/**
 * A 2D vector (x, y).
 */
public final class Vector2 implements Vector {

    // *** fields ***

    public float x, y;

    // *** methods ***

    /** Returns a copy of this vector. */
    @Override
    public Object getValue() {
        return copy();
    }

    public Vector2() {
        this(0, 0);
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The x-value. */
    public float getX() {
        return x;
    }

    /** The y-value. */
    public float getY() {
        return y;
    }

    /** Changes the vector. */
    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float dot(float x, float y) {
        return this.x * x + this.y * y;
    }

    public float length() {
        return MathUtil.sqrt(lengthSquared());
    }

    public float lengthSquared() {
        return x * x + y * y;
    }

    /** Applies a transformation to this vector. */
    public void transform(Matrix3 m) {
        float x = this.x * m.m00 + this.y * m.m01 + m.m02;
        float y = this.x * m.m10 + this.y * m.m11 + m.m12;
        this.x = x;
        this.y = y;
    }

    /** Returns a hash code. */
    @Override
    public int hashCode() {
        return Float.valueOf(this.x).hashCode() * Float.valueOf(this.y).hashCode();
    }

    /** Compares for equality. */
    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o != null && o instanceof Vector2) {
            Vector2 p = (Vector2) o;
            result = isEqualTo(p.getX(), p.getY());
        } else {
            result = false;
        }
        return result;
    }

    /** Returns if the vector is (x, y). */
    public boolean isEqualTo(float x, float y) {
        return (x == this.x && y == this.y);
    }

    /** Returns a nice representation of this vector. */
    @Override
    public String toString() {
        return "(" + this.x + ", " + this.y + ")";
    }

    /** Returns a copy of this instance. */
    public Vector2 copy() {
        return new Vector2(this.x, this.y);
    }

}
