// Stand-in for Fabric Loader's Knot: applies the mixins, calls the entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class KnotClassLoader extends ClassLoader {
	private static IMixinTransformer transformer;

	public KnotClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (name.matches("(javax?|jdk|sun|org|com\\.google|net\\.fabricmc\\.loader)\\..*")) {
			return super.loadClass(name, resolve);
		}
		Class<?> loaded = findLoadedClass(name);
		if (loaded == null) {
			if (transformer == null) {
				transformer = boot();
			}
			byte[] bytes = transformer.transformClassBytes(name, name, KnotMixinService.bytes(name));
			loaded = defineClass(name, bytes, 0, bytes.length);
		}
		return loaded;
	}

	private static IMixinTransformer boot() {
		MixinBootstrap.init();
		// Always client here, whereas Fabric Loader takes the side from its environment.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonElement config : modJson().getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		try {
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return ((KnotMixinService) MixinService.getService()).createTransformer();
	}

	public static <T> void invokeEntrypoints(String key, Class<T> type, Consumer<T> call) {
		// Reads one fabric.mod.json and only plain class names, whereas Fabric Loader gathers
		// every mod's entrypoints, including adapter objects.
		for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			try {
				call.accept(type.cast(Class.forName(entrypoint.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static JsonObject modJson() {
		return new Gson().fromJson(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json")), JsonObject.class);
	}
}
