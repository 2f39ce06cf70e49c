/*
 * Starts the mod as a dedicated server with a config file written into a new game folder. It
 * checks that the server proxy is chosen and that no client models or renderers are registered. It
 * then checks that the file's stone limit, range and day setting take effect.
 */
package zennerio.amulet_stone;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import host.Host;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

/** A dedicated server started with config/amulet_stone.cfg. */
public class ServerConfigTest {
	static final BlockPos STONE = new BlockPos(2, 64, 0);

	@BeforeClass
	public static void load() throws Exception {
		File game = Files.createTempDirectory("game").toFile();
		new File(game, "config").mkdir();
		Files.write(new File(game, "config/amulet_stone.cfg").toPath(), Arrays.asList("# Configuration file", "general {",
				"    B:work_at_night_only=false", "    I:range=16", "    I:stones_per_world=1", "}"));
		Host.load(game, false);
	}

	@Test
	public void job1LoadsOnTheServer() {
		assertTrue(AmuletStone.proxy instanceof ServerProxy);
		assertSame(AmuletStoneBlock.blockInstance, Host.BLOCKS.get("amulet_stone:amulet_stone"));
		assertTrue(ModelLoader.MODELS.isEmpty());
		assertTrue(ClientRegistry.RENDERERS.isEmpty());
	}

	@Test
	public void job13ConfigSetsTheRules() {
		Host host = new Host(false);
		host.server.func_72877_b(14000);
		assertTrue(host.place(STONE).startsWith("placed"));
		assertEquals("refused", host.place(new BlockPos(10, 64, 0)));
		// With range 16, the mob at x 20 is 18 blocks from the stone and costs nothing. The one at
		// x 12 is 10 blocks away and takes the level from 16 to 15.
		host.spawn(new BlockPos(20, 64, 0));
		host.spawn(new BlockPos(12, 64, 0));
		assertEquals(15, ((AmuletStoneTE) host.server.func_175625_s(STONE)).getTEPowerLevel());
	}

	@Test
	public void worksByDayWhenNotNightOnly() {
		Host host = new Host(false);
		host.server.func_72877_b(1000);
		host.place(STONE);
		// Two 21-tick checks pass by day and POWER stays at 3, because night-only work is switched
		// off.
		host.tick(42);
		assertEquals(3, (int) host.server.func_180495_p(STONE).func_177229_b(AmuletStoneBlock.POWER));
	}
}
