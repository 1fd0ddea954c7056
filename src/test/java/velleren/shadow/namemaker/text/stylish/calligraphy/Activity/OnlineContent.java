/*
 * Gives the online tests a real HTTP server on a free loopback port, plus helpers that build PNG
 * and zip bodies, wait on Robolectric's main looper and open an editor. Tests register bodies by
 * path with serve, build addresses with url, and call stop in teardown. The handler reads the
 * files map and the chunked set on every request, so entries can be added or replaced while the
 * server runs.
 */
package velleren.shadow.namemaker.text.stylish.calligraphy.Activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The content server on 127.0.0.1 (PNGs and zips by path, those in chunked with no length;
 * anything else is a 404) and the editor.
 */
class OnlineContent {
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> chunked = new HashSet<>();
    final HttpServer server;

    OnlineContent() throws IOException {
        // Port 0 lets the system pick a free port, and url reads the real one back from the
        // server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = files.get(path);
            // For HttpServer, a length of 0 means chunked encoding with no Content-Length, and -1
            // means no body, which is used for the 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : chunked.contains(path) ? 0 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    String serve(String path, byte[] body) {
        files.put(path, body);
        return url(path);
    }

    static byte[] png(int width) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is width by width pixels, so a test can tell which file was used by its width,
        // for example 12 versus 5.
        ImageIO.write(new BufferedImage(width, width, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Arguments alternate entry name and PNG width, so zip("a.png", "5") holds one 5-pixel PNG; an
     * odd count throws ArrayIndexOutOfBoundsException on the last name.
     */
    static byte[] zip(String... namesAndWidths) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < namesAndWidths.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndWidths[i]));
                zip.write(png(Integer.parseInt(namesAndWidths[i + 1])));
            }
        }
        return out.toByteArray();
    }

    /** Idles the main looper until the condition holds (background tasks run on their own threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each advancing the looper by 20 ms and sleeping 10 ms, so it waits
        // about 5 seconds of real time before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The editor with one text item, which sets the static views the online screens write to. */
    static PhStudio_NameEditing editor() {
        Intent intent = new Intent().putExtra("real_txt", "Name");
        return Robolectric.buildActivity(PhStudio_NameEditing.class, intent).setup().get();
    }

    void stop() {
        server.stop(0);
    }
}
