// Stand-in for the game server (not the real one): the in-memory state (accounts, roles, maps)
// and the few helpers handlers share. All access happens under the World's own lock.
package gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class World {
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<Integer, Account> byUid = new HashMap<>();
    public final Map<Integer, GameMap> maps = new LinkedHashMap<>();
    /** Dungeon copies by copyType (one map each, whatever toMap asks for). */
    final Map<Integer, GameMap> copies = new HashMap<>();
    /** Guilds (Guild.java). */
    final List<Guild> guilds = new ArrayList<>();
    private int nextUid = 10001, nextRole = 20001, nextGuest = 1, nextSession = 5001, nextTask = 1;

    /**
     * Map y is the client's ground band: it draws a member at y + (screen height - 240) and walks
     * only to 0 <= y < 190 (GamePlaying: taps below screen height - 50 are the HUD), so every
     * position the stand-in hands out lies in that band.
     */
    static final int GROUND_Y = 120;
    /** The client's guide step that opens the guest profile form. */
    static final int PROFILE_TEACH = 9;

    World() {
        GameMap town = new GameMap(0, "长安城", 1, 1600, 400, 150, -1);
        town.portals.add(new GameMap.Portal("双叉岭", 0, 100, 1500, 150));
        town.portals.add(new GameMap.Portal("家园", 0, -1, 60, 150));   // opens the home ring menu
        town.npcs.add(new GameMap.Npc(1, "驿站老板", 1, 1200, 140, new int[] {318, 20000},
                new String[] {"休息", "我的邮箱"}, "客官一路辛苦，歇歇脚吧。"));
        town.npcs.add(new GameMap.Npc(2, "长安守卫", 5, 1050, 150, new int[] {20000},
                new String[] {"我的邮箱"}, "城外双叉岭野兽出没，小心行事。"));
        town.npcs.add(new GameMap.Npc(11, "杂货商", 2, 550, 140, new int[] {40, 22009, 22062},
                new String[] {"杂货铺", "我的商铺", "逛逛市场"}, "走过路过，不要错过。"));
        town.npcs.add(new GameMap.Npc(3, "仓库管理员", 1, 310, 140, new int[] {8, 7},
                new String[] {"存放物品", "取出物品"}, "物品放在我这里，尽管放心。"));
        town.npcs.add(new GameMap.Npc(4, "门派接引使", 5, 470, 140, new int[] {22010, 20214, 20215},
                new String[] {"加入门派", "结婚", "离婚"}, "八大门派，广纳贤才。"));
        town.npcs.add(new GameMap.Npc(5, "铁匠", 1, 250, 140, new int[] {31, 287, 26},
                new String[] {"修理装备", "炼器", "强化装备"}, "刀剑用久了，要常来修修。"));
        town.npcs.add(new GameMap.Npc(6, "炼丹师", 5, 190, 140, new int[] {201, 319, 321},   // 319 absorb, 321 closed-door exp
                new String[] {"合成丹药", "吸功", "领取闭关经验"}, "两瓶金创药，可炼一颗大还丹。"));
        town.npcs.add(new GameMap.Npc(21, "钱庄掌柜", 1, 700, 140, new int[] {20218, 2, 20217, 20219, 20220},
                new String[] {"购买钻石", "兑换礼品", "押硬币", "押注记录", "领取返利"}, "钻石、礼品，押注，童叟无欺。"));
        town.npcs.add(new GameMap.Npc(8, "帮会总管", 2, 130, 140, new int[] {502, 501, 506, 504, 505, 507},
                new String[] {"建立帮会", "帮会列表", "挑战帮会", "帮战信息", "帮战状况", "派遣参战"}, "有志之士，何不自立门户？"));
        GameMap field = new GameMap(100, "双叉岭", 100, 1600, 200, 150, 0);
        field.portals.add(new GameMap.Portal("长安城", 0, 0, 100, 150));
        String[] names = {"野猪", "山狼", "熊罴", "寅虎"};
        for (int k = 0; k < 6; k++) {
            int lv = 1 + k / 2;
            field.monsters.add(new GameMap.Monster(100001 + k, names[k % 4], lv, k % 4,
                    500 + k * 160, 110 + (k % 3) * 20, 30 * lv, 20 * lv, 10 * lv));
        }
        // A lair beyond the field's east end with two bosses and no monsters (a tap on a monster makes
        // the client chase every boss on its map): a weak one a new hero beats, a strong one that beats him.
        field.portals.add(new GameMap.Portal("野猪林", 0, 101, 1500, 150));
        GameMap lair = new GameMap(101, "野猪林", 100, 800, 400, 150, 0);
        lair.portals.add(new GameMap.Portal("双叉岭", 0, 100, 60, 150));
        lair.bosses.add(new GameMap.Boss(200001, "野猪王", 3, 0, 500, 130, 30, 20, 150, 50));
        lair.bosses.add(new GameMap.Boss(200002, "黑熊精", 10, 2, 650, 130, 3000, 45, 2000, 500));
        maps.put(town.id, town);
        maps.put(field.id, field);
        // NPC services and copies: the copy guide and the town crier.
        town.npcs.add(new GameMap.Npc(7, "副本接引人", 5, 650, 140, new int[] {10001, 50, 22031, 323},
                new String[] {"进入黑风洞", "副本次数", "渡劫", "轮回副本"}, "各处副本，由我接引。"));
        town.npcs.add(new GameMap.Npc(70, "城隍", 1, 750, 140, new int[] {70, 9, 20001, 48, 49},
                new String[] {"点卯", "收获奖励", "游戏公告", "比武夺宝", "比武记录"}, "每日点卯，不可懈怠。"));
        for (Object[] c : new Object[][] {{1, "黑风洞"}, {100, "渡劫山"}, {5, "轮回塔"}}) {
            GameMap copy = new GameMap(0, (String) c[1], 100, 1200, 200, 150, 0);
            copy.portals.add(new GameMap.Portal("长安城", 0, 0, 100, 150));
            copies.put((Integer) c[0], copy);
        }
        copies.get(1).bosses.add(new GameMap.Boss(200003, "黑风怪", 3, 2, 500, 130, 30, 20, 50, 50));
        maps.put(lair.id, lair);
        // A ready-made account with two roles, for the role list (and manual runs).
        Account demo = createAccount("demo", "demo123");
        Player qing = createRole(demo, "青云", 0, 0);
        qing.race = qing.work = qing.world = 1;   // in a sect: a friend a formation can take
        createRole(demo, "紫霞", 1, 1).pveBest = 30;   // the tower's best: the level pick opens floors 11, 21, 31
        // 青云's home as a friend finds it: a crop growing for a day, a ripe one; a dish ready, one cooking for an hour.
        qing.plots[0] = qing.plots[1] = 1;
        qing.crops[0] = new Player.Crop("萝卜种子", 1);
        qing.crops[0].stageMs = 8 * 3600000;
        qing.crops[1] = new Player.Crop("萝卜种子", 1);
        qing.crops[1].sown -= 3 * Player.Crop.STAGE_MS;
        qing.dishes.add(new Player.Dish(1, 2, "红烧肉", 2, 0));
        qing.dishes.add(new Player.Dish(2, 2, "佛跳墙", 1, System.currentTimeMillis() + 3600000));
        // Another with a level-15 role: the home's alchemy, kitchen and forge.
        Account xiake = createAccount("xiake", "xiake123");
        createRole(xiake, "至尊宝", 0, 0).diamond = 150;   // a coin bet's 100 diamonds
        Player high = createRole(xiake, "白晶晶", 1, 1);
        high.gainExp(100 * 14 * 15 * 29 / 6);                // a new role's first friend is 青云, as for any role
        high.bag.add(new Player.Item(6, 36, 5, "时间卷轴", "让正在制作的菜或丹药立即做好。", 0, 0, 1));
        // Another whose two roles last logged in yesterday: the login bonus and the day's promotions.
        Account back = createAccount("laowan", "laowan123");
        createRole(back, "唐三藏", 0, 0).lastDay--;
        createRole(back, "猪八戒", 0, 1).lastDay--;
    }

    public synchronized Account account(String name) { return accounts.get(name); }
    public synchronized Account accountByUid(int uid) { return byUid.get(uid); }

    /** The role with this id, or null. */
    public synchronized Player player(int id) {
        for (Account a : accounts.values()) for (Player p : a.roles) if (p.id == id) return p;
        return null;
    }

    public synchronized Account createAccount(String name, String password) {
        Account a = new Account(nextUid++, name, password);
        accounts.put(name, a);
        byUid.put(a.uid, a);
        return a;
    }

    /** A new guest account 游客&lt;n&gt; with a generated password (the client stores both). */
    synchronized Account createGuest() {
        String name;
        do name = "游客" + nextGuest++; while (accounts.containsKey(name));
        return createAccount(name, String.valueOf(100000 + (name.hashCode() & 0x7ffff) % 900000));
    }

    synchronized boolean rename(Account a, String newName) {
        if (accounts.containsKey(newName)) return false;
        accounts.remove(a.name);
        a.name = newName;
        accounts.put(newName, a);
        return true;
    }

    /** A new role at the town spawn, with its starting tasks. */
    public synchronized Player createRole(Account a, String name, int sex, int type) {
        Player p = new Player(nextRole++, a, name, sex, type);
        GameMap town = maps.get(0);
        p.x = town.spawnX;
        p.y = town.spawnY;
        if (a.isGuest()) {
            // Listed first: the client's guide (teachId 9) asks a guest for its profile (33132).
            Player.Task profile = new Player.Task(nextTask++, 0, "完善资料", "你现在是游客身份，请完善您的资料信息。", -1, 1, 100);
            profile.teach = PROFILE_TEACH;
            p.tasks.add(profile);
        }
        p.tasks.add(new Player.Task(nextTask++, 0, "初入长安", "出城前往双叉岭，击败3只野兽。", 100, 3, 200));
        p.tasks.add(new Player.Task(nextTask++, 1, "每日修行", "在双叉岭击败5只野兽。", 100, 5, 300));
        Account demo = accounts.get("demo");
        if (demo != null && demo != a && !demo.roles.isEmpty()) p.friends.add(demo.roles.get(0)); // a first friend
        a.roles.add(p);
        return p;
    }

    synchronized int newSession() { return nextSession++; }

    GameMap mapOf(Player p) {
        GameMap m = map(p.copyType, p.mapId);
        return m != null ? m : maps.get(0);
    }

    /** The map toMap of the world (copyType 0) or the copy copyType, null if none. */
    GameMap map(int copyType, int toMap) {
        return copyType == 0 ? maps.get(toMap) : copies.get(copyType);
    }

    /** Other roles online and shown on the same map as p. */
    synchronized List<Player> near(Player p) {
        List<Player> out = new ArrayList<>();
        for (Account a : accounts.values())
            for (Player o : a.roles)
                if (o != p && o.online() && o.onMap && o.copyType == p.copyType && o.mapId == p.mapId) out.add(o);
        return out;
    }

    /** Sends a push (a cmd whose handler needs no request) to the others on p's map. */
    void pushNear(Player p, int cmd, Out o) {
        byte[] b = o.bytes();
        for (Player q : near(p)) q.conn.send(cmd, b);
    }

    /** The player record used by 34076 and push 2275. */
    static Out brief(Out o, Player p) {
        return o.i(p.id).u(p.name).b(p.sex).b(p.type).s(p.level).i(p.maxHp()).i(p.hp).b(10)
                .s(p.x).s(p.y).b(0).b(0).b(-1).b(0).b(-1).b(0).b(-1).u("");
    }
}
