// Stand-in for the game server (not the real one): a client's walk start (34077) and stop (34078),
// passed on to the others on the map as 4077/4078, and the forced move 4810.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Moves {
    private Moves() { }

    /** 34077: b dir (1 left, 2 right, 3 up, 4 down). No reply. */
    static void start(World w, Player p, DataInputStream in) throws IOException {
        w.pushNear(p, 4077, new Out().i(p.id).b(in.readByte()));
    }

    /** 34078: b dir, s x, s y. No reply. */
    static void stop(World w, Player p, DataInputStream in) throws IOException {
        int dir = in.readByte();
        p.x = in.readShort();
        p.y = in.readShort();
        w.pushNear(p, 4078, new Out().i(p.id).b(dir).s(p.x).s(p.y));
    }
}
