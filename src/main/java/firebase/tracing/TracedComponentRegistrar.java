/*
 * Copies a registrar's components into a new list in the same order. Named components are rebuilt
 * so their instances come from a TracedComponent, and unnamed ones pass through unchanged.
 */
package firebase.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.Component;
import components.ComponentRegistrarProcessor;

public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();

        for (Component<?> tempComponent : registrar.getComponents()) {
            if (tempComponent.name != null) {
                TracedComponent tracedComponent = new TracedComponent(tempComponent.name, tempComponent);
                // The rebuilt component keeps every field of the original but swaps in the tracing
                // wrapper as its factory. The wrapper still calls the original component's own
                // factory.
                tempComponent = new Component<>(
                        tempComponent.name,
                        tempComponent.providedInterfaces,
                        tempComponent.dependencies,
                        tempComponent.instantiation,
                        tempComponent.type,
                        tracedComponent,
                        tempComponent.publishedEvents);
            }
            components.add(tempComponent);
        }

        return components;
    }
}
