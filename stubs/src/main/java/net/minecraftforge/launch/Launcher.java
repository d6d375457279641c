// Stand-in host's launcher (not Forge's code): loads the mod as Forge does, then runs a server (one level, one player) and the integrated client.
package net.minecraftforge.launch;

import com.mojang.authlib.GameProfile;
import com.tterrag.registrate.AbstractRegistrate;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    public static final Set<ResourceLocation> MODELS = new LinkedHashSet<>();
    public static final List<Object> RENDERERS = new ArrayList<>();
    private static boolean loaded;
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server);
    public final ServerPlayer player;
    public final Minecraft client = Minecraft.m_91087_();
    private final Map<Entity, Entity> mirror = new HashMap<>();
    private final Map<InteractionHand, ItemStack> sent = new EnumMap<>(InteractionHand.class);
    private Entity camera;
    private Vec3 playerPos;

    private Launcher() {
        server.levels.add(level);
        player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Dev"));
        level.m_7967_(player);
        server.m_6846_().players.add(player);
        ClientLevel cl = new ClientLevel();
        LocalPlayer lp = new LocalPlayer(cl, new GameProfile(player.m_20148_(), "Dev"));
        cl.m_104627_(player.m_19879_(), lp);
        client.f_91073_ = cl;
        client.f_91074_ = lp;
        client.f_91075_ = lp;
        mirror.put(player, lp);
        PacketDistributor.PacketTarget.clientPlayer = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public static Launcher start() {
        if (!loaded) {
            loaded = true;
            try {
                loadMod();
            } catch (Exception e) {
                throw new IllegalStateException("The mod failed to load", e);
            }
        }
        return new Launcher();
    }

    private static void loadMod() throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = Class.forName("edn.stratodonut.tallyho.TallyhoMod");
        modClass.getConstructor().newInstance();
        String modId = modClass.getAnnotation(Mod.class).value();
        for (Class<?> c : subscribers(modClass)) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if ((s.modid().isEmpty() || s.modid().equals(modId)) && Arrays.asList(s.value()).contains(Dist.CLIENT))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        // Forge fires RegisterEvent for each of its many registries; here only the three in
        // ForgeRegistries.ALL get one, in that order.
        for (IForgeRegistry<?> r : ForgeRegistries.ALL) modBus.post(new RegisterEvent(r));
        Level.onDetonate = (l, ex) -> MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(l, ex));
        // Forge dispatches these setup events to mods in parallel; here they run in turn on the
        // calling thread, and enqueued work runs at once.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        modBus.post(new ModelEvent.RegisterAdditional(MODELS));
        modBus.post(new ModelEvent.BakingCompleted());
        EntityRendererProvider.Context ctx = new EntityRendererProvider.Context();
        for (AbstractRegistrate<?> r : AbstractRegistrate.ALL)
            r.getRenderers().values().forEach(p -> RENDERERS.add(p.get().apply(ctx)));
    }

    /**
     * Forge takes subscribers from its annotation scan; here a class under the mod's package
     * counts if its bytes hold the annotation's descriptor text.
     */
    private static List<Class<?>> subscribers(Class<?> modClass) throws Exception {
        Path src = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> out = new ArrayList<>();
        try (FileSystem fs = Files.isDirectory(src) ? null : FileSystems.newFileSystem(src)) {
            Path root = fs == null ? src : fs.getPath("/");
            try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    if (!new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) continue;
                    String name = root.relativize(p).toString();
                    out.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
                }
            }
        }
        return out;
    }

    /**
     * Client and server tick in turn on one thread here, while a real integrated client runs its
     * server on a thread of its own.
     */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            for (ServerLevel l : server.m_129785_()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, l));
                l.m_8793_(() -> true);
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, l));
            }
            server.tickCount++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            mirror();
            ClientLevel cl = client.f_91073_;
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, cl));
            cl.m_8793_(() -> true);
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, cl));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /**
     * Forge and Minecraft carry this state in network packets; here it is copied straight from
     * server objects to client ones, once per tick after the server's end-of-tick event.
     */
    private void mirror() {
        ClientLevel cl = client.f_91073_;
        cl.blocks.clear(); // as chunk and block update packets
        cl.blocks.putAll(level.blocks);
        for (Entity e : level.m_8583_()) { // as Forge's spawn packet
            if (mirror.containsKey(e)) continue;
            EntityType<?> t = e.m_6095_();
            // The client factory gets an empty spawn message here, where Forge passes the received
            // one with the entity's data.
            Entity c = t.clientFactory != null ? t.clientFactory.apply(new PlayMessages.SpawnEntity(), cl) : t.m_20615_(cl);
            mirror.put(e, c);
            if (c == null) continue;
            c.m_19890_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
            c.m_20084_(e.m_20148_());
            cl.m_104627_(e.m_19879_(), c);
            c.m_20256_(e.m_20184_());
            if (e instanceof IEntityAdditionalSpawnData d) {
                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                d.writeSpawnData(buf);
                ((IEntityAdditionalSpawnData) c).readSpawnData(buf);
            }
        }
        mirror.entrySet().removeIf(m -> {
            Entity e = m.getKey(), c = m.getValue();
            if (!e.m_213877_() && e.m_9236_() == level) return false;
            if (c != null) c.m_142687_(Entity.RemovalReason.DISCARDED);
            return true;
        });
        mirror.forEach((e, c) -> { // as the entity tracker
            if (c == null) return;
            if (c != client.f_91074_) {
                c.m_19890_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
                c.m_20256_(e.m_20184_());
                c.m_6853_(e.m_20096_());
            } else if (!e.m_20182_().equals(playerPos)) { // the client moves its own player; server-side moves reach it as a teleport
                playerPos = e.m_20182_();
                c.m_6034_(playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_);
            }
            c.m_20088_().values.putAll(e.m_20088_().values);
            if (e instanceof Player sp && c instanceof Player cp) for (InteractionHand h : InteractionHand.values()) {
                ItemStack st = sp.m_21120_(h), last = sent.get(h);
                if (last != null && ItemStack.m_150942_(st, last) && st.m_41613_() == last.m_41613_()) continue;
                sent.put(h, st.m_41777_());
                cp.m_21008_(h, st.m_41777_());
            }
            Entity vehicle = e.m_20202_() == null ? null : mirror.get(e.m_20202_());
            if (vehicle != c.m_20202_()) {
                if (vehicle == null) c.m_8127_(); else c.m_7998_(vehicle, true);
            }
        });
        if (player.m_8954_() != camera) { // as ClientboundSetCameraPacket
            camera = player.m_8954_();
            if (mirror.get(camera) != null) client.f_91075_ = mirror.get(camera);
        }
    }

    public static void main(String[] args) {
        Launcher l = start();
        l.tick(20);
        print("items", ForgeRegistries.ITEMS);
        print("entity types", ForgeRegistries.ENTITY_TYPES);
        print("sounds", ForgeRegistries.SOUND_EVENTS);
        System.out.println("game rules: " + GameRules.RULES.keySet());
        System.out.println("key mappings: " + Arrays.stream(l.client.f_91066_.f_92059_).map(k -> k.m_90860_()).toList());
        NetworkRegistry.CHANNELS.forEach((k, c) -> System.out.println(c.messages.size() + " packets on " + k + ": " + c.messages.keySet().stream().map(Class::getSimpleName).toList()));
        System.out.println("special models: " + MODELS.size() + ", entity renderers: " + RENDERERS.size());
    }

    private static void print(String what, IForgeRegistry<?> r) {
        System.out.println(r.getKeys().size() + " " + what + ": " + r.getKeys());
    }
}
