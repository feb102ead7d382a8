package com.elrefen.app.user.rom.fhp;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the GL surface's check for OpenGL ES 2.0, which asks the device's EGL driver;
 * the JVM has none. The surface view is built as on a device; Robolectric gives it no surface, so
 * its GL thread never renders.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
