// Stand-in for FML's mod loading: starts each mod whose META-INF/mods.toml is in a class path folder.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	/** otherMods: the ids of the mods that are present besides, such as treebark. */
	public static void load(String... otherMods) throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		ModList.get().ids.clear();
		Collections.addAll(ModList.get().ids, otherMods);
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String name = root.relativize(file).toString();
					if (name.endsWith(".class"))
						classes.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, loader));
				}
			}
			IEventBus modBus = new FMLJavaModLoadingContext(new EventBus()).getModEventBus();
			for (Class<?> modClass : classes)
				if (modClass.isAnnotationPresent(Mod.class)) {
					ModList.get().ids.add(modClass.getAnnotation(Mod.class).value());
					modClass.getConstructor().newInstance();
				}
			for (Class<?> subscriber : classes) {
				Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				if (annotation != null)
					(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
			}
			// One RegisterEvent covers all registries; Forge posts one per registry, each naming
			// its registry key.
			modBus.post(new RegisterEvent());
			modBus.post(new FMLCommonSetupEvent());
		}
	}
}
