// Stand-in for the game server (not the real one): the money NPCs of jobs.md §F6-F10. Diamonds
// bought with 摩卡币 (gold) within the range pushed with 2245 (33445); redeem codes (33068), each
// once per role; promotions (push 2258, a mail the client answers with 33058): those paid in
// 摩卡币 or 银两 are charged here, those that need a payment are never paid.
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

    /** A promotion: shiType 0 摩卡币, 1 银两, 5 a payment (never paid here); count is the price. */
    record Sale(int index, String text, int type, int count, int goods, int n) {}

    static final java.util.List<Sale> SALES = java.util.List.of(
            new Sale(2, "实惠大礼：天马坐骑，手机支付即得！", 5, 10, 5002, 1),
            new Sale(1, "心动特价：小还丹×3，只要5摩卡币！", 0, 5, 5001, 3));

    /** Push 2258 per sale: b index, U text, b shiType, i count, b rate, U "n|url|…" (no pay addresses). */
    static void promote(Player p) {
        for (Sale s : SALES) p.conn.send(2258, new Out().b(s.index()).u(s.text()).b(s.type()).i(s.count()).b(1).u("0|").bytes());
    }

    /** 33058: b index. Reply: b 0; b -2, U (too little: the client offers recharge); b -1, U. */
    static Out buySale(Player p, DataInputStream in) throws IOException {
        int index = in.readByte();
        Sale s = null;
        for (Sale k : SALES) if (k.index() == index) s = k;
        if (s == null) return new Out().b(-1).u("活动已结束。");
        if (s.type() != 0 && s.type() != 1) return new Out().b(-1).u("支付未完成，未能购买。");
        int have = s.type() == 0 ? p.gold : p.money;
        if (have < s.count()) return new Out().b(-2).u(s.type() == 0 ? "摩卡币不足，请充值。" : "银两不足。");
        if (s.type() == 0) p.gold -= s.count();
        else p.money -= s.count();
        Shop.give(p, Shop.goods(s.goods()), s.n());
        return new Out().b(0);
    }
}
