// Stand-in for the game server (not the real one): the NPC services:
// 33069 function-NPC sub-dialogs, 33097 roll call, 33098 dungeon entries left, 55000 the
// PvE tower, 33381 collect rewards, and the bedroom steward's 33067 gift list and 34111 home news.
// Each answer comes from the Player's state.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;

final class Npcs {
    private Npcs() { }

    /** The steward in the role's own bedroom (home NPC services). */
    static final GameMap.Npc STEWARD = new GameMap.Npc(886, "管家", 1, 500, 60, new int[] {288, 20002},
            new String[] {"礼物清单", "家园动态"}, "主人有何吩咐？");

    /** Sub-dialogs by function id: the title, then option ids and texts (22053..22055 pick the 渡劫山 copy 100..102 that 303 then enters). */
    private static final Map<Integer, Object[]> SUB = Map.of(
            22031, new Object[] {"渡劫飞升，凶险万分，请选择难度：", new int[] {22053, 22057}, new String[] {"普通难度", "离开"}},
            22053, new Object[] {"普通难度：消耗一次副本次数。", new int[] {303, 22057}, new String[] {"进入副本", "离开"}});

    /** 33069: s NPCID (a function id 22000+). Reply: b n; n &gt; 0: U title, n x {s type, U text}. */
    static Out subMenu(DataInputStream in) throws IOException {
        Object[] d = SUB.get((int) in.readShort());
        if (d == null) return new Out().b(0);
        int[] types = (int[]) d[1];
        String[] texts = (String[]) d[2];
        Out o = new Out().b(types.length).u((String) d[0]);
        for (int k = 0; k < types.length; k++) o.s(types[k]).u(texts[k]);
        return o;
    }

    /** 33097 (NPC 70, 点卯): b 0. Once a day: 100 money. Reply: b status, U msg. */
    static Out rollCall(Player p) {
        if (p.rollCalled) return new Out().b(-1).u("今日已经点过卯了。");
        p.rollCalled = true;
        p.money += 100;
        return new Out().b(0).u("点卯成功，获得100铜钱。");
    }

    /** 33098 (NPC 50, 通关文牒): b 0. Reply: b status (-2 none left), U msg. */
    static Out entries(Player p) {
        if (p.copyEntries <= 0) return new Out().b(-2).u("今日进入副本的次数已用完。");
        return new Out().b(0).u("今日还可进入副本" + p.copyEntries + "次。");
    }

    /** PvE tower: floors (the client's level pick names floors 11 .. 91), its copyType. */
    static final int PVE_FLOORS = 91, PVE_COPY = 5;

    /** 55000: s NPCID (323..327). Reply: b 0, U desc, b floors, b cleared, b best - 1, b copyType, b choose (0 may choose, once a day). */
    static Out tower(Player p, DataInputStream in) throws IOException {
        in.readShort();
        return new Out().b(0).u("轮回塔共" + PVE_FLOORS + "层，逐层挑战，层层有奖。")
                .b(PVE_FLOORS).b(p.pveFloor).b(Math.max(p.pveBest, p.pveFloor) - 1).b(PVE_COPY)
                .b(p.pveDay == java.time.LocalDate.now().toEpochDay() ? 1 : 0);
    }

    /**
     * 33075 into the tower at floor index to (WorldMap.enter): the next floor, or once a day a pick of the
     * level grid, from the next floor up to one past the best. Null if the role may enter, else why not.
     */
    static String towerFloor(Player p, int to) {
        if (to == p.pveFloor) return null;
        long today = java.time.LocalDate.now().toEpochDay();
        if (p.pveDay == today) return "每天只可选关一次";
        if (to < p.pveFloor || to > Math.max(p.pveBest, p.pveFloor)) return "该关卡尚未开启。";
        p.pveFloor = to;
        p.pveDay = today;
        return null;
    }

    /** 33381 (NPC 9): b 0. The rewards waiting, as money (type 3). Reply: b status, U msg, [0: b n x {b 3, i money}]. */
    static Out rewards(Player p) {
        if (p.reward <= 0) return new Out().b(-1).u("暂无可领取的奖励。");
        int money = p.reward;
        p.reward = 0;
        p.money += money;
        return new Out().b(0).u("领取成功").b(1).b(3).i(money);
    }

    /** 33067 (NPC 288): i owner. The gifts the owner received. Reply: b 0, b n x {i from, U text}. */
    static Out gifts(World w, DataInputStream in) throws IOException {
        Player o = w.player(in.readInt());
        if (o == null) return new Out().b(-1).u("没有这个家园。");
        Out r = new Out().b(0).b(o.gifts.size());
        for (Object[] g : o.gifts) r.i((Integer) g[0]).u(g[1] + "赠送了" + g[2]);
        return r;
    }

    /** 34111 (NPC 20002 etc.): b landID. The home's news: its level and the gifts received. Reply: b n x U. */
    static Out news(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Out r = new Out().b(1 + p.gifts.size()).u("家园等级" + p.homeLv + "级。");
        for (Object[] g : p.gifts) r.u(g[1] + "来访，留下" + g[2] + "。");
        return r;
    }
}
