// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.network;

/** The connection a packet came through; the stand-in hands packets on in memory. */
public class NetworkManager {
}
