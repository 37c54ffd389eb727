// Stand-in for the game server (not the real one): pets (宠物). The list (33402), a
// pet's skills (33403), the fighting pet (33407 / 33410 rest), feeding (33409, with the pet food
// that bag 13 lists), regenerate (33412 asks, 33413 pays gold), lock a skill (33416), learn from
// a skill book (33415, bag 14), unbind (33417), let go (33404), and a sale to a friend (33418: the
// buyer gets a 33418 request, answers it with 33419, both sides get a 33419 result).
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class Pets {
    private Pets() { }

    /** Pet slots a role has; gold (星币) regenerating a pet costs; gold per locked skill. */
    static final int SLOTS = 3, REGEN = 5, LOCK = 2;
    private static final String[][] SKILLS = {{"撕咬", "攻击敌人，造成额外伤害。"}, {"守护", "提高主人的防御。"}};
    /** Goods type of pet food (each one fed adds its price in loyalty) and of pet skill books. */
    static final int FOOD = 40, BOOK = 42;
    private static int nextId = 9001;
    /** Sales waiting for the buyer's answer (33419); the order id is the pet's id. */
    private static final List<Sale> SALES = new ArrayList<>();

    record Sale(int order, Player seller, Player buyer, Pet pet, int price) {}

    /** A pet: sprite = the chongwu_ picture; active = the fighting pet; bound until unbound (33417). */
    static final class Pet {
        final int id;
        String name;
        int level = 1, sprite, loyalty = 60;
        boolean active, bound = true;
        /** Its skills: name, text, locked. */
        final List<Object[]> skills = new ArrayList<>();

        Pet(String name, int sprite) {
            this.id = nextId++;
            this.name = name;
            this.sprite = sprite;
            for (String[] k : SKILLS) skills.add(new Object[] {k[0], k[1], false});
        }

        boolean allLocked() {
            for (Object[] k : skills) if (!(Boolean) k[2]) return false;
            return true;
        }

        String desc() { return name + "  等级：" + level + "  忠诚度：" + loyalty + (bound ? "  已绑定" : "  未绑定"); }
    }

    /** A new role's first pet. */
    static List<Pet> starting() {
        return new ArrayList<>(List.of(new Pet("小白狐", 1)));
    }

    /** The bag's pet food (34032 bagType 13) or pet skill books (bagType 14). */
    static List<Player.Item> goods(Player p, int type) {
        List<Player.Item> l = new ArrayList<>();
        for (Player.Item t : p.bag) if (t.type == type) l.add(t);
        return l;
    }

    /** 33415: i pet, i book uid. The pet learns the book's skill (its name after 技能书：). Reply: b 0, U new description, U; or b -1, U. */
    static Out learn(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        int uid = in.readInt();
        Player.Item b = null;
        for (Player.Item k : goods(p, BOOK)) if (k.uid() == uid) b = k;
        if (t == null || b == null) return new Out().b(-1).u("无法学习。");
        String skill = b.name.substring(b.name.indexOf('：') + 1);
        for (Object[] k : t.skills) if (k[0].equals(skill)) return new Out().b(-1).u(t.name + "已经学会了" + skill + "。");
        if (t.skills.size() >= 10) return new Out().b(-1).u(t.name + "的技能已满。");
        Bag.take(p, b, 1);
        t.skills.add(new Object[] {skill, b.desc, false});
        return new Out().b(0).u(t.desc()).u(t.name + "学会了" + skill + "！");
    }

    /** 33409: i pet, b 2 (uid follows) / 1 (bag index), i uid or index, b count. Reply: b 0, U new description, U; or b -1, U. */
    static Out feed(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        boolean byUid = in.readByte() == 2;
        int ref = in.readInt(), n = in.readByte();
        Player.Item f = null;
        for (Player.Item k : goods(p, FOOD)) if ((byUid ? k.uid() : k.index) == ref) f = k;
        if (t == null || f == null) return new Out().b(-1).u("无法喂食。");
        if (n < 1 || n > f.num) return new Out().b(-1).u("物品数量不足。");
        Bag.take(p, f, n);
        t.loyalty = Math.min(100, t.loyalty + f.price * n);
        return new Out().b(0).u(t.desc()).u(t.name + "吃了" + f.name + "×" + n + "，忠诚度" + t.loyalty + "。");
    }

    private static Pet find(Player p, int id) {
        for (Pet t : p.pets) if (t.id == id) return t;
        return null;
    }

    /** 33402: b 0. Reply: b 0, b slots, b n, n × {i id, U name, U desc, b 1 fighting / 2 not, b growth (0 bound, 1 not), i unbind cost, b sprite}. */
    static Out list(Player p) {
        Out o = new Out().b(0).b(SLOTS).b(p.pets.size());
        for (Pet t : p.pets) o.i(t.id).u(t.name).u(t.desc()).b(t.active ? 1 : 2).b(t.bound ? 0 : 1).i(REGEN).b(t.sprite);
        return o;
    }

    /** The pet others see (the nine-square's 查看宠物 asks with pet -1): the fighting one, else the first. */
    private static Pet shown(Player p) {
        for (Pet t : p.pets) if (t.active) return t;
        return p.pets.isEmpty() ? null : p.pets.get(0);
    }

    /** 33403: i owner, i pet (-1: the one shown to others). Reply: b 0, b n, n × {i id, b icon, b locked, U name, U text}, i lock cost (-1 all locked), [other's pet: U info, b sprite]. */
    static Out skills(World w, Player p, DataInputStream in) throws IOException {
        Player owner = w.player(in.readInt());
        int id = in.readInt();
        Pet t = owner == null ? null : id != -1 ? find(owner, id) : shown(owner);
        if (t == null) return new Out().b(-1).u(id == -1 ? "对方没有宠物。" : "宠物不存在。");
        Out o = new Out().b(0).b(t.skills.size());
        for (int k = 0; k < t.skills.size(); k++) {
            Object[] x = t.skills.get(k);
            o.i(k + 1).b(k + 1).b((Boolean) x[2] ? 1 : 0).u((String) x[0]).u((String) x[1]);
        }
        o.i(t.allLocked() ? -1 : LOCK);
        return owner == p ? o : o.u(owner.name + "的" + t.desc()).b(t.sprite);
    }

    /** 33407: i pet. Makes it the fighting pet. Reply: b 0, U. */
    static Out fight(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("宠物不存在。");
        for (Pet k : p.pets) k.active = k == t;
        return new Out().b(0).u(t.name + "出战了！");
    }

    /** 33410: i pet. No pet fights any more. Reply: b 0, U. */
    static Out rest(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("宠物不存在。");
        for (Pet k : p.pets) k.active = false;
        return new Out().b(0).u(t.name + "休息了。");
    }

    /** 33412: i pet. Reply: b -2, U the price (the client asks, then sends 33413). */
    static Out regenAsk(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("宠物不存在。");
        return new Out().b(-2).u("再生" + t.name + "需要" + REGEN + "星币，确定再生吗？");
    }

    /** 33413: i pet. Pays the gold. Reply: b 0, i gold, U new description; or b -1, U. */
    static Out regen(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("宠物不存在。");
        if (p.gold < REGEN) return new Out().b(-1).u("星币不足" + REGEN + "，无法再生。");
        p.gold -= REGEN;
        p.spending.add("再生" + t.name + ", 1, " + REGEN + ", 刚才;|");
        t.level = 1;
        t.loyalty = 50 + t.id % 50;
        return new Out().b(0).i(p.gold).u(t.desc());
    }

    /** 33416: i pet, b skill row. Locks or unlocks it. Reply: b 0, i gold, i next lock cost, U. */
    static Out lock(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        int k = in.readByte();
        if (t == null || k < 0 || k >= t.skills.size()) return new Out().b(-1).u("操作失败！");
        Object[] x = t.skills.get(k);
        boolean lock = !(Boolean) x[2];
        if (lock && p.gold < LOCK) return new Out().b(-1).u("星币不足。");
        if (lock) p.gold -= LOCK;
        x[2] = lock;
        return new Out().b(0).i(p.gold).i(t.allLocked() ? -1 : LOCK).u(lock ? "技能已锁定。" : "技能已解锁。");
    }

    /** 33417: i pet. Unbinds it for the price the list shows. Reply: b 0, i gold, U; or b -1, U. */
    static Out unbind(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("宠物不存在。");
        if (p.gold < REGEN) return new Out().b(-1).u("星币不足" + REGEN + "，无法解绑。");
        p.gold -= REGEN;
        t.bound = false;
        return new Out().b(0).i(p.gold).u(t.name + "已解绑，可以交易了。");
    }

    /** 33404: i pet. Lets it go (the client asks 您真的要丢弃…). Reply: b 0, U (the client reloads 33402). */
    static Out release(Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("宠物不存在。");
        p.pets.remove(t);
        return new Out().b(0).u("你放走了" + t.name + "。");
    }

    /** 33418: i pet, i friend, i price. Offers an unbound pet to an online friend. Reply: b 0, U; or b 1, U. */
    static Out sell(World w, Player p, DataInputStream in) throws IOException {
        Pet t = find(p, in.readInt());
        Player to = w.player(in.readInt());
        int price = in.readInt();
        if (t == null || t.bound) return new Out().b(1).u("宠物需要先解绑才能交易。");
        if (to == null || !to.online()) return new Out().b(1).u("对方不在线。");
        if (price <= 0) return new Out().b(1).u("请输入正确的交易金额。");
        Sale s = new Sale(t.id, p, to, t, price);
        SALES.removeIf(k -> k.order() == t.id);
        SALES.add(s);
        to.conn.send(33418, new Out().b(2).i(p.id).u(p.name + "以" + price + "铜钱出售宠物" + t.name + "给你，是否购买？").i(s.order()).bytes());
        return new Out().b(0).u("交易请求已发送，等待对方确认。");
    }

    /** 33419: b 0 buy / -1 refuse, i order. Buyer's reply: b 2, i money; or b -1, U. The seller is told: b 1, i money / b -1, U. */
    static Out answer(Player p, DataInputStream in) throws IOException {
        boolean yes = in.readByte() == 0;
        int order = in.readInt();
        Sale s = null;
        for (Sale k : SALES) if (k.order() == order && k.buyer() == p) s = k;
        if (s == null) return new Out().b(-1).u("该交易已失效。");
        SALES.remove(s);
        Player seller = s.seller();
        String why = !yes ? p.name + "拒绝购买你的宠物。" : !seller.pets.contains(s.pet()) ? "该宠物已不在。"
                : p.money < s.price() ? "您的钱不够。" : p.pets.size() >= SLOTS ? "您的宠物栏已满。" : null;
        if (why != null) {
            if (seller.online()) seller.conn.send(33419, new Out().b(-1).u(why).bytes());
            return new Out().b(-1).u(yes ? why : "你拒绝了这次交易。");
        }
        p.money -= s.price();
        seller.money += s.price();
        seller.pets.remove(s.pet());
        s.pet().active = false;
        p.pets.add(s.pet());
        if (seller.online()) seller.conn.send(33419, new Out().b(1).i(seller.money).bytes());
        return new Out().b(2).i(p.money);
    }
}
