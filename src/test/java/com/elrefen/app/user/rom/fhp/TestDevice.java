/*
 * Points libGDX's static Gdx.gl, Gdx.gl20 and Gdx.files at a reflective GL20 proxy and a
 * folder-based file lookup, so code using them runs in a plain JVM test. install() must run before
 * that code; each call replaces them and restarts name numbering. The proxy checks method names
 * first, then falls back to a default chosen by return type.
 */
package com.elrefen.app.user.rom.fhp;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test stand-ins for what the GL thread and the packaged APK give libGDX on a device: a GL20 that
 * draws nothing (zeros for every query, increasing names from glGen*) and internal files read from
 * src/main/assets.
 */
public final class TestDevice {

    private TestDevice() {
    }

    public static void install() {
        // The first name handed out is 1, so generated names stay nonzero until the counter wraps.
        AtomicInteger names = new AtomicInteger();
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            if (method.getName().startsWith("glGen") || method.getName().startsWith("glCreate")) {
                if (type == int.class) return names.incrementAndGet();
                // Buffer forms take the count from args[0] and write that many names from the
                // buffer's position by absolute put, leaving the position unchanged: n=2 on a
                // fresh counter writes 1 and 2, then the void call falls through and returns null.
                if (args != null && args.length >= 2 && args[1] instanceof IntBuffer) {
                    IntBuffer ids = (IntBuffer) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++) ids.put(ids.position() + i, names.incrementAndGet());
                }
            }
            if (method.getName().equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
            if (method.getName().matches("glGet(Shader|Program)iv")) {
                // compile and link status: done
                IntBuffer out = (IntBuffer) args[args.length - 1];
                // Writes 1 for whatever pname is asked, without moving the buffer.
                out.put(out.position(), 1);
            }
            if (method.getName().equals("glGetString")) return "";
            // Returning null for a primitive return type makes the proxy throw
            // NullPointerException, hence these zeros.
            if (type == int.class) return 0;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            return null;
        });
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.files = new AssetFiles();
    }

    /** Internal files are the APK's assets, read from src/main/assets; the others sit in the temp folder. */
    private static final class AssetFiles implements Files {
        public FileHandle getFileHandle(String path, FileType type) {
            // The Internal path is relative to the working directory; all other types, Classpath
            // and Absolute included, land under java.io.tmpdir.
            File file = type == FileType.Internal ? new File("src/main/assets", path) : new File(System.getProperty("java.io.tmpdir"), path);
            // The anonymous subclass reaches FileHandle's protected constructor.
            return new FileHandle(file, type) { };
        }
        public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }
        public FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
        public FileHandle external(String path) { return getFileHandle(path, FileType.External); }
        public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }
        public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }
        public String getExternalStoragePath() { return System.getProperty("java.io.tmpdir"); }
        public boolean isExternalStorageAvailable() { return true; }
        public String getLocalStoragePath() { return System.getProperty("java.io.tmpdir"); }
        public boolean isLocalStorageAvailable() { return true; }
    }
}
