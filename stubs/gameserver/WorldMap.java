// Stand-in for the game server (not the real one): the world map: 33075 enter
// map, 55175 NPC/boss/monster lists, 34076 players, 33089 position, 33062 kill report, 55176 NPC
// dialog, 33374 rest, 34300 revive. Other players on the same map get the pushes 2275/2276/33089.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

final class WorldMap {
    private WorldMap() { }

    /**
     * 33075: b copyType, s toMap (-99 = where I was on entering, the town (回城术) once on a map), b 0.
     * copyType &gt; 0 enters that dungeon copy, which costs one of the day's entries.
     */
    static Out enter(World w, Player p, DataInputStream in) throws IOException {
        int copy = in.readByte(), to = in.readShort();
        // -99 from a copy (回城术) still carries the copy's copyType: it leads to the town too.
        int now = to == -99 ? (p.onMap ? 0 : p.copyType) : copy;
        GameMap m = to == -99 ? (p.onMap ? w.maps.get(0) : w.mapOf(p)) : w.map(copy, to);
        // A refusal names where the player stays: the client takes its copyType and toMap.
        if (m == null) return new Out().b(-1).u("该地图暂未开放。").b(p.copyType).s(p.mapId);
        if (now > 0 && to != -99) {
            if (p.copyEntries <= 0) return new Out().b(-1).u("今日进入副本的次数已用完。").b(p.copyType).s(p.mapId);
            String no = now == Npcs.PVE_COPY ? Npcs.towerFloor(p, to) : null;
            if (no != null) return new Out().b(-1).u(no).b(p.copyType).s(p.mapId);
            p.copyEntries--;
        }
        if (p.hp <= 0) Fight.reviveInTown(p);
        if (p.onMap) w.pushNear(p, 2276, new Out().i(p.id));
        if (m != w.map(p.copyType, p.mapId)) {
            int[] at = m.arrival(p.mapId);
            p.x = at[0];
            p.y = at[1];
        }
        p.copyType = now;
        p.mapId = now == Npcs.PVE_COPY ? p.pveFloor : m.id;   // the tower's floor
        p.onMap = true;
        if (p.promote) Lucky.promote(p);
        p.promote = false;
        w.pushNear(p, 2275, World.brief(new Out(), p));
        Out o = new Out().b(0).b(now).s(p.mapId).u(m.name).s(p.x).s(p.y).s(m.mapIndex).b(0).u("1").b(0)
                .s(m.width).b(0).b(m.mapType).b(m.portals.size());
        for (GameMap.Portal t : m.portals) o.u(t.name()).b(t.copyType()).s(t.toMap()).s(t.x()).s(t.y());
        return o.b(0);
    }

    /** 55175: NPCs, bosses, monsters of the player's map (none in a home room; the own bedroom has the steward). */
    static Out lists(World w, Player p) {
        if (!p.onMap && p.room != 1) return new Out().b(0).b(0).b(0);
        List<GameMap.Npc> npcs = p.onMap ? w.mapOf(p).npcs : List.of(Npcs.STEWARD);   // the own bedroom: the steward
        GameMap m = w.mapOf(p);
        Out o = new Out().b(npcs.size());
        for (GameMap.Npc n : npcs) o.s(n.id()).u(n.name()).b(n.img()).b(3).s(n.x()).s(n.y()).s(0);
        if (!p.onMap) return o.b(0).b(0);
        o.b(m.bosses.size());
        int k = 0;
        for (GameMap.Boss b : m.bosses) {
            o.i(b.id).b(0).u(b.name).s(b.level).s(b.img).b(k++).s(b.x).s(b.y).s(b.x).s(b.y);
            o.i(b.maxHp).i(b.hp).b(3).s(b.exp);
        }
        o.b(m.monsters.size());
        k = 0;
        for (GameMap.Monster x : m.monsters) {
            o.i(x.id()).b(0).u(x.name()).s(x.level()).s(x.img()).b(k++).s(x.x()).s(x.y()).s(120);
            o.i(x.hp()).i(3 + x.level()).i(1).i(1).i(1).s(80).s(5).s(x.exp()).b(0);
        }
        return o;
    }

    /** 34076: the other players on the map. */
    static Out players(World w, Player p) {
        List<Player> near = p.onMap ? w.near(p) : List.of();
        int n = Math.min(near.size(), 50);
        Out o = new Out().b(0).b(n);
        for (int k = 0; k < n; k++) World.brief(o, near.get(k));
        return o;
    }

    /** 33089: s x, s y. No reply; the others see the move. */
    static void move(World w, Player p, DataInputStream in) throws IOException {
        p.x = in.readShort();
        p.y = in.readShort();
        w.pushNear(p, 33089, new Out().i(p.id).s(p.x).s(p.y));
    }

    /**
     * 33062: i HP, i MP, [HP 0: i killer], b n, n x i monsterId, b m, m x {b type, i id}. Grants
     * exp/money for monsters of this map, counts task kills, pushes 2262 per level gained; the
     * reply carries the new totals (status must be 0: portals wait for it).
     */
    static Out kills(World w, Player p, DataInputStream in) throws IOException {
        int hp = in.readInt(), mp = in.readInt();
        if (hp == 0) in.readInt();
        if (hp == 0 && p.hp > 0) Fight.die(p);
        GameMap m = w.mapOf(p);
        int exp = 0;
        for (int n = in.readUnsignedByte(), k = 0; k < n; k++) {
            GameMap.Monster x = m.monster(in.readInt());
            if (x == null) continue;
            exp += x.exp();
            p.money += x.money();
            for (Player.Task t : p.tasks) if (t.mapId == m.id && !t.done() && ++t.progress >= t.goal) Tasks.done(p, t);
        }
        for (int n = in.readUnsignedByte(), k = 0; k < n; k++) { in.readByte(); in.readInt(); }
        p.hp = Math.max(0, Math.min(hp, p.maxHp()));
        p.mp = Math.max(0, Math.min(mp, p.maxMp()));
        int from = p.level, ups = p.gainExp(exp);
        for (int k = 1; k <= ups; k++) {
            boolean last = k == ups;
            p.conn.send(2262, new Out().i(p.id).i(Player.expFor(from + k)).i(last ? p.exp : 0).bytes());
        }
        return new Out().b(0).i(p.exp).i(p.money);
    }

    /** 55176: i npcId. Reply: b n, n x {s funcType, U title}, U dialog (after 2244/2245 from an NPC that deals in diamonds). */
    static Out npcMenu(World w, Player p, DataInputStream in) throws IOException {
        int id = in.readInt();
        GameMap.Npc n = p.onMap ? w.mapOf(p).npc(id) : id == Npcs.STEWARD.id() ? Npcs.STEWARD : null;
        if (n == null) return new Out().b(0);
        if (java.util.Arrays.stream(n.funcs()).anyMatch(f -> f == 20218 || f == 20217)) Lucky.diamonds(p);
        Out o = new Out().b(n.funcs().length);
        for (int k = 0; k < n.funcs().length; k++) o.s(n.funcs()[k]).u(n.titles()[k]);
        return o.u(n.dialog());
    }

    /** 33374 (NPC option 318): full HP and MP; 2261 tells the client the new values. */
    static Out rest(Player p) {
        if (!p.onMap) p.sleeps++;                           // in the own bedroom
        p.hp = p.maxHp();
        p.mp = p.maxMp();
        p.conn.send(2261, new Out().i(p.id).i(p.hp).i(p.mp).bytes());
        return new Out().b(0).u("休息完毕，气血和法力已恢复。");
    }

    /** 34300 (death screen, 原地复活): i cost. Pays the cost 2278 announced (in gold) for full HP and MP. */
    static Out revive(Player p, DataInputStream in) throws IOException {
        in.readInt();
        if (p.gold < p.deathCost) return new Out().b(-2).u("摩卡币不足，无法原地复活。");
        p.gold -= p.deathCost;
        p.deathCost = p.deathExp = 0;
        p.hp = p.maxHp();
        p.mp = p.maxMp();
        return new Out().b(0).i(p.hp).i(p.mp);
    }
}
