// Stand-in for the game server (not the real one): refining at the refiner (jobs.md §E10): NPC
// option 287 opens the bag (34032), 34213 tells what a blueprint (type 3, subType 4) needs, 34217 makes it.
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
            if ((t.num -= m[1]) <= 0) p.bag.remove(t);
        }
        p.bag.add(new Player.Item(plan.index, 0, 0, "玄铁剑", "种类：武器    使用限制：1级    攻击+20", 120, 10000, 1));
        return new Out().b(0).u("炼制成功，获得玄铁剑！").i(p.sp).i(p.money).i(p.homeExp);
    }
}
