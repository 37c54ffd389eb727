// Stand-in for the game server (not the real one): routes each request to its area's handler.
// A handler reads the request body, changes the World, may push to this or other clients, and
// returns the reply (sent last, with the request's cmd) or null for requests without a reply.
// To add a job: add its cmd here and a static method in the area's class (or a new class).
package gameserver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Dispatcher {
    private final World world;
    /** How often each request number has arrived, for tests and the log. */
    final Map<Integer, AtomicInteger> received = new ConcurrentHashMap<>();

    Dispatcher(World world) { this.world = world; }

    void handle(Conn c, int cmd, byte[] body) {
        if (GameServer.verbose) GameServer.log("<- " + cmd + " " + body.length + "B");
        received.computeIfAbsent(cmd, k -> new AtomicInteger()).incrementAndGet();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        Out reply;
        try {
            synchronized (world) {
                reply = route(c, cmd, in);
            }
        } catch (IOException | RuntimeException e) {
            GameServer.log("request " + cmd + " not handled: " + e);
            return;
        }
        if (reply != null) c.send(cmd, reply.bytes());
    }

    private Out route(Conn c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            // session / system
            case 666: return new Out().b(0);                       // heartbeat echo (≥1 byte)
            case 890: Login.quit(world, c); return null;            // client logs out
            // login (protocol.md §2)
            case 33328: return Login.login(world, c, in);
            case 33329: return Login.register(world, c, in);
            case 33043: return Login.serverList(c.server, new Out());
            case 33330: return Login.roles(world, c, in);
            case 55551: return Login.enter(world, c, in);
            case 33132: return Login.profile(world, c, in);
            default: break;
        }
        if (c.player == null) {
            GameServer.log("cmd " + cmd + " before a role entered, ignored");
            return null;
        }
        switch (cmd) {
            // world map (protocol.md §2.4)
            case 33075: return WorldMap.enter(world, c.player, in);
            case 55175: return WorldMap.lists(world, c.player);
            case 34076: return WorldMap.players(world, c.player);
            case 33089: WorldMap.move(world, c.player, in); return null;
            case 34077: Moves.start(world, c.player, in); return null;
            case 34078: Moves.stop(world, c.player, in); return null;
            case 33062: return WorldMap.kills(world, c.player, in);
            case 55176: return WorldMap.npcMenu(world, c.player, in);
            case 33374: return WorldMap.rest(c.player);
            case 34300: return WorldMap.revive(c.player, in);
            // tasks
            case 35033: return Tasks.list(c.player, in);
            case 55034: return Tasks.detail(c.player, in);
            case 35035: return Tasks.text(c.player, in);
            case 35036: return Tasks.handIn(c.player, in);
            // character (jobs.md §D)
            case 33063: return Character.allocate(c.player, in);
            case 34063: return Character.skills(c.player);
            case 34064: return Character.upgrade(c.player, in);
            case 33706: return Character.titles(c.player);
            case 33707: return Character.wearTitle(world, c.player, in);
            case 33040: return Character.rename(world, c.player, in);
            case 33335: return Character.joinSect(c.player, in);
            case 33308: return Character.view(world, in);
            case 33303: return Character.formations(c.player, in);
            case 33310: return Character.formationInfo(c.player, in);
            case 33309: return Character.learnFormation(c.player, in);
            case 33311: return Character.useFormation(c.player, in);
            // bag (jobs.md §E)
            case 34032: return Bag.list(c.player, in);
            case 35032: return Bag.details(c.player, in);
            case 33065: return Bag.use(c.player, in);
            case 33064: return Bag.resetPoints(c.player, in);
            case 34094: return Bag.sell(c.player, in);
            case 34031: return Bag.worn(c.player, in);
            // shops (jobs.md §F)
            case 33085: return Shop.list(in);
            case 34087: case 33087: return Shop.buy(c.player, cmd, in);
            // home (jobs.md §G)
            case 34074: return Home.room(world, c.player, in);
            case 34075: return Home.farm(world, c.player, in);
            case 34079: return Home.pond(world, c.player, in);
            case 34007: return Home.plough(c.player, in);
            // farm and a friend's farm (jobs.md §G7-8)
            case 34097: return Home.goods(c.player, in);
            case 34098: return Home.sell(c.player, in);
            case 34005: return Home.sow(c.player, in);
            case 34006: return Home.grow(world, in);
            case 34009: return Home.tend(world, c.player, in);
            case 34010: return Home.pest(world, c.player, in);
            case 34115: return Home.fertilise(c.player, in);
            case 34008: return Home.harvest(world, c.player, in);
            case 34013: return Home.clear(c.player, in);
            // fish pond (jobs.md §G9)
            case 34105: return Home.stock(c.player, in);
            case 34106: return Home.fishGrow(world, in);
            case 34116: return Home.speedUp(c.player, in);
            case 34108: return Home.fishCatch(world, c.player, in);
            case 34023: return Home.release(c.player, in);
            case 34110: return Home.clean(world, c.player, in);
            case 34109: return Home.collectTrash(world, c.player, in);
            // expansions (jobs.md §G4)
            case 34011: return Home.plotCost(c.player, in);
            case 34012: return Home.expandFarm(c.player, in);
            case 34014: return Home.pondCost(c.player, in);
            case 34015: return Home.expandPond(c.player, in);
            case 35014: return Home.roomCost(c.player, in);
            case 35015: return Home.expandRoom(c.player, in);
            // bedroom furniture (jobs.md §G10)
            case 34091: return Home.place(c.player, in);
            case 34092: return Home.takeBack(c.player, in);
            // kitchen and alchemy room (jobs.md §G14)
            case 34100: return Home.recipes(in);
            case 34107: return Home.recipeInfo(in);
            case 34101: return Home.cook(c.player, in);
            case 34102: return Home.stove(world, c.player, in);
            case 34104: return Home.collect(c.player, in);
            case 34124: return Home.steal(world, c.player, in);
            case 34125: return Home.help(world, c.player, in);
            case 33500: return Home.hurry(c.player, in);
            case 34216: return Home.anvil(in);
            case 34126: return Home.pickTrash(world, c.player, in);
            case 33326: return Home.absorb(c.player, in);
            // billing: never paid
            case 33102: return Sys.payMenu();
            case 33053: return Sys.spending(c.player);
            case 33045: return Sys.card(in);
            case 33104: return Sys.order(in);
            // social
            case 33345: return Social.chat(world, c.player, in);
            case 33080: return Social.nearby(world, c.player);
            case 33342: return Social.whisper(world, c.player, in);
            // rankings, notices and customer service
            case 33118: return Info.ranking(world, c.player, in);
            case 33111: return Info.board(world, c.player, in);
            case 33112: return Info.post(c.player, in);
            case 33113: return Info.delete(c.player, in);
            case 33090: return Bag.takeOff(c.player, in);
            case 34090: return Bag.wear(c.player, in);
            case 33091: return Bag.compare(c.player, in);
            case 33815: return Bag.expandTip(c.player, in);
            case 33813: return Bag.expand(c.player, in);
            case 33084: return Bag.store(c.player, in);
            case 34211: return Bag.repairTip(c.player, in);
            case 34210: return Bag.repair(c.player, in);
            // synthesis
            case 33100: return Craft.recipes(c.player, in);
            case 33107: return Craft.recipe(c.player, in);
            case 33101: return Craft.make(c.player, in);
            // friends
            case 34004: return Social.friends(c.player, in);
            case 33066: return Social.gift(c.player, in);
            default:
                GameServer.log("no handler for " + cmd);
                return null;
        }
    }
}
