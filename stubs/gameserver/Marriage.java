// Stand-in for the game server (not the real one): marriage at the matchmaker NPC. 33351 proposes
// to the one team mate, 33352 weds (useType 0 also invites the couple's friends online with mail
// type 58, answered by 33246; a guest who comes gets the thank-you banquet, mail type 60, answered
// by 33244), 33353 divorces. Push 2251 tells both their spouse.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Marriage {
    private Marriage() { }

    /** The one other member of p's team of two, or null. */
    private static Player partner(Player p) {
        if (p.team == null || p.team.size() != 2) return null;
        return p.team.get(0) == p ? p.team.get(1) : p.team.get(0);
    }

    /** 33351: b 0. Reply: b 1, i partner, U the choice (确定: a wedding with guests, 返回: none); else b -1, U. */
    static Out propose(Player p) {
        Player q = partner(p);
        if (q == null) return new Out().b(-1).u("需要和意中人两人组队才能结婚。");
        if (p.spouse != null || q.spouse != null) return new Out().b(-1).u("你们之中已有人结婚了。");
        return new Out().b(1).i(q.id).u("与[" + q.name + "]结为夫妻。确定：举办婚礼，邀请好友；返回：不办婚礼。");
    }

    /** 33352: i partner, b useType. Reply: b 0, i money, U; else b -1, U. */
    static Out wed(World w, Player p, DataInputStream in) throws IOException {
        Player q = w.player(in.readInt());
        boolean guests = in.readByte() == 0;
        if (q == null || q != partner(p) || p.spouse != null || q.spouse != null) return new Out().b(-1).u("无法结婚。");
        p.spouse = q;
        q.spouse = p;
        for (Player a : new Player[] {p, q}) {
            Player b = a.spouse;
            if (a.online()) a.conn.send(2251, new Out().b(1).u(b.name).bytes());
            if (guests) for (Player f : a.friends)
                if (f != b) Social.mail(f, 58, a, a.name, "[" + p.name + "]和[" + q.name + "]喜结良缘，邀请你参加婚礼。");
        }
        return new Out().b(0).i(p.money).u("恭喜你与[" + q.name + "]结为夫妻！");
    }

    /** 33353: b 0. Reply: b 0, i money; else b -1, U. */
    static Out divorce(Player p) {
        Player q = p.spouse;
        if (q == null) return new Out().b(-1).u("你还没结婚呢。");
        p.spouse = q.spouse = null;
        for (Player a : new Player[] {p, q}) if (a.online()) a.conn.send(2251, new Out().b(0).u("").bytes());
        return new Out().b(0).i(p.money);
    }

    /** 33246: b refuse (0 = come), i host. Coming brings the host's thank-you banquet (mail 60). Reply: b st, U. */
    static Out invitation(World w, Player p, DataInputStream in) throws IOException {
        boolean come = in.readByte() == 0;
        Player host = w.player(in.readInt());
        if (host == null || host.spouse == null) return new Out().b(-1).u("婚礼已经结束了。");
        if (!come) return new Out().b(0).u("你谢绝了婚礼邀请。");
        Social.mail(p, 60, host, host.name, "[" + host.name + "]设宴答谢前来道贺的宾客。");
        return new Out().b(0).u("你向[" + host.name + "]和[" + host.spouse.name + "]送上了祝福。");
    }

    /** 33244: b refuse (0 = come), i host. Reply: b st, U. */
    static Out banquet(World w, Player p, DataInputStream in) throws IOException {
        boolean come = in.readByte() == 0;
        Player host = w.player(in.readInt());
        if (host == null) return new Out().b(-1).u("宴会已经结束了。");
        return new Out().b(0).u(come ? "你参加了[" + host.name + "]的答谢宴会。" : "你谢绝了答谢宴会。");
    }
}
