// Stand-in for the game server (not the real one): an item linked in chat: 34055 names
// an owner's item; when the owner links one of its own (from the chat's bag) the link goes out as a
// nearby chat line ("/#^0uid^1img^2name^3flag/#", the form the client's 33345 reader takes apart).
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class ChatLink {
    private ChatLink() { }

    /** 34055: i owner, b flag, i item uid. Reply: U the item's name and description. */
    static Out link(World w, Player p, DataInputStream in) throws IOException {
        Player owner = w.player(in.readInt());
        int flag = in.readByte(), uid = in.readInt();
        Player.Item t = null;
        if (owner != null) {
            for (Player.Item k : owner.bag) if (k.uid() == uid) t = k;
            for (Player.Item k : owner.worn) if (k.uid() == uid) t = k;
        }
        if (t == null) return new Out().u("物品不存在。");
        if (owner == p) {
            Out line = new Out().b(3).i(p.id).u(p.name)
                    .u("/#^0" + uid + "^1" + (t.type * 10 + t.subType) + "^2" + t.name + "^3" + flag + "/#");
            p.conn.send(33345, line.bytes());
            w.pushNear(p, 33345, line);
        }
        return new Out().u(t.name + "：" + t.desc);
    }
}
