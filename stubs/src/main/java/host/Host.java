// Stand-in host (stubs/): loads the mod as Forge does and lets a player act in a world. Not Minecraft or Forge.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mcp.mobius.waila.api.IWailaCommonAccessor;
import mcp.mobius.waila.api.event.WailaTooltipEvent;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.DefaultConfiguration;

import zennerio.amulet_stone.AmuletStoneTE;

public class Host {
	public static final Map<String, Block> BLOCKS = new LinkedHashMap<>();
	public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
	/** A redstone block: signal 15 on every side. */
	public static final Block REDSTONE_BLOCK = new Block(new Material("iron")) {
		@Override
		public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
			return 15;
		}
	}.setRegistryName("minecraft:redstone_block");
	static final String USAGE = "commands: place X Y Z | use X Y Z redstone|ender_eye|bone N | hopper X Y Z N [FACE] | signal X Y Z"
			+ " | time T | tick N | spawn X Y Z | hit M | mobs | look X Y Z | break X Y Z | show X Y Z";

	public final World server;
	/** null on a dedicated server. */
	public final World client;
	public final EntityPlayer player;
	private final EntityPlayer clientPlayer;

	public static void main(String[] args) throws Exception {
		boolean singlePlayer = !(args.length > 0 && args[0].equals("server"));
		load(new File("."), singlePlayer);
		Host host = new Host(singlePlayer);
		System.out.println((singlePlayer ? "single player, " : "dedicated server, ") + USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			System.out.println(host.command(line));
	}

	/** Loads the mods in the host's class folder as Forge does: config, mod and proxy, pre-init, registries, init, post-init. */
	public static void load(File gameDir, boolean client) throws Exception {
		Configurator.initialize(new DefaultConfiguration());
		Configurator.setRootLevel(Level.INFO);
		List<Class<?>> classes = new ArrayList<>();
		Path root = Paths.get(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				if (name.endsWith(".class"))
					classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
			}
		}
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Config.class))
				readConfig(type, new File(gameDir, "config/" + type.getAnnotation(Config.class).modid() + ".cfg"));
		Loader.MODS.add("waila");
		// Forge runs each loading phase for all mods before starting the next phase. Here each mod
		// goes through pre-init, both registry events, init and post-init before the next mod is
		// constructed.
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod == null)
				continue;
			Loader.MODS.add(mod.modid());
			Loader.active = mod.modid();
			Object instance = type.newInstance();
			for (Field field : type.getFields()) {
				SidedProxy proxy = field.getAnnotation(SidedProxy.class);
				if (field.isAnnotationPresent(Mod.Instance.class))
					field.set(null, instance);
				if (proxy != null)
					field.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).newInstance());
			}
			fire(instance, new FMLPreInitializationEvent(mod.modid()));
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, block -> BLOCKS.put(block.getRegistryName().toString(), block)));
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, item -> ITEMS.put(item.getRegistryName().toString(), item)));
			fire(instance, new FMLInitializationEvent());
			fire(instance, new FMLPostInitializationEvent());
		}
	}

	/** Forge's lines such as I:range=16 set the static field of that name. */
	private static void readConfig(Class<?> config, File file) throws Exception {
		if (!file.exists())
			return;
		Map<String, String> values = new HashMap<>();
		// Unlike Forge's config reading, this takes a matching line from any category and converts
		// values only for boolean and int fields. A field of any other type is given the text as
		// written.
		Pattern form = Pattern.compile("[BIDS]:(\\w+)=(.*)");
		for (String line : Files.readAllLines(file.toPath())) {
			Matcher entry = form.matcher(line.trim());
			if (entry.matches())
				values.put(entry.group(1), entry.group(2).trim());
		}
		for (Field field : config.getFields()) {
			String value = values.get(field.getName());
			if (value != null)
				field.set(null, field.getType() == boolean.class ? Boolean.valueOf(value) : field.getType() == int.class ? (Object) Integer.valueOf(value) : value);
		}
	}

	private static void fire(Object mod, Object event) throws Exception {
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				method.invoke(mod, event);
	}

	/** A server world with one player and, in single player, a client world that follows it. */
	public Host(boolean singlePlayer) {
		client = singlePlayer ? new World(true) : null;
		server = new World(false) {
			@Override
			public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
				send(pos);
			}
		};
		player = new EntityPlayer(server);
		clientPlayer = new EntityPlayer(client);
		player.posY = clientPlayer.posY = 64;
		for (World world : new World[] { server, client })
			if (world != null)
				MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		ClientRegistry.RENDERERS.values().forEach(renderer -> renderer.world = client);
	}

	/** The game's network: the server's block at pos, and its tile entity's update packet, reach the client world. */
	private void send(BlockPos pos) {
		if (client == null)
			return;
		// In the game, packets carry the block and the tile update, and onDataPacket receives the
		// client's network manager. Here the client state is set directly and onDataPacket gets
		// null.
		client.func_175656_a(pos, server.func_180495_p(pos));
		TileEntity te = server.func_175625_s(pos), copy = client.func_175625_s(pos);
		if (te != null && copy != null)
			copy.onDataPacket(null, te.func_189518_D_());
	}

	public String command(String line) {
		String[] word = line.trim().split("\\s+");
		try {
			switch (word[0]) {
			case "place":
				return place(pos(word));
			case "use":
				return use(pos(word), new ItemStack(item(word[4]), Integer.parseInt(word[5])));
			case "hopper":
				return hopper(pos(word), new ItemStack(Items.field_151137_ax, Integer.parseInt(word[4])),
						word.length > 5 ? EnumFacing.valueOf(word[5].toUpperCase()) : EnumFacing.UP);
			case "signal":
				server.func_175656_a(pos(word), REDSTONE_BLOCK.func_176223_P());
				return "redstone block at " + pos(word);
			case "time":
				server.func_72877_b(Long.parseLong(word[1]));
				return time();
			case "tick":
				tick(Integer.parseInt(word[1]));
				return time();
			case "spawn":
				return spawn(pos(word));
			case "hit":
				((EntityMob) server.entities.get(Integer.parseInt(word[1]))).attackingEntity = player;
				return "the player hits mob " + word[1];
			case "mobs":
				return mobs();
			case "look":
				return look(pos(word));
			case "break":
				return breakBlock(pos(word));
			case "show":
				return "server: " + show(server, pos(word)) + (client == null ? "" : "\nclient: " + show(client, pos(word)));
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			// a missing or bad number, item, face or mob
		}
		return USAGE;
	}

	private static BlockPos pos(String[] word) {
		return new BlockPos(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
	}

	private static Item item(String name) {
		for (Item item : new Item[] { Items.field_151137_ax, Items.field_151061_bv, Items.field_151103_aS })
			if (item.getRegistryName().toString().equals("minecraft:" + name))
				return item;
		throw new IllegalArgumentException(name);
	}

	/** As the stone's item does: on air, if the block can be placed there. */
	public String place(BlockPos pos) {
		Block block = ((ItemBlock) ITEMS.get("amulet_stone:amulet_stone")).getBlock();
		if (server.func_180495_p(pos).func_177230_c() != Blocks.AIR || !block.func_176196_c(server, pos))
			return "refused";
		// Only air is accepted here. The game's ItemBlock also accepts replaceable blocks, shrinks
		// the held stack and calls onBlockPlacedBy after setting the state, and none of that
		// happens here.
		server.func_175656_a(pos, block.func_180642_a(server, pos, EnumFacing.UP, 0.5F, 1, 0.5F, 0, player));
		return "placed " + block + " at " + pos;
	}

	/** A right-click: on the client first, with its own copy of the stack, then on the server, as the game does. */
	public String use(BlockPos pos, ItemStack stack) {
		if (client != null) {
			clientPlayer.heldItem = new ItemStack(stack.func_77973_b(), stack.func_190916_E());
			activate(client, pos, clientPlayer);
		}
		player.heldItem = stack;
		return (activate(server, pos, player) ? "taken" : "refused") + ", in hand: " + stack;
	}

	private static boolean activate(World world, BlockPos pos, EntityPlayer who) {
		IBlockState state = world.func_180495_p(pos);
		return state.func_177230_c().func_180639_a(world, pos, state, who, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1, 0.5F);
	}

	/** As a hopper does: through the sided inventory, from the given face. */
	public String hopper(BlockPos pos, ItemStack stack, EnumFacing face) {
		TileEntity te = server.func_175625_s(pos);
		if (te instanceof ISidedInventory) {
			ISidedInventory inventory = (ISidedInventory) te;
			// A game hopper moves one item per transfer and tops up to the item's own stack limit.
			// This offers the whole stack at once, tops up to the inventory's limit and returns
			// after the first slot that passes both checks.
			for (int slot : inventory.func_180463_a(face))
				if (inventory.func_180462_a(slot, stack, face) && inventory.func_94041_b(slot, stack)) {
					ItemStack held = inventory.func_70301_a(slot);
					if (held.func_77973_b() == null)
						inventory.func_70299_a(slot, stack);
					else if (held.func_77973_b() == stack.func_77973_b()) { // tops up the stack it finds
						int moved = Math.min(stack.func_190916_E(), inventory.func_70297_j_() - held.func_190916_E());
						held.func_190920_e(held.func_190916_E() + moved);
						stack.func_190920_e(stack.func_190916_E() - moved);
						te.func_70296_d();
					}
					return "offered from " + face + ", left in the hopper: " + stack;
				}
		}
		return "refused, left in the hopper: " + stack;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			if (client != null)
				client.tick();
		}
	}

	private String time() {
		return "time " + server.func_72820_D() + (server.func_72935_r() ? " (day)" : " (night)");
	}

	/** A hostile mob with a zombie's target task, joining the world. */
	public String spawn(BlockPos pos) {
		EntityMob mob = new EntityMob(server);
		mob.posX = pos.func_177958_n() + 0.5;
		mob.posY = pos.func_177956_o();
		mob.posZ = pos.func_177952_p() + 0.5;
		mob.field_70715_bh.func_75776_a(2, new TargetPlayer(mob));
		server.spawnEntity(mob);
		return "mob " + (server.entities.size() - 1) + " joined at " + pos;
	}

	private String mobs() {
		StringBuilder out = new StringBuilder();
		for (Entity entity : server.entities) {
			EntityMob mob = (EntityMob) entity;
			out.append(String.format("mob %d at %.1f %.1f %.1f, %s, %s%n", server.entities.indexOf(mob), mob.posX, mob.posY, mob.posZ,
					targetsPlayer(mob) ? "targets the player" : "does not target the player", mob.func_70661_as()));
		}
		return out.length() == 0 ? "no mobs" : out.toString().trim();
	}

	public boolean targetsPlayer(EntityMob mob) {
		for (EntityAITasks.EntityAITaskEntry entry : mob.field_70715_bh.field_75782_a)
			if (entry.field_75733_a instanceof TargetPlayer)
				return entry.using;
		return false;
	}

	/** A zombie's target task: the player within 16 blocks, on control bit 1. */
	private class TargetPlayer extends EntityAIBase {
		private final EntityMob mob;

		TargetPlayer(EntityMob mob) {
			this.mob = mob;
		}

		@Override
		public boolean func_75250_a() {
			// Unlike the game's target tasks, this only measures the distance to the player's
			// block position. It needs no line of sight and sets no attack target.
			return mob.func_174818_b(player.func_180425_c()) < 16 * 16;
		}

		@Override
		public int func_75247_h() {
			return 1;
		}
	}

	/** The block's name and the WAILA tooltip, as Hwyla shows them on the client. */
	public String look(BlockPos pos) {
		if (client == null)
			return "no client: WAILA shows on the client";
		Block block = client.func_180495_p(pos).func_177230_c();
		if (block == Blocks.AIR)
			return "nothing there";
		List<String> tip = new ArrayList<>();
		MinecraftForge.EVENT_BUS.post(new WailaTooltipEvent(new IWailaCommonAccessor() {
			@Override
			public Block getBlock() {
				return block;
			}

			@Override
			public World getWorld() {
				return client;
			}

			@Override
			public BlockPos getPosition() {
				return pos;
			}
		}, tip));
		tip.add(0, I18n.func_135052_a(block.getUnlocalizedName() + ".name"));
		return String.join("\n", tip);
	}

	public String breakBlock(BlockPos pos) {
		IBlockState state = server.func_180495_p(pos);
		// Only the item from getItemDropped is reported. There is no getDrops, quantity or
		// fortune, and no item entity is spawned as in a harvest in the game.
		Item drop = state.func_177230_c().func_180660_a(state, server.field_73012_v, 0);
		server.func_175698_g(pos);
		return "broken, drops " + (drop == null ? "nothing" : drop);
	}

	private static String show(World world, BlockPos pos) {
		String out = world.func_180495_p(pos) + ", output " + world.func_175651_c(pos, EnumFacing.UP);
		TileEntity te = world.func_175625_s(pos);
		if (te instanceof AmuletStoneTE) {
			AmuletStoneTE stone = (AmuletStoneTE) te;
			out += ", redstone " + stone.func_189515_b(new NBTTagCompound()).func_74762_e("redstone") + ", power level " + stone.getTEPowerLevel()
					+ ", light " + stone.light + ", angle " + stone.angle;
		}
		return out;
	}
}
