/*
 * Declares an abstract platform contract with no state of its own; every method except getHandle
 * is abstract, so each implementation decides the results, threading and handling of null or empty
 * arguments. getHandle only forwards to getValue, so an implementation that overrides getValue
 * changes both. Several members come in related groups over the same argument types, such as
 * listener add and remove, atlas push, pop and remove, and the three ways of registering a Timed
 * handler.
 */
package com.elvovex.lib.boot.plaf;

import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.capture.Screen;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.billing.CashierListener;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.config.Identity;
import com.elvovex.lib.boot.config.Property;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScalableBitmap;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.boot.graphics.SpriteSheet;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.app.device.Described;
import com.elvovex.lib.boot.input.InputLabel;
import com.elvovex.lib.boot.input.Keyboard;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.input.Named;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.math.random.RandomSource;

public interface LookAndFeel {

    Logger getLogger();

    Screen getPrimaryScreen();

    String getName();

    Keyboard getSystemKeyboard();

    Keyboard getOnscreenKeyboard();

    Named getScrollBar();

    ResourceLoader getBorder();

    String getVersion();

    String getNetworkReport();

    String getAuthor();

    RandomSource getRandomSource();

    CashierListener[] getComponents();

    AudioMixer getWindowStyle();

    boolean isPressed();

    boolean isDesktopOrBrowser();

    void popAtlas();

    Described findDevice(InputLabel type);

    /**
     * Takes weight before style, while createStyledFont takes style before weight, so two int
     * arguments in the wrong order still compile.
     */
    SpriteSheet createFont(String name, int weight, int style);

    SpriteSheet createStyledFont(String name, int style, int weight, boolean italic, boolean bold);

    /**
     * Decodes raw bytes into a Bitmap with no ScaleMode; createImage and loadImageData also take a
     * mode and return a Scalable, and decodeImage returns a ScalableBitmap.
     */
    Bitmap loadImage(byte[] data);

    Scalable createImage(Bitmap textures, ScaleMode mode);

    Scalable loadImageData(byte[] data, ScaleMode scale);

    ImageSource createSprite(int width, int height, ScaleMode mode);

    Shading createGradient(float angle, float intensity, float offset, int color, int gradient);

    Shading createShadow(float opacity, float blur, int color, float offsetX, float offsetY, int shadowColor);

    /**
     * The one typed-handle lookup implementations must supply; getHandle reaches it unchanged, so
     * both return the same handle unless getHandle is overridden.
     */
    Handle getValue(HandleType key, String name);

    /** Same as getValue: the file handle of the type at the path. */
    default Handle getHandle(HandleType key, String name) {
        return getValue(key, name);
    }

    Handle getAppAsset(String name, boolean special);

    void reset();

    void sleep(long ms);

    /**
     * Returns nothing, so a loaded result can reach the caller only through the Callback; the
     * sound and music forms also take a Releasable.
     */
    void loadBitmapAsync(Callback callback, Data data);

    void loadSoundAsync(Callback callback, Data data, Releasable resource);

    void loadImageAsync(Callback callback, Data data, ScaleMode mode);

    /**
     * removeListener takes the same Listener type, so a caller that wants to remove a listener
     * later has to keep the instance it added.
     */
    void addListener(Listener listener);

    /**
     * addEvent, schedule and addHandler all accept a Timed, and only addHandler also takes a
     * Priority.
     */
    void addEvent(Timed handler);

    /**
     * The two-argument form adds a Priority. removeEvent takes only the handler, so a caller cannot
     * name the priority it was added with when removing it.
     */
    void addHandler(Timed handler, Priority priority);

    /**
     * pushAtlas and removeAtlas name the atlas, but popAtlas takes no argument, so which atlas it
     * affects is left to the implementation.
     */
    void pushAtlas(SpriteSheet atlas);

    void setColors(Bitmap first, Bitmap second, Bitmap third, Bitmap fourth);

    void setName(String name);

    void drawText(String text, String fontName, int x, int y);

    boolean isWritable(HandleType type);

    ScalableBitmap decodeImage(byte[] data, ScaleMode scale);

    String getDisplayReport();

    void loadMusicAsync(Callback callback, Data data, Releasable resource);

    void removeListener(Listener listener);

    void schedule(Timed handler);

    void removeAtlas(SpriteSheet atlas);

    void setUsername(String username);

    boolean isAvailable(HandleType type);

    /**
     * Width and height here are keyed by a HandleType, not by an image or font.
     */
    long measureWidth(HandleType type);

    AudioMixer getBackground();

    Handle createTempHandle(String name);

    long measureHeight(HandleType type);

    Property getClipboard();

    Handle getAccent(String weight);

    Configuration getConfiguration();

    Handle getConfFile(String name);

    Identity getIdentity();

    Handle getHomeFile(String name);

    Environment getEnvironment();

    Handle getCoreAsset(String path);

    double getScale();

    AudioMixer getButtonStyle();

    /**
     * Uptime, time and timestamp all return long, and their signatures fix no unit or epoch, so
     * check the implementation before comparing one with another or passing one to sleep.
     */
    long getUptimeMillis();

    void openUrl(String url);

    long getTime();

    void setTitle(String caption);

    long getTimestamp();

    boolean isEditable();

    boolean isRenderThread();

    boolean isInstalled();

    boolean isCollapsed();

    boolean isDesktop();

    boolean isActive();

    void exit();

    String getAudioReport();

    boolean isSupported();

    Session getSession();

    String getControlReport();

    void apply();

    String getGraphicsReport();

    Releasable getLocale();

    CartManager getResource(String url);
}
