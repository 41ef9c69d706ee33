// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Map<String, Supplier<? extends T>> entries = new HashMap<>();
    private final Map<String, T> values = new HashMap<>();

    /**
     * Both arguments are ignored, unlike NeoForge.
     */
    public static <T> DeferredRegister<T> create(Registries registry, String namespace) { return new DeferredRegister<>(); }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
        entries.put(name, supplier);
        return () -> (I) Objects.requireNonNull(values.get(name), "Registry object not present: " + name);
    }

    public void register(IEventBus bus) {
        // Fills all entries on any RegisterEvent, unfiltered by registry.
        bus.addListener(RegisterEvent.class, event -> entries.forEach((name, supplier) -> values.put(name, supplier.get())));
    }
}
