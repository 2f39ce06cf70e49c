// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.world;

public interface IBlockAccess {
}
