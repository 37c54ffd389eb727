// Stand-in for the game server (not the real one): teams. 33054 invites (the invitee gets mail
// type 51 and answers with 33055), 33057 hands the captaincy on (push 2257 to every member),
// 33056 leaves (its own id) or expels a member (the captain only).
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class Team {
    private Team() { }

    /** 33054: i to. Reply: b st [-1: U]. */
    static Out invite(World w, Player p, DataInputStream in) throws IOException {
        Player to = w.player(in.readInt());
        if (to == null || to == p) return new Out().b(-1).u("找不到该玩家。");
        if (to.team != null) return new Out().b(-1).u("[" + to.name + "]已经在队伍中。");
        if (p.team != null && p.team.get(0) != p) return new Out().b(-1).u("只有队长可以邀请队员。");
        if (!to.teamAsks.contains(p)) to.teamAsks.add(p);
        Social.mail(to, 51, p, p.name, "[" + p.name + "]邀请你加入队伍，是否同意？");
        return new Out().b(0);
    }

    /**
     * 33055: i inviter, b refuse (0 = agree). Agreeing joins the inviter's team (made if need be).
     * Reply: b 0, i captain, b n × {i, U, b sex, s lv} (the other members); the others get the
     * newcomer alone the same way. Otherwise b -1, U.
     */
    static Out join(World w, Player p, DataInputStream in) throws IOException {
        Player from = w.player(in.readInt());
        boolean agree = in.readByte() == 0;
        if (from == null || !p.teamAsks.remove(from)) return new Out().b(-1).u("组队邀请已失效。");
        if (!agree) return new Out().b(-1).u("你拒绝了[" + from.name + "]的组队邀请。");
        if (p.team != null) return new Out().b(-1).u("你已经在队伍中。");
        if (from.team == null) from.team = new ArrayList<>(List.of(from));
        p.team = from.team;
        for (Player q : p.team) push(q, 33055, members(q, List.of(p)));
        p.team.add(p);
        return members(p, p.team);
    }

    private static Out members(Player to, List<Player> l) {
        List<Player> others = new ArrayList<>(l);
        others.remove(to);
        Out o = new Out().b(0).i(to.team.get(0).id).b(others.size());
        for (Player q : others) o.i(q.id).u(q.name).b(q.sex).s(q.level);
        return o;
    }

    /** 33057: i member. The captain hands the team on; push 2257 i captain to all. Reply: b st [-1: U]. */
    static Out lead(World w, Player p, DataInputStream in) throws IOException {
        Player to = w.player(in.readInt());
        if (p.team == null || p.team.get(0) != p) return new Out().b(-1).u("只有队长可以移交队长。");
        if (to == p || !p.team.remove(to)) return new Out().b(-1).u("对方不在队伍中。");
        p.team.add(0, to);
        for (Player q : p.team) push(q, 2257, new Out().i(to.id));
        return new Out().b(0);
    }

    /**
     * 33056: i member. Its own id leaves: the rest get b 1, i who, i captain. Another's id (the
     * captain only) expels it: it gets b 2, the rest b 3, i who. Reply: b 0 / b 3, i who / b -1, U.
     */
    static Out leave(World w, Player p, DataInputStream in) throws IOException {
        Player who = w.player(in.readInt());
        if (p.team == null || who == null || !p.team.contains(who)) return new Out().b(-1).u("对方不在队伍中。");
        if (who != p && p.team.get(0) != p) return new Out().b(-1).u("只有队长可以驱逐队员。");
        List<Player> team = p.team;
        team.remove(who);
        who.team = null;
        if (who != p) push(who, 33056, new Out().b(2));
        for (Player q : team) {
            if (q != p) push(q, 33056, who == p ? new Out().b(1).i(who.id).i(team.get(0).id) : new Out().b(3).i(who.id));
        }
        if (team.size() == 1) team.get(0).team = null;
        return who == p ? new Out().b(0) : new Out().b(3).i(who.id);
    }

    private static void push(Player to, int cmd, Out o) {
        if (to.online()) to.conn.send(cmd, o.bytes());
    }
}
