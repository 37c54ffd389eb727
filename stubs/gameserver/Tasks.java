// Stand-in for the game server (not the real one): the task list (35033), task detail (55034),
// task text (35035) and hand-in (35036), from the Player's task state; pushes 2281/2237 when a
// kill (33062) or the guest profile (33132) completes a task.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Tasks {
    private Tasks() { }

    private static Player.Task find(Player p, int id) {
        for (Player.Task t : p.tasks) if (t.id == id) return t;
        return null;
    }

    /** 35033: b kind (0 main, 1 daily, 2 guild). Reply: b n x {i id, U title, b state, [kind 0: i teachId]}. */
    static Out list(Player p, DataInputStream in) throws IOException {
        int kind = in.readByte();
        int n = 0;
        for (Player.Task t : p.tasks) if (t.kind == kind) n++;
        Out o = new Out().b(n);
        for (Player.Task t : p.tasks) {
            if (t.kind != kind) continue;
            o.i(t.id).u(t.title).b(t.state());
            if (kind == 0) o.i(t.teach);             // the guide step attached, -1 for none
        }
        return o;
    }

    /** 55034: i id. Reply: name, progress line, text, rewards (3 = money), no items, where to go. */
    static Out detail(Player p, DataInputStream in) throws IOException {
        Player.Task t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("任务不存在。");
        Out o = new Out().b(0).u(t.title).u(progress(t)).u(t.desc);
        o.b(1).b(3).i(t.rewardMoney).b(0);
        if (t.mapId < 0) return o.b(-1);            // nowhere to go
        return o.b(0).b(t.copyType).s(t.mapId).s(t.x).s(t.y);
    }

    /** 35035: i id. Reply: b 0, U text. */
    static Out text(Player p, DataInputStream in) throws IOException {
        Player.Task t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("任务不存在。");
        return new Out().b(0).u(t.desc + "（" + progress(t) + "）");
    }

    /** 35036: i id [, i award…]. Done: reward and remove; not yet: -2 (the client marks it running). */
    static Out handIn(Player p, DataInputStream in) throws IOException {
        Player.Task t = find(p, in.readInt());
        if (t == null) return new Out().b(-1).u("任务不存在。");
        if (!t.done()) return new Out().b(-2).u("任务尚未完成：" + progress(t));
        p.money += t.rewardMoney;
        p.tasks.remove(t);
        return new Out().b(0);
    }

    /** A task has just reached its goal: 2281 (i id: the client marks it done) and 2237 (b kind: the HUD hint). */
    static void done(Player p, Player.Task t) {
        p.conn.send(2281, new Out().i(t.id).bytes());
        p.conn.send(2237, new Out().b(t.kind).bytes());
    }

    private static String progress(Player.Task t) {
        return "进度 " + Math.min(t.progress, t.goal) + "/" + t.goal;
    }
}
