package com.elvovex.lib.animation.ease;

/**
 * The color animation factory creates color fade animations.
 */
public final class ColorFactory extends TweenFactory {

    /**
     * The color parameters.
     */
    int color;
    float intensity;
    
    /**
     * Creates a color animation factory fading from black for 1 second.
     */
    public ColorFactory() {
        this(1.0);
    }
    
    /**
     * Creates a color animation factory fading from black.
     *
     * @param duration The duration of the animations.
     */
    public ColorFactory(double duration) {
        // Default black is fully opaque with all color channels zero.
        this(duration, 0xff000000);
    }
    
    /**
     * Creates a color animation factory fading from the given color.
     *
     * @param duration The duration of the animations.
     * @param color The color to fade from.
     */
    public ColorFactory(double duration, int color) {
        this(duration, color, 1.0f);
    }
    
    /**
     * Creates a color animation factory creating animations from the
     * given color for the given fade.
     *
     * @param duration The duration of the animations.
     * @param color The color to fade from.
     * @param intensity The factor for the fade.
     */
    public ColorFactory(double duration, int color, float intensity) {
        super(duration);
        
        // Kept package-private so ColorAnimation can read the color and intensity directly.
        this.color = color;
        this.intensity = intensity;
    }
    
    @Override
    public Animation create() {
        return new ColorAnimation(this);
    }

}
