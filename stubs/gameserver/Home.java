// Stand-in for the game server (not the real one): a role's home (jobs.md §G1): the rooms 34074
// (bedroom 1, kitchen 2, alchemy 5, forge 6), the farm 34075 and the fish pond 34079, each built
// from the owner's home state (protocol.md §3 Home). The owner's replies end with one spare byte.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Home {
    private Home() { }

    /** Where the player stands on entering and how wide a home room is. */
    private static final int X = 200, Y = 60, WIDTH = 800, ROOM_MAP = 101;

    /** The owner of the home asked for; the player leaves the world map's view. */
    private static Player owner(World w, Player p, DataInputStream in) throws IOException {
        if (p.onMap) w.pushNear(p, 2276, new Out().i(p.id));
        p.onMap = false;
        p.room = 0;
        return w.player(in.readInt());
    }

    /** 34074: i owner, b roomType. */
    static Out room(World w, Player p, DataInputStream in) throws IOException {
        Player o = owner(w, p, in);
        int type = in.readByte();
        if (o == null) return new Out().b(-1);
        p.room = o == p ? type : 0;
        Out r = new Out().b(0).s(X).s(Y).s(ROOM_MAP).b(0).s(WIDTH).b(0);
        if (type == 1) r.b(o.sleeps).b(0).b(o.homeLv);
        else r.b(0).b(0).b(o.homeLv).i(o.homeExp).i(Player.expFor(o.homeLv));
        if (type == 2 || type == 5) r.b(0);                 // no watchdog
        r.b(0);                                             // no trash
        if (o != p && type == 1) r.b(1).u(" ");
        return o == p ? r.b(0) : r;
    }

    /** 34075: i owner, b 1. Plots: b state (6 waste land, 0 ploughed), nothing more while empty. */
    static Out farm(World w, Player p, DataInputStream in) throws IOException {
        Player o = owner(w, p, in);
        if (o == null) return new Out().b(-1);
        Out r = new Out().b(0).s(X).s(Y).s(ROOM_MAP).b(0).s(WIDTH)
                .b(o.homeLv).i(o.homeExp).i(Player.expFor(o.homeLv)).b(0).b(o.plots.length);
        for (byte s : o.plots) r.b(s);
        return o == p ? r.b(0) : r;
    }

    /** 34079: i owner, b 2. */
    static Out pond(World w, Player p, DataInputStream in) throws IOException {
        Player o = owner(w, p, in);
        if (o == null) return new Out().b(-1);
        Out r = new Out().b(0).s(X).s(Y).s(201).b(0).s(WIDTH).b(0)
                .b(o.homeLv).i(o.homeExp).i(Player.expFor(o.homeLv)).b(0).b(0).b(0);
        return o == p ? r.b(0) : r;
    }

    /** 34007: b landID. Ploughs every waste plot, 2 home exp each. Reply: b 0, U message. */
    static Out plough(Player p, DataInputStream in) throws IOException {
        in.readByte();
        int n = 0;
        for (int k = 0; k < p.plots.length; k++) if (p.plots[k] == 6) { p.plots[k] = 0; n++; }
        if (n == 0) return new Out().b(-1).u("没有需要翻的地。");
        p.homeExp += 2 * n;
        return new Out().b(0).u("翻地完成，家园经验+" + 2 * n + "。");
    }
}
