/*
 * Stand-in for the part of NeoForge's loader (FML) that starts the game: it reads the mods' META-INF/neoforge.mods.toml,
 * starts the real Mixin library with their mixin configs, loads the game and the mods through a class loader that
 * hands each of their classes to Mixin, and constructs each mod's @Mod class with an event bus of its own.
 */
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class FMLLoader {
    private static final Pattern ENTRY = Pattern.compile("(\\w+)\\s*=\\s*\"(.*)\"");
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";

    /** The constructed mods, by mod id. */
    public static final Map<String, Object> MODS = new HashMap<>();

    private static ClassLoader gameLoader;

    /**
     * Starts Mixin and the mods, once.
     *
     * @return The class loader of the game and its mods.
     */
    public static synchronized ClassLoader gameLoader() throws Exception {
        if (gameLoader != null) {
            return gameLoader;
        }
        ClassLoader parent = FMLLoader.class.getClassLoader();
        MixinBootstrap.init();
        List<String> modIds = new ArrayList<>();
        List<Path> modRoots = new ArrayList<>();
        for (URL modsToml : Collections.list(parent.getResources("META-INF/neoforge.mods.toml"))) {
            Path path = Path.of(modsToml.toURI());
            modRoots.add(path.getParent().getParent());
            String section = "";
            // Only lines of the form key = "value" are matched, under the last section header
            // seen; NeoForge parses this file as full TOML, so other value forms are ignored here.
            for (String line : Files.readAllLines(path)) {
                line = line.strip();
                Matcher entry = ENTRY.matcher(line);
                if (line.startsWith("[")) {
                    section = line;
                } else if (entry.matches() && section.equals("[[mods]]") && entry.group(1).equals("modId")) {
                    modIds.add(entry.group(2));
                } else if (entry.matches() && section.equals("[[mixins]]") && entry.group(1).equals("config")) {
                    Mixins.addConfiguration(entry.group(2));
                }
            }
        }
        // The side is always client here, whereas NeoForge sets it from the distribution it runs
        // as, client or dedicated server.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = FMLMixinService.transformerFactory.createTransformer();
        ClassLoader loader = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only these two prefixes pass through Mixin here, whereas NeoForge's loader
                // transforms all classes of the game and its mods.
                if (!name.startsWith("net.minecraft.") && !name.startsWith("dev.velmero.")) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        if (in == null) {
                            throw new ClassNotFoundException(name);
                        }
                        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        for (Path root : modRoots) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    List<AnnotationNode> annotations = node.visibleAnnotations == null ? List.of() : node.visibleAnnotations;
                    for (AnnotationNode annotation : annotations) {
                        if (annotation.desc.equals(MOD) && modIds.contains(annotation.values.get(1))) {
                            // Only a constructor taking a single IEventBus is tried, whereas
                            // NeoForge also accepts mod constructors that take a ModContainer or
                            // Dist.
                            IEventBus modBus = BusBuilder.builder().build();
                            MODS.put((String) annotation.values.get(1), loader.loadClass(node.name.replace('/', '.'))
                                    .getConstructor(IEventBus.class).newInstance(modBus));
                        }
                    }
                }
            }
        }
        return gameLoader = loader;
    }

    /**
     * Starts the game client with the mods.
     *
     * @param args The game's arguments.
     */
    public static void main(String[] args) throws Exception {
        gameLoader().loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
