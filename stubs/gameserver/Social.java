// Stand-in for the game server (not the real one): chat. 33345 is sent without waiting for a
// reply; a nearby line (type 3) goes to the others on the sender's map as a 33345 push.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Social {
    private Social() { }

    /** 33345: b type, [type 7: i to], U text. Pushes b type, i from, U name, U text to the listeners. */
    static Out chat(World w, Player p, DataInputStream in) throws IOException {
        int type = in.readByte();
        if (type == 7) in.readInt();
        String text = in.readUTF().trim();
        if (type == 3 && !text.isEmpty()) w.pushNear(p, 33345, new Out().b(type).i(p.id).u(p.name).u(text));
        return null;
    }
}
