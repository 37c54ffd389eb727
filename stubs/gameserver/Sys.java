// Stand-in for the game server (not the real one): billing. Nothing can be bought with real
// money here, so every pay request is answered "not paid / not open".
package gameserver;

final class Sys {
    private Sys() { }

    static Out billing(int cmd) {
        String msg = "充值功能暂未开放！";
        switch (cmd) {
            case 33045: return new Out().b(-1).s(0).i(0).u(msg);   // recharge card: refused
            case 33053: return new Out().b(0);                     // spending log: empty
            case 33102: return new Out().b(0);                     // pay menu: none (client says closed)
            default: return new Out().b(-1).u(msg);                // 33104 order: refused
        }
    }
}
