/*
 * Subclass of CommonProxy that adds and overrides nothing, so it behaves exactly like CommonProxy.
 */
package zennerio.amulet_stone;

public class ServerProxy extends CommonProxy
{
}
