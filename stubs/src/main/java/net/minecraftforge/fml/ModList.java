// Stand-in for FML's ModList.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
	private static final ModList instance = new ModList();
	final Set<String> ids = new HashSet<>();

	public static ModList get() {
		return instance;
	}

	public boolean isLoaded(String modId) {
		return ids.contains(modId);
	}
}
