// Stand-in for the game server (not the real one): guilds (帮会). Found one at the
// guild NPC (33200 → 33201 → 33202), browse, search and apply (33208, 33218, 33229/33230, 33209),
// invitations (33204 from another role → mail 54 → 33205), and the guild panel (33237, 33207,
// 33210/33211 applicants, 33206 members → 33213/33214/33215, 33231/33232 donations, 33238 notice,
// 33239 rename, 33216/33217 upgrade, 33234/33235 sub-guilds, 33212 leave), and guild wars (帮战:
// 33219/33220 and 33245 declare one, 33227/33228 the wars going on, 33236/33243 the roster, 33225
// who is on it, 33224/33233 records and standings, 33240 the state of the own guild's war).
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Guild {
    /** Money it costs to found a guild. */
    static final int COST = 500;
    static final String[] RANKS = {"", "帮主", "副帮主", "军师", "护法", "帮众"};

    final int id;
    String name, notice = "";
    int level = 1, funds;
    /** Members and their rank (1 leader .. 5 member), in joining order. */
    final Map<Player, Integer> ranks = new LinkedHashMap<>();
    final Map<Player, Integer> given = new LinkedHashMap<>();
    final List<Player> applicants = new ArrayList<>();
    final List<String> donations = new ArrayList<>();
    /** The guild at war with this one (null: none), the kind (1 晋级战, 2 征服战), who fights. */
    Guild foe;
    int warKind;
    final List<Player> roster = new ArrayList<>();
    static final String[] WARS = {"", "晋级战", "征服战"};
    /** Guild funds a war of each kind costs the guild that declares it. */
    static final int[] WAR_COST = {0, 0, 1000};

    private Guild(int id, String name, Player leader) {
        this.id = id;
        this.name = name;
        ranks.put(leader, 1);
    }

    int upgradeCost() { return 1000 * level; }

    static Guild of(World w, Player p) {
        for (Guild g : w.guilds) if (g.ranks.containsKey(p)) return g;
        return null;
    }

    private static Guild byId(World w, int id) {
        for (Guild g : w.guilds) if (g.id == id) return g;
        return null;
    }

    private static Guild byName(World w, String name) {
        for (Guild g : w.guilds) if (g.name.equals(name)) return g;
        return null;
    }

    private static Out list(Out o, List<Guild> l) {
        o.i(l.size());
        for (Guild g : l) o.i(g.id).u(g.name);
        return o;
    }

    private static Player leader(Guild g) {
        for (Map.Entry<Player, Integer> e : g.ranks.entrySet()) if (e.getValue() == 1) return e.getKey();
        return null;
    }

    private static void join(Guild g, Player p) {
        g.applicants.remove(p);
        g.ranks.put(p, 5);
    }

    /** 33200 (NPC option 502): b 0. Reply: b 0, U what founding takes. */
    static Out intro(World w, Player p) {
        Guild g = of(w, p);
        return new Out().b(0).u(g != null ? "你已是[" + g.name + "]的" + RANKS[g.ranks.get(p)] + "。"
                : "建立帮会需要" + COST + "铜钱。帮会名称最长4个字。");
    }

    /** 33201: b 0. Reply: b 0 (may found one), or b -1, U why not. */
    static Out check(World w, Player p) {
        String why = refuse(w, p);
        return why == null ? new Out().b(0) : new Out().b(-1).u(why);
    }

    private static String refuse(World w, Player p) {
        if (of(w, p) != null) return "你已经加入了帮会。";
        if (p.money < COST) return "建立帮会需要" + COST + "铜钱，您的钱不够。";
        return null;
    }

    /** 33202: U name. Reply: b 0, i money, U; or b -1, U. */
    static Out create(World w, Player p, DataInputStream in) throws IOException {
        String name = in.readUTF().trim();
        String why = refuse(w, p);
        if (why == null && (name.isEmpty() || name.length() > 4)) why = "帮会名称为1到4个字。";
        if (why == null && byName(w, name) != null) why = "该帮会名称已存在。";
        if (why != null) return new Out().b(-1).u(why);
        p.money -= COST;
        int id = 1;
        for (Guild k : w.guilds) id = Math.max(id, k.id + 1);
        w.guilds.add(new Guild(id, name, p));
        return new Out().b(0).i(p.money).u("恭喜！帮会[" + name + "]建立成功。");
    }

    /** 33208 (NPC option 501/506): b 0. Reply: i n, n × {i id, U name} (0: no guild yet). */
    static Out all(World w) {
        return list(new Out(), w.guilds);
    }

    /** 33229: U name / 33230: i level. Reply: b 0, i n, n × {i id, U name}. */
    static Out search(World w, int cmd, DataInputStream in) throws IOException {
        String name = cmd == 33229 ? in.readUTF().trim() : null;
        int level = cmd == 33230 ? in.readInt() : 0;
        List<Guild> l = new ArrayList<>();
        for (Guild g : w.guilds) if (name != null ? g.name.contains(name) : g.level == level) l.add(g);
        if (l.isEmpty()) return new Out().b(-1).u("没有找到符合条件的帮会。");
        return list(new Out().b(0), l);
    }

    /**
     * The guild's card as the client splits it: lines by '|', each with a 5-character label (the
     * third, 帮主：, 3) the client cuts off; lines 8 and 9 are not shown; 33207 adds the own share.
     */
    private static String card(Guild g) {
        Player l = leader(g);
        return "帮会名称：" + g.name + "|帮会等级：" + g.level + "|帮主：" + (l == null ? "" : l.name)
                + "|帮会人数：" + g.ranks.size() + "|帮会资金：" + g.funds + "|帮会编号：" + g.id
                + "|帮会公告：" + g.notice + "|晋级战：无|征服战：无";
    }

    /** 33218: i guild id. Reply: b 0, U card. */
    static Out info(World w, DataInputStream in) throws IOException {
        Guild g = byId(w, in.readInt());
        return g == null ? new Out().b(-1).u("该帮会不存在。") : new Out().b(0).u(card(g));
    }

    /** 33209: i guild id. Reply: b 0 (the client says 申请发送成功), or b -1, U. */
    static Out apply(World w, Player p, DataInputStream in) throws IOException {
        Guild g = byId(w, in.readInt());
        if (g == null) return new Out().b(-1).u("该帮会不存在。");
        if (of(w, p) != null) return new Out().b(-1).u("你已经加入了帮会。");
        if (g.applicants.contains(p)) return new Out().b(-1).u("你已经申请过了，请等待审核。");
        g.applicants.add(p);
        return new Out().b(0).u("");
    }

    /** 33204 (sent by another role's client): i player id. Mails the invitation (type 54) to them. */
    static Out invite(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        Player to = w.player(in.readInt());
        if (g == null || to == null) return new Out().b(-1).u("无法邀请该玩家。");
        if (of(w, to) != null) return new Out().b(-1).u("对方已经加入了帮会。");
        Social.mail(to, 54, p, "帮会邀请", p.name + "邀请你加入帮会[" + g.name + "]。");
        return new Out().b(0);
    }

    /** 33205: i inviter id, b 0 accept / 1 refuse. Reply: b 0, U, i who joined; or b -1, U. */
    static Out answer(World w, Player p, DataInputStream in) throws IOException {
        Player from = w.player(in.readInt());
        boolean yes = in.readByte() == 0;
        Guild g = from == null ? null : of(w, from);
        if (!yes) return new Out().b(-1).u("你拒绝了帮会邀请。");
        if (g == null) return new Out().b(-1).u("该帮会已不存在。");
        if (of(w, p) != null) return new Out().b(-1).u("你已经加入了帮会。");
        join(g, p);
        return new Out().b(0).u("你加入了帮会[" + g.name + "]。").i(p.id);
    }

    /** 33237: b 0. Reply: b 0, U the panel's summary; b -1 without a guild. */
    static Out panel(World w, Player p) {
        Guild g = of(w, p);
        if (g == null) return new Out().b(-1).u("你还没有加入帮会。");
        return new Out().b(0).u(g.name + " " + g.level + "级 " + g.ranks.size() + "人 资金" + g.funds
                + " 公告：" + (g.notice.isEmpty() ? "无" : g.notice));
    }

    /** 33207: b 0. Reply: b 0, U card with the own contribution. */
    static Out mine(World w, Player p) {
        Guild g = of(w, p);
        if (g == null) return new Out().b(-1).u("你还没有加入帮会。");
        return new Out().b(0).u(card(g) + "|帮贡：" + g.given.getOrDefault(p, 0));
    }

    private static boolean leads(Guild g, Player p) {
        return g != null && g.ranks.get(p) != null && g.ranks.get(p) <= 2;
    }

    /** 33210: b 0. Reply: b 0, i n, n × {i id, U name} the applicants. */
    static Out applicants(World w, Player p) {
        Guild g = of(w, p);
        if (!leads(g, p)) return new Out().b(-1).u("只有帮主和副帮主可以审核申请。");
        Out o = new Out().b(0).i(g.applicants.size());
        for (Player a : g.applicants) o.i(a.id).u(a.name);
        return o;
    }

    /** 33211: i applicant, b 0 approve / 1 refuse. Reply: b 0, U; the approved role is told with a 33211 too. */
    static Out approve(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        Player a = w.player(in.readInt());
        boolean yes = in.readByte() == 0;
        if (!leads(g, p) || a == null || !g.applicants.contains(a)) return new Out().b(-1).u("操作失败。");
        if (!yes) {
            g.applicants.remove(a);
            return new Out().b(0).u("已拒绝" + a.name + "的申请。");
        }
        if (of(w, a) != null) {
            g.applicants.remove(a);
            return new Out().b(-1).u(a.name + "已经加入了其他帮会。");
        }
        join(g, a);
        if (a.online()) a.conn.send(33211, new Out().b(0).u("你加入了帮会[" + g.name + "]。").bytes());
        return new Out().b(0).u(a.name + "加入了帮会。");
    }

    /** 33206: b 0. Reply: b 0, s n, n × {i id, b rank, U name, b sex, s level, b online, i given}. */
    static Out members(World w, Player p) {
        Guild g = of(w, p);
        if (g == null) return new Out().b(-1).u("你还没有加入帮会。");
        Out o = new Out().b(0).s(g.ranks.size());
        for (Map.Entry<Player, Integer> e : g.ranks.entrySet()) {
            Player m = e.getKey();
            o.i(m.id).b(e.getValue()).u(m.name).b(m.sex).s(m.level).b(m.online() ? 1 : 0).i(g.given.getOrDefault(m, 0));
        }
        return o;
    }

    /** 33213: i member, b new rank (2..5). Reply: b 0, b rank, i member; or b -1, U. */
    static Out appoint(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        Player m = w.player(in.readInt());
        int rank = in.readByte();
        if (g == null || g.ranks.get(p) != 1) return new Out().b(-1).u("只有帮主可以任命。");
        if (m == null || m == p || !g.ranks.containsKey(m) || rank < 2 || rank > 5) return new Out().b(-1).u("任命失败。");
        g.ranks.put(m, rank);
        return new Out().b(0).b(rank).i(m.id);
    }

    /** 33214: i member. Reply: b 0, i new leader, i old leader; or b -1, U. */
    static Out handOver(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        Player m = w.player(in.readInt());
        if (g == null || g.ranks.get(p) != 1) return new Out().b(-1).u("只有帮主可以传位。");
        if (m == null || m == p || !g.ranks.containsKey(m)) return new Out().b(-1).u("传位失败。");
        g.ranks.put(m, 1);
        g.ranks.put(p, 5);
        return new Out().b(0).i(m.id).i(p.id);
    }

    /** 33215: i member. Reply: b 0, i member; or b -1, U. */
    static Out expel(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        Player m = w.player(in.readInt());
        if (!leads(g, p)) return new Out().b(-1).u("只有帮主和副帮主可以驱逐成员。");
        if (m == null || m == p || !g.ranks.containsKey(m) || g.ranks.get(m) <= g.ranks.get(p)) return new Out().b(-1).u("无法驱逐该成员。");
        g.ranks.remove(m);
        g.roster.remove(m);
        return new Out().b(0).i(m.id);
    }

    /** 33232: i amount. Reply: b 0, U; or b -1, U (the client then asks for 33231). */
    static Out donate(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        int n = in.readInt();
        if (g == null) return new Out().b(-1).u("你还没有加入帮会。");
        if (n <= 0) return new Out().b(-1).u("请输入正确的捐赠金额。");
        if (n > p.money) return new Out().b(-1).u("您的钱不够。");
        p.money -= n;
        g.funds += n;
        g.given.merge(p, n, Integer::sum);
        g.donations.add(p.name + "捐赠了" + n + "铜钱");
        return new Out().b(0).u("捐赠成功！");
    }

    /** 33231: b 0. Reply: b n, n × U the donations, newest first; b 0, U when none. */
    static Out donations(World w, Player p) {
        Guild g = of(w, p);
        if (g == null || g.donations.isEmpty()) return new Out().b(0).u("暂无捐赠记录。");
        Out o = new Out().b(Math.min(g.donations.size(), 20));
        for (int k = g.donations.size() - 1, n = 0; k >= 0 && n < 20; k--, n++) o.u(g.donations.get(k));
        return o;
    }

    /** 33238: U notice. Reply: b 0, U (the client then asks for 33237). */
    static Out notice(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        String text = in.readUTF().trim();
        if (!leads(g, p)) return new Out().b(-1).u("只有帮主和副帮主可以修改公告。");
        g.notice = text;
        return new Out().b(0).u("公告修改成功！");
    }

    /** 33239: U name. Reply: b 0 / -1, U. */
    static Out rename(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        String name = in.readUTF().trim();
        if (g == null || g.ranks.get(p) != 1) return new Out().b(-1).u("只有帮主可以修改帮会名称。");
        if (name.isEmpty() || name.length() > 4) return new Out().b(-1).u("帮会名称为1到4个字。");
        if (byName(w, name) != null) return new Out().b(-1).u("该帮会名称已存在。");
        g.name = name;
        return new Out().b(0).u("帮会名称已改为[" + name + "]。");
    }

    /** 33216: b 0. Reply: b 0, U what the next level costs. */
    static Out upgradeInfo(World w, Player p) {
        Guild g = of(w, p);
        if (g == null) return new Out().b(-1).u("你还没有加入帮会。");
        return new Out().b(0).u("帮会当前" + g.level + "级，升级需要帮会资金" + g.upgradeCost() + "。");
    }

    /** 33217: b 0. Reply: b 0, i money, U; or b -1, U. */
    static Out upgrade(World w, Player p) {
        Guild g = of(w, p);
        if (g == null || g.ranks.get(p) != 1) return new Out().b(-1).u("只有帮主可以升级帮会。");
        if (g.funds < g.upgradeCost()) return new Out().b(-1).u("帮会资金不足" + g.upgradeCost() + "，无法升级。");
        g.funds -= g.upgradeCost();
        g.level++;
        return new Out().b(0).i(p.money).u("帮会升到了" + g.level + "级！");
    }

    /** 33234: b 0. Reply: b n, n × {i id, U name} sub-guilds; b 0, U when none (none here). */
    static Out subGuilds(World w, Player p) {
        return new Out().b(0).u(of(w, p) == null ? "你还没有加入帮会。" : "暂无下属帮会。");
    }

    /** 33235: i sub-guild id. Reply: b -1, U (there are no sub-guilds to give up). */
    static Out dropSub(DataInputStream in) throws IOException {
        in.readInt();
        return new Out().b(-1).u("没有该下属帮会。");
    }

    /** 33212: b 0. Reply: b 0, U; the last one out closes the guild; a leader hands over first. */
    static Out leave(World w, Player p) {
        Guild g = of(w, p);
        if (g == null) return new Out().b(-1).u("你还没有加入帮会。");
        if (g.ranks.get(p) == 1 && g.ranks.size() > 1) return new Out().b(-1).u("帮主请先传位再退出帮会。");
        g.ranks.remove(p);
        g.roster.remove(p);
        if (g.ranks.isEmpty()) {
            w.guilds.remove(g);
            if (g.foe != null) g.foe.foe = null;
        }
        return new Out().b(0).u("你退出了帮会[" + g.name + "]。");
    }

    private static String declareRefusal(World w, Player p, Guild g, Guild to, int kind) {
        if (g == null || g.ranks.get(p) != 1) return "只有帮主可以发动帮战。";
        if (to == null || to == g) return "请选择其他帮会。";
        if (kind != 1 && kind != 2) return "帮战类型不对。";
        if (g.foe != null) return "本帮已在帮战中。";
        if (to.foe != null) return "对方帮会已在帮战中。";
        if (g.funds < WAR_COST[kind]) return "帮会资金不足" + WAR_COST[kind] + "，无法发动" + WARS[kind] + "。";
        return null;
    }

    private static Out declare(World w, Player p, int kind, int id) {
        Guild g = of(w, p), to = byId(w, id);
        String why = declareRefusal(w, p, g, to, kind);
        if (why != null) return new Out().b(-1).u(why);
        g.funds -= WAR_COST[kind];
        g.foe = to;
        to.foe = g;
        g.warKind = to.warKind = kind;
        g.donations.add("[" + g.name + "]向[" + to.name + "]发动" + WARS[kind]);
        return new Out().b(0).u("已向[" + to.name + "]发动" + WARS[kind] + "！");
    }

    /** 33219: b kind, i guild. Reply: b 0, U what declaring costs (the client asks, then sends 33220); or b -1, U. */
    static Out warAsk(World w, Player p, DataInputStream in) throws IOException {
        int kind = in.readByte();
        Guild g = of(w, p), to = byId(w, in.readInt());
        String why = declareRefusal(w, p, g, to, kind);
        if (why != null) return new Out().b(-1).u(why);
        return new Out().b(0).u("向[" + to.name + "]发动" + WARS[kind] + "需要帮会资金" + WAR_COST[kind] + "，确定吗？");
    }

    /** 33220: b kind, i guild. Declares the war. Reply: b 0 / -1, U. */
    static Out warDeclare(World w, Player p, DataInputStream in) throws IOException {
        int kind = in.readByte();
        return declare(w, p, kind, in.readInt());
    }

    /** 33245 (NPC option 506, a guild picked and confirmed): i guild. Declares a 晋级战. Reply: b 0 / -1, U. */
    static Out challenge(World w, Player p, DataInputStream in) throws IOException {
        return declare(w, p, 1, in.readInt());
    }

    /** 33227 (NPC option 504): b 0. Reply: b n, n × {i id, U name} the guilds at war; b 0, U when none. */
    static Out wars(World w) {
        List<Guild> l = new ArrayList<>();
        for (Guild g : w.guilds) if (g.foe != null) l.add(g);
        if (l.isEmpty()) return new Out().b(0).u("目前没有帮战。");
        Out o = new Out().b(l.size());
        for (Guild g : l) o.i(g.id).u(g.name);
        return o;
    }

    /** 33228: i guild (-1: the own). Reply: b 0, U its war as lines ('|'; the first with a 4-character label, the rest 5); or b -1, U. */
    static Out war(World w, Player p, DataInputStream in) throws IOException {
        int id = in.readInt();
        Guild g = id == -1 ? of(w, p) : byId(w, id);
        if (g == null || g.foe == null) return new Out().b(-1).u("该帮会目前没有帮战。");
        return new Out().b(0).u("【帮战】" + WARS[g.warKind] + "|对手帮会：" + g.foe.name + "|本帮参战：" + g.roster.size()
                + "人|对方参战：" + g.foe.roster.size() + "人|开战时间：每晚八点");
    }

    /** 33236: b 0. Signs up for the own guild's war. Reply: b 0 / -1, U. */
    static Out signUp(World w, Player p) {
        Guild g = of(w, p);
        if (g == null || g.foe == null) return new Out().b(-1).u("本帮目前没有帮战。");
        if (g.roster.contains(p)) return new Out().b(-1).u("你已经报名参战了。");
        g.roster.add(p);
        return new Out().b(0).u("报名参战成功！");
    }

    /** 33243 (NPC option 507 → UI 1064, a member picked): i member. The leader puts them on the roster. Reply: b 0 / -1, U. */
    static Out send(World w, Player p, DataInputStream in) throws IOException {
        Guild g = of(w, p);
        Player m = w.player(in.readInt());
        if (g == null || g.foe == null) return new Out().b(-1).u("本帮目前没有帮战。");
        if (!leads(g, p) || m == null || !g.ranks.containsKey(m)) return new Out().b(-1).u("无法派遣该成员。");
        if (!g.roster.contains(m)) g.roster.add(m);
        return new Out().b(0).u("已派遣" + m.name + "参战。");
    }

    /** 33225: b 0. Reply: b n, n × {i id, U name, b sex, i level, b sect, s share} the roster; b 0, U when none. */
    static Out roster(World w, Player p) {
        Guild g = of(w, p);
        if (g == null || g.roster.isEmpty()) return new Out().b(0).u("暂无参战成员。");
        Out o = new Out().b(g.roster.size());
        for (Player m : g.roster) o.i(m.id).u(m.name).b(m.sex).i(m.level).b(m.work).s(g.given.getOrDefault(m, 0));
        return o;
    }

    /** 33224: b 0. Reply: b n, n × U the wars declared (in the guild's log); b 0, U when none. */
    static Out warRecords(World w, Player p) {
        Guild g = of(w, p);
        List<String> l = new ArrayList<>();
        if (g != null) for (String k : g.donations) if (k.contains("发动")) l.add(k);
        if (l.isEmpty()) return new Out().b(0).u("暂无帮战记录。");
        Out o = new Out().b(l.size());
        l.forEach(o::u);
        return o;
    }

    /** 33233: b 0. Reply: b n, n × U the guilds' standings (level, members). */
    static Out standings(World w) {
        if (w.guilds.isEmpty()) return new Out().b(0).u("目前没有帮会。");
        Out o = new Out().b(Math.min(w.guilds.size(), 50));
        for (int k = 0; k < w.guilds.size() && k < 50; k++) {
            Guild g = w.guilds.get(k);
            o.u(g.name + "  " + g.level + "级  " + g.ranks.size() + "人");
        }
        return o;
    }

    /** 33240 (NPC option 505): b 0. Reply: b 0, U the own guild's war. */
    static Out warState(World w, Player p) {
        Guild g = of(w, p);
        if (g == null) return new Out().b(-1).u("你还没有加入帮会。");
        return new Out().b(0).u(g.foe == null ? "本帮目前没有帮战。" : "本帮正与[" + g.foe.name + "]进行" + WARS[g.warKind] + "，参战" + g.roster.size() + "人。");
    }
}
