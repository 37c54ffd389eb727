// Stand-in for the game server (not the real one): the fights the server decides.
// Monsters are fought on the client (33062); bosses here: 34061 hits one and
// is answered with its new HP, the boss strikes back (a 34061 push), and a hero brought to 0 HP
// dies (2278: what a revival costs); 33900 lists the skills auto-fight may cast. A fallen boss gives its exp and money (2262 per level gained,
// 2256 the new totals) and leaves the map (4076), a copy's with a card flip (2273); it is back at full HP for the next visit.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Fight {
    private Fight() { }

    /**
     * 34061: b magic (-1 a plain blow, else the skill id as a byte), b target type, i target id,
     * s x, s y. The reply goes first (b 0, i me, s x, s y, b magicType, b 1, target: b 2, i id,
     * i HP, b hit), then what follows from it. A dead hero's blows and blows at no boss do nothing.
     */
    static Out attack(World w, Player p, DataInputStream in) throws IOException {
        int magic = in.readByte(), type = in.readByte(), id = in.readInt();
        p.x = in.readShort();
        p.y = in.readShort();
        GameMap.Boss b = type == 2 ? w.mapOf(p).boss(id) : null;
        if (b == null || b.hp <= 0 || p.hp <= 0) return null;
        int damage = 10 + 3 * p.level + 2 * p.spent[0];   // the stat block's physical attack
        if (magic != -1) {
            Player.Skill s = null;
            for (Player.Skill k : p.skills) if ((byte) k.id == magic && k.level > 0) s = k;
            if (s == null || p.mp < Character.mpCost(s)) return null;
            p.mp -= Character.mpCost(s);
            damage += 10 * s.level;                         // as its description says
            magic = 0;                                      // its magicInjury (34063)
        }
        b.hp = Math.max(0, b.hp - damage);
        p.conn.send(34061, new Out().b(0).i(p.id).s(p.x).s(p.y).b(magic).b(1).b(2).i(b.id).i(b.hp).b(0).bytes());
        if (b.hp > 0) {
            p.hp = Math.max(0, p.hp - b.attack);
            p.conn.send(34061, new Out().b(2).i(b.id).b(-1).b(1).b(0).i(p.id).i(p.hp).b(0).bytes());
            if (p.hp == 0) die(p);
            return null;
        }
        int from = p.level, ups = p.gainExp(b.exp);
        p.money += b.money;
        for (int k = 1; k <= ups; k++)
            p.conn.send(2262, new Out().i(p.id).i(Player.expFor(from + k)).i(k == ups ? p.exp : 0).bytes());
        p.conn.send(2256, new Out().i(p.money).i(p.gold).i(p.exp).bytes());
        for (Player q : w.near(p)) q.conn.send(4076, new Out().i(b.id).bytes());
        p.conn.send(4076, new Out().i(b.id).bytes());
        if (p.copyType > 0) Lucky.deal(p);
        b.hp = b.maxHp;
        return null;
    }

    /** The hero fell: 2278 i lost exp (on a revival in town), b 0 (pays in gold), i gold for a revival in place. */
    static void die(Player p) {
        p.hp = 0;
        p.deathExp = Math.min(p.exp, 10 * p.level);
        p.deathCost = 10 * p.level;
        p.conn.send(2278, new Out().i(p.deathExp).b(0).i(p.deathCost).bytes());
    }

    /** A dead hero asks for the town (33075, 回城复活): a fifth of his HP, the announced exp lost. */
    static void reviveInTown(Player p) {
        p.hp = p.maxHp() * 2 / 10;
        p.exp -= p.deathExp;
        p.deathExp = p.deathCost = 0;
    }

    /** 33900: b 0. Reply: b 0, b n, n x skill as 34063 lists it: the learned skills auto-fight (UI 1065) may cast. */
    static Out skills(Player p) {
        Out o = new Out();
        int n = 0, k = 0;
        for (Player.Skill s : p.skills) if (s.level > 0) n++;
        o.b(0).b(n);
        for (Player.Skill s : p.skills) {
            if (s.level == 0) continue;
            o.b(k++).i(s.id).u(s.name).u(Character.describe(s)).b(s.level).b(k);
            o.s(5).s(Character.mpCost(s)).b(0).b(0).b(0).i(10 * s.level).i(0);
        }
        return o;
    }
}
