// Stand-in for FML's FMLPaths: the game directory is the gameDir system property.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	public Path get() {
		return Path.of(System.getProperty("gameDir", "."));
	}
}
