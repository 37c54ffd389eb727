// Stand-in for the game server (not the real one): one role (character) and what the replies
// report about it. Stats are derived from the level; the rest is plain state changed by handlers.
package gameserver;

import java.util.ArrayList;
import java.util.List;

public final class Player {
    public final int id;
    public final Account account;
    public String name;
    public int sex, type;
    public int level = 1, exp, money = 1000, gold, prestige;
    public int hp, mp, sp = 100;
    public int copyType, mapId, x, y;
    public final List<Task> tasks = new ArrayList<>();

    /** The connection this role is played on, null while offline. */
    Conn conn;
    /** True once the client has loaded the map (33075) on the current connection. */
    boolean onMap;

    Player(int id, Account account, String name, int sex, int type) {
        this.id = id;
        this.account = account;
        this.name = name;
        this.sex = sex == 1 ? 1 : 0;
        this.type = type;
        hp = maxHp();
        mp = maxMp();
    }

    public int maxHp() { return 100 + 20 * (level - 1); }
    public int maxMp() { return 50 + 10 * (level - 1); }
    public int maxSp() { return 100; }
    public int attr() { return 5 + level; }
    public int expNext() { return expFor(level); }
    static int expFor(int level) { return 100 * level * level; }

    /** Adds exp and returns how many levels were gained (exp counts within the level). */
    int gainExp(int add) {
        exp += add;
        int up = 0;
        while (exp >= expNext() && level < 200) {
            exp -= expNext();
            level++;
            up++;
        }
        if (up > 0) { hp = maxHp(); mp = maxMp(); }
        return up;
    }

    boolean online() { return conn != null; }

    /**
     * A task: kill `goal` monsters on map `mapId`, then hand it in for `rewardMoney` (the client adds
     * a money reward itself when the hand-in succeeds, so the reward is money only).
     */
    public static final class Task {
        public final int id, kind, goal, mapId, rewardMoney;
        public final String title, desc;
        public int progress;
        /** The client's guide step for this task (the list's teachId), -1 for none. */
        public int teach = -1;

        public Task(int id, int kind, String title, String desc, int mapId, int goal, int money) {
            this.id = id; this.kind = kind; this.title = title; this.desc = desc;
            this.mapId = mapId; this.goal = goal; rewardMoney = money;
        }

        public boolean done() { return progress >= goal; }
        /** List state as the client reads it: 0 = can be handed in (完成 button), 1 = running. */
        int state() { return done() ? 0 : 1; }
    }
}
