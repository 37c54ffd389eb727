// Stand-in for the game server (not the real one): synthesis at an NPC: 33100
// recipe list, 33107 one recipe with its materials, 33101 make it. One recipe: two 金创药 make a 大还丹.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Craft {
    private Craft() { }

    static final int RECIPE = 1, MATERIAL = 1, NEED = 2;

    /** 33100: s NPC id. Reply: b 0, b n, n x {i recipe id, U product name}. */
    static Out recipes(Player p, DataInputStream in) throws IOException {
        in.readShort();
        return new Out().b(0).b(1).i(RECIPE).u("大还丹");
    }

    private static int have(Player p) {
        Player.Item m = p.item(MATERIAL);
        return m == null ? 0 : m.num;
    }

    /**
     * 33107: s NPC id, i recipe id. Reply: b 0, U description, b how many can be made now, b 1 material:
     * {b 0 goods, i uid, U name, U info, s img, i needed, i held}, U a closing line.
     */
    static Out recipe(Player p, DataInputStream in) throws IOException {
        in.readShort();
        if (in.readInt() != RECIPE) return new Out().b(-1).u("没有这个配方。");
        return new Out().b(0).u("大还丹：恢复200点气血。").b(Math.min(have(p) / NEED, 127)).b(1)
                .b(0).i(5000 + MATERIAL).u("金创药").u("恢复50点气血。").s(201).i(NEED).i(have(p)).u("");
    }

    /** 33101 (its s NPC id read by the Dispatcher): i recipe id, b count. Reply: b 0, U, i money, i gold, i prestige, i guild points, i exp. */
    static Out make(Player p, DataInputStream in) throws IOException {
        int id = in.readInt(), n = in.readByte();
        if (id != RECIPE || n < 1) return new Out().b(-1).u("没有这个配方。");
        if (have(p) < n * NEED) return new Out().b(-1).u("您的材料不够！");
        Player.Item m = p.item(MATERIAL), made = null;
        Bag.take(p, m, n * NEED);
        for (Player.Item t : p.bag) if (t.name.equals("大还丹")) made = t;
        if (made == null) {
            int index = Player.nextIndex(p.bag);
            p.bag.add(made = new Player.Item(index, 20, 2, "大还丹", "恢复200点气血。", 40, 10000, 0));
        }
        made.num += n;
        return new Out().b(0).u("合成成功，获得大还丹×" + n).i(p.money).i(p.gold).i(p.prestige).i(0).i(p.exp);
    }
}
