// Stand-in for Minecraft's client main: a console game that loads the mods as Forge does, makes a
// one-player world and takes typed commands, one a line.
package net.minecraft.client.main;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static final String HELP = "Commands: give SLOT ITEM [ENCHANTMENT=LEVEL ...], key NAME, tick [N], move X Y, click X Y, scroll N, screen, "
            + "tooltip SLOT, level SLOT [ENCHANTMENT], item SLOT, relog, leave, join, quit. Slots: head chest legs feet mainhand offhand.";

    public final Minecraft minecraft = new Minecraft();
    private final BusGroup bus;
    private int mouseX;
    private int mouseY;

    /**
     * Unlike the game's entry point, which parses launch options and opens a window, this one
     * loads the mods and joins a world straight away, with no window.
     */
    public Main(Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        bus = ModLoader.load(minecraft);
        join();
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of(""));
        System.out.println("Toggle Enchantments stand-in game. " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!line.isBlank())
                System.out.println(game.execute(line));
        }
    }

    public String execute(String line) {
        String[] args = line.trim().split("\\s+");
        try {
            String out = switch (args[0]) {
                case "give" -> give(args);
                case "key" -> key(args[1]);
                case "tick" -> tick(args.length > 1 ? Integer.parseInt(args[1]) : 1);
                case "move" -> move(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                case "click" -> click(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                case "scroll" -> scroll(Double.parseDouble(args[1]));
                case "screen" -> String.join("\n", frame());
                case "tooltip" -> String.join("\n", stack(args[1]).getTooltipLines().stream().map(Component::toString).toList());
                case "level" -> level(args);
                case "item" -> stack(args[1]).isEmpty() ? "empty" : stack(args[1]).save().toString();
                case "relog" -> relog();
                case "leave" -> leave();
                case "join" -> join();
                default -> HELP;
            };
            // The game draws the open screen every frame, between commands too.
            frame();
            return out;
        } catch (RuntimeException e) {
            return "Error: " + e;
        }
    }

    private ItemStack stack(String slot) {
        return minecraft.getSingleplayerServer().getPlayer().getItemBySlot(EquipmentSlot.valueOf(slot.toUpperCase(Locale.ROOT)));
    }

    private static Holder<Enchantment> enchantment(String id) {
        return Bootstrap.REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).get(Identifier.parse(id)).orElseThrow(() -> new IllegalArgumentException("Unknown enchantment " + id));
    }

    private String give(String[] args) {
        Item item = Bootstrap.REGISTRIES.lookupOrThrow(Registries.ITEM).get(Identifier.parse(args[2])).orElseThrow(() -> new IllegalArgumentException("Unknown item " + args[2])).value();
        ItemStack stack = new ItemStack(item, 1);
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        for (int i = 3; i < args.length; i++) {
            String[] pair = args[i].split("=");
            enchantments.set(enchantment(pair[0]), Integer.parseInt(pair[1]));
        }
        stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        minecraft.player.setItemSlot(EquipmentSlot.valueOf(args[1].toUpperCase(Locale.ROOT)), stack);
        return "Gave " + stack + " to " + args[1];
    }

    /**
     * An open screen gets the key; otherwise every key mapping bound to it counts a press.
     */
    private String key(String name) {
        int key = name.equalsIgnoreCase("escape") ? GLFW.GLFW_KEY_ESCAPE : Character.toUpperCase(name.charAt(0));
        if (minecraft.screen != null) {
            minecraft.screen.keyPressed(new KeyEvent(key, 0, 0));
            return "Screen: " + screenName();
        }
        List<String> pressed = new ArrayList<>();
        for (KeyMapping mapping : minecraft.options.keyMappings) {
            if (mapping.getKey() == key) {
                mapping.click();
                pressed.add(mapping.getName());
            }
        }
        return "Pressed " + (pressed.isEmpty() ? "no key mapping" : String.join(", ", pressed));
    }

    public String tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            bus.post(new TickEvent.ClientTickEvent.Post());
        return "Ticked " + ticks + "; screen: " + screenName();
    }

    private String screenName() {
        return minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName();
    }

    private String move(int x, int y) {
        mouseX = x;
        mouseY = y;
        return "Mouse at " + x + "," + y;
    }

    private String click(int x, int y) {
        move(x, y);
        // The screen learns what is under the mouse while it draws, before it gets the click.
        frame();
        boolean handled = minecraft.screen != null && minecraft.screen.mouseClicked(x, y, 0);
        return "Clicked " + x + "," + y + (handled ? "" : ": nothing there");
    }

    private String scroll(double amount) {
        boolean handled = minecraft.screen != null && minecraft.screen.mouseScrolled(mouseX, mouseY, 0, amount);
        return "Scrolled " + amount + (handled ? "" : ": nothing to scroll");
    }

    /**
     * Draws one frame of the open screen, with the mouse where it was last moved.
     */
    public List<String> frame() {
        if (minecraft.screen == null)
            return List.of("No screen open");
        GuiGraphicsExtractor context = new GuiGraphicsExtractor();
        minecraft.screen.extractRenderState(context, mouseX, mouseY, 0);
        return context.drawn();
    }

    private String level(String[] args) {
        ItemStack stack = stack(args[1]);
        if (args.length > 2)
            return args[2] + " on " + args[1] + ": level " + EnchantmentHelper.getItemEnchantmentLevel(enchantment(args[2]), stack);
        List<String> levels = new ArrayList<>();
        EnchantmentHelper.runIterationOnItem(stack, (enchantment, level) -> levels.add(enchantment.getRegisteredName() + " " + level));
        return args[1] + ": " + (levels.isEmpty() ? "no enchantment in effect" : String.join(", ", levels));
    }

    /**
     * Saves the player's stacks through their components' codecs and loads them back, as leaving
     * and joining the world does.
     */
    private String relog() {
        Inventory inventory = minecraft.player.getInventory();
        List<String> saved = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!inventory.getItem(slot).isEmpty()) {
                JsonObject json = inventory.getItem(slot).save();
                inventory.setItem(slot, ItemStack.parse(json));
                saved.add(slot.name().toLowerCase(Locale.ROOT) + " " + json);
            }
        }
        return "Saved and loaded: " + (saved.isEmpty() ? "nothing" : String.join("; ", saved));
    }

    public String leave() {
        minecraft.setScreen(null);
        minecraft.setLevel(null, null, null);
        return "Left the world";
    }

    public String join() {
        Level level = new Level(Bootstrap.REGISTRIES);
        Inventory inventory = new Inventory();
        minecraft.setScreen(null);
        minecraft.setLevel(level, new LocalPlayer(level, inventory), new MinecraftServer(new ServerPlayer(level, inventory)));
        return "Joined a world";
    }
}
