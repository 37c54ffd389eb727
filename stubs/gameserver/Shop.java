// Stand-in for the game server (not the real one): shops. 33085 goods list of a
// shop (NPCID), 34087/33087 buy (money, gold or diamond by the goods' moneyType), 33101 at NPC 113
// buy for 帮贡 (goods of moneyType 3).
// What is bought goes into the bag. Tab 102 of the mall sells the enhancing and refining materials,
// tab 104 the horn (小喇叭) and pet food, tab 105 the item of the bedroom's 闭关
// form (加倍修炼). The home shops (NPC 15 seeds, 13 fry, 19 fertiliser, 20 催生剂) fill the home warehouse.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

final class Shop {
    private Shop() { }

    /** moneyType: 0 银 (money), 2 摩卡币 (gold), 3 帮贡, 4 钻石 (diamond); type, subType: the bag item's (20, 0 unless given). */
    record Goods(int npc, int id, int img, String name, String desc, int price, int moneyType, int type, int subType) {
        Goods(int npc, int id, int img, String name, String desc, int price, int moneyType) {
            this(npc, id, img, name, desc, price, moneyType, 20, 0);
        }
    }

    static final List<Goods> GOODS = List.of(
            new Goods(101, 5001, 1, "小还丹", "恢复200点气血。", 10, 2),
            new Goods(101, 5002, 2, "天马坐骑", "日行千里的神驹。", 99999, 2),
            new Goods(112, 5003, 3, "经验丹", "获得1000点经验。", 50, 2),
            new Goods(102, 5000 + Forge.STONE, 410, "强化石", "强化装备用。", 1, 2, 41, 0),
            new Goods(102, 5000 + Forge.DRILL, 411, "钻头", "打孔用。", 1, 2, 41, 1),
            new Goods(102, 5032, 131, "红宝石", "镶嵌后攻击+5。", 1, 2, 13, 1),
            new Goods(102, 5000 + Forge.INLAY, 412, "镶嵌符", "镶嵌用。", 1, 2, 41, 2),
            new Goods(102, 5000 + Forge.UNSET, 413, "拆除符", "拆除宝石用。", 1, 2, 41, 3),
            new Goods(102, 5000 + Forge.RECAST, 414, "重铸石", "重铸用。", 1, 2, 41, 4),
            new Goods(102, 5020, 34, "玄铁剑打造图", "种类：图纸    使用限制：1级    可打造玄铁剑", 1, 2, 3, 4),
            new Goods(102, 5000 + Forge.ORE, 420, "玄铁矿", "打造兵器的矿石。", 1, 2, 41, 5),
            new Goods(102, 5000 + Forge.CRYSTAL, 421, "炼晶", "炼器用的晶石。", 1, 2, 41, 6),
            new Goods(104, 5101, 430, "小喇叭", "在世界频道发言一次。", 1, 2, 43, 0),
            new Goods(104, 5102, 400, "宠物口粮", "喂食宠物，增加忠诚度。", 1, 2, Pets.FOOD, 0),
            new Goods(40, 6001, 4, "金创药", "恢复100点气血。", 30, 0),
            new Goods(40, 6002, 5, "回灵散", "恢复50点法力。", 5, 4),
            new Goods(40, 6003, 6, "帮派令", "帮派商品。", 20, 3),
            new Goods(105, 5103, 440, "修炼丹", "闭关时加倍修炼用的道具。", 1, 2, 44, 0),
            new Goods(19, 7001, 2, "化肥", "让作物立即成熟。", 5, 2, 9, 0),
            new Goods(15, 7002, 1, "萝卜种子", "种下后约24秒成熟，收获10个萝卜。", 20, 0, 7, 0),
            new Goods(13, 7003, 101, "草鱼苗", "放进鱼塘，约24秒长成草鱼。", 20, 0, 8, 0),
            new Goods(20, 7004, 3, "催生剂", "让鱼立即长成。", 5, 2, 10, 0));

    static Goods goods(int id) {
        for (Goods g : GOODS) if (g.id() == id) return g;
        return null;
    }

    /** Puts n of g into the bag, in a new slot; a material of tab 102 stacks in the slot its id names (uid = id), where Forge and the client look. */
    static void give(Player p, Goods g, int n) {
        int index = g.npc() == 102 ? g.id() - 5000 : Player.nextIndex(p.bag);
        Player.Item t = p.item(index);
        if (t != null) t.num += n;
        else p.bag.add(new Player.Item(index, g.type(), g.subType(), g.name(), g.desc(), g.price(), 0, n));
    }

    /** 33085: i NPCID. Reply: b 0, b n × {i id, s img, U name, U desc, U info, i oldPrice, i price, b kind, b type, b moneyType}. */
    static Out list(DataInputStream in) throws IOException {
        int npc = in.readInt();
        List<Goods> l = GOODS.stream().filter(g -> g.npc() == npc).toList();
        Out o = new Out().b(0).b(l.size());
        for (Goods g : l) o.i(g.id()).s(g.img()).u(g.name()).u(g.desc()).u("").i(g.price()).i(g.price()).b(2).b(0).b(g.moneyType());
        return o;
    }

    /** 34087: b type, i id, b n; 33087: i id, b n. Status -2 (too little) opens the client's recharge pop 116. */
    static Out buy(Player p, int cmd, DataInputStream in) throws IOException {
        if (cmd == 34087) in.readByte();
        Goods g = goods(in.readInt());
        int n = in.readByte();
        if (g == null || n < 1) return new Out().b(-1).u("该物品已下架。");
        int cost = g.price() * n;
        int have = g.moneyType() == 2 ? p.gold : g.moneyType() == 4 ? p.diamond : p.money;
        if (have < cost) return new Out().b(-2).u("您的余额不足，请充值。");
        if (g.moneyType() == 2) {
            p.gold -= cost;
            p.spending.add(g.name() + ", " + n + ", " + cost + ", " + java.time.LocalDate.now() + ";|");
        }
        else if (g.moneyType() == 4) p.diamond -= cost;
        else p.money -= cost;
        if (List.of(13, 15, 19, 20).contains(g.npc())) Home.keep(p, g.type(), g.img(), g.name(), g.desc(), g.price(), n);   // the home shops' seeds, fry, fertiliser and 催生剂 (Goodstype = type)
        else give(p, g, n);
        return new Out().b(0);
    }

    /** 33101 at NPC 113 (the NPC id read by the Dispatcher): i id, b n. Reply: b 0, U, i money, i gold, i prestige, i 帮贡, i exp; else b -1, U. */
    static Out buyForBanggong(World w, Player p, DataInputStream in) throws IOException {
        Goods g = goods(in.readInt());
        int n = in.readByte();
        if (g == null || g.moneyType() != 3 || n < 1) return new Out().b(-1).u("该物品已下架。");
        Guild guild = Guild.of(w, p);
        int left = (guild == null ? 0 : guild.given.getOrDefault(p, 0)) - g.price() * n;
        if (left < 0) return new Out().b(-1).u("您的帮贡不足。");
        guild.given.put(p, left);
        give(p, g, n);
        return new Out().b(0).u("购买成功，获得" + g.name() + "×" + n).i(p.money).i(p.gold).i(p.prestige).i(left).i(p.exp);
    }
}
