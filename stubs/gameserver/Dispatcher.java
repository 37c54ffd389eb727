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
            // guilds (jobs.md §H13-14)
            case 33200: return Guild.intro(world, c.player);
            case 33201: return Guild.check(world, c.player);
            case 33202: return Guild.create(world, c.player, in);
            case 33208: return Guild.all(world);
            case 33218: return Guild.info(world, in);
            case 33229: case 33230: return Guild.search(world, cmd, in);
            case 33209: return Guild.apply(world, c.player, in);
            case 33204: return Guild.invite(world, c.player, in);
            case 33205: return Guild.answer(world, c.player, in);
            case 33237: return Guild.panel(world, c.player);
            case 33207: return Guild.mine(world, c.player);
            case 33210: return Guild.applicants(world, c.player);
            case 33211: return Guild.approve(world, c.player, in);
            case 33206: return Guild.members(world, c.player);
            case 33213: return Guild.appoint(world, c.player, in);
            case 33214: return Guild.handOver(world, c.player, in);
            case 33215: return Guild.expel(world, c.player, in);
            case 33232: return Guild.donate(world, c.player, in);
            case 33231: return Guild.donations(world, c.player);
            case 33238: return Guild.notice(world, c.player, in);
            case 33239: return Guild.rename(world, c.player, in);
            case 33216: return Guild.upgradeInfo(world, c.player);
            case 33217: return Guild.upgrade(world, c.player);
            case 33234: return Guild.subGuilds(world, c.player);
            case 33235: return Guild.dropSub(in);
            case 33212: return Guild.leave(world, c.player);
            case 33219: return Guild.warAsk(world, c.player, in);
            case 33220: return Guild.warDeclare(world, c.player, in);
            case 33245: return Guild.challenge(world, c.player, in);
            case 33227: return Guild.wars(world);
            case 33228: return Guild.war(world, c.player, in);
            case 33236: return Guild.signUp(world, c.player);
            case 33243: return Guild.send(world, c.player, in);
            case 33225: return Guild.roster(world, c.player);
            case 33224: return Guild.warRecords(world, c.player);
            case 33233: return Guild.standings(world);
            case 33240: return Guild.warState(world, c.player);
            // pets (jobs.md §H16)
            case 33402: return Pets.list(c.player);
            case 33403: return Pets.skills(world, c.player, in);
            case 33407: return Pets.fight(c.player, in);
            case 33410: return Pets.rest(c.player, in);
            case 33409: return Pets.feed(c.player, in);
            case 33415: return Pets.learn(c.player, in);
            case 33412: return Pets.regenAsk(c.player, in);
            case 33413: return Pets.regen(c.player, in);
            case 33416: return Pets.lock(c.player, in);
            case 33417: return Pets.unbind(c.player, in);
            case 33404: return Pets.release(c.player, in);
            case 33418: return Pets.sell(world, c.player, in);
            case 33419: return Pets.answer(c.player, in);
            default:
                GameServer.log("no handler for " + cmd);
                return null;
        }
    }
}
