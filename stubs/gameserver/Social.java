// Stand-in for the game server (not the real one): chat, nearby roles (33080), private messages (33342),
// friends (34004 list, 33066 give a gift-bound item to a friend). 33345 is sent without waiting for a
// reply; a nearby line (type 3) goes to the others on the sender's map as a 33345 push, a team line
// (5) to the team, a world line (8) to everyone online if the sender has a horn, else b -3 answers.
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
        // team lines go to the other members; world lines to every role online, for one horn (小喇叭) each
        Out line = new Out().b(type).i(p.id).u(p.name).u(text);
        if (type == 5 && p.team != null) for (Player q : p.team) if (q != p && q.online()) q.conn.send(33345, line.bytes());
        if (type == 8) {
            Player.Item horn = null;
            for (Player.Item t : p.bag) if (t.name.equals("小喇叭")) horn = t;
            if (horn == null) return new Out().b(-3);
            Bag.take(p, horn, 1);
            for (Account a : w.accounts.values()) for (Player q : a.roles) if (q != p && q.online()) q.conn.send(33345, line.bytes());
        }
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
            mail(to, 2, p, p.name, text);
            return null;
        }
        return new Out().b(1).i(0).u("系统").u("[" + name + "]不在线，密语未能送达。");
    }

    /**
     * 34004: b caiPaiHang (0 friends, 1..6 the home friends of a room), b friendType.
     * Reply: b 0, s n, n x friend (b ripe: a crop ready on the farm; b work for caiPaiHang 0 only), then n x s friendliness.
     */
    static Out friends(Player p, DataInputStream in) throws IOException {
        int rank = in.readByte();
        boolean friends = rank >= 0 & rank <= 6 & in.readByte() == 0;
        Out o = new Out().b(0).s(friends ? p.friends.size() : 0);
        if (!friends) return o;
        for (Player f : p.friends) {
            o.i(f.id).u(f.name).b(f.sex).i(f.level).b(f.online() ? 1 : 0);
            o.b(java.util.Arrays.stream(f.crops).anyMatch(c -> c != null && c.ripe()) ? 1 : 0);
            if (rank == 0) o.b(f.work);
        }
        for (Player f : p.friends) o.s(10);
        return o;
    }

    /** 33066: i friend id, s bag index, b count of a gift-bound item (bind's hundreds digit 1). Reply: b 0, U. */
    static Out gift(Player p, DataInputStream in) throws IOException {
        int to = in.readInt();
        Player.Item t = p.item(in.readShort());
        int n = in.readByte();
        Player f = null;
        for (Player k : p.friends) if (k.id == to) f = k;
        if (f == null) return new Out().b(-1).u("只能赠送给好友。");
        if (t == null || n < 1 || n > t.num) return new Out().b(-1).u("物品数量不足。");
        if (t.bind % 1000 / 100 != 1) return new Out().b(-1).u("此物品不可赠送。");
        if (f.bag.size() >= f.bagSize) return new Out().b(-1).u("对方背包已满。");
        int index = Player.nextIndex(f.bag);
        f.bag.add(new Player.Item(index, t.type, t.subType, t.name, t.desc, t.price, t.bind, n));
        Bag.take(p, t, n);
        f.gifts.add(new Object[] {p.id, p.name, t.name + "×" + n});
        return new Out().b(0).u("成功赠送给" + f.name + "：" + t.name + "×" + n);
    }

    /** Push 33342 to an online role: b type, i fromId, U title, U body. */
    static void mail(Player to, int type, Player from, String title, String body) {
        if (to != null && to.online()) to.conn.send(33342, new Out().b(type).i(from.id).u(title).u(body).bytes());
    }
}
