/*
 * Processes a Firebase component registrar by copying its components into a new list in the same
 * order. Each named component has its factory replaced by a NamedComponentFactory built from the
 * name and the original component.
 */
package app.firebase;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import factories.NamedComponentFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComponentsRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList components = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            String name = component.getName();
            // Components without a name are added unchanged.
            if (name != null) {
                component = component.withFactory(new NamedComponentFactory(name, component, 1));
            }
            components.add(component);
        }
        return components;
    }
}
