// Stand-in for the game server (not the real one): one login account and its roles.
package gameserver;

import java.util.ArrayList;
import java.util.List;

public final class Account {
    public final int uid;
    public String name;
    public String password;
    /** Role slots the role list offers (the client only creates a role when it has none). */
    public int maxRoles = 3;
    public final List<Player> roles = new ArrayList<>();

    Account(int uid, String name, String password) {
        this.uid = uid;
        this.name = name;
        this.password = password;
    }

    /** A guest account: its name holds 游客, which the client checks before the profile form. */
    public boolean isGuest() { return name.contains("游客"); }

    Player role(int id) {
        for (Player p : roles) if (p.id == id) return p;
        return null;
    }
}
