// Stand-in for the game server (not the real one): the resource pack the login reply offers as
// "version 3", and the tiny HTTP/1.1 server that hands it to the client's DownloadFile /
// DownloadChildThread (a plain GET for the length, then GET with "Range: bytes=s-e"; HEAD works
// too). The pack is a zip of placeholder PNGs under png/ for the images that are not drawables,
// made at start-up: one solid shape each, one colour per name, no real art.
package gameserver;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class ResourcePack implements Runnable {
    /** The pack's file version; clients whose update.info holds less get the update. */
    static final int VERSION = 101;
    static final String PATH = "/moca.zip";

    final byte[] zip;
    /** GET requests of the pack served with its bytes. */
    final AtomicInteger downloads = new AtomicInteger();
    private final ServerSocket ss;

    ResourcePack() throws IOException {
        zip = build(images());
        ss = new ServerSocket(0, 20, InetAddress.getByName(GameServer.HOST));
        Thread t = new Thread(this, "gameserver-http");
        t.setDaemon(true);
        t.start();
    }

    int port() { return ss.getLocalPort(); }

    void stop() {
        try { ss.close(); } catch (IOException ignored) { }
    }

    /** name -> {width, height, shape 0 rect / 1 oval}, sized for how the code draws them. */
    static Map<String, int[]> images() {
        Map<String, int[]> m = new LinkedHashMap<>();
        m.put("background1", new int[] {800, 480, 0});  // GameAbout: full-screen backdrop
        m.put("zacao", new int[] {24, 24, 1});          // farm plot overlays (MainCanvas)
        m.put("chong", new int[] {16, 12, 1});
        m.put("yugan0", new int[] {40, 80, 0});         // fishing rod and hook (member types 160/161)
        m.put("yugou0", new int[] {12, 20, 1});
        for (int s = 0; s < 2; s++) {
            m.put("magic_" + s, new int[] {120, 120, 1}); // SpriteX sheet of member type 300, per sex
            for (int t = 0; t < 10; t++) m.put("shen" + s + "_" + t, new int[] {64, 96, 0}); // shen<sex>_<type|yifu>
        }
        // fight pets: the pet number comes from the server; the ids follow the chongwu_ drawables
        for (int id : new int[] {1, 31, 32, 33, 41, 42, 43, 44}) m.put("pet_" + id, new int[] {64, 64, 1});
        return m;
    }

    static byte[] build(Map<String, int[]> images) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            for (Map.Entry<String, int[]> e : images.entrySet()) {
                int[] d = e.getValue();
                byte[] png = png(d[0], d[1], d[2] == 1, colour(e.getKey()));
                ZipEntry ze = new ZipEntry("png/" + e.getKey() + ".png");
                ze.setMethod(ZipEntry.STORED);   // sizes in the header: ZipInputStream.getSize works
                ze.setSize(png.length);
                CRC32 crc = new CRC32();
                crc.update(png);
                ze.setCrc(crc.getValue());
                ze.setTime(1262304000000L);
                z.putNextEntry(ze);
                z.write(png);
                z.closeEntry();
            }
        }
        return bo.toByteArray();
    }

    static int colour(String name) {
        int h = name.hashCode() * 0x9E3779B1;
        return 0xFF000000 | (h & 0x7F7F7F) | 0x404040;
    }

    static byte[] png(int w, int h, boolean oval, int argb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        double rx = w / 2.0, ry = h / 2.0;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                double dx = (x + 0.5 - rx) / rx, dy = (y + 0.5 - ry) / ry;
                if (!oval || dx * dx + dy * dy <= 1) img.setRGB(x, y, argb);
            }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    @Override
    public void run() {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                Thread t = new Thread(() -> serve(s), "gameserver-http-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!ss.isClosed()) GameServer.log("http accept: " + e);
            }
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** One request per connection (Connection: close). */
    private void serve(Socket s) {
        try (s; InputStream in = new BufferedInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
            s.setSoTimeout(15000);
            String[] req = line(in).split(" ");
            String range = null;
            for (int k = 0; k < 100; k++) {
                String h = line(in);
                if (h.isEmpty()) break;
                if (h.regionMatches(true, 0, "Range:", 0, 6)) range = h.substring(6).trim();
            }
            if (GameServer.verbose) GameServer.log("http " + String.join(" ", req) + (range != null ? " " + range : ""));
            boolean head = req[0].equals("HEAD");
            if (req.length < 2 || !(head || req[0].equals("GET"))) {
                reply(out, "405 Method Not Allowed", "", null, 0, 0, false);
            } else if (!req[1].split("\\?")[0].equals(PATH)) {
                reply(out, "404 Not Found", "", null, 0, 0, false);
            } else {
                int len = zip.length, from = 0, to = len - 1;
                Matcher m = range == null ? null : RANGE.matcher(range);
                if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                    if (m.group(1).isEmpty()) {                 // bytes=-N: the last N bytes
                        from = Math.max(0, len - (int) Math.min(len, Long.parseLong(m.group(2))));
                    } else {
                        from = (int) Math.min(Long.parseLong(m.group(1)), Integer.MAX_VALUE);
                        if (!m.group(2).isEmpty()) to = (int) Math.min(Long.parseLong(m.group(2)), len - 1);
                    }
                    if (from >= len || from > to) {
                        reply(out, "416 Range Not Satisfiable", "Content-Range: bytes */" + len + "\r\n", null, 0, 0, false);
                        return;
                    }
                    reply(out, "206 Partial Content", "Content-Range: bytes " + from + "-" + to + "/" + len + "\r\n",
                            zip, from, to - from + 1, head);
                } else {
                    reply(out, "200 OK", "", zip, 0, len, head);
                }
            }
        } catch (IOException | RuntimeException e) {
            if (GameServer.verbose) GameServer.log("http: " + e);
        }
    }

    private void reply(OutputStream out, String status, String extra, byte[] body, int off, int n,
            boolean head) throws IOException {
        String h = "HTTP/1.1 " + status + "\r\n" + extra
                + (body != null ? "Content-Type: application/zip\r\nAccept-Ranges: bytes\r\n" : "")
                + "Content-Length: " + n + "\r\nConnection: close\r\n\r\n";
        out.write(h.getBytes(StandardCharsets.ISO_8859_1));
        if (body != null && !head) {
            out.write(body, off, n);
            downloads.incrementAndGet();
        }
        out.flush();
    }

    /** One header line (up to 8 KB), without the CRLF. */
    private static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n' && b.length() < 8192; )
            if (c != '\r') b.append((char) c);
        return b.toString();
    }
}
