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
    public int level = 1, exp, money = 1000, gold = 10, prestige;
    public int hp, mp, sp = 100;
    public int copyType, mapId, x, y;
    /** Race, sect (work) and camp (world), all 0 until a sect is chosen (33335). */
    public int race, work, world;
    public final List<Task> tasks = new ArrayList<>();
    /** Free attribute points and the points spent on strength, agility, stamina, intelligence. */
    public int points = 5;
    public final int[] spent = new int[4];
    /** Skill points and the skills (level 0 = not learned yet). */
    public int skillPoints = 1;
    public final List<Skill> skills = new ArrayList<>(List.of(
            new Skill(1101, 0, "烈焰斩", 1), new Skill(1102, 0, "金刚护体", 0)));
    /** The titles held (ids 1..) and the one worn (0 = none). */
    public final List<String> titles = new ArrayList<>(List.of("初出茅庐", "花果山新秀"));
    public int title;
    /** The bag: a few starting items (index = the bag slot id the client sends back). */
    public int bagSize = 24;
    public final List<Item> bag = new ArrayList<>(List.of(
            new Item(1, 20, 1, "金创药", "恢复50点气血。", 10, 10000, 3),
            new Item(2, 18, 0, "洗髓丹", "重新分配全部属性点。", 0, 0, 1),
            new Item(3, 0, 0, "青铜剑", "种类：武器    使用限制：1级    攻击+12", 80, 10000, 1),
            new Item(4, 35, 0, "改名卡", "使用后可修改角色昵称。", 0, 0, 1),
            new Item(5, 20, 5, "月饼礼盒", "可赠送给好友的礼物。", 0, 100, 2)));
    /** Friends (34004). */
    public final List<Player> friends = new ArrayList<>();
    /** Relations: friend requests not yet answered, the master, apprentices, enemies. */
    public final List<Player> friendAsks = new ArrayList<>(), apprentices = new ArrayList<>(), enemies = new ArrayList<>();
    public Player master;
    /** Those who asked to become this role's apprentice (mail 52), and who offered to be its master (mail 53). */
    public final List<Player> pupilAsks = new ArrayList<>(), masterOffers = new ArrayList<>();
    /** The team (shared by its members, the captain first), null outside one; the invitations not yet answered. */
    public List<Player> team;
    public final List<Player> teamAsks = new ArrayList<>();
    public Player spouse;
    /** Pieces of the magic treasure held (ids 1..4; one from the start, chosen by the id), and the snatches made today. */
    private List<Integer> pieces;
    public int snatched;
    /** Blessings (加持, 33905) guarding each piece: each turns one snatch of it away. */
    public final int[] blessed = new int[5];
    /** The duel record (33906): wins, losses, and each fight's rival and line. */
    public int duelWins, duelLosses;
    public final List<Player> duelRivals = new ArrayList<>();
    public final List<String> duelLines = new ArrayList<>();

    public List<Integer> pieces() {
        if (pieces == null) pieces = new ArrayList<>(List.of(id % 4 + 1));
        return pieces;
    }
    /** The warehouse (bagType 2). */
    public int storeSize = 20;
    public final List<Item> store = new ArrayList<>();
    /** Worn equipment (type = the equipment slot, 0 the weapon). */
    public final List<Item> worn = new ArrayList<>(List.of(
            new Item(101, 0, 0, "桃木剑", "种类：武器    使用限制：1级    攻击+5", 50, 0, 1)));

    /** Formations (client states: 4 not learned, 1 learned, 2 in use) and their friends' slots. */
    public final List<Formation> formations = new ArrayList<>(List.of(
            new Formation(1, "天地阵", "攻击+5%", 500, 1), new Formation(2, "八门金锁阵", "防御+5%", 800, 2)));
    /** Diamonds. */
    public int diamond;
    /** Home: its level and exp, the bedroom rests taken today, the farm plots' states. */
    public int homeLv = 1, homeExp, sleeps;
    public byte[] plots = {6, 6, 6, 6, 6, 6};
    /** Farm: the home warehouse (Item.type = the client's Goodstype, 7 seeds, 9 fertiliser) and the crops. */
    public final List<Item> homeStore = new ArrayList<>(List.of(
            new Item(1, 7, 1, "萝卜种子", "种下后约24秒成熟，收获10个萝卜。", 20, 0, 3),
            new Item(2, 9, 2, "化肥", "让作物立即成熟。", 10, 0, 1),
            new Item(3, 8, 101, "草鱼苗", "放进鱼塘，约24秒长成草鱼。", 20, 0, 3),
            new Item(4, 10, 3, "催生剂", "让鱼立即长成。", 10, 0, 1)));
    public final Crop[] crops = new Crop[18];
    /** Bedroom furniture: placed (kind 3 is a bed), and kept in the home warehouse. */
    public final List<Furniture> furniture = new ArrayList<>(List.of(new Furniture(101, "木床", 3, 1, 200, 80)));
    public final List<Furniture> furnitureStore = new ArrayList<>(List.of(new Furniture(11, "花瓶", 0, 2, 0, 0)));
    /** Whether cultivation was absorbed today (33326). */
    public boolean absorbed;
    /** Closed-door training: it runs while the role is offline, from when it went offline (ms, 0 while online), and the minutes trained not yet claimed. */
    public long offline;
    public int closedMinutes;
    /** Those who invited this role to their home (mail type 59), not yet answered. */
    public final List<Player> homeAsks = new ArrayList<>();
    /** Trash lying in the bedroom, by slot. */
    public final List<Integer> roomTrash = new ArrayList<>(List.of(0));
    /** Kitchen and alchemy room: what is being made or is ready, in the order started. */
    public final List<Dish> dishes = new ArrayList<>();
    /** Fish pond: the fish by slot (grown like crops; pondSize places in use), the slots of the trash floating in it, its dirt (cleaning above 1). */
    public final Crop[] fish = new Crop[6];
    public int pondSize = 3;
    public final List<Integer> trash = new ArrayList<>(List.of(0));
    public int pondDirt = 2;

    /** The day (epoch day) of the last login and the days in a row it ends (login bonus, Login.loginBonus); the day's promotions wait for the map (push 2258 with 33075). */
    public long lastDay = java.time.LocalDate.now().toEpochDay();
    public int streak = 1;
    boolean promote;
    /** Pets (Pets.java). */
    final List<Pets.Pet> pets = Pets.starting();
    /** What 摩卡币 (gold) was spent on, as the spending log (33053) shows it. */
    public final List<String> spending = new ArrayList<>();
    /** NPC services: dungeon entries left today, roll call done, rewards waiting, the PvE tower floor cleared, its best, the day of the level pick. */
    public int copyEntries = 3, reward = 200, pveFloor, pveBest;
    public long pveDay = -1;
    public boolean rollCalled;
    /** The home room the role is in (34074 roomType, 0 elsewhere) and the gifts received: {from id, from name, item}. */
    public int room;
    public final List<Object[]> gifts = new ArrayList<>();

    /** What the last death (2278) costs: the exp a revival in town loses, the gold a revival in place costs. */
    public int deathExp, deathCost;

    /** Redeem codes this role has used (33068). */
    public final java.util.Set<String> redeemed = new java.util.HashSet<>();

    /** Coin betting: each bet's outcome (33447) and the diamonds lost since the last rebate (33446). */
    public final List<String> bets = new ArrayList<>();
    public int betLost;
    /** Card flip: the card kept (-1 none) and those discarded. */
    public int flipKept = -1;
    public final java.util.Set<Integer> flipGone = new java.util.HashSet<>();
    /** The stall (商铺): its name (null: none yet), type (0 普通, 1 贵族), minutes left, slots and the goods listed (price = asking price). */
    public String stallName;
    public int stallType, stallMinutes, stallSlots;
    public final List<Item> stall = new ArrayList<>();
    /** Trade offers made to this role, waiting for its answer (33077). */
    public final List<Trade.Offer> offers = new ArrayList<>();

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
        worn.get(0).wear = 30;
    }

    public int maxHp() { return 100 + 20 * (level - 1); }
    public int maxMp() { return 50 + 10 * (level - 1); }
    public int maxSp() { return 100; }
    public int attr() { return 5 + level; }
    /** Base attribute k (0 strength, 1 agility, 2 stamina, 3 intelligence) with the points spent on it. */
    public int attr(int k) { return attr() + spent[k]; }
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

    public boolean online() { return conn != null; }

    /** A stack of goods (equipKind 2): bind is the client's five-digit flag, 10000 = may be sold. */
    public static final class Item {
        public final int index, type, subType, price, bind;
        public final String name, desc;
        public int num;
        /** Wear of a piece of equipment, 0..100 (repaired with 34210). */
        public int wear;
        /** Enhancement of a piece of equipment (Forge): strengthen level, holes punched, recast bonus, gems set. */
        public int plus, holes, bonus;
        /** Listed on a stall (price = the asking price): the item's own price, which it keeps when taken back. */
        public int own;
        public final List<String> gems = new ArrayList<>();

        public Item(int index, int type, int subType, String name, String desc, int price, int bind, int num) {
            this.index = index; this.type = type; this.subType = subType; this.name = name; this.desc = desc;
            this.price = price; this.bind = bind; this.num = num;
        }

        int uid() { return 5000 + index; }
        /** Equipment (types 0..12, the client's slots) travels as equipKind 1, the rest as goods. */
        boolean equipment() { return type <= 12; }
    }

    /** The slot after the highest one in items (1 when empty): where a new stack goes. */
    static int nextIndex(List<Item> items) {
        int index = 1;
        for (Item t : items) index = Math.max(index, t.index + 1);
        return index;
    }

    /** The worn item in slot type, or null. */
    Item worn(int type) {
        for (Item t : worn) if (t.type == type) return t;
        return null;
    }

    /** The weapon look the client loads: 0 with a weapon worn, -1 without. */
    int weaponType() { return worn(0) == null ? -1 : 0; }

    Item item(int index) {
        for (Item t : bag) if (t.index == index) return t;
        return null;
    }

    /** A home warehouse goods of this Goodstype and id, or null. */
    Item homeItem(int goodsType, int id) {
        for (Item t : homeStore) if (t.type == goodsType && t.index == id) return t;
        return null;
    }

    /** A crop on a farm plot: it ripens stageMs after each of its three stages; weeds, bugs, dryness as planted. */
    public static final class Crop {
        static final long STAGE_MS = 8000;
        public final String name;
        public final int img;
        public long sown = System.currentTimeMillis(), stageMs = STAGE_MS;
        public int weeds, bugs, dry, yield = 10, left = 10;
        /** The friends who have stolen from it. */
        final java.util.Set<Integer> thieves = new java.util.HashSet<>();

        Crop(String name, int img) { this.name = name; this.img = img; }

        /** 1..3 growing, 4 ripe. */
        int stage() { return (int) Math.min(4, 1 + (System.currentTimeMillis() - sown) / stageMs); }
        public boolean ripe() { return stage() == 4; }
        /** Seconds to the next stage. */
        int secs() { return ripe() ? 0 : (int) ((stageMs - (System.currentTimeMillis() - sown) % stageMs + 999) / 1000); }
    }

    /** A piece of furniture in the bedroom: kind (the client's monsterType, 3 a bed), image, place. */
    public static final class Furniture {
        public final int id, kind, img;
        public final String name;
        public int x, y;

        public Furniture(int id, String name, int kind, int img, int x, int y) {
            this.id = id; this.name = name; this.kind = kind; this.img = img; this.x = x; this.y = y;
        }
    }

    /** A dish or pill in the making: ready at done (ms). */
    public static final class Dish {
        public final int id, room;
        public final String name;
        public int num;
        public long done;
        /** The friends who have taken one. */
        final java.util.Set<Integer> thieves = new java.util.HashSet<>();

        Dish(int id, int room, String name, int num, long done) {
            this.id = id; this.room = room; this.name = name; this.num = num; this.done = done;
        }
    }

    /** A formation, what learning it costs, the friends in its slots, and until when (ms) it is in use. */
    public static final class Formation {
        public final int id, cost;
        public final String name, effect;
        public int state = 4;
        public final Player[] friends;
        public long until;

        public Formation(int id, String name, String effect, int cost, int slots) {
            this.id = id; this.name = name; this.effect = effect; this.cost = cost;
            friends = new Player[slots];
        }
    }

    Formation formation(int id) {
        for (Formation f : formations) if (f.id == id) return f;
        return null;
    }

    /** A skill in one of the four skill areas. */
    public static final class Skill {
        public final int id, area;
        public final String name;
        public int level;

        public Skill(int id, int area, String name, int level) {
            this.id = id; this.area = area; this.name = name; this.level = level;
        }
    }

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
        /** Where the target lies: 0 the world map mapId, a copyType, or a home scene (-1 bedroom, -2 farm, -3 pond); the spot on it. */
        public int copyType, x = 800, y = World.GROUND_Y;

        public Task(int id, int kind, String title, String desc, int mapId, int goal, int money) {
            this.id = id; this.kind = kind; this.title = title; this.desc = desc;
            this.mapId = mapId; this.goal = goal; rewardMoney = money;
        }

        public boolean done() { return progress >= goal; }
        /** List state as the client reads it: 0 = can be handed in (完成 button), 1 = running. */
        int state() { return done() ? 0 : 1; }
    }
}
