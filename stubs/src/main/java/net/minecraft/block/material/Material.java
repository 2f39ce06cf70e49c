// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151591_t = new Material("redstone_light");
	private final String name;

	public Material(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
