// Stand-in for the game server (not the real one): trade between players. 33076 offers
// goods from the seller's bag to another role for money: the partner gets a 33076 push (status 1)
// that the client keeps as a trade-request mail; its 33077 accepts or refuses. Goods and money
// move only on acceptance; the seller hears the outcome as a 33077 push.
// A role's stall (商铺): 33816 state, 33802 open, 33809 its details, goods listed
// from the bag with 33800 (count and asking price) and taken back with 33801 (34032 bagType 12
// lists them), 33803 name, 33802 (1) from 普通 to 贵族, 33811 more time (a 贵族 stall's), 33812
// more slots.
// The market (市场): the open stalls (33804, by page; 33808 searches them by shop or
// goods name), a stall's goods (33805), one goods' details (33806) and buying it (33807).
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
        Bag.take(s, t, o.n());
        int index = Player.nextIndex(p.bag);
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

    /** A new stall's hours and slots; what making it 贵族 (33802) and one more slot (33812) cost in 摩卡币 (gold), one a 玉鼎 as the client's text says. */
    static final int STALL_HOURS = 24, STALL_SLOTS = 6, NOBLE_COST = 1, MORE_COST = 2;

    /** 33816: b 0. Reply: b 0, b state (-1 no stall, 0 open). */
    static Out stallState(Player p) {
        return new Out().b(0).b(p.stallName == null ? -1 : 0);
    }

    /** 33802: b 0 open, 1 convert (普通 to 贵族, NOBLE_COST 摩卡币, push 2256), -1 close. Reply: b st, U. */
    static Out stallOpen(Player p, DataInputStream in) throws IOException {
        int op = in.readByte();
        if (op == -1) {
            for (Player.Item t : p.stall)
                p.bag.add(new Player.Item(Player.nextIndex(p.bag), t.type, t.subType, t.name, t.desc, t.own, t.bind, t.num));
            p.stall.clear();
            p.stallName = null;
            return new Out().b(0).u("商铺已关闭，物品已放回背包。");
        }
        if (op == 1) {
            if (p.stallName == null || p.stallType == 1) return new Out().b(-1).u("只有普通商铺可以升级。");
            if (p.gold < NOBLE_COST) return new Out().b(-1).u("摩卡币不足，请充值。");
            p.gold -= NOBLE_COST;
            p.stallType = 1;
            Lucky.totals(p);
            return new Out().b(0).u("商铺已升级为贵族商铺。");
        }
        if (p.stallName != null) return new Out().b(-1).u("您已经开通了商铺。");
        p.stallName = p.name + "的小铺";
        p.stallMinutes = STALL_HOURS * 60;
        p.stallSlots = STALL_SLOTS;
        p.stallType = 0;
        return new Out().b(0).u("商铺开通成功！");
    }

    /** 33809: b 0. Reply: b type (-1 none, 0 普通, 1 贵族), [≥0: U name, b slots, i 0, i minutes left, i goods listed]. */
    static Out stallInfo(Player p) {
        if (p.stallName == null) return new Out().b(-1);
        return new Out().b(p.stallType).u(p.stallName).b(p.stallSlots).i(0).i(p.stallMinutes).i(p.stall.size());
    }

    /** 33800: s bag index, s count, i asking price. Reply: b st, U. */
    static Out stallPut(Player p, DataInputStream in) throws IOException {
        Player.Item t = p.item(in.readShort());
        int n = in.readShort(), price = in.readInt();
        if (p.stallName == null) return new Out().b(-1).u("您还没有开通商铺。");
        if (t == null || n < 1 || n > t.num) return new Out().b(-1).u("交易物品数量有误！");
        if (price < 1) return new Out().b(-1).u("商品个数或金钱不能为0！");
        if (p.stall.size() >= p.stallSlots) return new Out().b(-1).u("商铺仓位已满。");
        Bag.take(p, t, n);
        int index = Player.nextIndex(p.stall);
        Player.Item s = new Player.Item(index, t.type, t.subType, t.name, t.desc, price, t.bind, n);
        s.own = t.price;
        p.stall.add(s);
        return new Out().b(0).u(t.name + "×" + n + "已上架，售价" + price + "银两。");
    }

    /** 33801: s stall index. Reply: b st, U (the goods go back into the bag). */
    static Out stallTake(Player p, DataInputStream in) throws IOException {
        int index = in.readShort();
        Player.Item t = null;
        for (Player.Item k : p.stall) if (k.index == index) t = k;
        if (t == null) return new Out().b(-1).u("商品不存在。");
        p.stall.remove(t);
        int slot = Player.nextIndex(p.bag);
        p.bag.add(new Player.Item(slot, t.type, t.subType, t.name, t.desc, t.own, t.bind, t.num));
        return new Out().b(0).u(t.name + "已下架。");
    }

    /** 33803: U name. Reply: b st, U. */
    static Out stallName(Player p, DataInputStream in) throws IOException {
        String name = in.readUTF().trim();
        if (p.stallName == null) return new Out().b(-1).u("您还没有开通商铺。");
        if (name.isEmpty() || name.length() > 10) return new Out().b(-1).u("商铺名称须为1-10个字。");
        p.stallName = name;
        return new Out().b(0).u("商铺名称已修改。");
    }

    /** 33811: i 玉鼎 (five hours each, one 摩卡币 each; a 贵族 stall's; push 2256). Reply: b 0, i minutes left, U; else b -1, U. */
    static Out stallTime(Player p, DataInputStream in) throws IOException {
        int n = in.readInt();
        if (p.stallName == null || p.stallType != 1) return new Out().b(-1).u("只有贵族商铺可以延长时间。");
        if (n < 1) return new Out().b(-1).u("请选择玉鼎数量。");
        if (p.gold < n) return new Out().b(-1).u("摩卡币不足，请充值。");
        p.gold -= n;
        p.stallMinutes += n * 5 * 60;
        Lucky.totals(p);
        return new Out().b(0).i(p.stallMinutes).u("商铺时间已延长" + n * 5 + "小时。");
    }

    /** 33812: b 0. Reply: b st, U (one more slot for MORE_COST 摩卡币, push 2256). */
    static Out stallSlots(Player p) {
        if (p.stallName == null) return new Out().b(-1).u("您还没有开通商铺。");
        if (p.gold < MORE_COST) return new Out().b(-1).u("摩卡币不足，请充值。");
        p.gold -= MORE_COST;
        p.stallSlots++;
        Lucky.totals(p);
        return new Out().b(0).u("商铺仓位已扩充到" + p.stallSlots + "个。");
    }

    /** Stalls shown on one market page. */
    static final int PAGE = 6;

    /** 33804: s page (from 1). Reply: b n, n × {i goods listed, i uid, U shop name, b type}, s pages. */
    static Out market(World w, DataInputStream in) throws IOException {
        return stalls(w, in.readShort(), null, 0);
    }

    /** 33808: b findType (0 shop name, 1 goods name), U text, s page. Reply as 33804; b 0 when nothing matches. */
    static Out search(World w, DataInputStream in) throws IOException {
        int type = in.readByte();
        String text = in.readUTF().trim();
        return stalls(w, in.readShort(), text, type);
    }

    private static Out stalls(World w, int page, String text, int type) {
        java.util.List<Player> l = new java.util.ArrayList<>();
        for (Account a : w.accounts.values())
            for (Player q : a.roles)
                if (q.stallName != null && (text == null || (type == 0 ? q.stallName.contains(text)
                        : q.stall.stream().anyMatch(t -> t.name.contains(text))))) l.add(q);
        int pages = Math.max(1, (l.size() + PAGE - 1) / PAGE), from = (Math.min(Math.max(page, 1), pages) - 1) * PAGE;
        java.util.List<Player> shown = l.subList(Math.min(from, l.size()), Math.min(from + PAGE, l.size()));
        Out o = new Out().b(shown.size());
        if (shown.isEmpty()) return o;
        for (Player q : shown) o.i(q.stall.size()).i(q.id).u(q.stallName).b(q.stallType);
        return o.s(pages);
    }

    /** 33805: i seller. Reply: b n, n × {s index, s img, U name, b count, i price}. */
    static Out stallGoods(World w, DataInputStream in) throws IOException {
        Player q = w.player(in.readInt());
        java.util.List<Player.Item> l = q == null ? java.util.List.of() : q.stall;
        Out o = new Out().b(l.size());
        for (Player.Item t : l) o.s(t.index).s(t.type * 10 + t.subType).u(t.name).b(t.num).i(t.price);
        return o;
    }

    /** 33806: i seller, s index. Reply: b 0, b equipKind, i uid, U description; else b -1, U. */
    static Out goodsInfo(World w, DataInputStream in) throws IOException {
        Player.Item t = listed(w.player(in.readInt()), in.readShort());
        if (t == null) return new Out().b(-1).u("该商品已售出。");
        return new Out().b(0).b(t.equipment() ? 1 : 2).i(t.uid()).u(t.desc);
    }

    /** 33807: i seller, s index, b kind, i uid, b count, i price. Reply: b 0, U, i money; else b -1, U. */
    static Out buy(World w, Player p, DataInputStream in) throws IOException {
        Player q = w.player(in.readInt());
        Player.Item t = listed(q, in.readShort());
        in.readByte();
        in.readInt();
        int n = in.readByte(), price = in.readInt();
        if (t == null || n != t.num || price != t.price) return new Out().b(-1).u("该商品已售出。");
        if (q == p) return new Out().b(-1).u("不能购买自己的商品。");
        if (p.money < price) return new Out().b(-1).u("银两不足，无法购买。");
        q.stall.remove(t);
        int index = Player.nextIndex(p.bag);
        p.bag.add(new Player.Item(index, t.type, t.subType, t.name, t.desc, t.own, t.bind, t.num));
        p.money -= price;
        q.money += price;
        return new Out().b(0).u("购买成功：" + t.name + "×" + t.num).i(p.money);
    }

    private static Player.Item listed(Player q, int index) {
        if (q != null) for (Player.Item t : q.stall) if (t.index == index) return t;
        return null;
    }
}
