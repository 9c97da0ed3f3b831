// Stand-in for the mod loader's Mixin launch plumbing: a Java agent that applies mods' mixins to game classes as they load.
package net.minecraftforge.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final Pattern CONFIG = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        for (URL toml : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
            Matcher config = CONFIG.matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            while (config.find())
                Mixins.addConfiguration(config.group(1));
        }
        // MixinEnvironment.gotoPhase is not public; the real launchers call it from inside Mixin.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ModMixinService.transformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ go through Mixin; returning null tells the JVM
                // to load the bytes unchanged, so mod classes are never transformed.
                if (className == null || !className.startsWith("net/minecraft/"))
                    return null;
                String name = className.replace('/', '.');
                try {
                    return transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable t) {
                    // The JVM drops what a transformer throws, so the failure is printed here.
                    System.err.println("Mixin failed to transform " + name);
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }
}
