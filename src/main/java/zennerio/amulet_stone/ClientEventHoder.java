/*
 * Declares an empty class in the mod's package, with no fields or methods.
 */
package zennerio.amulet_stone;

public class ClientEventHoder
{
}
