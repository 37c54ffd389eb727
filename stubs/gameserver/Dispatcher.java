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
            // login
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
            // world map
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
            // fights
            case 34061: return Fight.attack(world, c.player, in);
            case 33900: return Fight.skills(c.player);
            // tasks
            case 35033: return Tasks.list(c.player, in);
            case 55034: return Tasks.detail(c.player, in);
            case 35035: return Tasks.text(c.player, in);
            case 35036: return Tasks.handIn(c.player, in);
            // character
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
            case 33305: return Character.formationFriends(c.player, in);
            case 33307: return Character.formationFriend(world, c.player, in);
            // bag
            case 34032: return Bag.list(c.player, in);
            case 35032: return Bag.details(c.player, in);
            case 33065: return Bag.use(c.player, in);
            case 33064: return Bag.resetPoints(c.player, in);
            case 34094: return Bag.sell(c.player, in);
            case 34031: return Bag.worn(c.player, in);
            // shops
            case 33085: return Shop.list(in);
            case 34087: case 33087: return Shop.buy(c.player, cmd, in);
            // home
            case 34074: return Home.room(world, c.player, in);
            case 34075: return Home.farm(world, c.player, in);
            case 34079: return Home.pond(world, c.player, in);
            case 34007: return Home.plough(c.player, in);
            // farm and a friend's farm
            case 34097: return Home.goods(c.player, in);
            case 34098: return Home.sell(c.player, in);
            case 34005: return Home.sow(c.player, in);
            case 34006: return Home.grow(world, in);
            case 34009: return Home.tend(world, c.player, in);
            case 34010: return Home.pest(world, c.player, in);
            case 34115: return Home.fertilise(c.player, in);
            case 34008: return Home.harvest(world, c.player, in);
            case 34013: return Home.clear(c.player, in);
            // fish pond
            case 34105: return Home.stock(c.player, in);
            case 34106: return Home.fishGrow(world, in);
            case 34116: return Home.speedUp(c.player, in);
            case 34108: return Home.fishCatch(world, c.player, in);
            case 34023: return Home.release(c.player, in);
            case 34018: return Home.pondItem(world, c.player, in);
            case 34110: return Home.clean(world, c.player, in);
            case 34109: return Home.collectTrash(world, c.player, in);
            // expansions
            case 34011: return Home.plotCost(c.player, in);
            case 34012: return Home.expandFarm(c.player, in);
            case 34014: return Home.pondCost(c.player, in);
            case 34015: return Home.expandPond(c.player, in);
            case 35014: return Home.roomCost(c.player, in);
            case 35015: return Home.expandRoom(c.player, in);
            // bedroom furniture
            case 34091: return Home.place(c.player, in);
            case 34092: return Home.takeBack(c.player, in);
            // kitchen and alchemy room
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
            case 33324: return Home.closedCost(c.player, in);
            case 33325: return Home.closedClaim(c.player, in);
            case 34810: return Home.invite(world, c.player, in);
            case 34811: return Home.answerInvite(world, c.player, in);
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
            case 33101: return in.readShort() == 113 ? Shop.buyForBanggong(world, c.player, in) : Craft.make(c.player, in);
            // refining
            case 34213: return Forge.materials(c.player, in);
            case 34217: return Forge.refine(c.player, in);
            // enhancing
            case 54052: return Forge.equipment(c.player, in);
            case 54200: return Forge.strengthenInfo(c.player, in);
            case 54201: return Forge.strengthen(c.player, in);
            case 54202: return Forge.punchInfo(c.player, in);
            case 54203: return Forge.punch(c.player, in);
            case 54204: return Forge.inlayInfo(c.player, in);
            case 54205: return Forge.inlay(c.player, in);
            case 54206: return Forge.gems(c.player, in);
            case 54207: return Forge.unset(c.player, in);
            case 54218: return Forge.recastInfo(c.player, in);
            case 54219: return Forge.recast(c.player, in);
            case 54220: return Forge.keepOrReplace(c.player, in);
            case 35085: return Forge.material(in);
            // an item linked in chat
            case 34055: return ChatLink.link(world, c.player, in);
            // friends
            case 34004: return Social.friends(c.player, in);
            case 33066: return Social.gift(c.player, in);
            // NPC services
            case 33069: return Npcs.subMenu(in);
            case 33097: return Npcs.rollCall(c.player);
            case 33098: return Npcs.entries(c.player);
            case 55000: return Npcs.tower(c.player, in);
            case 33381: return Npcs.rewards(c.player);
            // diamonds, betting, redeem codes, card flip, promotions
            case 33445: return Lucky.buyDiamonds(c.player, in);
            case 33444: return Lucky.bet(c.player, in);
            case 33447: return Lucky.betRecord(c.player);
            case 33446: return Lucky.rebate(c.player);
            case 33600: case 33602: return Lucky.keep(c.player, cmd, in);
            case 33601: return Lucky.discard(c.player, in);
            case 33603: return Lucky.settle(c.player);
            case 33068: return Lucky.redeem(c.player, in);
            case 33058: return Lucky.buySale(c.player, in);
            // trade between players, stalls and the market
            case 33076: return Trade.offer(world, c.player, in);
            case 33077: return Trade.answer(c.player, in);
            // friend requests, search, masters and enemies
            case 34002: return Friends.ask(world, c.player, in);
            case 34003: return Friends.answer(world, c.player, in);
            case 33348: return Friends.delete(world, c.player, in);
            case 33032: return Friends.search(world, c.player, in);
            case 33027: return Friends.masters(c.player);
            case 33025: case 33030: return Friends.askMaster(world, c.player, cmd, in);
            case 33026: case 33031: return Friends.answerMaster(world, c.player, cmd, in);
            case 33028: case 33029: return Friends.part(world, c.player, cmd, in);
            case 33708: return Friends.enemies(c.player);
            case 33709: return Friends.addEnemy(world, c.player, in);
            case 33710: return Friends.deleteEnemy(world, c.player, in);
            // team
            case 33054: return Team.invite(world, c.player, in);
            case 33055: return Team.join(world, c.player, in);
            case 33057: return Team.lead(world, c.player, in);
            case 33056: return Team.leave(world, c.player, in);
            // marriage
            case 33351: return Marriage.propose(c.player);
            case 33352: return Marriage.wed(world, c.player, in);
            case 33353: return Marriage.divorce(c.player);
            case 33246: return Marriage.invitation(world, c.player, in);
            case 33244: return Marriage.banquet(world, c.player, in);
            // guilds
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
            // pets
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
            case 33816: return Trade.stallState(c.player);
            case 33802: return Trade.stallOpen(c.player, in);
            case 33809: return Trade.stallInfo(c.player);
            case 33800: return Trade.stallPut(c.player, in);
            case 33801: return Trade.stallTake(c.player, in);
            case 33803: return Trade.stallName(c.player, in);
            case 33811: return Trade.stallTime(c.player, in);
            case 33812: return Trade.stallSlots(c.player);
            case 33804: return Trade.market(world, in);
            case 33808: return Trade.search(world, in);
            case 33805: return Trade.stallGoods(world, in);
            case 33806: return Trade.goodsInfo(world, in);
            case 33807: return Trade.buy(world, c.player, in);
            // duels
            case 33911: return Duel.list(world, c.player);
            case 33901: return Duel.treasures(world, in);
            case 33902: return Duel.treasure(world, c.player, in);
            case 33903: return Duel.holders(world, c.player, in);
            case 33904: return Duel.snatch(world, c.player, in);
            case 33905: return Duel.bless(c.player, in);
            case 33906: return Duel.record(c.player);
            case 33909: return Duel.askHelp(world, c.player, in);
            case 33910: return Duel.help(world, c.player, in);
            case 33912: return Duel.fight(world, c.player, in);
            case 33067: return Npcs.gifts(world, in);
            case 34111: return Npcs.news(c.player, in);
            default:
                GameServer.log("no handler for " + cmd);
                return null;
        }
    }
}
