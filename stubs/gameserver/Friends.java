// Stand-in for the game server (not the real one): friend requests (34002 ask, the target's mail
// type 50 answered with 34003), 33348 delete a friend, 33032 search players, and the relation tabs
// of the friend panel: 33027 masters and apprentices (33025/33030 ask, mails 52/53 answered with
// 33026/33031, 33028/33029 part), 33708 enemies (33709 add, 33710 delete).
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class Friends {
    private Friends() { }

    /** 34002: i to. The target gets mail type 50 and answers with 34003. Reply: b st [<0: U]. */
    static Out ask(World w, Player p, DataInputStream in) throws IOException {
        Player to = w.player(in.readInt());
        if (to == null || to == p) return new Out().b(-1).u("找不到该玩家。");
        if (p.friends.contains(to)) return new Out().b(-1).u("[" + to.name + "]已经是你的好友。");
        if (!to.friendAsks.contains(p)) to.friendAsks.add(p);
        Social.mail(to, 50, p, p.name, "[" + p.name + "]想加你为好友，是否同意？");
        return new Out().b(0);
    }

    /** 34003: i asker, b refuse (0 = agree). Agreeing makes both friends. Reply: b st. */
    static Out answer(World w, Player p, DataInputStream in) throws IOException {
        Player from = w.player(in.readInt());
        boolean agree = in.readByte() == 0;
        if (from == null || !p.friendAsks.remove(from)) return new Out().b(-1);
        if (agree && !p.friends.contains(from)) {
            p.friends.add(from);
            from.friends.add(p);
        }
        return new Out().b(0);
    }

    /** 33348: i friend. Both stop being friends. Reply: b st [-1: U]. */
    static Out delete(World w, Player p, DataInputStream in) throws IOException {
        Player f = w.player(in.readInt());
        if (f == null || !p.friends.remove(f)) return new Out().b(-1).u("对方不是你的好友。");
        f.friends.remove(p);
        return new Out().b(0);
    }

    /** 33032: b type (0 id, 1 nickname, 2 level), U text. Reply: s n × {i, U, b sex, i lv, b work} | s 0, U. */
    static Out search(World w, Player p, DataInputStream in) throws IOException {
        int type = in.readByte();
        String text = in.readUTF().trim();
        List<Player> found = new ArrayList<>();
        for (Account a : w.accounts.values())
            for (Player q : a.roles)
                if (q != p && !text.isEmpty() && (type == 1 ? q.name.contains(text)
                        : text.equals(String.valueOf(type == 0 ? q.id : q.level)))) found.add(q);
        if (found.isEmpty()) return new Out().s(0).u("没有找到符合条件的玩家。");
        Out o = new Out().s(found.size());
        for (Player q : found) o.i(q.id).u(q.name).b(q.sex).i(q.level).b(q.work);
        return o;
    }

    /**
     * 33025 (ask the target to be one's master, mail 52 to them) and 33030 (offer to be the target's
     * master, mail 53): i target; answered with 33026 / 33031. Reply: b st [<0: U].
     */
    static Out askMaster(World w, Player p, int cmd, DataInputStream in) throws IOException {
        Player to = w.player(in.readInt());
        boolean pupil = cmd == 33025;
        if (to == null || to == p) return new Out().b(-1).u("找不到该玩家。");
        if ((pupil ? p : to).master != null) return new Out().b(-1).u(pupil ? "你已经有师傅了。" : "[" + to.name + "]已经有师傅了。");
        if (full(pupil ? to : p)) return new Out().b(-1).u(pupil ? "[" + to.name + "]不能再收徒了。" : "你不能再收徒了。");
        List<Player> asks = pupil ? to.pupilAsks : to.masterOffers;
        if (!asks.contains(p)) asks.add(p);
        Social.mail(to, pupil ? 52 : 53, p, p.name, "[" + p.name + "]" + (pupil ? "想拜你为师" : "想收你为徒") + "，是否同意？");
        return new Out().b(0);
    }

    /** 33026 / 33031: i asker, b refuse (0 = agree). Reply: U what happened. */
    static Out answerMaster(World w, Player p, int cmd, DataInputStream in) throws IOException {
        Player from = w.player(in.readInt());
        boolean agree = in.readByte() == 0, pupil = cmd == 33026;
        if (from == null || !(pupil ? p.pupilAsks : p.masterOffers).remove(from)) return new Out().u("请求已失效。");
        if (!agree) return new Out().u("你拒绝了[" + from.name + "]的请求。");
        Player master = pupil ? p : from, apprentice = pupil ? from : p;
        if (apprentice.master != null) return new Out().u("[" + apprentice.name + "]已经有师傅了。");
        if (full(master)) return new Out().u("[" + master.name + "]不能再收徒了。");
        apprentice.master = master;
        master.apprentices.add(apprentice);
        return new Out().u("[" + master.name + "]收[" + apprentice.name + "]为徒。");
    }

    /** A master's apprentice places, as the client shows them: 1 from level 10, 2 from 30, 3 from 60. */
    private static boolean full(Player m) {
        return m.apprentices.size() >= (m.level >= 60 ? 3 : m.level >= 30 ? 2 : m.level >= 10 ? 1 : 0);
    }

    /** 33028 (leave one's master: b 0, i money) and 33029 (expel an apprentice: b 0): i them. Else b -1, U. */
    static Out part(World w, Player p, int cmd, DataInputStream in) throws IOException {
        Player q = w.player(in.readInt());
        Player master = cmd == 33028 ? q : p, apprentice = cmd == 33028 ? p : q;
        if (q == null || apprentice.master != master) return new Out().b(-1).u("你们不是师徒。");
        apprentice.master = null;
        master.apprentices.remove(apprentice);
        return cmd == 33028 ? new Out().b(0).i(p.money) : new Out().b(0);
    }

    /** 33027: b 0. Reply: s n masters, s n apprentices, each {i, U, b sex, s lv, b online, b work}. */
    static Out masters(Player p) {
        List<Player> m = new ArrayList<>();
        if (p.master != null) m.add(p.master);
        return relations(relations(new Out(), m), p.apprentices);
    }

    private static Out relations(Out o, List<Player> l) {
        o.s(l.size());
        for (Player q : l) o.i(q.id).u(q.name).b(q.sex).s(q.level).b(q.online() ? 1 : 0).b(q.work);
        return o;
    }

    /** 33709: i player. Marks them an enemy (from the search or the enemy list). Reply: b st, U. */
    static Out addEnemy(World w, Player p, DataInputStream in) throws IOException {
        Player e = w.player(in.readInt());
        if (e == null || e == p) return new Out().b(-1).u("找不到该玩家。");
        if (!p.enemies.contains(e)) p.enemies.add(e);
        return new Out().b(0).u("已将[" + e.name + "]列为仇人。");
    }

    /** 33710: i player. No longer an enemy. Reply: b st. */
    static Out deleteEnemy(World w, Player p, DataInputStream in) throws IOException {
        return new Out().b(p.enemies.remove(w.player(in.readInt())) ? 0 : -1);
    }

    /** 33708: b 0. Reply: b n × {i, U, b sex, s lv, b work} (n doubles as the status). */
    static Out enemies(Player p) {
        Out o = new Out().b(p.enemies.size());
        for (Player q : p.enemies) o.i(q.id).u(q.name).b(q.sex).s(q.level).b(q.work);
        return o;
    }
}
