// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.item;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/** An empty stack holds no item. */
	public Item func_77973_b() {
		return count > 0 ? item : null;
	}

	public int func_190916_E() {
		return count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return count > 0 ? count + " " + item : "nothing";
	}
}
