/*
 * Wraps a component's factory so that each instance creation runs inside an Android trace section
 * named after the component.
 */
package firebase.tracing;

import android.os.Trace;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

public final class TracedComponent implements ComponentFactory {

    public final String traceName;
    public final Component<?> delegate;

    public TracedComponent(String traceName, Component<?> delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The finally block ends the section even when the delegated factory throws, so begin and
        // end calls stay paired.
        try {
            Trace.beginSection(traceName);
            return delegate.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
