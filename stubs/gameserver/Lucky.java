// Stand-in for the game server (not the real one): the money NPCs. Diamonds
// bought with 摩卡币 (gold) within the range pushed with 2245 (33445); coin betting (押硬币) with
// diamonds: three reels (33444), the bet record (33447), a rebate on the losses (33446); a card
// flip (翻牌, push 2273 when a copy's boss falls): keep a card (33600) or pick one after the shuffle (33602), either going
// into the bag at once, discard one for 银两 (33601), again (33603: a new deal for 摩卡币); redeem codes (33068), each
// once per role; promotions (push 2258 on the first login of a day, a mail the client answers with 33058): those paid in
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

    /** Pushes 2244 (i diamonds: the balance the betting panel starts from) and 2245 (s min, s max: the range the diamond form accepts). */
    static void diamonds(Player p) {
        p.conn.send(2244, new Out().i(p.diamond).bytes());
        p.conn.send(2245, new Out().s(DIAMOND_MIN).s(DIAMOND_MAX).bytes());
    }

    /**
     * 33444: i bet (diamonds, 1 up to the balance). Reply: b 0, 3 × b reel (0..9), U, i diamonds; else b -1, U.
     * The reels follow the role's own count of spins; three alike pay ten times the bet, two alike twice, else the bet is lost.
     */
    static Out bet(Player p, DataInputStream in) throws IOException {
        int bet = in.readInt();
        if (bet < 1) return new Out().b(-1).u("押注至少1钻石。");
        if (p.diamond < bet) return new Out().b(-1).u("您的钻石不足。");
        int k = p.bets.size();
        int[] r = {k * 7 % 10, (k * 3 + 4) % 10, (k * 9 + 2) % 10};
        int alike = r[0] == r[1] && r[1] == r[2] ? 3 : r[0] == r[1] || r[1] == r[2] || r[0] == r[2] ? 2 : 0;
        int win = alike == 3 ? bet * 10 : alike == 2 ? bet * 2 : 0;
        p.diamond += win - bet;
        String text = win > 0 ? "恭喜！押注" + bet + "钻石，赢得" + win + "钻石。" : "很遗憾，押注" + bet + "钻石未中。";
        p.bets.add(text);
        if (win < bet) p.betLost += bet - win;
        return new Out().b(0).b(r[0]).b(r[1]).b(r[2]).u(text).i(p.diamond);
    }

    /** 33447: b 0. Reply: U the role's bets, one a line. */
    static Out betRecord(Player p) {
        return new Out().u(p.bets.isEmpty() ? "暂无押注记录。" : String.join("|", p.bets));
    }

    /** 33446: b 0. Reply: b 0, U, i diamonds (a tenth of the losses since the last rebate); else b -1, U. */
    static Out rebate(Player p) {
        int back = p.betLost / 10;
        if (back < 1) return new Out().b(-1).u("暂无可领取的返利。");
        p.betLost = 0;
        p.diamond += back;
        return new Out().b(0).u("领取返利" + back + "钻石。").i(p.diamond);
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

    /** The five cards of a flip (goods ids from the shops' list), what discarding one costs (银两) and dealing again (摩卡币). */
    static final int[] CARDS = {6001, 6002, 5001, 5003, 6003};
    static final int DISCARD = 100, RESTART = 10;

    /** Push 2273: i 0, 5 × {b id (0..4: the card's place), b 1 (goods), U info, s img, U name}, 5 × i discard cost, i restart. */
    static void deal(Player p) {
        p.flipKept = -1;
        p.flipGone.clear();
        Out o = new Out().i(0);
        for (int k = 0; k < CARDS.length; k++) {
            Shop.Goods g = Shop.goods(CARDS[k]);
            o.b(k).b(1).u(g.desc()).s(g.img()).u(g.name());
        }
        for (int k = 0; k < CARDS.length; k++) o.i(DISCARD);
        p.conn.send(2273, o.i(RESTART).bytes());
    }

    private static Shop.Goods card(int id) {
        return id >= 0 && id < CARDS.length ? Shop.goods(CARDS[id]) : null;
    }

    /** 33600 (keep) and 33602 (pick after the shuffle): b card id; the card goes into the bag. Reply: b 0, U, [33600: i gold]; else b -1, U. */
    static Out keep(Player p, int cmd, DataInputStream in) throws IOException {
        int id = in.readByte();
        Shop.Goods g = card(id);
        if (g == null || p.flipGone.contains(id)) return new Out().b(-1).u("此牌不可选。");
        p.flipKept = id;
        Shop.give(p, g, 1);
        Out o = new Out().b(0).u("获得" + g.name() + "。");
        return cmd == 33600 ? o.i(p.gold) : o;
    }

    /** 33601: b card id. Reply: b 0, U, i money; else b -1, U. */
    static Out discard(Player p, DataInputStream in) throws IOException {
        int id = in.readByte();
        if (card(id) == null || p.flipGone.contains(id)) return new Out().b(-1).u("此牌已舍弃！");
        if (p.money < DISCARD) return new Out().b(-1).u("银两不足，无法舍弃。");
        p.money -= DISCARD;
        p.flipGone.add(id);
        return new Out().b(0).u("已舍弃，花费" + DISCARD + "银两。").i(p.money);
    }

    /** 33603: b 0. Charges RESTART 摩卡币 and deals again (2273). Reply: b 0, U, i gold; else b -1, U. */
    static Out settle(Player p) {
        if (card(p.flipKept) == null) return new Out().b(-1).u("没有选中的牌。");
        if (p.gold < RESTART) return new Out().b(-1).u("摩卡币不足，请先充值。");
        p.gold -= RESTART;
        deal(p);
        return new Out().b(0).u("再来一次！").i(p.gold);
    }
}
