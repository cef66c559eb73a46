// Stand-in for firebase-common's ComponentMonitor factory wrapper: creates the component through its
// own factory inside a trace section named after the component.
package factories;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class NamedComponentFactory implements ComponentFactory {
    public final String name;
    public final Component component;
    public final int kind;

    public NamedComponentFactory(String name, Component component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
