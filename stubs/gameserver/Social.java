// Stand-in for the game server (not the real one): chat, nearby roles (33080), private messages (33342). 33345 is sent without waiting for a
// reply; a nearby line (type 3) goes to the others on the sender's map as a 33345 push.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Social {
    private Social() { }

    /** 33345: b type, [type 7: i to], U text. Pushes b type, i from, U name, U text to the listeners. */
    static Out chat(World w, Player p, DataInputStream in) throws IOException {
        int type = in.readByte();
        if (type == 7) in.readInt();
        String text = in.readUTF().trim();
        if (type == 3 && !text.isEmpty()) w.pushNear(p, 33345, new Out().b(type).i(p.id).u(p.name).u(text));
        return null;
    }

    /** 33080: b 0. Reply: b 0, i n, n × {i id, b world, U name, b sex, s level, b type} — the other roles on this map. */
    static Out nearby(World w, Player p) {
        java.util.List<Player> l = new java.util.ArrayList<>();
        for (Account a : w.accounts.values()) for (Player q : a.roles) if (q != p && q.mapId == p.mapId) l.add(q);
        Out o = new Out().b(0).i(l.size());
        for (Player q : l) o.i(q.id).b(0).u(q.name).b(q.sex).s(q.level).b(q.type);
        return o;
    }

    /** 33342: i to, U name, U text. Online: pushed to them (b 2, i from, U name, U text); offline: the sender is told. */
    static Out whisper(World w, Player p, DataInputStream in) throws IOException {
        Player to = w.player(in.readInt());
        String name = in.readUTF(), text = in.readUTF().trim();
        if (to != null && to.online()) {
            to.conn.send(33342, new Out().b(2).i(p.id).u(p.name).u(text).bytes());
            return null;
        }
        return new Out().b(1).i(0).u("系统").u("[" + name + "]不在线，密语未能送达。");
    }
}
