// Stand-in for the game server (not the real one): the bag jobs: 34032 bag list,
// 35032 item details, 34031 worn equipment, 33065 use, 33064 reset points with the reset item, 34094 sell,
// 33090 take off, 34090 wear, 33091 compare, 33815/33813 expand the bag for gold, 33084 warehouse,
// 34211/34210 repair the worn equipment.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

final class Bag {
    private Bag() { }

    /** 34032: b bagType (2 = the warehouse, 12 = the stall). Reply: b 0, s capacity, s n, n x goods (descriptions come with 35032). */
    static Out list(Player p, DataInputStream in) throws IOException {
        int type = in.readByte();
        boolean store = type == 2;
        List<Player.Item> items = store ? p.store : type == 12 ? p.stall
                : type == 13 || type == 14 ? Pets.goods(p, type == 13 ? Pets.FOOD : Pets.BOOK) : p.bag;
        Out o = new Out().b(0).s(store ? p.storeSize : type == 12 ? p.stallSlots : p.bagSize).s(items.size());
        for (Player.Item t : items) {
            o.b(t.equipment() ? 1 : 2).i(t.uid()).s(t.index).s(t.type * 10 + t.subType).u(t.name).u("").i(t.price);
            o.b(t.type).b(t.subType).s(t.bind);
            if (t.equipment()) o.s(0).b(1).b(0).b(0); // not identified flag, level, in use, wear
            else o.s(t.num);
        }
        return o;
    }

    /** 35032: b bagType (1 = worn), s index. Reply: b 0, i uid, U description. */
    static Out details(Player p, DataInputStream in) throws IOException {
        boolean worn = in.readByte() == 1;
        int index = in.readShort();
        Player.Item t = null;
        for (Player.Item k : worn ? p.worn : p.bag) if (k.index == index) t = k;
        if (t == null) return new Out().b(-1);
        return new Out().b(0).i(t.uid()).u(t.desc);
    }

    static void take(Player p, Player.Item t, int n) {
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

    /** One piece of equipment as MainGame.initEquip reads it (the description comes with 35032). */
    private static Out equipment(Out o, Player.Item t) {
        o.b(1).i(t.uid()).s(t.index).s(t.type * 10).u(t.name).u("").i(t.price).b(t.type).s(t.bind);
        return o.s(0).b(1).b(0).b(t.wear);          // not identified flag, level, in use, wear
    }

    /** 34031: b 0. Reply: b 0, s n, n x worn equipment. */
    static Out worn(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Out o = new Out().b(0).s(p.worn.size());
        for (Player.Item t : p.worn) equipment(o, t);
        return o;
    }

    /** 33090: b slot type. The worn piece goes back to the bag. Reply: b 0, s its bag index, b slot type. */
    static Out takeOff(Player p, DataInputStream in) throws IOException {
        Player.Item t = p.worn(in.readByte());
        if (t == null) return new Out().b(-1).u("该部位没有装备。");
        if (p.bag.size() >= p.bagSize) return new Out().b(-1).u("背包已满，无法卸下装备。");
        p.worn.remove(t);
        p.bag.add(t);
        return new Out().b(0).s(t.index).b(t.type);
    }

    /**
     * 34090: b slot type, s bag index. Reply: b 1 when a worn piece comes back to the bag (then that
     * piece) else b 0 (then b 0: no new description), after the look: b weapon type, weapon, clothes, -, mount.
     */
    static Out wear(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Player.Item t = p.item(in.readShort());
        if (t == null || !t.equipment()) return new Out().b(-1).u("此物品不能装备。");
        Player.Item old = p.worn(t.type);
        p.bag.remove(t);
        if (old != null) {
            p.worn.remove(old);
            p.bag.add(old);
        }
        p.worn.add(t);
        Out o = new Out().b(old != null ? 1 : 0).b(p.weaponType()).b(0).b(-1).b(0).b(-1);
        return old != null ? equipment(o, old) : o.b(0);
    }

    /** 33091: b slot type, s bag index. Reply: b 0, U the bag piece against the worn one. */
    static Out compare(Player p, DataInputStream in) throws IOException {
        Player.Item worn = p.worn(in.readByte()), t = p.item(in.readShort());
        if (t == null) return new Out().b(-1).u("物品不存在。");
        if (worn == null) return new Out().b(0).u("该部位没有装备，" + t.name + "：" + t.desc);
        return new Out().b(0).u(t.name + "：" + t.desc + "；当前 " + worn.name + "：" + worn.desc);
    }

    static final int EXPAND_GOLD = 10;

    /** 33815: b expandType. Reply: b 0, U the question pop 1038 asks. */
    static Out expandTip(Player p, DataInputStream in) throws IOException {
        in.readByte();
        return new Out().b(0).u("扩充4格背包需要" + EXPAND_GOLD + "元宝（现有" + p.gold + "元宝），是否扩充？");
    }

    /** 33813: b expandType. Four more slots for gold. Reply: b 0, U, i gold left. */
    static Out expand(Player p, DataInputStream in) throws IOException {
        in.readByte();
        if (p.gold < EXPAND_GOLD) return new Out().b(-1).u("元宝不足，无法扩充背包。");
        p.gold -= EXPAND_GOLD;
        p.bagSize += 4;
        return new Out().b(0).u("背包扩充成功！").i(p.gold);
    }

    /** 33084: b operation (0 deposit, 1 withdraw), s index, s count. Reply: b 0. */
    static Out store(Player p, DataInputStream in) throws IOException {
        boolean deposit = in.readByte() == 0;
        int index = in.readShort(), n = in.readShort();
        List<Player.Item> from = deposit ? p.bag : p.store, to = deposit ? p.store : p.bag;
        Player.Item t = null, same = null;
        for (Player.Item k : from) if (k.index == index) t = k;
        for (Player.Item k : to) if (k.index == index) same = k;
        if (t == null || n < 1 || n > t.num) return new Out().b(-1).u("物品数量不足。");
        if (same == null && to.size() >= (deposit ? p.storeSize : p.bagSize))
            return new Out().b(-1).u(deposit ? "仓库已满。" : "背包已满。");
        if (same == null) to.add(same = new Player.Item(t.index, t.type, t.subType, t.name, t.desc, t.price, t.bind, 0));
        same.num += n;
        if ((t.num -= n) <= 0) from.remove(t);
        return new Out().b(0);
    }

    /** Repairing costs 2 money a point of wear. */
    private static int repairCost(Player p) {
        int cost = 0;
        for (Player.Item t : p.worn) cost += 2 * t.wear;
        return cost;
    }

    /** 34211: b 0. Reply: b 0, U the question pop 88 asks (b -1, U when nothing is worn down). */
    static Out repairTip(Player p, DataInputStream in) throws IOException {
        in.readByte();
        int cost = repairCost(p);
        if (cost == 0) return new Out().b(-1).u("装备无需修理。");
        return new Out().b(0).u("修理全部装备需要" + cost + "铜钱，是否修理？");
    }

    /** 34210: b 0. Repairs all worn equipment. Reply: b 0, i money left. */
    static Out repair(Player p, DataInputStream in) throws IOException {
        in.readByte();
        int cost = repairCost(p);
        if (cost == 0) return new Out().b(-1).u("装备无需修理。");
        if (p.money < cost) return new Out().b(-1).u("铜钱不足，无法修理。");
        p.money -= cost;
        for (Player.Item t : p.worn) t.wear = 0;
        return new Out().b(0).i(p.money);
    }
}
