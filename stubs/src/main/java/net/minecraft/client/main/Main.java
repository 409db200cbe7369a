// Stand-in for Minecraft's start (net.minecraft.client.main.Main): loads the client entrypoints,
// then plays the player's input, one line each, from standard input:
//   tick N | attack STRENGTH | key CODE | click X Y [BUTTON] | scroll X Y AMOUNT | frame FILE [MOUSE_X MOUSE_Y]
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public final class Main {
    private Main() {}

    private static final class_1937 CLIENT_WORLD = new class_1937(true);

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) play(line);
    }

    /** Calls every client entrypoint that a fabric.mod.json on the class path names. */
    public static void start() {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    /** Plays one input line; returns the frame it drew, else null. A line it can't read is reported. */
    public static class_332 play(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        try {
            switch (words[0]) {
                case "" -> { }
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                }
                case "attack" -> AttackEntityCallback.EVENT.invoker().interact(new class_1657(Float.parseFloat(words[1])),
                        CLIENT_WORLD, class_1268.field_5808, new class_1297(), null);
                case "key" -> {
                    // A key goes to the open screen; in the world it presses the key bindings.
                    int code = Integer.parseInt(words[1]);
                    if (screen != null) screen.method_25404(code, 0, 0);
                    else class_304.press(code);
                }
                case "click" -> {
                    int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
                    double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]);
                    if (screen != null) screen.method_25402(x, y, button);
                }
                case "scroll" -> {
                    double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]);
                    double amount = Double.parseDouble(words[3]);
                    if (screen != null) screen.method_25401(x, y, 0, amount);
                }
                case "frame" -> {
                    int mouseX = words.length > 3 ? Integer.parseInt(words[2]) : -1;
                    int mouseY = words.length > 3 ? Integer.parseInt(words[3]) : -1;
                    return frame(words[1], mouseX, mouseY);
                }
                default -> System.out.println("Unknown input, skipped: " + line);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.out.println("Unreadable input, skipped: " + line);
        }
        return null;
    }

    /** Draws the world's backdrop, the HUD, then the open screen; writes the PNG and prints each string drawn. */
    private static class_332 frame(String file, int mouseX, int mouseY) throws IOException {
        class_310 client = class_310.method_1551();
        class_332 context = new class_332(class_310.SCALED_WIDTH, class_310.SCALED_HEIGHT);
        context.method_25294(0, 0, class_310.SCALED_WIDTH, class_310.SCALED_HEIGHT, 0xFF6F8FAF);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() { });
        if (client.field_1755 != null) client.field_1755.method_25394(context, mouseX, mouseY, 0f);
        context.writePng(file);
        System.out.println("frame " + file + ":");
        for (String string : context.getDrawnStrings()) System.out.println("  " + string);
        return context;
    }
}
