// Stand-in for the game server (not the real one): the character jobs: 33063
// allocate attribute points, 33064 reset them with the reset item, 34063 skill list, 34064
// upgrade (learning a skill pushes 2362), 33706 title list, 33707 wear a title, 33040 rename with the card;
// 33308 view another player, 33335 join a sect; formations: 33303 list, 33310 what learning costs, 33309 learn,
// 33305 the friends for a slot, 33307 put one in it, 33311 use (结阵).
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Character {
    private Character() { }

    /** 33063: s strength, s intelligence, s agility, s stamina. Reply: the full stat block. */
    static Out allocate(Player p, DataInputStream in) throws IOException {
        int str = in.readShort(), intel = in.readShort(), agi = in.readShort(), sta = in.readShort();
        int sum = str + intel + agi + sta;
        if (str < 0 || intel < 0 || agi < 0 || sta < 0 || sum == 0 || sum > p.points)
            return new Out().b(-1).u("属性点不足。");
        p.points -= sum;
        p.spent[0] += str;
        p.spent[1] += agi;
        p.spent[2] += sta;
        p.spent[3] += intel;
        return stats(new Out().b(0), p);
    }

    /** The 33063 stat block (MainGame.readData 33063). */
    static Out stats(Out o, Player p) {
        int lv = p.level;
        o.i(p.maxHp()).i(p.hp).i(p.maxMp()).i(p.mp).i(p.maxSp()).i(p.sp);
        o.i(10 + 3 * lv + 2 * p.spent[0]).i(8 + 3 * lv + 2 * p.spent[3]).i(5 + 2 * lv).i(5 + 2 * lv);
        o.s(5).s(5).s(90).s(5 + p.spent[1]).s(1).s(1);   // crits, hit, dodge, HP/MP regen
        o.i(0).i(0).i(0).i(0).i(0).b(10).b(24);           // five elements, speed, attack speed
        return o.s(p.attr(0)).s(p.attr(1)).s(p.attr(2)).s(p.attr(3)).i(0);
    }

    /** 34063: b 0. Reply: four skill areas, each b area, b n, n x skill. */
    static Out skills(Player p) {
        Out o = new Out().b(0);
        for (int area = 0; area < 4; area++) {
            int n = 0;
            for (Player.Skill s : p.skills) if (s.area == area) n++;
            o.b(area).b(n);
            int k = 0;
            for (Player.Skill s : p.skills) {
                if (s.area != area) continue;
                o.b(k++).i(s.id).u(s.name).u(describe(s)).b(s.level).b(k);
                o.s(5).s(mpCost(s)).b(0).b(0).b(0).i(10 * s.level).i(0);
            }
        }
        return o;
    }

    /** The MP a cast of s costs (the client checks it before casting). */
    static int mpCost(Player.Skill s) {
        return 30 * Math.max(1, s.level);
    }

    static String describe(Player.Skill s) {
        return s.name + "：第" + s.level + "级，造成" + 10 * s.level + "点伤害。";
    }

    /** 34064: i skillId. Costs one skill point; learning (level 0 to 1) pushes 2362. */
    static Out upgrade(Player p, DataInputStream in) throws IOException {
        int id = in.readInt();
        Player.Skill s = null;
        for (Player.Skill k : p.skills) if (k.id == id) s = k;
        if (s == null) return new Out().b(-1).u("没有这个技能。");
        if (p.skillPoints <= 0) return new Out().b(-1).u("技能点不足，无法升级。");
        p.skillPoints--;
        if (++s.level == 1)
            p.conn.send(2362, new Out().i(s.id).u(s.name).u(describe(s)).b(s.level).s(0).s(5).s(mpCost(s)).bytes());
        return new Out().b(0).i(s.id).u(s.name).u(describe(s)).b(s.level);
    }

    /** 33706: b 0. Reply: b n, n x {i id, U name, b worn, U info}, i banggong, i titleNum. */
    static Out titles(Player p) {
        Out o = new Out().b(p.titles.size());
        for (int k = 0; k < p.titles.size(); k++)
            o.i(k + 1).u(p.titles.get(k)).b(p.title == k + 1 ? 1 : 0).u("属性：气血+" + 10 * (k + 1));
        return o.i(0).i(p.prestige);
    }

    /** 33707: i titleId. The others on the map see it (2288). */
    static Out wearTitle(World w, Player p, DataInputStream in) throws IOException {
        int id = in.readInt();
        if (id < 1 || id > p.titles.size()) return new Out().b(-1);
        p.title = id;
        w.pushNear(p, 2288, new Out().i(p.id).u(p.titles.get(id - 1)));
        return new Out().b(0);
    }

    /** 33040: U new name; takes one rename card (item type 35). Reply: b 0, U "" or b -1, U why. */
    static Out rename(World w, Player p, DataInputStream in) throws IOException {
        String name = in.readUTF().trim();
        Player.Item card = null;
        for (Player.Item t : p.bag) if (t.type == 35) card = t;
        if (card == null) return new Out().b(-1).u("没有改名卡。");
        for (Account a : w.accounts.values())
            for (Player r : a.roles)
                if (r.name.equals(name)) return new Out().b(-1).u("该昵称已被使用。");
        Bag.take(p, card, 1);
        p.name = name;
        return new Out().b(0).u("");
    }

    /** How long a formation stays in use (s); the portrait (ttou sex_N) of each work 1..8, as the client's 33307 picks it. */
    static final int FORMATION_SECONDS = 3600;
    private static final int[] FACE = {8, 9, 2, 3, 6, 7, 4, 5};

    /** 33303: b 0. Reply: b 0, s n, n x {i id, U name, b state, U effect, b slots; in use: i seconds left, slots x {b sex, b face, s friendliness}}. */
    static Out formations(Player p, DataInputStream in) throws IOException {
        in.readByte();
        Out o = new Out().b(0).s(p.formations.size());
        for (Player.Formation f : p.formations) {
            if (f.state == 2 && f.until <= System.currentTimeMillis()) f.state = 1;
            o.i(f.id).u(f.name).b(f.state).u(f.effect).b(f.friends.length);
            if (f.state != 2) continue;
            o.i((int) ((f.until - System.currentTimeMillis()) / 1000));
            for (Player q : f.friends) o.b(q.sex).b(FACE[q.work - 1]).s(10);
        }
        return o;
    }

    /** 33305: i formation id, b slot. Reply: b 0, s n, n x friend in a sect {i id, U name, b work, s friendliness, b sex, i level}; else b -1, U. */
    static Out formationFriends(Player p, DataInputStream in) throws IOException {
        Player.Formation f = p.formation(in.readInt());
        int slot = in.readByte();
        if (f == null || f.state != 1 || slot < 0 || slot >= f.friends.length) return new Out().b(-1).u("该阵法无法布阵。");
        java.util.List<Player> l = p.friends.stream().filter(q -> q.work > 0).toList();
        if (l.isEmpty()) return new Out().b(-1).u("没有可以结阵的好友。");
        Out o = new Out().b(0).s(l.size());
        for (Player q : l) o.i(q.id).u(q.name).b(q.work).s(10).b(q.sex).i(q.level);
        return o;
    }

    /** 33307: i formation id, i friend, b slot. Puts the friend in the slot. Reply: b 0, U; else b -1, U. */
    static Out formationFriend(World w, Player p, DataInputStream in) throws IOException {
        Player.Formation f = p.formation(in.readInt());
        Player q = w.player(in.readInt());
        int slot = in.readByte();
        if (f == null || f.state != 1 || slot < 0 || slot >= f.friends.length || !p.friends.contains(q) || q.work == 0)
            return new Out().b(-1).u("无法选择该好友。");
        f.friends[slot] = q;
        return new Out().b(0).u(q.name + "加入了" + f.name + "。");
    }

    /** 33310: i formation id. Reply: b 0, U what learning it costs. */
    static Out formationInfo(Player p, DataInputStream in) throws IOException {
        Player.Formation f = p.formation(in.readInt());
        if (f == null) return new Out().b(-1).u("阵法不存在。");
        return new Out().b(0).u("学习" + f.name + "需要" + f.cost + "铜钱，效果：" + f.effect + "。");
    }

    /** 33309: i formation id. Learns it. Reply: b 0, U, i money, i exp, U name, b state, U effect, b slots. */
    static Out learnFormation(Player p, DataInputStream in) throws IOException {
        Player.Formation f = p.formation(in.readInt());
        if (f == null || f.state != 4) return new Out().b(-1).u("该阵法无法学习。");
        if (p.money < f.cost) return new Out().b(-1).u("铜钱不足，无法学习阵法。");
        p.money -= f.cost;
        f.state = 1;
        return new Out().b(0).u("学会了" + f.name + "！").i(p.money).i(p.exp).u(f.name).b(f.state).u(f.effect).b(f.friends.length);
    }

    /** 33311: i formation id. Puts it in use for FORMATION_SECONDS (any other in use is laid down). Reply: b 0, i seconds, i sp, U. */
    static Out useFormation(Player p, DataInputStream in) throws IOException {
        Player.Formation f = p.formation(in.readInt());
        if (f == null || f.state != 1) return new Out().b(-1).u("该阵法无法结阵。");
        if (java.util.Arrays.asList(f.friends).contains(null)) return new Out().b(-1).u("请先选择好友结阵！");
        for (Player.Formation k : p.formations) if (k.state == 2) k.state = 1;
        f.state = 2;
        f.until = System.currentTimeMillis() + FORMATION_SECONDS * 1000L;
        return new Out().b(0).i(FORMATION_SECONDS).i(p.sp).u(f.name + "结阵成功！");
    }

    /** The sects in the order of the client's join panel: work id and race of each. */
    private static final int[] SECT_WORK = {7, 5, 1, 3, 2, 6, 8, 4}, SECT_RACE = {2, 2, 1, 1, 3, 3, 4, 4};

    /** 33335: b sect 0..7 (仙 佛 righteous, 魔 妖 evil). Reply: b 0, b race, b work, b world, b type. */
    static Out joinSect(Player p, DataInputStream in) throws IOException {
        int sect = in.readByte();
        if (p.work != 0) return new Out().b(-1).u("你已加入门派。");
        if (sect < 0 || sect > 7) return new Out().b(-1).u("没有这个门派。");
        p.race = SECT_RACE[sect];
        p.work = SECT_WORK[sect];
        p.world = sect < 4 ? 1 : 2;
        return new Out().b(0).b(p.race).b(p.work).b(p.world).b(p.type);
    }

    /** 33308: i player id. Reply: s n, n x worn piece, 8 x U the lines of the player's sheet (s -1: U why). */
    static Out view(World w, DataInputStream in) throws IOException {
        int id = in.readInt();
        Player q = null;
        for (Account a : w.accounts.values()) if (a.role(id) != null) q = a.role(id);
        if (q == null) return new Out().s(-1).u("该玩家不存在。");
        Out o = new Out().s(q.worn.size());
        for (Player.Item t : q.worn) {
            o.b(1).i(t.uid()).s(t.index).s(t.type * 10).u(t.name).u(t.desc).i(t.price).b(t.type).s(t.bind).s(0).b(1).b(0);
        }
        return o.u("名字：" + q.name).u("等级：" + q.level).u("气血：" + q.hp + "/" + q.maxHp()).u("法力：" + q.mp + "/" + q.maxMp())
                .u("力量：" + q.attr(0)).u("敏捷：" + q.attr(1)).u("体质：" + q.attr(2)).u("智力：" + q.attr(3));
    }
}
