// Stand-in for the mod loader's Mixin launch plumbing: a Java agent that applies mods' mixins to game classes as they load.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final Pattern CONFIG = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            for (String config : mixinConfigs(tomls.nextElement())) {
                Mixins.addConfiguration(config);
            }
        }
        // MixinEnvironment.gotoPhase is package-private; the real launchers call it from inside Mixin.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new GameClassTransformer(ModMixinService.transformer()));
    }

    /** The config names listed under [[mixins]] tables of one mods.toml. */
    static List<String> mixinConfigs(URL toml) throws IOException {
        List<String> configs = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
            boolean inMixins = false;
            for (String line; (line = in.readLine()) != null; ) {
                String trimmed = line.trim();
                if (trimmed.startsWith("[")) {
                    inMixins = trimmed.equals("[[mixins]]");
                } else if (inMixins) {
                    Matcher m = CONFIG.matcher(trimmed);
                    if (m.find()) {
                        configs.add(m.group(1));
                    }
                }
            }
        }
        return configs;
    }

    private static final class GameClassTransformer implements ClassFileTransformer {
        private final IMixinTransformer transformer;

        GameClassTransformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                                ProtectionDomain domain, byte[] bytes) {
            if (className == null || !className.startsWith("net/minecraft/")) {
                return null;
            }
            String name = className.replace('/', '.');
            try {
                byte[] result = transformer.transformClassBytes(name, name, bytes);
                return result == bytes ? null : result;
            } catch (Throwable t) {
                // The JVM silently drops exceptions thrown here, so make them visible.
                System.err.println("Mixin failed to transform " + name);
                t.printStackTrace();
                throw t;
            }
        }
    }
}
