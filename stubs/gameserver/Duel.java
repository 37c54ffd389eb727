// Stand-in for the game server (not the real one): duels (比武) and treasure snatching (夺宝).
// 33911 lists the roles one may challenge, 33912 fights one: the higher level wins (the
// challenger on a tie), for 10 stamina; the reply carries the fight the client replays. One magic
// treasure (法宝) of four pieces: every role holds one piece from the start; 33901 shows the
// treasure, 33902 its pieces, 33903 who holds a piece, 33904 fights a holder for it (a blessing,
// 33905, turns one snatch away). 33906 is the record of one's fights; 33909 asks a friend to help
// against a rival from it (mail type 9), who answers with 33910.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Duel {
    private Duel() { }

    /** 33911: b 0. Reply: b 0, b n × {i, U name, b work, b sex, i lv, b stake}. */
    static Out list(World w, Player p) {
        java.util.List<Player> l = new java.util.ArrayList<>();
        for (Account a : w.accounts.values()) for (Player q : a.roles) if (q != p && l.size() < 10) l.add(q);
        Out o = new Out().b(0).b(l.size());
        for (Player q : l) o.i(q.id).u(q.name).b(q.work).b(q.sex).i(q.level).b(q.level);
        return o;
    }

    static final int TREASURE = 16001, SNATCHES = 5;
    static final String[] PIECES = {"乾坤圈·一", "乾坤圈·二", "乾坤圈·三", "乾坤圈·四"};

    /** 33901: i role. Reply: b snatches left, b per day, U, b 1 × {i, U, s img, b pieces held, b pieces, i lv}. */
    static Out treasures(World w, DataInputStream in) throws IOException {
        Player q = w.player(in.readInt());
        if (q == null) return new Out().b(0).b(SNATCHES).u("").b(0);
        int left = SNATCHES - q.snatched;
        return new Out().b(left).b(SNATCHES).u("今日夺宝次数：" + left + "/" + SNATCHES).b(1)
                .i(TREASURE).u("乾坤圈").s(0).b(q.pieces().size()).b(PIECES.length).i(1);
    }

    /** 33902: i role, i treasure. Reply: b 0, U stamina, i, U, i, U text, b n × {i, U, s img, U, i held, [held: s img, i time]}. */
    static Out treasure(World w, Player p, DataInputStream in) throws IOException {
        Player q = w.player(in.readInt());
        if (q == null || in.readInt() != TREASURE) return new Out().b(-1).u("没有这件法宝。");
        Out o = new Out().b(0).u("体力：" + q.sp + "/" + q.maxSp()).i(0).u("").i(0).u("集齐乾坤圈的四块碎片即可合成法宝。").b(PIECES.length);
        for (int k = 1; k <= PIECES.length; k++) {
            boolean held = q.pieces().contains(k);
            o.i(k).u(PIECES[k - 1]).s(k).u("乾坤圈的碎片。").i(held ? 1 : 0);
            if (held) o.s(k).i(0);
        }
        return o;
    }

    /** 33903: i treasure, i piece. Reply: b 0, b n × {i, U, b work, b sex, i lv} — the other roles holding it. */
    static Out holders(World w, Player p, DataInputStream in) throws IOException {
        in.readInt();
        int piece = in.readInt();
        java.util.List<Player> l = new java.util.ArrayList<>();
        for (Account a : w.accounts.values()) for (Player q : a.roles) if (q != p && q.pieces().contains(piece)) l.add(q);
        Out o = new Out().b(0).b(l.size());
        for (Player q : l) o.i(q.id).u(q.name).b(q.work).b(q.sex).i(q.level);
        return o;
    }

    /**
     * 33904: b fightType, i holder, i piece. Won (b 1, b 0): the piece changes hands; lost (b 0,
     * i money). Then U, b 1, the fight as 33912's. b -2 short of stamina; b -1, U.
     */
    static Out snatch(World w, Player p, DataInputStream in) throws IOException {
        in.readByte();
        Player q = w.player(in.readInt());
        Integer piece = in.readInt();
        if (q == null || q == p || !q.pieces().contains(piece)) return new Out().b(-1).u("对方没有这块碎片。");
        if (p.snatched >= SNATCHES) return new Out().b(-1).u("今日夺宝次数已用完。");
        if (p.sp < 10) return new Out().b(-2);
        p.sp -= 10;
        p.snatched++;
        boolean won = p.level >= q.level && q.blessed[piece] == 0;
        if (q.blessed[piece] > 0) q.blessed[piece]--;
        if (won) {
            q.pieces().remove(piece);
            if (!p.pieces().contains(piece)) p.pieces().add(piece);
        }
        Out o = won ? new Out().b(1).b(0) : new Out().b(0).i(p.money);
        o.u(won ? "你从[" + q.name + "]手中夺得了" + PIECES[piece - 1] + "！" : "你败给了[" + q.name + "]，夺宝失败。");
        return fight(o.b(1), p, q, won);
    }

    /**
     * 33912: b fightType, i rival. Reply: b 1 won / 0 lost (the client then points to the mall), i money, U, b 1, the fight (rival's
     * look, winner, pets, my cultivation, two tips), i exp, i prestige, i rival's cultivation;
     * b -2 short of stamina; b -1, U.
     */
    static Out fight(World w, Player p, DataInputStream in) throws IOException {
        in.readByte();
        Player q = w.player(in.readInt());
        if (q == null || q == p) return new Out().b(-1).u("请选择比武的对手。");
        if (p.sp < 10) return new Out().b(-2);
        p.sp -= 10;
        boolean won = p.level >= q.level;
        if (won) p.money += 10 * q.level;
        Out o = new Out().b(won ? 1 : 0).i(p.money).u(won ? "你战胜了[" + q.name + "]，获得" + 10 * q.level + "铜钱。" : "你败给了[" + q.name + "]。").b(1);
        return fight(o, p, q, won);
    }

    /** 33905: i piece, b count. Blesses a piece one holds, 100 铜钱 each. Reply: b st, U. */
    static Out bless(Player p, DataInputStream in) throws IOException {
        int piece = in.readInt(), n = in.readByte();
        if (!p.pieces().contains(piece) || n < 1) return new Out().b(-1).u("你没有这块碎片。");
        if (p.money < 100 * n) return new Out().b(-1).u("铜钱不足。");
        p.money -= 100 * n;
        p.blessed[piece] += n;
        return new Out().b(0).u(Duel.PIECES[piece - 1] + "得到" + p.blessed[piece] + "次加持，可挡住夺宝。");
    }

    /**
     * 33909: i rival (from one's record), i friend. The friend gets mail type 9 (i rival, i piece:
     * one the rival holds and the asker lacks) and may answer with 33910. Reply: b st, U.
     */
    static Out askHelp(World w, Player p, DataInputStream in) throws IOException {
        Player rival = w.player(in.readInt()), friend = w.player(in.readInt());
        if (rival == null || friend == null || !p.duelRivals.contains(rival)) return new Out().b(-1).u("找不到这场比武。");
        for (int piece : rival.pieces()) {
            if (p.pieces().contains(piece)) continue;
            if (friend.online()) friend.conn.send(33342, new Out().b(9).i(p.id).u(p.name)
                    .u("[" + p.name + "]请你助拳，从[" + rival.name + "]手中夺取" + PIECES[piece - 1] + "。").i(rival.id).i(piece).bytes());
            return new Out().b(0).u("已邀请[" + friend.name + "]助拳。");
        }
        return new Out().b(-1).u("[" + rival.name + "]没有你缺的碎片。");
    }

    /** 33910: b help (1 = yes), i asker, i rival, i piece. Helping fights the rival for the asker's piece; a mail tells how it went. Reply: b st [-1: U]. */
    static Out help(World w, Player p, DataInputStream in) throws IOException {
        boolean help = in.readByte() == 1;
        Player asker = w.player(in.readInt()), rival = w.player(in.readInt());
        Integer piece = in.readInt();
        if (!help) return new Out().b(0);
        if (asker == null || rival == null || !rival.pieces().contains(piece)) return new Out().b(-1).u("对方已经没有这块碎片了。");
        boolean won = p.level >= rival.level && rival.blessed[piece] == 0;
        if (rival.blessed[piece] > 0) rival.blessed[piece]--;
        if (won) {
            rival.pieces().remove(piece);
            if (!asker.pieces().contains(piece)) asker.pieces().add(piece);
        }
        Social.mail(p, 1, rival, "系统", won ? "你助拳获胜，为[" + asker.name + "]从[" + rival.name + "]手中夺得了" + PIECES[piece - 1] + "。"
                : "你助拳失利，没能从[" + rival.name + "]手中夺得" + PIECES[piece - 1] + "。");
        return new Out().b(0);
    }

    /** 33906: b 0. Reply: i wins, i losses, b n × {i rival, U line}, the latest first. */
    static Out record(Player p) {
        Out o = new Out().i(p.duelWins).i(p.duelLosses).b(p.duelLines.size());
        for (int k = p.duelLines.size() - 1; k >= 0; k--) o.i(p.duelRivals.get(k).id).u(p.duelLines.get(k));
        return o;
    }

    /** The fight the client replays (MainGame.initFightMsg), then i exp, i prestige, i rival's cultivation; noted in the record. */
    private static Out fight(Out o, Player p, Player q, boolean won) {
        if (won) p.duelWins++; else p.duelLosses++;
        p.duelRivals.add(q);
        p.duelLines.add((won ? "战胜了[" : "败给了[") + q.name + "]");
        o.i(q.id).u(q.name).b(q.sex).b(q.type).s(q.level).i(q.maxHp()).i(q.hp).b(q.world).b(q.work)
                .b(q.weaponType()).b(0).b(0).b(0).b(-1).u((won ? p : q).name);
        o.b(0).b(0).i(10 * p.attr()).u("[" + p.name + "]向[" + q.name + "]发起比武").u("[" + (won ? p : q).name + "]获胜");
        return o.i(p.exp).i(p.prestige).i(10 * q.attr());
    }
}
