// Stand-in for the game server (not the real one): friends (jobs.md §E5): 34004 friend list,
// 33066 give a gift-bound item to a friend.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Social {
    private Social() { }

    /** 34004: b caiPaiHang, b friendType. Reply: b 0, s n, n x friend, then n x s friendliness (friends only). */
    static Out friends(Player p, DataInputStream in) throws IOException {
        boolean friends = in.readByte() == 0 & in.readByte() == 0;
        Out o = new Out().b(0).s(friends ? p.friends.size() : 0);
        if (!friends) return o;
        for (Player f : p.friends) o.i(f.id).u(f.name).b(f.sex).i(f.level).b(f.online() ? 1 : 0).b(0).b(f.work);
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
        int index = 1;
        for (Player.Item k : f.bag) index = Math.max(index, k.index + 1);
        f.bag.add(new Player.Item(index, t.type, t.subType, t.name, t.desc, t.price, t.bind, n));
        if ((t.num -= n) <= 0) p.bag.remove(t);
        return new Out().b(0).u("成功赠送给" + f.name + "：" + t.name + "×" + n);
    }
}
