package app.firebase;

import com.google.firebase.components.ComponentRegistrar;

import factories.NamedComponentFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import registry.ComponentSpec;
import registry.RegistrarProcessor;

public final class ComponentsRegistrar implements RegistrarProcessor {
    @Override
    public final List<ComponentSpec<?>> process(ComponentRegistrar componentRegistrar) {
        // One entry per input component, in the registrar's order.
        ArrayList components = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            ComponentSpec component = (ComponentSpec) it.next();
            String name = component.name;
            // Only named components are rebuilt. The copy keeps every field but swaps in a
            // NamedComponentFactory that wraps the original. Unnamed ones pass through unchanged.
            if (name != null) {
                component = new ComponentSpec(name, component.interfaces, component.dependencies, component.instantiation, component.kind, new NamedComponentFactory(name, component, 1), component.publishedEvents);
            }
            components.add(component);
        }
        return components;
    }
}
