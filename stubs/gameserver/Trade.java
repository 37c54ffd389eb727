// Stand-in for the game server (not the real one): trade between players (jobs.md §F3). 33076 offers
// goods from the seller's bag to another role for money: the partner gets a 33076 push (status 1)
// that the client keeps as a trade-request mail; its 33077 accepts or refuses. Goods and money
// move only on acceptance; the seller hears the outcome as a 33077 push.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Trade {
    private Trade() { }

    private static final AtomicInteger NEXT = new AtomicInteger(1);

    /** An offer waiting for the buyer: n of the seller's bag slot index for price money. */
    public record Offer(int id, Player seller, int index, int n, int price) {}

    /** 33076: i partner, s bag index, b count, b moneyType, i price. Reply: b 0, U; else b -1, U. */
    static Out offer(World w, Player p, DataInputStream in) throws IOException {
        Player to = w.player(in.readInt());
        Player.Item t = p.item(in.readShort());
        int n = in.readByte();
        in.readByte();
        int price = in.readInt();
        if (to == null || to == p || !to.online()) return new Out().b(-1).u("对方不在线，无法交易。");
        if (t == null || n < 1 || n > t.num) return new Out().b(-1).u("交易物品数量有误！");
        if (price < 1) return new Out().b(-1).u("商品个数或金钱不能为0！");
        Offer o = new Offer(NEXT.getAndIncrement(), p, t.index, n, price);
        to.offers.add(o);
        to.conn.send(33076, new Out().b(1).i(p.id)
                .u(p.name + "想以" + price + "银两卖给你" + t.name + "×" + n + "，是否接受？").i(o.id()).bytes());
        return new Out().b(0).u("交易请求已发送给" + to.name + "，请等待对方确认。");
    }

    /** 33077: b choice (0 accept, -1 refuse), i order. Reply: b 2, i money, i gold; b 0 (refused); else b -1, U. */
    static Out answer(Player p, DataInputStream in) throws IOException {
        int choice = in.readByte(), id = in.readInt();
        Offer o = null;
        for (Offer k : p.offers) if (k.id() == id) o = k;
        if (o == null) return new Out().b(-1).u("该交易已失效。");
        p.offers.remove(o);
        Player s = o.seller();
        Player.Item t = s.item(o.index());
        if (choice != 0) {
            tell(s, p.name + "拒绝了你的交易请求。");
            return new Out().b(0);
        }
        if (t == null || t.num < o.n()) {
            tell(s, "物品已不足，与" + p.name + "的交易未成。");
            return new Out().b(-1).u("对方物品已不足，交易失败。");
        }
        if (p.money < o.price()) {
            tell(s, p.name + "银两不足，交易未成。");
            return new Out().b(-1).u("银两不足，交易失败。");
        }
        if ((t.num -= o.n()) <= 0) s.bag.remove(t);
        int index = 1;
        for (Player.Item k : p.bag) index = Math.max(index, k.index + 1);
        p.bag.add(new Player.Item(index, t.type, t.subType, t.name, t.desc, t.price, t.bind, o.n()));
        p.money -= o.price();
        s.money += o.price();
        if (s.online()) s.conn.send(33077, new Out().b(1).i(s.money).i(s.gold).s(o.index()).b(o.n()).bytes());
        return new Out().b(2).i(p.money).i(p.gold);
    }

    /** Push 33077 status -1: the client files the text as a 【交易信息】 mail. */
    private static void tell(Player s, String text) {
        if (s.online()) s.conn.send(33077, new Out().b(-1).u(text).bytes());
    }
}
