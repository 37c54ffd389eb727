// Stand-in for the game server (not the real one): refining at the refiner: NPC
// option 287 opens the bag (34032), 34213 tells what a blueprint (type 3, subType 4) needs, 34217 makes it.
// Enhancing: 54052 lists worn and bag equipment for the panel of a tab; each tab asks
// what a piece needs (54200 strengthen, 54202 punch, 54204 inlay, 54206 remove, 54218 recast) and does
// it (54201, 54203, 54205, 54207, 54219 then 54220 keep or replace), 35085 tells of a material the
// panel lacks. Worn pieces come with isEquip 0.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Forge {
    private Forge() { }

    /** The one recipe: a blueprint, two ores and a crystal (bag indexes 21, 22) and some money make a sword. */
    static final int ORE = 21, CRYSTAL = 22, ORES = 2, CRYSTALS = 1, COST = 100;

    private static Player.Item blueprint(Player p, int uid) {
        for (Player.Item t : p.bag) if (t.uid() == uid && t.type == 3 && t.subType == 4) return t;
        return null;
    }

    private static int have(Player p, int index) {
        Player.Item t = p.item(index);
        return t == null ? 0 : t.num;
    }

    /**
     * 34213: i blueprint uid. Reply: b 0, the ore {i uid, s img, b needed, U name}, the crystal
     * {i uid, s img, b needed, U name}, i cost, U time.
     */
    static Out materials(Player p, DataInputStream in) throws IOException {
        if (blueprint(p, in.readInt()) == null) return new Out().b(-1).u("这不是打造图。");
        return new Out().b(0).i(5000 + ORE).s(420).b(ORES).u("玄铁矿").i(5000 + CRYSTAL).s(421).b(CRYSTALS).u("炼晶")
                .i(COST).u("1分钟");
    }

    /** 34217: i blueprint uid. Takes it, the materials and the money for the sword. Reply: b 0, U, i sp, i money, i home exp. */
    static Out refine(Player p, DataInputStream in) throws IOException {
        Player.Item plan = blueprint(p, in.readInt());
        if (plan == null) return new Out().b(-1).u("这不是打造图。");
        if (have(p, ORE) < ORES || have(p, CRYSTAL) < CRYSTALS) return new Out().b(-1).u("材料不足。");
        if (p.money < COST) return new Out().b(-1).u("银币不足！");
        p.money -= COST;
        p.bag.remove(plan);
        for (int[] m : new int[][] {{ORE, ORES}, {CRYSTAL, CRYSTALS}}) {
            Player.Item t = p.item(m[0]);
            Bag.take(p, t, m[1]);
        }
        p.bag.add(new Player.Item(plan.index, 0, 0, "玄铁剑", "种类：武器    使用限制：1级    攻击+20", 120, 10000, 1));
        return new Out().b(0).u("炼制成功，获得玄铁剑！").i(p.sp).i(p.money).i(p.homeExp);
    }

    /** Enhancing materials (bag indexes): strengthening stone, drill, inlay charm, removal charm, recast stone. */
    static final int STONE = 30, DRILL = 31, INLAY = 33, UNSET = 34, RECAST = 35, FEE = 50;

    /**
     * 35085: i uid of a material the panel lacks: a mall good (its 购买 buys it with 34087), or the lucky
     * stone (4007), which the mall has none of. Reply: b 0, U desc, U name, b type, i price, b moneyType; else b -1, U.
     */
    static Out material(DataInputStream in) throws IOException {
        int uid = in.readInt();
        if (uid == 4007) return new Out().b(0).u("强化时提高成功率。").u("幸运石").b(41).i(5).b(0);
        Shop.Goods g = Shop.goods(uid);
        if (g == null) return new Out().b(-1).u("没有这种材料。");
        return new Out().b(0).u(g.desc()).u(g.name()).b(g.type()).i(g.price()).b(g.moneyType());
    }

    /** A piece's name with its strengthen level. */
    private static String name(Player.Item t) {
        return t.plus > 0 ? t.name + "+" + t.plus : t.name;
    }

    /** 54052: b tab. Reply: b 0, b n worn pieces, s capacity, s n bag items (goodsNot = the piece's index). */
    static Out equipment(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Out o = new Out().b(0).b(p.worn.size());
        for (Player.Item t : p.worn)
            o.b(1).i(t.uid()).s(t.index).s(t.type * 10).u(name(t)).u(t.desc).i(t.price).b(t.type).s(t.bind).s(t.index).b(1).b(0).b(t.wear);
        o.s(p.bagSize).s(p.bag.size());
        for (Player.Item t : p.bag) {
            o.b(t.equipment() ? 1 : 2).i(t.uid()).s(t.index).s(t.type * 10 + t.subType).u(name(t)).u(t.desc).i(t.price);
            o.b(t.type).b(t.subType).s(t.bind);
            if (t.equipment()) o.s(t.index).b(1).b(0).b(0);
            else o.s(t.num);
        }
        return o;
    }

    /** The piece a panel names: b isEquip (0 worn, 1 in the bag), s index. */
    private static Player.Item piece(Player p, DataInputStream in) throws IOException {
        boolean worn = in.readByte() == 0;
        int index = in.readShort();
        for (Player.Item t : worn ? p.worn : p.bag) if (t.index == index && t.equipment()) return t;
        return null;
    }

    /** Takes one of the material at bag index m and the fee; null when both are there, else why not. */
    private static String pay(Player p, int m) {
        Player.Item t = p.item(m);
        if (t == null) return "材料不足。";
        if (p.money < FEE) return "银币不足！";
        p.money -= FEE;
        Bag.take(p, t, 1);
        return null;
    }

    private static Out done(Player p, Player.Item t) {
        return new Out().b(1).u(name(t) + "：" + t.desc).i(p.money).i(p.gold);
    }

    /** 54200: the piece. Reply: b 0, i stone uid, s img, b stones needed, i fee, b success rate, U. */
    static Out strengthenInfo(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in);
        if (t == null) return new Out().b(-1).u("没有这件装备。");
        return new Out().b(0).i(5000 + STONE).s(410).b(1).i(FEE).b(100).u(name(t) + "强化到+" + (t.plus + 1));
    }

    /** 54201: the piece, s lucky stones. Reply: b 1 (done), U, i money, i gold. */
    static Out strengthen(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in);
        in.readShort();
        String no = t == null ? "没有这件装备。" : pay(p, STONE);
        if (no != null) return new Out().b(-1).u(no);
        t.plus++;
        return done(p, t);
    }

    /** 54202: the piece. Reply: b 0, i drill uid, s img, i fee. */
    static Out punchInfo(Player p, DataInputStream in) throws IOException {
        if (piece(p, in) == null) return new Out().b(-1).u("没有这件装备。");
        return new Out().b(0).i(5000 + DRILL).s(411).i(FEE);
    }

    /** 54203: the piece, s lucky stones. A hole more. Reply as 54201. */
    static Out punch(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in);
        in.readShort();
        String no = t == null ? "没有这件装备。" : t.holes >= 3 ? "孔已打满。" : pay(p, DRILL);
        if (no != null) return new Out().b(-1).u(no);
        t.holes++;
        return done(p, t);
    }

    /** 54204: the piece, s gem's bag index. Reply: b 0, i inlay charm uid, s img, i fee. */
    static Out inlayInfo(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in), gem = p.item(in.readShort());
        if (t == null || gem == null) return new Out().b(-1).u("没有这件装备。");
        if (t.gems.size() >= t.holes) return new Out().b(-1).u("装备没有空余的孔。");
        return new Out().b(0).i(5000 + INLAY).s(412).i(FEE);
    }

    /** 54205: the piece, s gem's bag index. The gem goes into a hole. Reply as 54201. */
    static Out inlay(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in), gem = p.item(in.readShort());
        String no = t == null || gem == null ? "没有这件装备。" : t.gems.size() >= t.holes ? "装备没有空余的孔。" : pay(p, INLAY);
        if (no != null) return new Out().b(-1).u(no);
        t.gems.add(gem.name);
        Bag.take(p, gem, 1);
        return done(p, t);
    }

    /** 54206: the piece. Reply: b 0, b n gems {b position, s img, U name}, i removal charm uid, s img, i fee. */
    static Out gems(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in);
        if (t == null) return new Out().b(-1).u("没有这件装备。");
        Out o = new Out().b(0).b(t.gems.size());
        for (int k = 0; k < t.gems.size(); k++) o.b(k).s(131).u(t.gems.get(k));
        return o.i(5000 + UNSET).s(413).i(FEE);
    }

    /** 54207: the piece, b gem position. The gem comes back to the bag. Reply: b 1, U, i money, i gold. */
    static Out unset(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in);
        int k = in.readByte();
        String no = t == null || k < 0 || k >= t.gems.size() ? "没有这颗宝石。" : pay(p, UNSET);
        if (no != null) return new Out().b(-1).u(no);
        String gem = t.gems.remove(k);
        int index = Player.nextIndex(p.bag);
        p.bag.add(new Player.Item(index, 13, 1, gem, "镶嵌后攻击+5。", 20, 10000, 1));
        return done(p, t);
    }

    /** 54218: b isEquip, s piece index. Reply: b 0, i recast stone uid, s img, i fee. */
    static Out recastInfo(Player p, DataInputStream in) throws IOException {
        if (piece(p, in) == null) return new Out().b(-1).u("没有这件装备。");
        return new Out().b(0).i(5000 + RECAST).s(414).i(FEE);
    }

    /** 54219: the piece, s lucky stones. Rolls a new bonus. Reply: b 0, U, i money, i the new bonus. */
    static Out recast(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in);
        in.readShort();
        String no = t == null ? "没有这件装备。" : pay(p, RECAST);
        if (no != null) return new Out().b(-1).u(no);
        return new Out().b(0).u("重铸出攻击+" + (t.bonus + 3) + "，当前攻击+" + t.bonus).i(p.money).i(t.bonus + 3);
    }

    /** 54220: the piece, b 1 replace (0 keep), i the new bonus. Reply: b 0, U. */
    static Out keepOrReplace(Player p, DataInputStream in) throws IOException {
        Player.Item t = piece(p, in);
        boolean replace = in.readByte() == 1;
        int bonus = in.readInt();
        if (t == null) return new Out().b(-1).u("没有这件装备。");
        if (replace) t.bonus = bonus;
        return new Out().b(0).u(replace ? "重铸属性已替换。" : "保留了原有属性。");
    }
}
