// Stand-in for the game server (not the real one, which can't be had): a small plain-Java
// program that lets the com.alratia.xiyou client run against 127.0.0.1. One TCP port serves both
// the login and the game phase; a second port serves the resource pack over
// HTTP. State lives in memory (World) and is lost on stop.
package gameserver;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class GameServer implements Runnable {
    /** The only address the stand-in uses and hands out. */
    public static final String HOST = "127.0.0.1";
    /** The resource pack's file version (what update.info holds once the client has it). */
    public static final int PACK_VERSION = ResourcePack.VERSION;
    /** Logs every frame and HTTP request to stderr (or -Dgameserver.verbose=true). */
    public static volatile boolean verbose = Boolean.getBoolean("gameserver.verbose");

    final World world = new World();
    final Dispatcher dispatcher = new Dispatcher(world);
    private final ServerSocket ss;
    private final ResourcePack pack;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final CountDownLatch stopped = new CountDownLatch(1);

    /** 33328 answers with status 2 (region/server list) instead of sending the client straight on. */
    public volatile boolean serverListOnLogin;
    /** 33328 offers the resource pack (version 3) to clients whose file version is older. */
    public volatile boolean resourceUpdate = true;

    private GameServer(ServerSocket ss) throws IOException {
        this.ss = ss;
        pack = new ResourcePack();
    }

    /**
     * Starts listening on 127.0.0.1:port (0 = a free port below 32768, because the login reply
     * carries the port as a signed short) and returns once listening; threads are daemons.
     */
    public static GameServer start(int port) {
        if (port < 0 || port > Short.MAX_VALUE) throw new IllegalArgumentException("port must be 0..32767: " + port);
        try {
            GameServer s = new GameServer(port != 0 ? bind(port) : bindFree());
            Thread t = new Thread(s, "gameserver-accept");
            t.setDaemon(true);
            t.start();
            log("listening on " + HOST + ":" + s.port() + ", resource pack at " + s.packUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("game server could not start: " + e, e);
        }
    }

    private static ServerSocket bind(int port) throws IOException {
        return new ServerSocket(port, 50, InetAddress.getByName(HOST));
    }

    private static ServerSocket bindFree() throws IOException {
        Random r = new Random();
        for (int k = 0; k < 200; k++) {
            try {
                return bind(20000 + r.nextInt(Short.MAX_VALUE - 20000 + 1));
            } catch (BindException taken) {
                // try another
            }
        }
        throw new BindException("no free port in 20000..32767");
    }

    /** The game TCP port: clients connect to "127.0.0.1:" + port(). */
    public int port() { return ss.getLocalPort(); }

    public int httpPort() { return pack.port(); }

    /** The URL the login reply hands out for the resource pack. */
    public String packUrl() { return "http://" + HOST + ":" + pack.port() + ResourcePack.PATH; }

    /** The in-memory state, e.g. for a test to add accounts and roles before a login. */
    public World world() { return world; }

    public int connections() { return conns.size(); }

    /** How many requests with number cmd the clients have sent so far. */
    public int received(int cmd) {
        AtomicInteger n = dispatcher.received.get(cmd);
        return n == null ? 0 : n.get();
    }

    /** How many times the resource pack's bytes were sent (GET requests, ranged or whole). */
    public int packDownloads() { return pack.downloads.get(); }

    public void stop() {
        try { ss.close(); } catch (IOException ignored) { }
        pack.stop();
        dropAll();
        stopped.countDown();
    }

    /**
     * Sends cmd to every connected client: 890 (server logout: "网络异常断开"), 891 (kicked:
     * "网络连接断开"), 900 (the message below), 505 (idle kick) or 500 (server error). After 890/891
     * the connection is closed, as the client closes its side too.
     */
    public void kick(int cmd) { kick(cmd, "服务器维护中，请稍候再登录。"); }

    public void kick(int cmd, String message) {
        Out o = new Out();
        if (cmd == 900) o.u(message);
        if (cmd == 890) o.b(0);
        for (Conn c : conns) {
            c.send(cmd, o.bytes());
            if (cmd == 890 || cmd == 891) c.close();
        }
    }

    /** Moves role uid by force (push 4810: the client then asks for the map with 33075). */
    public void teleport(int uid, int copyType, int map) {
        synchronized (world) {
            Player p = world.player(uid);
            if (p != null && p.conn != null) p.conn.send(4810, new Out().b(copyType).s(map).bytes());
        }
    }

    /**
     * Role uid acts as if its own client had sent cmd with body (the other side of a job, for the
     * tests and the start runner): it is online from then on, and what the server sends it is dropped.
     */
    public void act(int uid, int cmd, byte[] body) {
        Conn c;
        synchronized (world) {
            Player p = world.player(uid);
            if (p.conn == null) p.conn = new Conn(this, p);
            c = p.conn;
        }
        dispatcher.handle(c, cmd, body);
    }

    /** Closes the connection role uid is played on without a word (its client sees the socket die). */
    public void drop(int uid) {
        Conn c;
        synchronized (world) {
            Player p = world.player(uid);
            c = p == null ? null : p.conn;
        }
        if (c != null) c.close();
    }

    /** Closes every client connection without a word (the client sees the socket die). */
    public void dropAll() {
        for (Conn c : conns) c.close();
    }

    @Override
    public void run() {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                Conn c = new Conn(this, s);
                conns.add(c);
                Thread t = new Thread(c, "gameserver-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!ss.isClosed()) log("accept: " + e);
            }
        }
    }

    /** A connection ended: its role goes offline (closed-door training starts) and leaves the map for the others. */
    void closed(Conn c) {
        conns.remove(c);
        synchronized (world) {
            Player p = c.player;
            if (p != null && p.conn == c) {
                if (p.onMap) world.pushNear(p, 2276, new Out().i(p.id));
                p.conn = null;
                p.onMap = false;
                p.offline = System.currentTimeMillis();
            }
        }
    }

    static void log(String msg) {
        System.err.println("[gameserver] " + msg);
    }

    /** Standalone: port from args[0] (default 20000); runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        GameServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 20000);
        System.out.println("game server on " + HOST + ":" + s.port() + ", pack " + s.packUrl());
        s.stopped.await();
    }
}
