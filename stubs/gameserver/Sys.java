// Stand-in for the game server (not the real one): billing. Nothing can be bought with real
// money here: the pay menu lists the pay types, the spending log shows what the role spent
// 摩卡币 on, and every card or order is answered "not paid / not open".
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

final class Sys {
    private Sys() { }

    static final String CLOSED = "充值功能暂未开放！";

    /** The pay types offered: menu text, info, amount, type (43 card, 44 当乐 card, 51 盛付通, 54 乐刷). */
    record PayType(String menu, String info, int num, int type) {}

    static final List<PayType> PAY = List.of(
            new PayType("充值游戏币", "用充值卡充值游戏币。", 0, 43),
            new PayType("当乐充值卡", "用手机充值卡充值。", 0, 44),
            new PayType("盛付通", "用盛付通安全支付充值。", 0, 51),
            new PayType("乐刷", "用乐刷刷卡充值。", 0, 54));

    /** 33102: b 0. Reply: b n, n × {U menu, U info, s num, b type}. */
    static Out payMenu() {
        Out o = new Out().b(PAY.size());
        for (PayType t : PAY) o.u(t.menu()).u(t.info()).s(t.num()).b(t.type());
        return o;
    }

    /** 33053: b 0. Reply: b n, n × U "name, count, cost, time;|" — the role's last ten. */
    static Out spending(Player p) {
        List<String> l = p.spending.subList(Math.max(0, p.spending.size() - 10), p.spending.size());
        Out o = new Out().b(l.size());
        l.forEach(o::u);
        return o;
    }

    /** 33045: b type, U card, U password, U amount. Reply: b -1, s yuan, i points, U msg (refused). */
    static Out card(DataInputStream in) throws IOException {
        in.readByte();
        String card = in.readUTF(), pass = in.readUTF(), amount = in.readUTF();
        boolean whole = !card.isEmpty() && !pass.isEmpty() && amount.matches("\\d{1,4}");
        return new Out().b(-1).s(whole ? Integer.parseInt(amount) : 0).i(0).u(whole ? CLOSED : "请输入完整的卡号、密码和金额！");
    }

    /** 33104: b type, s yuan. Reply: b -1, U msg (no order is made). */
    static Out order(DataInputStream in) throws IOException {
        in.readByte();
        return new Out().b(-1).u(in.readShort() > 0 ? CLOSED : "请输入正确金额！");
    }
}
