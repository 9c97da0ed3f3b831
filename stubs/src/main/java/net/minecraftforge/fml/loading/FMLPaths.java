// Stand-in for Forge's FMLPaths: the game folder of the run and the config folder inside it.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private static Path gameDir = Path.of("");
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public static void loadAbsolutePaths(Path rootPath) {
        gameDir = rootPath.toAbsolutePath();
        try {
            Files.createDirectories(CONFIGDIR.get());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Path get() {
        return gameDir.resolve(relative);
    }
}
