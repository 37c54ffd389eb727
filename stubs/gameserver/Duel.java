// Stand-in for the game server (not the real one): duels (比武). 33911 lists the roles one may
// challenge, 33901 a role's magic treasures (法宝; none are handed out here), 33912 fights one:
// the higher level wins (the challenger on a tie), for 10 stamina; the reply carries the fight
// the client replays.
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

    /** 33901: i role. Reply: b snatches left, b per day, U, b n treasures (0 here). */
    static Out treasures(DataInputStream in) throws IOException {
        in.readInt();
        return new Out().b(5).b(5).u("今日夺宝次数：5/5").b(0);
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
        o.i(q.id).u(q.name).b(q.sex).b(q.type).s(q.level).i(q.maxHp()).i(q.hp).b(q.world).b(q.work)
                .b(q.weaponType()).b(0).b(0).b(0).b(-1).u((won ? p : q).name);
        o.b(0).b(0).i(10 * p.attr()).u("[" + p.name + "]向[" + q.name + "]发起比武").u("[" + (won ? p : q).name + "]获胜");
        return o.i(p.exp).i(p.prestige).i(10 * q.attr());
    }
}
