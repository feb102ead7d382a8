package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.image.png.PngCodec;
import com.elvovex.lib.boot.handle.Node;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.AdapterSink;
import com.elvovex.lib.codec.stream.ByteWriter;
import com.elvovex.lib.codec.stream.CharEncodingSink;
import com.elvovex.lib.charset.CharsetBase;

/**
 * Utility class for easy using of persistence services.
 */
public final class Persistence {

    /**
     * Writes a byte array to a storage node (blocking).
     *
     * @param data
     * @param node
     * @throws com.elvovex.lib.a.task.TaskException
     */
    public static void writeBytes(final byte[] data, final Node node) throws TaskException {
        // Blocking write: the adapter wraps the node writer, and end() must follow the bytes or
        // the node is left unfinished.
        ByteWriter writer = new AdapterSink(node.getWriter());
        try {
            writer.writeBytes(data);
        } finally {
            writer.end();
        }
    }

    /**
     * Writes a byte array to a storage node (non-blocking).
     *
     * @param callback the Callback.
     * @param data
     * @param node
     */
    public static void writeBytesAsync(final Listener callback, final byte[] data, final Node node) {
        // Queues the write on the screen executor and returns at once; success or failure reaches
        // the callback, never the caller.
        Services.getScreen().schedule(new WriteBytesTask(data, node, callback));
    }

    /**
     * Writes a string to a storage node (blocking).
     *
     * @param text   the text String to write.
     * @param node
     * @throws com.elvovex.lib.a.task.TaskException
     */
    public static void writeString(final String text, final Node node) throws TaskException {
        writeStringWithOptions(text, node, null);
    }

    /**
     * Writes a string to a storage node (blocking).
     *
     * @param text   the text String to write.
     * @param node
     * @param options the character encoding or null.
     * @throws com.elvovex.lib.a.task.TaskException
     */
    public static void writeStringWithOptions(final String text, final Node node, final CharsetBase options) throws TaskException {
        // A null options value is passed straight to the encoding sink, which then picks its own
        // default encoding.
        CharEncodingSink writer = new CharEncodingSink(new AdapterSink(node.getWriter()), options);
        try {
            writer.writeChars(text);
        } finally {
            writer.end();
        }
    }

    /**
     * Writes a string to a storage node (non-blocking).
     *
     * @param callback the Callback.
     * @param text   the text String to write.
     * @param node
     */
    public static void writeStringAsync(final Listener callback, final String text, final Node node) {
        writeStringAsyncWithOptions(callback, text, node, null);
    }

    /**
     * Writes a string to a storage node (non-blocking).
     *
     * @param callback the Callback.
     * @param text   the text String to write.
     * @param node
     */
    public static void writeStringAsyncWithOptions(final Listener callback, final String text, final Node node, final CharsetBase options) {
        Services.getScreen().schedule(new WriteStringTask(text, node, options, callback));
    }

    /**
     * Writes an image to a storage node.
     *
     * @param bitmap the image to be written.
     * @param node   the node to write to.
     * @throws TaskException on error.
     */
    public static void writeObject(final Bitmap bitmap, final Node node) throws TaskException {
        // The parent is opened before the writer is fetched so that writing to a new location has
        // a parent to live in.
        node.getParent().createDirectories();  // make sure parents exists
        ByteWriter writer = new AdapterSink(node.getWriter());
        // Encoding happens after the writer is open; the writer is ended even if encoding
        // fails.
        try {
            byte[] data = PngCodec.encode(bitmap);  // encode bitmap
            writer.writeBytes(data);
        } finally {
            writer.end();
        }
    }

    /**
     * Writes an image to a storage node (non-blocking).
     *
     * @param listener the Listener.
     * @param bitmap the image to be written.
     * @param node   the node to write to.
     */
    public static void writeObjectAsync(final Listener listener, final Bitmap bitmap, final Node node) {
        Services.getScreen().schedule(new WriteObjectTask(bitmap, node, listener));
    }

    /**
     * Same as writeObjectAsync: writes the bitmap to the node (non-blocking).
     */
    public static void writeImage(final Listener listener, final Bitmap bitmap, final Node node) {
        writeObjectAsync(listener, bitmap, node);
    }

    /**
     * Stores an image to a storage node.
     *
     * @param listener the Listener.
     * @param image an image to store.
     * @param node the storage node.
     */
    public static void writeImage(final Listener listener, final Scalable image, final Node node) {
        // Writes the whole image as the region from (0, 0) with the image's own width and height.
        writeImageRegion(listener, image, 0, 0, image.getWidth(), image.getHeight(), node);
    }

    /**
     * Stores a region of an image to a storage node.
     *
     * @param listener the Listener.
     * @param image an image to store.
     * @param node the storage node.
     */
    public static void writeImageRegion(final Listener listener, final Scalable image, int x, int y, int width, int height, final Node node) {
        // An ImageSource can give the region directly; any other Scalable is first drawn into a
        // temporary image.
        if (image instanceof ImageSource) {
            Persistence.writeObjectAsync(listener, (((ImageSource)image).getRegion(x, y, width, height)), node);
        } else {
            ImageSource bufferedImage = Services.getResources().createBitmap(width, height);
            // Copies the source rectangle at (x, y) into the temporary image at (0, 0), width by
            // height in size.
            bufferedImage.drawImage(image, 0f, 0f, width, height, x, y, width, height);
            Persistence.writeObjectAsync(listener, bufferedImage.getRegion(0, 0, width, height), node);
            // The temporary image is released right after the async write is queued, while that
            // write may not have run yet.
            bufferedImage.release();
        }
    }

}
