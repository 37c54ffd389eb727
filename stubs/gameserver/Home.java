// Stand-in for the game server (not the real one): a role's home: the rooms 34074
// (bedroom 1, kitchen 2, alchemy 5, forge 6), the farm 34075 and the fish pond 34079, each built
// from the owner's home state. The owner's replies end with one spare byte.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Home {
    private Home() { }

    /** Where the player stands on entering and how wide the farm, the pond and a room are. */
    private static final int X = 200, Y = 60, WIDTH = 800, ROOM_WIDTH = 720, ROOM_MAP = 101;

    /** The owner of the home asked for; the player leaves the world map's view. */
    private static Player owner(World w, Player p, DataInputStream in) throws IOException {
        if (p.onMap) w.pushNear(p, 2276, new Out().i(p.id));
        p.onMap = false;
        p.room = 0;
        return w.player(in.readInt());
    }

    /** 34074: i owner, b roomType. */
    static Out room(World w, Player p, DataInputStream in) throws IOException {
        Player o = owner(w, p, in);
        int type = in.readByte();
        if (o == null) return new Out().b(-1);
        p.room = o == p ? type : 0;
        Out r = new Out().b(0).s(X).s(Y).s(ROOM_MAP).b(0).s(ROOM_WIDTH).b(type == 1 ? o.furniture.size() : 0);
        if (type == 1) for (Player.Furniture f : o.furniture) r.i(f.id).u(f.name).s(32).s(f.kind).s(f.img).s(f.x).s(f.y);
        if (type == 1) r.b(o.sleeps).b(0).b(o.homeLv);
        else r.b(0).b(0).b(o.homeLv).i(o.homeExp).i(Player.expFor(o.homeLv));
        if (type == 2 || type == 5) r.b(0);                 // no watchdog
        r.b(type == 1 ? o.roomTrash.size() : 0);           // trash: in the bedroom only
        if (type == 1) for (int k : o.roomTrash) r.b(k);
        if (o != p && type == 1) r.b(1).u(" ");
        return o == p ? r.b(0) : r;
    }

    /** 34075: i owner, b 1. Plots: b state (6 waste land, 0 ploughed, 1 a crop), a crop as plot() writes it. */
    static Out farm(World w, Player p, DataInputStream in) throws IOException {
        Player o = owner(w, p, in);
        if (o == null) return new Out().b(-1);
        Out r = new Out().b(0).s(X).s(Y).s(ROOM_MAP).b(0).s(WIDTH)
                .b(o.homeLv).i(o.homeExp).i(Player.expFor(o.homeLv)).b(0).b(o.plots.length);
        for (int k = 0; k < o.plots.length; k++) plot(r, o, k);
        return o == p ? r.b(0) : r;
    }

    /** 34079: i owner, b 2. Reply: b 0, s x, s y, s map, b weather, s width, b dirt, b lv, i exp, i max, the fish and trash (fishList). */
    static Out pond(World w, Player p, DataInputStream in) throws IOException {
        Player o = owner(w, p, in);
        if (o == null) return new Out().b(-1);
        Out r = new Out().b(0).s(X).s(Y).s(201).b(0).s(WIDTH).b(o.pondDirt)
                .b(o.homeLv).i(o.homeExp).i(Player.expFor(o.homeLv));
        fishList(r, o);
        return o == p ? r.b(0) : r;
    }

    /** 34007: b landID. Ploughs every waste plot, 2 home exp each. Reply: b 0, U message. */
    static Out plough(Player p, DataInputStream in) throws IOException {
        in.readByte();
        int n = 0;
        for (int k = 0; k < p.plots.length; k++) if (p.plots[k] == 6) { p.plots[k] = 0; n++; }
        if (n == 0) return new Out().b(-1).u("没有需要翻的地。");
        p.homeExp += 2 * n;
        return new Out().b(0).u("翻地完成，家园经验+" + 2 * n + "。");
    }

    // ---- farm: sow, tend, fertilise, harvest, clear; a friend's farm. Harvest all
    // (34118) is left out: the client's touch path never reaches it (GameNongchang.keyMenu(2) has no caller). ----

    /** A crop: U name, s 4, s img, b season 1, b growth (0 growing, 1 ripe), growing: b weeds, b bugs, b dry; b stage; growing: i secs, ripe: b yield, b left. */
    private static void plot(Out r, Player o, int k) {
        Player.Crop c = o.crops[k];
        r.b(o.plots[k]);
        if (o.plots[k] != 1 || c == null) return;
        r.u(c.name).s(4).s(c.img).b(1).b(c.ripe() ? 1 : 0);
        if (!c.ripe()) r.b(c.weeds).b(c.bugs).b(c.dry);
        r.b(c.stage());
        if (c.ripe()) r.b(c.yield).b(c.left);
        else r.i(c.secs());
    }

    private static Player.Crop crop(Player o, int k) {
        return o == null || k < 0 || k >= o.plots.length ? null : o.crops[k];
    }

    /** Takes one of t from the home warehouse. */
    private static void take(Player p, Player.Item t) {
        if (--t.num <= 0) p.homeStore.remove(t);
    }

    /** Puts n of a goods into the home warehouse (Goodstype type), on the stack of the same name if there is one. */
    static void keep(Player p, int type, int img, String name, String desc, int price, int n) {
        Player.Item t = null;
        int index = 1;
        for (Player.Item it : p.homeStore) {
            if (it.type == type && it.name.equals(name)) t = it;
            index = Math.max(index, it.index + 1);
        }
        if (t == null) p.homeStore.add(t = new Player.Item(index, type, img, name, desc, price, 0, 0));
        t.num += n;
    }

    /** 34098: b Goodstype, i id, i n: sells home produce at its price. Reply: b 0, i money; or b -1, U message. */
    static Out sell(Player p, DataInputStream in) throws IOException {
        Player.Item t = p.homeItem(in.readByte(), in.readInt());
        int n = in.readInt();
        if (t == null || n < 1 || n > t.num) return new Out().b(-1).u("没有这么多可出售的东西。");
        t.num -= n;
        if (t.num == 0) p.homeStore.remove(t);
        p.money += t.price * n;
        return new Out().b(0).i(p.money);
    }

    /** 34097: b Goodstype. Reply: s n × { i id, s img, U name, U desc, i price, i num, b stat, [Goodstype 1: s hunger] }. */
    static Out goods(Player p, DataInputStream in) throws IOException {
        int type = in.readByte();
        if (type == 1) {                                    // furniture: image 700 + img, hunger = kind
            Out r = new Out().s(p.furnitureStore.size());
            for (Player.Furniture f : p.furnitureStore) r.i(f.id).s(700 + f.img).u(f.name).u("摆在卧室里的家具。").i(0).i(1).b(1).s(f.kind);
            return r;
        }
        java.util.List<Player.Item> l = p.homeStore.stream().filter(t -> t.type == type).toList();
        Out r = new Out().s(l.size());
        for (Player.Item t : l) {
            r.i(t.index).s(t.subType).u(t.name).u(t.desc).i(t.price).i(t.num).b(0);
            if (type == 1) r.s(0);
        }
        return r;
    }

    /** 34005: b landID, i seedID. Reply: b 0, b landID, i secs, b exp; or b -1, U message. */
    static Out sow(Player p, DataInputStream in) throws IOException {
        int k = in.readByte();
        Player.Item seed = p.homeItem(7, in.readInt());
        if (k < 0 || k >= p.plots.length || p.plots[k] != 0) return new Out().b(-1).u("这块地不能播种。");
        if (seed == null) return new Out().b(-1).u("仓库里没有这种种子了。");
        take(p, seed);
        p.crops[k] = new Player.Crop(seed.name, seed.subType);
        p.plots[k] = 1;
        p.homeExp += 2;
        return new Out().b(0).b(k).i(p.crops[k].secs()).b(2);
    }

    /** 34006: i owner, b landID. Reply: b 0, b stage, i secs; ripe: b 1, b 4, b yield, b left; no crop: b -1. */
    static Out grow(World w, DataInputStream in) throws IOException {
        Player.Crop c = crop(w.player(in.readInt()), in.readByte());
        if (c == null) return new Out().b(-1);
        return c.ripe() ? new Out().b(1).b(4).b(c.yield).b(c.left) : new Out().b(0).b(c.stage()).i(c.secs());
    }

    /** 34009: i owner, b caoType (1 weeds, 2 bugs, 4 water), on every growing crop. Reply: b 0, b exp, b n × { b landID, b 0 }; or b -1, U message. */
    static Out tend(World w, Player p, DataInputStream in) throws IOException {
        Player o = w.player(in.readInt());
        int type = in.readByte();
        Out list = new Out();
        int n = 0;
        for (int k = 0; o != null && k < o.plots.length; k++) {
            Player.Crop c = o.crops[k];
            if (c == null || c.ripe() || (type == 1 ? c.weeds : type == 2 ? c.bugs : c.dry) == 0) continue;
            if (type == 1) c.weeds = 0;
            else if (type == 2) c.bugs = 0;
            else c.dry = 0;
            list.b(k).b(0);
            n++;
        }
        if (n == 0) return new Out().b(-1).u(type == 1 ? "不需要除草。" : type == 2 ? "不需要杀虫。" : "不需要浇水。");
        p.homeExp += 2 * n;
        Out r = new Out().b(0).b(2 * n).b(n);
        for (byte b : list.bytes()) r.b(b);
        return r;
    }

    /** 34010: i owner, b landID, b caoType (1 weeds, 2 bugs) on a friend's growing crop, two of each at most. Reply: b 0, b landID; or b -1, U message. */
    static Out pest(World w, Player p, DataInputStream in) throws IOException {
        Player o = w.player(in.readInt());
        int k = in.readByte(), type = in.readByte();
        Player.Crop c = crop(o, k);
        if (o == p || c == null || c.ripe() || (type == 1 ? c.weeds : c.bugs) >= 2) return new Out().b(-1).u("这里不能再放了！");
        if (type == 1) c.weeds++;
        else c.bugs++;
        return new Out().b(0).b(k);
    }

    /** 34115: b landID, i fertiliser id: the crop ripens at once. Reply: b 1, b landID, b 4, b left; or b -1, U message. */
    static Out fertilise(Player p, DataInputStream in) throws IOException {
        int k = in.readByte();
        Player.Item f = p.homeItem(9, in.readInt());
        Player.Crop c = crop(p, k);
        if (c == null || c.ripe()) return new Out().b(-1).u("这块地不需要施肥~");
        if (f == null) return new Out().b(-1).u("仓库里没有化肥了。");
        take(p, f);
        c.sown -= 3 * c.stageMs;
        return new Out().b(1).b(k).b(4).b(c.left);
    }

    /** Picks plot k of o's farm for p: the owner takes what is left (the plot turns to waste land), a friend steals 2 once. */
    private static int pick(Player o, Player p, int k) {
        Player.Crop c = crop(o, k);
        if (c == null || !c.ripe() || c.left == 0 || (o != p && !c.thieves.add(p.id))) return 0;
        int n = o == p ? c.left : Math.min(2, c.left);
        c.left -= n;
        keep(p, 3, c.img, c.name.replace("种子", ""), "农场的收获，可出售。", 5, n);
        if (o == p) {
            o.crops[k] = null;
            o.plots[k] = 6;
            p.homeExp += n;
        }
        return n;
    }

    /** 34008: i owner, b landID. Reply: b 0, b landID, b n, s img; the owner's also s exp, b season 1 (the crop is gone), U message; or b -1, U message. */
    static Out harvest(World w, Player p, DataInputStream in) throws IOException {
        Player o = w.player(in.readInt());
        int k = in.readByte();
        Player.Crop c = crop(o, k);
        int n = pick(o, p, k);
        if (n == 0) return new Out().b(-1).u(c != null && c.ripe() ? "做人不能贪得无厌!" : "没有作物可摘取。");
        Out r = new Out().b(0).b(k).b(n).s(c.img);
        return o == p ? r.s(n).b(1).u("") : r;
    }

    /** 34013: b landID: the owner digs the crop up; the plot stays ploughed. Reply: b 0; or b -1, U message. */
    static Out clear(Player p, DataInputStream in) throws IOException {
        int k = in.readByte();
        if (crop(p, k) == null) return new Out().b(-1).u("这块地上没有作物。");
        p.crops[k] = null;
        p.plots[k] = 0;
        return new Out().b(0);
    }

    // ---- fish pond: stock, speed up, catch, release, clean, collect trash; a friend's pond ----

    /** b n × { b slot, U name, s 16, s img, b growth, b stage, growing: i secs / grown: b yield, b left }, b n × { b slot, U name, s 64, s img }, b 0 (no watchdog). */
    private static void fishList(Out r, Player o) {
        int n = 0;
        for (Player.Crop f : o.fish) if (f != null) n++;
        r.b(n);
        for (int k = 0; k < o.fish.length; k++) {
            Player.Crop f = o.fish[k];
            if (f == null) continue;
            r.b(k).u(f.name).s(16).s(f.img).b(f.ripe() ? 1 : 0).b(f.stage());
            if (f.ripe()) r.b(f.yield).b(f.left);
            else r.i(f.secs());
        }
        r.b(o.trash.size());
        for (int k : o.trash) r.b(k).u("水草").s(64).s(1);
        r.b(0);
    }

    private static Player.Crop fish(Player o, int k) {
        return o == null || k < 0 || k >= o.fish.length ? null : o.fish[k];
    }

    /** 34105: i fry id, into the first free slot. Reply: b 0, b slot, i secs, b exp; or b -1, U message. */
    static Out stock(Player p, DataInputStream in) throws IOException {
        Player.Item fry = p.homeItem(8, in.readInt());
        int k = 0;
        while (k < p.pondSize && p.fish[k] != null) k++;
        if (fry == null) return new Out().b(-1).u("仓库里没有这种鱼苗了。");
        if (k == p.pondSize) return new Out().b(-1).u("鱼塘已经满了。");
        take(p, fry);
        p.fish[k] = new Player.Crop(fry.name, fry.subType);
        p.homeExp += 2;
        return new Out().b(0).b(k).i(p.fish[k].secs()).b(2);
    }

    /** 34106: i owner, b slot. Reply: b 0, b stage, i secs; grown: b 1, b 4, b yield, b left; no fish: b -1. */
    static Out fishGrow(World w, DataInputStream in) throws IOException {
        Player.Crop f = fish(w.player(in.readInt()), in.readByte());
        if (f == null) return new Out().b(-1);
        return f.ripe() ? new Out().b(1).b(4).b(f.yield).b(f.left) : new Out().b(0).b(f.stage()).i(f.secs());
    }

    /** 34116: b slot, i growth agent id: the fish is grown at once. Reply: b 1, b slot, b 4, b left; or b -1, U message. */
    static Out speedUp(Player p, DataInputStream in) throws IOException {
        int k = in.readByte();
        Player.Item agent = p.homeItem(10, in.readInt());
        Player.Crop f = fish(p, k);
        if (f == null || f.ripe()) return new Out().b(-1).u("这条鱼不需要催生。");
        if (agent == null) return new Out().b(-1).u("仓库里没有催生剂了。");
        take(p, agent);
        f.sown -= 3 * Player.Crop.STAGE_MS;
        return new Out().b(1).b(k).b(4).b(f.left);
    }

    /** Lands into p's warehouse what p may take of the fish in o's slot k: all of it for the owner (the slot is freed), 2 once for a friend. The count, 0 when nothing may be taken. */
    private static int land(Player p, Player o, int k) {
        Player.Crop f = fish(o, k);
        if (f == null || !f.ripe() || f.left == 0 || (o != p && !f.thieves.add(p.id))) return 0;
        int n = o == p ? f.left : Math.min(2, f.left);
        f.left -= n;
        keep(p, 4, f.img, f.name.replace("苗", ""), "鱼塘的收获，可出售。", 8, n);
        if (o == p) {
            o.fish[k] = null;
            p.homeExp += n;
        }
        return n;
    }

    /** 34108: i owner, b slot: the owner catches all (the slot is freed), a friend steals 2 once. Reply: b 0, b slot, b n, owner: b exp, U message; or b -1, b slot, U message. */
    static Out fishCatch(World w, Player p, DataInputStream in) throws IOException {
        Player o = w.player(in.readInt());
        int k = in.readByte();
        int n = land(p, o, k);
        if (n == 0) return new Out().b(-1).b(k).u("没有鱼可钓了。");
        return o != p ? new Out().b(0).b(k).b(n) : new Out().b(0).b(k).b(n).b(n).u("");
    }

    /** 34018: i owner: a pond item (Goodstype 37) from the bag lands every grown fish at once, each as 34108 does. Reply: b 0, i count, (i slot, b n) each, s exp, U message; or b -1, U message. */
    static Out pondItem(World w, Player p, DataInputStream in) throws IOException {
        Player o = w.player(in.readInt());
        Player.Item t = null;
        for (Player.Item it : p.bag) if (it.type == 37) t = it;
        if (t == null || o == null) return new Out().b(-1).u("背包里没有鱼塘道具。");
        java.util.List<int[]> landed = new java.util.ArrayList<>();
        int total = 0;
        for (int k = 0; k < o.fish.length; k++) {
            int n = land(p, o, k);
            if (n > 0) landed.add(new int[] {k, n});
            total += n;
        }
        if (landed.isEmpty()) return new Out().b(-1).u("鱼塘里没有可捞的鱼。");
        Bag.take(p, t, 1);
        Out r = new Out().b(0).i(landed.size());
        for (int[] l : landed) r.i(l[0]).b(l[1]);
        return r.s(o == p ? total : 0).u("捞到了" + total + "条鱼。");
    }

    /** 34023: b slot: the owner lets a fish go. Reply: b 0; or b -1, U message. */
    static Out release(Player p, DataInputStream in) throws IOException {
        int k = in.readByte();
        if (fish(p, k) == null) return new Out().b(-1).u("这里没有鱼。");
        p.fish[k] = null;
        return new Out().b(0);
    }

    /** 34110: i owner: cleans the pond. Reply: b 0, b exp; or b -1, U message. */
    static Out clean(World w, Player p, DataInputStream in) throws IOException {
        Player o = w.player(in.readInt());
        if (o == null || o.pondDirt == 0) return new Out().b(-1).u("鱼塘很干净。");
        o.pondDirt = 0;
        p.homeExp += 2;
        return new Out().b(0).b(2);
    }

    /** 34109: i owner, b slot: fishes out a piece of trash for 10 money. Reply: b 0, b 3, i money; or b -1, U message. */
    static Out collectTrash(World w, Player p, DataInputStream in) throws IOException {
        Player o = w.player(in.readInt());
        Integer k = (int) in.readByte();
        if (o == null || !o.trash.remove(k)) return new Out().b(-1).u("这里没有垃圾。");
        p.money += 10;
        return new Out().b(0).b(3).i(10);
    }

    // ---- expansions: a farm plot, a place in the pond, the home's level through the bedroom ----

    /** Plot n + 1 needs home level n - 5 and 100 money per level. */
    private static int plotLevel(Player p) { return p.plots.length - 5; }

    /** 34011: b 0. Reply: b level needed, i money, for the next plot. */
    static Out plotCost(Player p, DataInputStream in) throws IOException {
        in.readByte();
        return new Out().b(plotLevel(p)).i(100 * plotLevel(p));
    }

    /** 34012: b 0: one more plot, ploughed. Reply: b 0; or b -1, U message. */
    static Out expandFarm(Player p, DataInputStream in) throws IOException {
        in.readByte();
        int lv = plotLevel(p);
        if (p.plots.length >= p.crops.length) return new Out().b(-1).u("农场已经不能再扩建了。");
        if (p.homeLv < lv || p.money < 100 * lv) return new Out().b(-1).u("农场等级或铜钱不足。");
        p.money -= 100 * lv;
        p.plots = java.util.Arrays.copyOf(p.plots, p.plots.length + 1);
        return new Out().b(0);
    }

    /** 34014: b 0. Reply: b 0, U what one more place in the pond costs; or b -1, U message. */
    static Out pondCost(Player p, DataInputStream in) throws IOException {
        in.readByte();
        if (p.pondSize >= p.fish.length) return new Out().b(-1).u("鱼塘已经不能再扩展了。");
        return new Out().b(0).u("铜钱" + 200 * (p.pondSize - 2));
    }

    /** 34015: b 0. Reply: b 0, U message, i money; or b -1, U message. */
    static Out expandPond(Player p, DataInputStream in) throws IOException {
        in.readByte();
        int cost = 200 * (p.pondSize - 2);
        if (p.pondSize >= p.fish.length || p.money < cost) return new Out().b(-1).u("铜钱不足，无法扩展鱼塘。");
        p.money -= cost;
        p.pondSize++;
        return new Out().b(0).u("扩展鱼塘成功！可养" + p.pondSize + "条鱼。").i(p.money);
    }

    /** 35014: b 0. Reply: b 0, U what the next home level costs; or b -1, U message. */
    static Out roomCost(Player p, DataInputStream in) throws IOException {
        in.readByte();
        return new Out().b(0).u("扩建房屋，家园升到" + (p.homeLv + 1) + "级，需要" + 500 * p.homeLv + "铜钱。是否扩建？");
    }

    /** 35015: b 0: the home goes up a level. Reply: b 0, U message, i money, i exp (the client raises its home level); or b -1, U message. */
    static Out expandRoom(Player p, DataInputStream in) throws IOException {
        in.readByte();
        if (p.money < 500 * p.homeLv) return new Out().b(-1).u("铜钱不足，无法扩建。");
        p.money -= 500 * p.homeLv;
        p.homeLv++;
        return new Out().b(0).u("扩建成功！家园升到" + p.homeLv + "级。").i(p.money).i(p.exp);
    }

    // ---- bedroom furniture: place, move, take back ----

    private static Player.Furniture furniture(java.util.List<Player.Furniture> l, int id) {
        for (Player.Furniture f : l) if (f.id == id) return f;
        return null;
    }

    /** 34091: s id, s x, s y: puts a piece from the warehouse in the bedroom, or moves a placed one. Reply: b 0; or b -1, U message. */
    static Out place(Player p, DataInputStream in) throws IOException {
        int id = in.readShort(), x = in.readShort(), y = in.readShort();
        Player.Furniture f = furniture(p.furniture, id);
        if (f == null && (f = furniture(p.furnitureStore, id)) != null) {
            p.furnitureStore.remove(f);
            p.furniture.add(f);
        }
        if (f == null) return new Out().b(-1).u("没有这件家具。");
        f.x = x;
        f.y = y;
        return new Out().b(0);
    }

    /** 34092: i id: takes a placed piece back into the warehouse. Reply: b 0; or b -1, U message. */
    static Out takeBack(Player p, DataInputStream in) throws IOException {
        Player.Furniture f = furniture(p.furniture, in.readInt());
        if (f == null) return new Out().b(-1).u("没有这件家具。");
        p.furniture.remove(f);
        p.furnitureStore.add(f);
        return new Out().b(0);
    }

    // ---- kitchen and alchemy room: recipes, making, collecting ----

    /** The recipes: kitchen (NPC 5, room 2) and alchemy (NPC 42, room 5); id, room, name, ms to make; at most QUEUE at once. */
    private static final Object[][] RECIPES = { {1, 2, "红烧肉", 10000}, {3, 2, "佛跳墙", 60000}, {2, 5, "小还丹", 2000} };
    private static final int QUEUE = 3;

    private static Object[] recipe(int id) {
        for (Object[] r : RECIPES) if ((int) r[0] == id) return r;
        return null;
    }

    /** 34100: s NPCID. Reply: b 0, s n × { i recipe id, U name }. */
    static Out recipes(DataInputStream in) throws IOException {
        int room = in.readShort() == 5 ? 2 : 5;
        java.util.List<Object[]> l = java.util.Arrays.stream(RECIPES).filter(c -> (int) c[1] == room).toList();
        Out r = new Out().b(0).s(l.size());
        for (Object[] c : l) r.i((int) c[0]).u((String) c[2]);
        return r;
    }

    /** 34107: i recipe id. Reply: b 0, U description, U time, b how many can be made, b 0 materials. */
    static Out recipeInfo(DataInputStream in) throws IOException {
        Object[] c = recipe(in.readInt());
        if (c == null) return new Out().b(-1).u("没有这个配方。");
        return new Out().b(0).u("家常" + c[2] + "，无需材料。").u((int) c[3] / 1000 + "秒").b(QUEUE).b(0);
    }

    /** 34101: i recipe id, b count: starts making it. Reply: b 0, i home exp, i stamina; or b -1, U message. */
    static Out cook(Player p, DataInputStream in) throws IOException {
        Object[] c = recipe(in.readInt());
        int n = in.readByte();
        if (c == null || n < 1) return new Out().b(-1).u("没有这个配方。");
        if (p.dishes.stream().filter(d -> d.room == (int) c[1]).count() >= QUEUE) return new Out().b(-1).u("制作数量已经到达上限！");
        int id = 1;
        for (Player.Dish d : p.dishes) id = Math.max(id, d.id + 1);
        p.dishes.add(new Player.Dish(id, (int) c[1], (String) c[2], n, System.currentTimeMillis() + (int) c[3]));
        p.homeExp += 2;
        return new Out().b(0).i(p.homeExp).i(p.sp);
    }

    /** 34102: b roomType, i owner. Reply: b 0, b n, b queue size, n × { i id, U name, i secs, b state (1 making, 2 ready), b count, b taken by p }. */
    static Out stove(World w, Player p, DataInputStream in) throws IOException {
        int room = in.readByte();
        Player o = w.player(in.readInt());
        if (o == null) return new Out().b(-1).u("没有这个家园。");
        java.util.List<Player.Dish> l = o.dishes.stream().filter(d -> d.room == room).toList();
        Out r = new Out().b(0).b(l.size()).b(QUEUE);
        long now = System.currentTimeMillis();
        for (Player.Dish d : l) r.i(d.id).u(d.name).i((int) Math.max(0, (d.done - now + 999) / 1000)).b(now >= d.done ? 2 : 1).b(d.num).b(d.thieves.contains(p.id) ? 1 : 0);
        return r;
    }

    /** A dish of o's, or null. */
    private static Player.Dish dish(Player o, int id) {
        if (o != null) for (Player.Dish d : o.dishes) if (d.id == id) return d;
        return null;
    }

    /** 34124: b roomType, i id, i owner: a friend takes one of a ready dish, once. Reply: b 0, b count left, U message; or b -1, U message. */
    static Out steal(World w, Player p, DataInputStream in) throws IOException {
        in.readByte();
        int id = in.readInt();
        Player.Dish d = dish(w.player(in.readInt()), id);
        if (d == null || System.currentTimeMillis() < d.done || d.num < 2 || !d.thieves.add(p.id)) return new Out().b(-1).u("做人不能贪得无厌!");
        d.num--;
        int index = Player.nextIndex(p.bag);
        p.bag.add(new Player.Item(index, 20, 0, d.name, "好友家做的。", 10, 0, 1));
        return new Out().b(0).b(d.num).u("偷到1份" + d.name + "。");
    }

    /** 34125: b roomType, i id, i owner: a friend helps, the dish is ready 10 seconds sooner. Reply: b 0, i secs left, U message, i owner's home exp; or b -1, U message. */
    static Out help(World w, Player p, DataInputStream in) throws IOException {
        in.readByte();
        int id = in.readInt();
        Player o = w.player(in.readInt());
        Player.Dish d = dish(o, id);
        long now = System.currentTimeMillis();
        if (d == null || now >= d.done) return new Out().b(-1).u("已经做好了。");
        d.done -= 10000;
        p.homeExp += 2;
        return new Out().b(0).i((int) Math.max(0, (d.done - now + 999) / 1000)).u("帮厨成功！").i(o.homeExp);
    }

    /** 33500: b reduceType (3 kitchen, 2 alchemy, 1 forge), i time scroll uid: the first dish being made is ready at once. Reply: b 0, U message, b 1; or b -1, U message, b 0. */
    static Out hurry(Player p, DataInputStream in) throws IOException {
        int type = in.readByte(), room = type == 3 ? 2 : type == 2 ? 5 : 6, uid = in.readInt();
        Player.Item scroll = null;
        for (Player.Item t : p.bag) if (t.uid() == uid && t.type == 36) scroll = t;
        long now = System.currentTimeMillis();
        Player.Dish d = p.dishes.stream().filter(k -> k.room == room && now < k.done).findFirst().orElse(null);
        if (scroll == null || d == null) return new Out().b(-1).u("没有可以加速的。").b(0);
        Bag.take(p, scroll, 1);
        d.done = now;
        return new Out().b(0).u(d.name + "已经做好了！").b(1);
    }

    /** 34216: b 0, the forge's owner at the anvil: nothing is being refined here, so -1 (the client opens its refine panel). */
    static Out anvil(DataInputStream in) throws IOException {
        in.readByte();
        return new Out().b(-1).u("");
    }

    /** 34104: b roomType, i id: takes a ready dish into the bag. Reply: b 0; or b -1, U message. */
    static Out collect(Player p, DataInputStream in) throws IOException {
        in.readByte();
        int id = in.readInt();
        Player.Dish d = null;
        for (Player.Dish k : p.dishes) if (k.id == id) d = k;
        if (d == null || System.currentTimeMillis() < d.done) return new Out().b(-1).u("还没有做好。");
        p.dishes.remove(d);
        int index = Player.nextIndex(p.bag);
        p.bag.add(new Player.Item(index, 20, 0, d.name, "家里做的。", 10, 0, d.num));
        return new Out().b(0);
    }

    // ---- trash in a room ----

    /** 34126: b roomType, b slot, i owner: the hero walked over a piece of trash (10 exp). Reply: b 0, U message, the owner's i exp; or b -1, U message. */
    static Out pickTrash(World w, Player p, DataInputStream in) throws IOException {
        in.readByte();
        Integer k = (int) in.readByte();
        Player o = w.player(in.readInt());
        if (o == null || !o.roomTrash.remove(k)) return new Out().b(-1).u("垃圾已经被清理了。");
        p.gainExp(10);
        Out r = new Out().b(0).u("经验+10");
        return o == p ? r.i(p.exp) : r;
    }

    // ---- absorb cultivation ----

    /** 33326: i home: once a day, 50 exp. Reply: b 0, U message, i exp; or b -1, U message. */
    static Out absorb(Player p, DataInputStream in) throws IOException {
        in.readInt();
        if (p.absorbed) return new Out().b(-1).u("今天已经吸过功了，明天再来吧。");
        p.absorbed = true;
        p.gainExp(50);
        return new Out().b(0).u("你吸取了50点修为。").i(p.exp);
    }

    // ---- closed-door training: it runs while the role is offline, a day at most ----

    /** The exp a claim as it is gives: the role's level for every ten minutes trained. */
    static int closedExp(Player p) {
        return p.level * (p.closedMinutes / 10);
    }

    /** The role record's closed-door text (biguanStrng) while there is closed-door exp, else null. */
    static String closedText(Player p) {
        if (closedExp(p) <= 0) return null;
        return "闭关时间：" + p.closedMinutes / 60 + "小时" + p.closedMinutes % 60 + "分钟|闭关经验：" + closedExp(p);
    }

    /** A claim's multiple and price by type: 0 as it is, 1 twice for copper, 2 five times for 星贝币 (gold). */
    private static int times(int type) {
        return type == 2 ? 5 : type == 1 ? 2 : 1;
    }

    private static int price(Player p, int type) {
        return type == 2 ? Math.max(1, closedExp(p) / 10) : type == 1 ? 10 * closedExp(p) : 0;
    }

    /** 33324: b type (1 or 2). Reply: b 0, U the price asked (pop 1050 confirms with 33325); or b -1, U. */
    static Out closedCost(Player p, DataInputStream in) throws IOException {
        int type = in.readByte();
        if (closedExp(p) <= 0) return new Out().b(-1).u("你没有闭关经验可领取！");
        return new Out().b(0).u("花费" + price(p, type) + (type == 2 ? "星贝币" : "铜钱") + "领取"
                + times(type) + "倍闭关经验，共" + times(type) * closedExp(p) + "点，确定吗？");
    }

    /**
     * 33325: b type. Reply: b 0, U message, i exp, [type 1: i money; type 2: i gold]; b -2, U when
     * the gold is short (pop 116 offers a recharge); or b -1, U.
     */
    static Out closedClaim(Player p, DataInputStream in) throws IOException {
        int type = in.readByte(), exp = times(type) * closedExp(p), price = price(p, type);
        if (exp <= 0) return new Out().b(-1).u("你没有闭关经验可领取！");
        if (type == 2 && p.gold < price) return new Out().b(-2).u("星贝币不足，请先充值。");
        if (type == 1 && p.money < price) return new Out().b(-1).u("铜钱不足。");
        if (type == 2) p.gold -= price;
        if (type == 1) p.money -= price;
        p.closedMinutes = 0;
        p.gainExp(exp);
        Out r = new Out().b(0).u("领取闭关经验" + exp + "点。").i(p.exp);
        return type == 2 ? r.i(p.gold) : type == 1 ? r.i(p.money) : r;
    }

    // ---- home invitation ----

    /** 34810: i to: invites a role to the home; it gets mail type 59 and answers with 34811. Reply: b 0; or b -1, U. */
    static Out invite(World w, Player p, DataInputStream in) throws IOException {
        Player to = w.player(in.readInt());
        if (to == null || to == p) return new Out().b(-1).u("找不到该玩家。");
        if (!to.homeAsks.contains(p)) to.homeAsks.add(p);
        Social.mail(to, 59, p, p.name, "[" + p.name + "]邀请你到家园做客，是否接受？");
        return new Out().b(0);
    }

    /** 34811: b refuse (0 = accept), i inviter: the inviter is told by mail (type 1). Reply: b 0; or b -1, U. */
    static Out answerInvite(World w, Player p, DataInputStream in) throws IOException {
        boolean accept = in.readByte() == 0;
        Player from = w.player(in.readInt());
        if (from == null || !p.homeAsks.remove(from)) return new Out().b(-1).u("家园邀请已失效。");
        Social.mail(from, 1, p, "系统", "[" + p.name + "]" + (accept ? "接受" : "拒绝") + "了你的家园邀请。");
        return new Out().b(0);
    }
}
