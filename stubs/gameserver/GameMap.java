// Stand-in for the game server (not the real one): a map of the world with its exits, NPCs and
// monsters and bosses. Monsters are fought on the client (the server only knows their id, exp and
// money); bosses on the server (Fight).
package gameserver;

import java.util.ArrayList;
import java.util.List;

public final class GameMap {
    /** An exit: stepping on it sends 33062 then 33075 with (copyType, toMap). */
    public record Portal(String name, int copyType, int toMap, int x, int y) {}
    /** funcs/titles: the options of the NPC dialog (55176); funcType decides what the client does. */
    public record Npc(int id, String name, int img, int x, int y, int[] funcs, String[] titles, String dialog) {}
    public record Monster(int id, String name, int level, int img, int x, int y, int hp, int exp, int money) {}

    public final int id, mapIndex, width, spawnX, spawnY, mapType;
    public final String name;
    public final List<Portal> portals = new ArrayList<>();
    public final List<Npc> npcs = new ArrayList<>();
    public final List<Monster> monsters = new ArrayList<>();
    public final List<Boss> bosses = new ArrayList<>();

    /** A boss: fought on the server (34061); it strikes back at whoever hits it and is back at full HP once it falls. */
    public static final class Boss {
        public final int id, level, img, x, y, maxHp, attack, exp, money;
        public final String name;
        public int hp;

        public Boss(int id, String name, int level, int img, int x, int y, int maxHp, int attack, int exp, int money) {
            this.id = id; this.name = name; this.level = level; this.img = img; this.x = x; this.y = y;
            this.maxHp = hp = maxHp; this.attack = attack; this.exp = exp; this.money = money;
        }
    }

    /** mapIndex picks /map_&lt;mapIndex&gt;.png; mapType -1 is a town (town music). */
    public GameMap(int id, String name, int mapIndex, int width, int spawnX, int spawnY, int mapType) {
        this.id = id; this.name = name; this.mapIndex = mapIndex; this.width = width;
        this.spawnX = spawnX; this.spawnY = spawnY; this.mapType = mapType;
    }

    Npc npc(int id) {
        for (Npc n : npcs) if (n.id() == id) return n;
        return null;
    }

    Monster monster(int id) {
        for (Monster m : monsters) if (m.id() == id) return m;
        return null;
    }

    Boss boss(int id) {
        for (Boss b : bosses) if (b.id == id) return b;
        return null;
    }

    /** Where a player coming from map `from` appears: beside the exit leading back, else the spawn. */
    int[] arrival(int from) {
        for (Portal p : portals)
            if (p.toMap() == from) return new int[] {p.x() < width / 2 ? p.x() + 120 : p.x() - 120, p.y()};
        return new int[] {spawnX, spawnY};
    }
}
