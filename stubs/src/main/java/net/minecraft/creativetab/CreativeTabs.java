// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.creativetab;

public class CreativeTabs {
	public static final CreativeTabs field_78028_d = new CreativeTabs("redstone");
	private final String name;

	public CreativeTabs(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
