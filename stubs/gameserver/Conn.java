// Stand-in for the game server (not the real one): one client TCP connection. Reads the client's
// frames (u16 length, then the encode() mask of com.alratia.net.NetData) and
// writes server frames (i16 4+len, i32 cmd, payload).
package gameserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

final class Conn implements Runnable {
    final GameServer server;
    private final Socket sock;
    private final DataOutputStream out;
    int session = -1;
    Account account;
    Player player;

    Conn(GameServer server, Socket sock) throws IOException {
        this.server = server;
        this.sock = sock;
        sock.setTcpNoDelay(true);
        out = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream()));
    }

    /** A connection without a socket, for a role that GameServer.act moves: what it is sent is dropped. */
    Conn(GameServer server, Player p) {
        this.server = server;
        this.sock = null;
        out = new DataOutputStream(java.io.OutputStream.nullOutputStream());
        player = p;
        account = p.account;
    }

    @Override
    public void run() {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(sock.getInputStream()))) {
            while (!sock.isClosed()) {
                byte[] p = new byte[in.readUnsignedShort()];
                in.readFully(p);
                int[] head = new int[2];
                byte[] body = decode(p, head);
                if (body == null) {
                    GameServer.log("bad frame of " + p.length + " bytes");
                    continue;
                }
                server.dispatcher.handle(this, head[1], body);
            }
        } catch (IOException e) {
            // closed by either side
        } finally {
            close();
            server.closed(this);
        }
    }

    /**
     * Undoes the client's encode(): ver(1) header(8) body(n) key1 key2. header and body were
     * masked with antiCompute, which flips byte i (1..7) when bit 0x80>>i of the key is set; the
     * keys swap when ver < -15. A plain (unencoded) frame is accepted too. head gets {session, cmd}.
     */
    static byte[] decode(byte[] p, int[] head) {
        byte[] hdr, body;
        int ver = p.length > 0 ? p[0] : 0;
        if (p.length >= 11 && ver <= -2 && ver >= -30) {
            int k1 = p[p.length - 2] & 0xff, k2 = p[p.length - 1] & 0xff;
            hdr = Arrays.copyOfRange(p, 1, 9);
            body = Arrays.copyOfRange(p, 9, p.length - 2);
            unmask(hdr, ver < -15 ? k2 : k1);
            unmask(body, ver < -15 ? k1 : k2);
        } else if (p.length >= 8) {
            hdr = Arrays.copyOfRange(p, 0, 8);
            body = Arrays.copyOfRange(p, 8, p.length);
        } else {
            return null;
        }
        head[0] = int32(hdr, 0);
        head[1] = int32(hdr, 4);
        return body;
    }

    static void unmask(byte[] a, int key) {
        for (int i = 1; i < Math.min(8, a.length); i++)
            if ((key & (0x80 >> i)) != 0) a[i] = (byte) ~a[i];
    }

    static int int32(byte[] a, int o) {
        return (a[o] & 0xff) << 24 | (a[o + 1] & 0xff) << 16 | (a[o + 2] & 0xff) << 8 | a[o + 3] & 0xff;
    }

    /** Writes one server frame; the client reads the length as a signed short. */
    synchronized void send(int cmd, byte[] payload) {
        if (payload.length > Short.MAX_VALUE - 4) {
            GameServer.log("reply " + cmd + " too long (" + payload.length + "), not sent");
            return;
        }
        try {
            out.writeShort(4 + payload.length);
            out.writeInt(cmd);
            out.write(payload);
            out.flush();
            if (GameServer.verbose) GameServer.log("-> " + cmd + " " + payload.length + "B");
        } catch (IOException e) {
            close();
        }
    }

    void close() {
        try { if (sock != null) sock.close(); } catch (IOException ignored) { }
    }

    boolean isClosed() { return sock != null && sock.isClosed(); }
}
