/*
 * Checks the mod's behaviour in single player by acting through Host and reading back what it
 * shows: reply strings, the tile entity's power level, the block's POWER state and the lines that
 * out captures from System.out. load brings the mod up once for the class, and night then gives
 * each test a new Host, with new server and client worlds, at time 14000, which counts as night.
 * Most tests place the stone at STONE, two blocks east of the player, and spawnInRange puts mobs
 * two blocks further east, near enough for each one to cost the stone a level as it joins.
 */
package zennerio.amulet_stone;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import host.Host;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs in single player, loaded and played through the host as the start does: the player at 0 64 0, a stone at 2 64 0. */
public class JobsTest {
	static final BlockPos STONE = new BlockPos(2, 64, 0);
	static String loadLog;
	Host host;

	interface Action {
		void run() throws Exception;
	}

	/**
	 * Swaps System.out for an auto-flushing buffer while action runs and restores the console in
	 * finally, so a failing action still gives the console back before the exception leaves.
	 */
	static String out(Action action) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			System.setOut(console);
		}
		return bytes.toString();
	}

	@BeforeClass
	public static void load() throws Exception {
		// Passing true picks ClientProxy and the client registrations. The new temporary folder
		// holds no config file, so the config defaults stand, and the captured text feeds job1's
		// version check.
		loadLog = out(() -> Host.load(Files.createTempDirectory("game").toFile(), true));
	}

	@Before
	public void night() {
		// A new Host per test, so stones and mobs from earlier tests are gone.
		host = new Host(true);
		host.server.func_72877_b(14000);
	}

	AmuletStoneTE stone(boolean client) {
		return (AmuletStoneTE) (client ? host.client : host.server).func_175625_s(STONE);
	}

	int power() {
		return host.server.func_180495_p(STONE).func_177229_b(AmuletStoneBlock.POWER);
	}

	/**
	 * Each mob stands at 4 64 0, two blocks from the stone. As job10 shows, one such mob takes the
	 * level from 16 to 15 without any tick.
	 */
	void spawnInRange(int mobs) {
		for (int i = 0; i < mobs; i++)
			host.spawn(new BlockPos(4, 64, 0));
	}

	@Test
	public void job1LoadsOnTheClient() {
		assertTrue(loadLog.contains("Init Amulet Stone Mod, Version REV-2.2"));
		assertTrue(AmuletStone.proxy instanceof ClientProxy);
		assertSame(AmuletStoneBlock.blockInstance, Host.BLOCKS.get("amulet_stone:amulet_stone"));
		assertSame(AmuletStoneBlock.itemInstance, Host.ITEMS.get("amulet_stone:amulet_stone"));
		assertSame(AmuletStoneTE.class, GameRegistry.TILE_ENTITIES.get("amulet_stone:AmuletStoneTE"));
		assertEquals("amulet_stone:amulet_stone_item#inventory", ModelLoader.MODELS.get("amulet_stone:amulet_stone:0").toString());
		assertTrue(ClientRegistry.RENDERERS.get(AmuletStoneTE.class) instanceof AmuletStoneRender);
	}

	@Test
	public void job2PlacesUpToStonesPerWorldInEachWorld() {
		// Four stones go in at x 0, 10, 20 and 30, and the fifth is refused. A second Host's world
		// still takes one, and breaking a stone frees a place, so the count is kept per world and
		// drops when a stone is removed.
		for (int x = 0; x < 4; x++)
			assertTrue(host.place(new BlockPos(x * 10, 64, 0)).startsWith("placed"));
		assertEquals("refused", host.place(new BlockPos(40, 64, 0)));
		assertTrue(new Host(true).place(new BlockPos(40, 64, 0)).startsWith("placed"));
		host.breakBlock(new BlockPos(0, 64, 0));
		assertTrue(host.place(new BlockPos(40, 64, 0)).startsWith("placed"));
	}

	@Test
	public void job3FuelsByHand() {
		host.place(STONE);
		// At level 16 even redstone is refused. Four mobs bring the level to 12, and then only 2
		// of the 5 redstone are taken, at 2 levels each, to reach 16. Bone and an empty hand are
		// refused.
		assertEquals("refused, in hand: 3 minecraft:redstone", host.use(STONE, new ItemStack(Items.field_151137_ax, 3)));
		spawnInRange(4);
		assertEquals("refused, in hand: 1 minecraft:bone", host.use(STONE, new ItemStack(Items.field_151103_aS, 1)));
		assertEquals("refused, in hand: nothing", host.use(STONE, new ItemStack(Items.field_151137_ax, 0)));
		assertEquals("taken, in hand: 3 minecraft:redstone", host.use(STONE, new ItemStack(Items.field_151137_ax, 5)));
		assertEquals(16, stone(false).getTEPowerLevel());
	}

	@Test
	public void job4HopperFuelsFromAboveOnly() {
		host.place(STONE);
		spawnInRange(4);
		// Only the UP face accepts, and only redstone. As by hand, 2 of the 5 go in and raise the
		// level from 12 to 16.
		assertTrue(host.hopper(STONE, new ItemStack(Items.field_151137_ax, 5), EnumFacing.NORTH).startsWith("refused"));
		assertTrue(host.hopper(STONE, new ItemStack(Items.field_151103_aS, 5), EnumFacing.UP).startsWith("refused"));
		assertEquals("offered from UP, left in the hopper: 3 minecraft:redstone", host.hopper(STONE, new ItemStack(Items.field_151137_ax, 5), EnumFacing.UP));
		assertEquals(16, stone(false).getTEPowerLevel());
	}

	@Test
	public void job5WatchesAtNightEvery21Ticks() throws Exception {
		host.place(STONE);
		assertEquals(3, power());
		// The stone checks every 21 ticks. A day check at tick 21 sets POWER to 0. Back at night,
		// ticks 22 to 41 change nothing, and tick 42 restores 3 with the piston-extend sound.
		host.server.func_72877_b(1000);
		host.tick(21);
		assertEquals(0, power());
		host.server.func_72877_b(14000);
		host.tick(20);
		assertEquals(0, power());
		assertTrue(out(() -> host.tick(1)).contains("server: sound block.piston.extend at 2 64 0"));
		assertEquals(3, power());
	}

	@Test
	public void job6GivesPowerAsSignal() {
		host.place(STONE);
		assertEquals(3, host.server.func_175651_c(STONE, EnumFacing.UP));
		spawnInRange(4);
		assertEquals(2, host.server.func_175651_c(STONE, EnumFacing.UP));
	}

	@Test
	public void job7RepelsMobsInRange() throws Exception {
		host.place(STONE);
		// One mob is two blocks from the stone and one is 38 blocks away. After a tick only the
		// near one has cost a level, 16 to 15, and the stone has played its sound on the server
		// and shown portal particles on the client.
		String out = out(() -> {
			host.spawn(new BlockPos(4, 64, 0));
			host.spawn(new BlockPos(40, 64, 0));
			host.tick(1);
		});
		assertTrue(out.contains("server: sound entity.blaze.ambient at 2 64 0"));
		assertTrue(out.contains("client: particle PORTAL"));
		assertEquals(15, stone(false).getTEPowerLevel());
		// Entity 0 is the near mob. It no longer targets the player, has moved east of its spawn x
		// of 4.5 and away from the stone at x 2, and follows a path at speed 1.5.
		EntityMob mob = (EntityMob) host.server.entities.get(0);
		assertFalse(host.targetsPlayer(mob));
		assertTrue(mob.posX > 4.5);
		assertTrue(mob.func_70661_as().toString().endsWith("at speed 1.5"));
	}

	@Test
	public void job8EyeOfEnderRunsTimeToNightThenBreaks() throws Exception {
		host.server.func_72877_b(1000);
		host.place(STONE);
		// By day one eye of ender is taken, clear weather is set to 12000, and the next tick moves
		// the time from 1000 to 1051. Within 300 more ticks it is night, world event 2001 is sent
		// at the stone, and the block is gone from both worlds.
		assertEquals("taken, in hand: 2 minecraft:ender_eye", host.use(STONE, new ItemStack(Items.field_151061_bv, 3)));
		assertEquals(12000, host.server.func_72912_H().cleanWeatherTime);
		host.tick(1);
		assertEquals(1051, host.server.func_72820_D());
		assertTrue(out(() -> host.tick(300)).contains("server: event 2001 at 2 64 0"));
		assertFalse(host.server.func_72935_r());
		assertSame(Blocks.AIR, host.server.func_180495_p(STONE).func_177230_c());
		assertSame(Blocks.AIR, host.client.func_180495_p(STONE).func_177230_c());
	}

	@Test
	public void job9DropsRedstoneWhenPoweredElseBone() {
		host.place(STONE);
		assertEquals("broken, drops minecraft:redstone", host.breakBlock(STONE));
		host.place(STONE);
		host.server.func_72877_b(1000);
		host.tick(21);
		assertEquals("broken, drops minecraft:bone", host.breakBlock(STONE));
	}

	@Test
	public void job10WailaShowsPowerLevel() {
		host.place(STONE);
		spawnInRange(1);
		assertEquals("Amulet Stone\nPower Level : 15", host.look(STONE));
	}

	@Test
	public void job11ClientCopyFollowsSparksAndAnimates() throws Exception {
		assertTrue(out(() -> {
			host.place(STONE);
			host.tick(1);
		}).contains("client: particle PORTAL"));
		spawnInRange(1);
		// The server's level reaches the client tile entity through Host's update forwarding. Only
		// the client copy turns: angle 4 against the server's 0, then 16 after an eye of ender and
		// one tick.
		assertEquals(15, stone(true).getTEPowerLevel());
		assertEquals(4, stone(true).angle);
		assertEquals(0, stone(false).angle);
		host.use(STONE, new ItemStack(Items.field_151061_bv, 1));
		host.tick(1);
		assertEquals(16, stone(true).angle);
	}

	@Test
	public void job12ModelVerticesStayInTheBlock() {
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		buffer.func_181668_a(7, null);
		SPModelHelper.getInstance().makeDiamondCornerVertices(buffer);
		assertEquals(192, buffer.vertices.size());
		assertInBlock(buffer);
		buffer.func_181668_a(4, null);
		SPModelHelper.getInstance().makeRedstoneCoreVertices(buffer, 270);
		assertEquals(24, buffer.vertices.size());
		assertInBlock(buffer);
	}

	static void assertInBlock(BufferBuilder buffer) {
		// The first three values of each vertex must lie within 0.5 of the block centre, and the
		// next two must lie between 0 and 1.
		for (double[] vertex : buffer.vertices)
			for (int i = 0; i < 5; i++)
				assertTrue(i < 3 ? Math.abs(vertex[i]) <= 0.5 : vertex[i] >= 0 && vertex[i] <= 1);
	}

	// The rules the jobs rest on

	@Test
	public void costAndFuelAtTheLimits() {
		host.place(STONE);
		AmuletStoneTE te = stone(false);
		// Sixteen costs step a full stone down one level each, 15 to 0, which leaves POWER at 0.
		// Ten redstone then give 8, at 2 levels each, to refill 0 to 16, and POWER is back at 3.
		for (int level = 15; level >= 0; level--)
			assertEquals(level, te.costPower());
		assertEquals(0, power());
		ItemStack hand = new ItemStack(Items.field_151137_ax, 10);
		assertTrue(te.fuel(hand));
		assertEquals(2, hand.func_190916_E());
		assertEquals(16, te.getTEPowerLevel());
		assertEquals(3, power());
	}

	@Test
	public void signalOver8FromBelowSwitchesOff() throws Exception {
		host.place(STONE);
		// A redstone block below the stone sends 15. The next 21-tick check switches the stone off
		// with the piston-contract sound, and it stays off while the signal lasts.
		host.command("signal 2 63 0");
		assertTrue(out(() -> host.tick(21)).contains("server: sound block.piston.contract at 2 64 0"));
		assertEquals(0, power());
		host.tick(21);
		assertEquals(0, power());
	}

	@Test
	public void hitMobFightsBack() {
		host.place(STONE);
		spawnInRange(1);
		host.command("hit 0");
		host.tick(2);
		assertTrue(host.targetsPlayer((EntityMob) host.server.entities.get(0)));
	}

	@Test
	public void mobOutOfRangeTargetsAgain() {
		host.place(STONE);
		spawnInRange(1);
		EntityMob mob = (EntityMob) host.server.entities.get(0);
		// Ticks until the mob is out of the configured range, compared as squared distances, and
		// has finished its path, giving up after 1000 ticks.
		for (int i = 0; i < 1000 && (mob.func_174818_b(STONE) < AmuletStoneConfig.range * AmuletStoneConfig.range || !mob.func_70661_as().func_75500_f()); i++)
			host.tick(1);
		assertFalse(host.targetsPlayer(mob));
		host.player.posX = mob.posX;
		host.player.posZ = mob.posZ;
		host.tick(3);
		assertTrue(host.targetsPlayer(mob));
	}

	@Test
	public void metaRoundTrip() {
		AmuletStoneBlock block = AmuletStoneBlock.blockInstance;
		// Each pair of POWER and OCAPI values must go from state to meta and back as the same
		// object. assertSame can hold because BlockStateContainer keeps one state object per
		// combination.
		for (int power = 0; power <= 3; power++)
			for (boolean api : new boolean[] { false, true }) {
				IBlockState state = block.func_176223_P().func_177226_a(AmuletStoneBlock.POWER, power).func_177226_a(AmuletStoneBlock.OCAPI, api);
				assertSame(state, block.func_176203_a(block.func_176201_c(state)));
			}
	}
}
