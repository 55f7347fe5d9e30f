// Stand-in game start: plays the host's part (the game client with Fabric Loader and ModMenu) and
// no more. It loads the mod from fabric.mod.json, joins a small world, runs client ticks, draws HUD
// frames to PNG and opens the mod's settings as ModMenu does. Its helpers serve the tests too.
// Arguments: [yaw in degrees, default 0] [PNG path, default target/radar.png].
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1646;
import net.minecraft.class_1676;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class Main {

    public static void main(String[] args) throws Exception {
        float yaw = args.length > 0 ? Float.parseFloat(args[0]) : 0;
        String png = args.length > 1 ? args[1] : "target/radar.png";

        List<ModMenuApi> modMenu = load();

        // --- Join a world: ahead of the player at yaw 0 is +z, at yaw 90 it is -x ---
        joinWorld().yaw = yaw;
        spawn(new class_1646(), 0, 16);                  // villager
        class_1548 hostile = spawn(new class_1548(), -16, 0);
        class_1309 walker = spawn(new class_1309(), 12, -12);
        walker.onGround = true;
        walker.velocity = new class_243(0.2, 0, 0);
        spawn(new class_1676(), 10, 10);                 // projectile
        spawn(new class_1646(), 50, 0);                  // beyond the detection range
        for (int i = 0; i < 24; i++) {
            if (i == 10) hostile.field_6235 = 10;        // hit once
            tick();
            Thread.sleep(50);
        }
        draw(png);

        // --- Open the settings from the mod list as ModMenu does ---
        class_437 modList = new class_437();
        for (ModMenuApi api : modMenu) {
            ConfigScreen screen = (ConfigScreen) api.getModConfigScreenFactory().create(modList);
            System.out.println(screen.getTitle());
            for (ConfigCategory category : screen.getCategories()) {
                System.out.println("  " + category.getLabel());
                for (ConfigEntry<?> entry : category.getEntries())
                    System.out.println("    " + entry.getLabel() + " = " + entry.getValue());
            }
            screen.<Integer>entry("Icon Size").setValue(4);
            screen.save();
            screen.close();
        }
        draw(png.replaceFirst("\\.png$", "") + "-settings.png");
    }

    /** Loads the mod as Fabric Loader does; gives back its ModMenu entrypoints. */
    public static List<ModMenuApi> load() throws Exception {
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return entrypoints("modmenu", ModMenuApi.class);
    }

    /** Creates the entrypoints that fabric.mod.json lists under this key. */
    private static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement name : JsonParser.parseReader(in).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray(key))
                found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return found;
    }

    /** Puts the client's player at x 0, z 0 of a new world. */
    public static class_746 joinWorld() {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        return client.field_1724 = spawn(new class_746(), 0, 0);
    }

    public static <T extends class_1297> T spawn(T entity, double x, double z) {
        entity.x = x;
        entity.z = z;
        class_310.method_1551().field_1687.method_18112().add(entity);
        return entity;
    }

    /** One client tick: the tick event, then every hurt time counts down. */
    public static void tick() {
        class_310 client = class_310.method_1551();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        for (class_1297 entity : client.field_1687.method_18112())
            if (entity instanceof class_1309 living && living.field_6235 > 0) living.field_6235--;
    }

    /** One HUD frame of 427 x 240. */
    public static class_332 frame() {
        class_332 context = new class_332(427, 240);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context;
    }

    /** One frame over a dark grey that stands for the world behind the HUD, written as PNG. */
    private static void draw(String png) throws Exception {
        BufferedImage picture = new BufferedImage(427, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, 427, 240);
        g.drawImage(frame().image, 0, 0, null);
        g.dispose();
        File file = new File(png);
        ImageIO.write(picture, "png", file);
        System.out.println("Wrote " + file.getPath());
    }
}
