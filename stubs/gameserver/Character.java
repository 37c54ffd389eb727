// Stand-in for the game server (not the real one): the character jobs (jobs.md §D): 33063
// allocate attribute points, 33064 reset them with the reset item.
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;

final class Character {
    private Character() { }

    /** 33063: s strength, s intelligence, s agility, s stamina. Reply: the full stat block. */
    static Out allocate(Player p, DataInputStream in) throws IOException {
        int str = in.readShort(), intel = in.readShort(), agi = in.readShort(), sta = in.readShort();
        int sum = str + intel + agi + sta;
        if (str < 0 || intel < 0 || agi < 0 || sta < 0 || sum == 0 || sum > p.points)
            return new Out().b(-1).u("属性点不足。");
        p.points -= sum;
        p.spent[0] += str;
        p.spent[1] += agi;
        p.spent[2] += sta;
        p.spent[3] += intel;
        return stats(new Out().b(0), p);
    }

    /** The 33063 stat block (MainGame.readData 33063). */
    static Out stats(Out o, Player p) {
        int lv = p.level;
        o.i(p.maxHp()).i(p.hp).i(p.maxMp()).i(p.mp).i(p.maxSp()).i(p.sp);
        o.i(10 + 3 * lv + 2 * p.spent[0]).i(8 + 3 * lv + 2 * p.spent[3]).i(5 + 2 * lv).i(5 + 2 * lv);
        o.s(5).s(5).s(90).s(5 + p.spent[1]).s(1).s(1);   // crits, hit, dodge, HP/MP regen
        o.i(0).i(0).i(0).i(0).i(0).b(10).b(24);           // five elements, speed, attack speed
        return o.s(p.attr(0)).s(p.attr(1)).s(p.attr(2)).s(p.attr(3)).i(0);
    }
}
