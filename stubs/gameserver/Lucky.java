// Stand-in for the game server (not the real one): the money NPCs of jobs.md §F6-F10. Diamonds
// bought with 摩卡币 (gold) within the range pushed with 2245 (33445); redeem codes (33068), each
// once per role.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;

final class Lucky {
    private Lucky() { }

    /** How many diamonds one purchase may buy (push 2245), one 摩卡币 each. */
    static final int DIAMOND_MIN = 1, DIAMOND_MAX = 100;

    /** Redeem codes: the money and the goods (from the shops' list) each gives. */
    record Code(int money, int goods) {}

    static final Map<String, Code> CODES = Map.of("XIYOU888", new Code(100, 6001));

    /** Push 2245: s min, s max — the range the diamond form accepts. */
    static void diamondRange(Player p) {
        p.conn.send(2245, new Out().s(DIAMOND_MIN).s(DIAMOND_MAX).bytes());
    }

    /** Push 2256: i money, i gold, i exp (the client's totals). */
    static void totals(Player p) {
        p.conn.send(2256, new Out().i(p.money).i(p.gold).i(p.exp).bytes());
    }

    /** 33445: s amount. Reply: b 0, i diamonds; else b -1, U. */
    static Out buyDiamonds(Player p, DataInputStream in) throws IOException {
        int n = in.readShort();
        if (n < DIAMOND_MIN || n > DIAMOND_MAX) return new Out().b(-1).u("请输入" + DIAMOND_MIN + "-" + DIAMOND_MAX + "以内的数字");
        if (p.gold < n) return new Out().b(-1).u("摩卡币不足，请先充值。");
        p.gold -= n;
        p.diamond += n;
        p.spending.add("钻石, " + n + ", " + n + ", " + java.time.LocalDate.now() + ";|");
        totals(p);
        return new Out().b(0).i(p.diamond);
    }

    /** 33068: U code. Reply: b 0, U, b n, n × {b kind, payload} (kind 3: i money; 1: s img, U name, b n); else b -1, U. */
    static Out redeem(Player p, DataInputStream in) throws IOException {
        String key = in.readUTF().trim().toUpperCase();
        Code c = CODES.get(key);
        if (c == null) return new Out().b(-1).u("兑换码无效。");
        if (!p.redeemed.add(key)) return new Out().b(-1).u("该兑换码已经使用过了。");
        Shop.Goods g = Shop.goods(c.goods());
        p.money += c.money();
        Shop.give(p, g, 1);
        return new Out().b(0).u("兑换成功！").b(2).b(3).i(c.money()).b(1).s(g.img()).u(g.name()).b(1);
    }
}
