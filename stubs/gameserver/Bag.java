// Stand-in for the game server (not the real one): the bag jobs (jobs.md §E): 34032 bag list,
// 35032 item details, 34031 worn equipment, 33065 use, 33064 reset points with the reset item, 34094 sell.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Bag {
    private Bag() { }

    /** 34032: b bagType. Reply: b 0, s capacity, s n, n x goods (descriptions come with 35032). */
    static Out list(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Out o = new Out().b(0).s(p.bagSize).s(p.bag.size());
        for (Player.Item t : p.bag) {
            o.b(2).i(t.uid()).s(t.index).s(t.type * 10 + t.subType).u(t.name).u("").i(t.price);
            o.b(t.type).b(t.subType).s(t.bind).s(t.num);
        }
        return o;
    }

    /** 35032: b bagType, s index. Reply: b 0, i uid, U description. */
    static Out details(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Player.Item t = p.item(in.readShort());
        if (t == null) return new Out().b(-1);
        return new Out().b(0).i(t.uid()).u(t.desc);
    }

    private static void take(Player p, Player.Item t, int n) {
        t.num -= n;
        if (t.num <= 0) p.bag.remove(t);
    }

    /** 33065: b useType, s index, i uid. A potion heals (2261 tells the client). Reply: b 0, s index. */
    static Out use(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Player.Item t = p.item(in.readShort());
        if (t == null) return new Out().b(-1).u("物品不存在。");
        if (t.type != 20) return new Out().b(-1).u("该物品不能直接使用。");
        take(p, t, 1);
        p.hp = Math.min(p.maxHp(), p.hp + 50);
        p.conn.send(2261, new Out().i(p.id).i(p.hp).i(p.mp).bytes());
        return new Out().b(0).s(t.index);
    }

    /** 33064: i uid of the reset item. All spent points come back. Reply: b 0, s free points. */
    static Out resetPoints(Player p, DataInputStream in) throws IOException {
        int uid = in.readInt();
        Player.Item t = null;
        for (Player.Item k : p.bag) if (k.uid() == uid && k.type == 18) t = k;
        if (t == null) return new Out().b(-1).u("没有洗点道具。");
        take(p, t, 1);
        for (int k = 0; k < 4; k++) {
            p.points += p.spent[k];
            p.spent[k] = 0;
        }
        return new Out().b(0).s(p.points);
    }

    /** 34094: b bagType, s index, s count. Reply: b 0, i money after the sale. */
    static Out sell(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Player.Item t = p.item(in.readShort());
        int n = in.readShort();
        if (t == null || n < 1 || n > t.num) return new Out().b(-1).u("物品数量不足。");
        if (t.bind / 10000 != 1) return new Out().b(-1).u("此物品不可出售!");
        take(p, t, n);
        p.money += n * t.price;
        return new Out().b(0).i(p.money);
    }

    /** 34031: b 0. Reply: b 0, s n, n x worn equipment (MainGame.initEquip). */
    static Out worn(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Out o = new Out().b(0).s(p.worn.size());
        for (Player.Item t : p.worn) {
            o.b(1).i(t.uid()).s(t.index).s(t.type * 10).u(t.name).u(t.desc).i(t.price).b(t.type).s(t.bind);
            o.s(0).b(1).b(0).b(0);                   // not identified flag, level, in use, wear
        }
        return o;
    }
}
