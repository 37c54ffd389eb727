// Stand-in for the game server (not the real one): rankings (33118) and the customer-service
// board (33111 list, 33112 post, 33113 delete), from the roles in the World and each player's posts.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Info {
    private Info() { }

    /** A player's questions to customer service: id and text; at most 3 (the client says so). */
    private static final Map<Integer, List<Object[]>> posts = new HashMap<>();
    private static int nextPost = 1;

    private static int value(Player p, int board) {
        switch (board) {
            case 0: return p.prestige;                     // 道行
            case 4: return p.money;                        // 财富
            default: return p.homeExp;                     // farm, pond, cooking, alchemy, forge: the home experience they add to
        }
    }

    /** 33118: b board, b page. Reply: U own place, b n x {i value, i uid, U name, b sex, b work, i level}. */
    static Out ranking(World w, Player me, DataInputStream in) throws IOException {
        int board = in.readByte();
        in.readByte();
        List<Player> all = new ArrayList<>();
        for (Account a : w.accounts.values()) all.addAll(a.roles);
        all.sort(Comparator.comparingInt((Player p) -> value(p, board)).reversed());
        Out o = new Out().u("我的排名：第" + (all.indexOf(me) + 1) + "名").b(Math.min(all.size(), 20));
        for (Player p : all.subList(0, Math.min(all.size(), 20)))
            o.i(value(p, board)).i(p.id).u(p.name).b(p.sex).b(p.work).i(p.level);
        return o;
    }

    /** 33111: b bbsType (1 notices, 2 own questions). Reply: b n x {i id, U text}. */
    static Out board(World w, Player me, DataInputStream in) throws IOException {
        int type = in.readByte();
        if (type == 1) {
            return new Out().b(1).i(1).u("<游戏公告>欢迎来到长安城，祝您游戏愉快！");
        }
        List<Object[]> mine = posts.getOrDefault(me.id, List.of());
        Out o = new Out().b(mine.size());
        for (Object[] m : mine) o.i((Integer) m[0]).u("问：" + m[1] + "|答：客服已收到，请耐心等待。");
        return o;
    }

    /** 33112: b bbsType, U text. Reply: b status (0 posted, -1 not). */
    static Out post(Player me, DataInputStream in) throws IOException {
        in.readByte();
        String text = in.readUTF().trim();
        List<Object[]> mine = posts.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (text.isEmpty() || mine.size() >= 3) return new Out().b(-1);
        mine.add(new Object[] {nextPost++, text});
        return new Out().b(0);
    }

    /** 33113: i id. Reply: b status. */
    static Out delete(Player me, DataInputStream in) throws IOException {
        int id = in.readInt();
        List<Object[]> mine = posts.getOrDefault(me.id, new ArrayList<>());
        return new Out().b(mine.removeIf(m -> (Integer) m[0] == id) ? 0 : -1);
    }
}
