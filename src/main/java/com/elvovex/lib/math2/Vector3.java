package com.elvovex.lib.math2;

import com.elvovex.lib.math.MathUtil;

/**
 * A 3D vector (x, y, z).
 */
public final class Vector3 implements Vector {

    // *** fields ***

    private float x, y, z;

    // *** methods ***

    /** Returns a copy of this vector. */
    @Override
    public Object getValue() {
        return copy();
    }

    public Vector3() {
        this(0, 0);
    }

    public Vector3(float x, float y) {
        this(x, y, 0);
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float length() {
        return MathUtil.sqrt(x * x + y * y + z * z);
    }

    /**
     * Get the x-value.
     */
    public float getX() {
        return x;
    }

    /**
     * Get the y-value.
     */
    public float getY() {
        return y;
    }

    /**
     * Get the z-value.
     */
    public float getZ() {
        return z;
    }

    /**
     * Set this vector.
     */
    public void set(Vector3 vector) {
        set(vector.getX(), vector.getY(), vector.getZ());
    }

    /**
     * Set this vector.
     */
    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Add to this vector.
     */
    public void add(Vector3 vector) {
        add(vector.getX(), vector.getY(), vector.getZ());
    }

    /**
     * Add to this vector.
     */
    public void add(float x, float y, float z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    /**
     * Add scaled to this vector.
     */
    public void addScaled(Vector3 vector, float scale) {
        addScaled(vector.getX(), vector.getY(), vector.getZ(), scale);
    }

    /**
     * Add scaled to this vector.
     */
    public void addScaled(float x, float y, float z, float scale) {
        this.x += scale * x;
        this.y += scale * y;
        this.z += scale * z;
    }

    /** Returns a hash code. */
    @Override
    public int hashCode() {
        return Float.valueOf(this.x).hashCode() * Float.valueOf(this.y).hashCode() * Float.valueOf(this.z).hashCode();
    }

    /** Compares for equality. */
    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o != null && o instanceof Vector3) {
            Vector3 p = (Vector3) o;
            result = isEqualTo(p.getX(), p.getY(), p.getZ());
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns if the vector is (x, y, z).
     */
    public boolean isEqualTo(float x, float y, float z) {
        return (x == this.x && y == this.y && z == this.z);
    }

    /**
     * Returns a nice representation of this vector.
     */
    @Override
    public String toString() {
        return "(" + this.x + ", " + this.y + ", " + this.z + ")";
    }

    /**
     * Returns a copy of this instance.
     */
    public Vector3 copy() {
        return new Vector3(this.x, this.y, this.z);
    }

}
