// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import net.minecraftforge.fml.common.Loader;

public class I18n {
	/** The key's text in assets/<modid>/lang/en_us.lang of the loaded mods, or the key itself. */
	public static String func_135052_a(String key, Object... parameters) {
		// Reads only en_us on every call; the game uses the current language.
		for (String modid : Loader.MODS)
			try (InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang")) {
				Properties lang = new Properties();
				if (in != null)
					lang.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				if (lang.containsKey(key))
					return String.format(lang.getProperty(key), parameters);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return key;
	}
}
