// Stand-in for the game server (not the real one): the login jobs:
// 33328 login (guest when the account is empty), 33329 register, 33043 server list, 33330 role
// list, 55551 create/enter a role, 33132 guest profile, 890 quit. The same process serves the
// login and the game phase: the login reply sends the client back to 127.0.0.1:<port>.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Login {
    private Login() { }

    /** 33328: U ua, U password, U phone, s aid, s ver, i bid, U account, s fileVer, U, U, U, U. */
    static Out login(World w, Conn c, DataInputStream in) throws IOException {
        in.readUTF();
        String pw = in.readUTF();
        in.readUTF(); in.readShort(); in.readShort(); in.readInt();
        String user = in.readUTF();
        int fileVer = in.readShort();
        Account a;
        if (user.isEmpty()) {
            a = w.createGuest();
        } else {
            a = w.account(user);
            if (a == null) return new Out().b(-1).u("账号不存在，请先注册。");
            if (!a.password.equals(pw)) return new Out().b(-1).u("密码错误，请重新输入。");
        }
        GameServer s = c.server;
        boolean list = s.serverListOnLogin;
        c.account = a;
        c.session = w.newSession();
        Out o = version(new Out().b(list ? 2 : 0), s, fileVer, true);
        o.i(a.uid).i(c.session).u(a.name).b(a.roles.isEmpty() ? 0 : a.roles.get(0).sex).u(a.password);
        if (list) return serverList(s, o);
        return o.u("一区 花果山").s(1).u(GameServer.HOST).s(s.port());
    }

    /** version 3 = resource update (s fileVer, U url) when the client's pack is older. */
    private static Out version(Out o, GameServer s, int fileVer, boolean withUrl) {
        if (!s.resourceUpdate || fileVer >= ResourcePack.VERSION) return o.b(0);
        return o.b(3).s(ResourcePack.VERSION).u(withUrl ? s.packUrl() : "");
    }

    /** 33329: U phone, U ua, s aid, i bid, s ver, U account, s fileVer, U password. */
    static Out register(World w, Conn c, DataInputStream in) throws IOException {
        in.readUTF(); in.readUTF(); in.readShort(); in.readInt(); in.readShort();
        String user = in.readUTF().trim();
        in.readShort();
        String pw = in.readUTF();
        if (user.isEmpty() || pw.isEmpty()) return new Out().b(-1).u("账号和密码不能为空。");
        if (w.account(user) != null) return new Out().b(-2);
        Account a = w.createAccount(user, pw);
        c.account = a;
        c.session = w.newSession();
        // The download, if any, follows the 33328 the client sends next.
        return new Out().b(0).b(0).i(a.uid).i(c.session).u(a.name);
    }

    /** 33043 list (also the tail of 33328 status 2): one region, three servers, the third full. */
    static Out serverList(GameServer s, Out o) {
        String addr = GameServer.HOST + ":" + s.port();
        o.b(1).b(3).b(1).u("本地大区");
        o.s(1).u("一区 花果山").b(0).u(addr);
        o.s(2).u("二区 水帘洞").b(1).u(addr);
        return o.s(3).u("三区 灵霄殿").b(3).u(addr);
    }

    /** 33330: i UID. Reply: status, session, slots, roles (id, name). No roles = client creates one. */
    static Out roles(World w, Conn c, DataInputStream in) throws IOException {
        Account a = w.accountByUid(in.readInt());
        if (a == null) return new Out().b(-3).u("账号信息已失效，请重新登录。");
        c.account = a;
        c.session = w.newSession();
        int n = a.roles.size();
        Out o = new Out().b(0).i(c.session).b(Math.max(1, n)).b(n);
        for (Player p : a.roles) o.i(p.id).u(p.name);
        return o;
    }

    /**
     * 55551: i UID, i fromuid, U token, U secret, i roleId, s aid, b addFriend,
     * [roleId -1: U name, b sex, b type, i bid, U account], U ua, s ver. Reply: the role record.
     */
    static Out enter(World w, Conn c, DataInputStream in) throws IOException {
        Account a = w.accountByUid(in.readInt());
        in.readInt(); in.readUTF(); in.readUTF();
        int roleId = in.readInt();
        in.readShort(); in.readByte();
        if (a == null) return new Out().b(-1).u("账号信息已失效，请重新登录。");
        Player p;
        if (roleId == -1) {
            String name = in.readUTF().trim();
            int sex = in.readByte(), type = in.readByte();
            if (name.isEmpty()) return new Out().b(-1).u("角色名不能为空。");
            if (a.roles.size() >= a.maxRoles) return new Out().b(-1).u("角色数量已满。");
            p = w.createRole(a, name, sex, type == 1 ? 1 : 0);
        } else {
            p = a.role(roleId);
            if (p == null) return new Out().b(-1).u("角色不存在。");
        }
        if (p.conn != null && p.conn != c) p.conn.player = null;
        c.account = a;
        c.player = p;
        p.conn = c;
        p.onMap = false;
        if (p.offline > 0) p.closedMinutes = (int) Math.min(p.closedMinutes + (System.currentTimeMillis() - p.offline) / 60000, 24 * 60);
        p.offline = 0;
        if (p.hp <= 0) p.hp = p.maxHp();
        return record(new Out().b(0), p, Guild.of(w, p));
    }

    /** The 55551 role record (MainGame.newEnterGame read order); g = the role's guild or null. */
    static Out record(Out o, Player p, Guild g) {
        int lv = p.level;
        o.i(p.id).u(p.name).i(p.prestige).b(p.sex).b(p.type).s(lv).b(0).i(p.expNext()).i(p.exp);
        o.i(p.maxHp()).i(p.hp).i(p.maxMp()).i(p.mp).i(p.maxSp()).i(p.sp);
        o.s(p.attr(0)).s(p.attr(1)).s(p.attr(2)).s(p.attr(3));
        o.i(10 + 3 * lv).i(8 + 3 * lv).i(5 + 2 * lv).i(5 + 2 * lv).s(5).s(5).s(90).s(5);
        o.b(10).b(24).s(p.points).b(1);             // speed, attack speed, free points, kills per report
        o.i(p.money).i(p.gold).s(0).i(0);           // money, gold, chucao, pay server
        o.b(p.race).b(p.work).b(p.world).i(p.skillPoints); // race, work, world, skill points
        String closed = Home.closedText(p);           // closed-door exp to claim
        o.b(p.weaponType()).b(0).b(-1).b(0).b(-1).b(g == null ? 0 : g.ranks.get(p)).b(closed == null ? 0 : 1); // weapon type, weapon, clothes, -, mount, guild rank, biguan
        if (closed != null) o.u(closed);
        o.i(g == null ? 0 : g.given.getOrDefault(p, 0)).b(0).u("").b(-7); // banggong, buff, title, world map
        loginBonus(o, p);
        return o.u(g == null ? "" : g.name).u("");  // guild name, (skipped)
    }

    /** Money paid for day 1..5 of logins on consecutive days (UI 1004 shows five; day 5 on: the last, with a gift). */
    static final int[] BONUS = {100, 200, 300, 400, 600};

    /**
     * The login bonus flag of the role record. The first login on a later day than the last one
     * pays the day's bonus (the streak grows by a day, or starts again after a missed day) and has
     * the day's promotions sent with the map; then
     * b days, s today's day, days × i money, i money now, U notice follow (the client shows UI 1004).
     */
    static void loginBonus(Out o, Player p) {
        long today = java.time.LocalDate.now().toEpochDay();
        if (p.lastDay >= today) {
            o.z(false);
            return;
        }
        p.streak = p.lastDay == today - 1 ? p.streak + 1 : 1;
        p.lastDay = today;
        p.promote = true;
        int pay = BONUS[Math.min(p.streak, BONUS.length) - 1];
        p.money += pay;
        o.z(true).b(BONUS.length).s(p.streak);
        for (int m : BONUS) o.i(m);
        o.i(p.money).u("连续登录第" + p.streak + "天，获得" + pay + "铜钱。连续登录奖励更多！");
    }

    /** 33132 guest profile: U nickname, b sex, U account, U password (both "" for non-guests). */
    static Out profile(World w, Conn c, DataInputStream in) throws IOException {
        String nick = in.readUTF().trim();
        int sex = in.readByte();
        String user = in.readUTF().trim(), pw = in.readUTF();
        Player p = c.player;
        if (p == null) return new Out().b(-1).u("请先进入游戏。");
        if (nick.isEmpty()) return new Out().b(-1).u("昵称不能为空。");
        Account a = p.account;
        if (a.isGuest()) {
            if (user.isEmpty() || pw.isEmpty()) return new Out().b(-1).u("请填写账号和密码。");
            if (user.contains("游客")) return new Out().b(-1).u("账号不能含有“游客”。");
            if (!user.equals(a.name) && !w.rename(a, user)) return new Out().b(-1).u("此账号已被使用!");
            a.password = pw;
        }
        p.name = nick;
        p.sex = sex == 1 ? 1 : 0;
        for (Player.Task t : p.tasks) if (t.teach == World.PROFILE_TEACH && !t.done()) {
            t.progress = t.goal;
            Tasks.done(p, t);
        }
        return new Out().b(0).u("资料已保存。");
    }

    /** 890 from the client: log out and close. */
    static void quit(World w, Conn c) {
        c.close();
    }
}
