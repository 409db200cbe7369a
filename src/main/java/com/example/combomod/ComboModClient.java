package com.example.combomod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * The client entrypoint named in fabric.mod.json: loads the settings and the history, and hooks
 * the combo into the game's ticks, HUD and attacks.
 */
public final class ComboModClient implements ClientModInitializer {
    // The key that opens the History screen; the screen closes itself on the same key.
    public static class_304 openHistoryKey;

    @Override
    public void onInitializeClient() {
        ComboConfig.load();
        ComboHistoryManager.load();

        openHistoryKey = KeyBindingHelper.registerKeyBinding(
            new class_304("key.combo-mod.open_history", GLFW.GLFW_KEY_H, "category.combo-mod"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ComboManager.tick();
            // Each press read here opens a new History screen.
            while (openHistoryKey.method_1436()) {
                client.method_1507(new ComboHistoryScreen());
            }
        });

        HudRenderCallback.EVENT.register((context, tickCounter) -> ComboHud.render(context, class_310.method_1551()));

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only the client's world counts the hit; PASS lets the attack go on.
            if (world.method_8608()) ComboManager.onHit(player.method_7261(0.5f));
            return class_1269.field_5811;
        });
    }
}
