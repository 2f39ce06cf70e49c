// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.util.math;

public class BlockPos {
	private final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_177958_n() {
		return x;
	}

	public int func_177956_o() {
		return y;
	}

	public int func_177952_p() {
		return z;
	}

	public double func_177954_c(double toX, double toY, double toZ) {
		return (x - toX) * (x - toX) + (y - toY) * (y - toY) + (z - toZ) * (z - toZ);
	}

	public BlockPos func_177984_a() {
		return new BlockPos(x, y + 1, z);
	}

	public BlockPos func_177977_b() {
		return new BlockPos(x, y - 1, z);
	}

	public BlockPos func_177978_c() {
		return new BlockPos(x, y, z - 1);
	}

	public BlockPos func_177968_d() {
		return new BlockPos(x, y, z + 1);
	}

	public BlockPos func_177974_f() {
		return new BlockPos(x + 1, y, z);
	}

	public BlockPos func_177976_e() {
		return new BlockPos(x - 1, y, z);
	}

	/** x in the top 26 bits, y in the next 12, z in the low 26. */
	public long func_177986_g() {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | ((long) z & 0x3FFFFFF);
	}

	public static BlockPos func_177969_a(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
	}

	@Override
	public boolean equals(Object other) {
		// Packed longs are compared here, so positions that agree in their low 26/12/26 bits count
		// as equal (y 0 and y 4096, for example), while the game compares the three coordinates.
		return other instanceof BlockPos && ((BlockPos) other).func_177986_g() == func_177986_g();
	}

	@Override
	public int hashCode() {
		return Long.hashCode(func_177986_g());
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
