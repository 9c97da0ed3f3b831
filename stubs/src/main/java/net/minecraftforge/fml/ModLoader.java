// Stand-in for Forge's mod loading: finds each mod by its META-INF/mods.toml, constructs its @Mod class,
// registers its @Mod.EventBusSubscriber listeners and posts the setup events.
package net.minecraftforge.fml;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);

    public static BusGroup load(Minecraft minecraft) throws Exception {
        BusGroup bus = new BusGroup();
        Language.load("minecraft");
        // Mods are found as each META-INF/mods.toml on the class path, and all of them share one
        // bus group, where Forge gives each mod its own bus.
        for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Matcher modId = MOD_ID.matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            while (modId.find())
                Language.load(modId.group(1));
            List<Class<?>> classes = annotatedClasses(toml.toURI());
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class)) {
                    // The context is made current just before construction, so get() inside the
                    // constructor sees this bus; only a no-argument constructor is tried, where
                    // Forge can also pass the context in.
                    new FMLJavaModLoadingContext(bus);
                    type.getConstructor().newInstance();
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                    addListeners(bus, type);
            }
        }
        // Only these two setup events are posted, after every mod is constructed and subscribed;
        // the game's loading posts many more.
        bus.post(new RegisterEvent(Bootstrap.REGISTRIES));
        bus.post(new RegisterKeyMappingsEvent(minecraft.options));
        return bus;
    }

    /**
     * Reads the class files beside the mods.toml without loading them, and loads those that carry
     * @Mod or @Mod.EventBusSubscriber.
     */
    private static List<Class<?>> annotatedClasses(URI toml) throws Exception {
        if (toml.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(toml, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
        }
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(toml).getParent().getParent())) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.startsWith("Lnet/minecraftforge/fml/common/Mod"))
                            names.add(reader.getClassName().replace('/', '.'));
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names)
            classes.add(Class.forName(name));
        return classes;
    }

    @SuppressWarnings("unchecked")
    private static void addListeners(BusGroup bus, Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                bus.addListener((Class<Object>) method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }
}
