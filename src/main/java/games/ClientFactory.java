package games;

import java.util.concurrent.atomic.AtomicReference;

import app.quaviza.PaddedViewport;
import app.quaviza.ScalableViewport;

/**
 * Both fields are typed Object and cast on use, so each method works only when its constructor
 * stored the matching types.
 */
public final class ClientFactory {

    public final Object reference;
    public final Object context;

    public ClientFactory(Object client) {
        this.context = client;
        this.reference = new AtomicReference();
    }

    public final a2.i_2 createPipeline() {
        final i1.g_2 g2 = new i1.g_2();
        g2.a.e(3.5f, 5.6f, 0.0f);

        final PaddedViewport paddedLayout = new PaddedViewport(g2);
        return new a2.i_2(paddedLayout, (j1.a_2) this.context);
    }

    /**
     * gl2 is passed unchanged to the viewport, along with the stored reference and context.
     */
    public final ScalableViewport createCompositor(boolean gl2) {
        final var g2 = new i1.g_2();
        final var viewport = new h2.a_2(1080.0f, 1728.0f, 1296.0f, 2400.0f, g2);
        return new ScalableViewport(gl2, (ui.DisplayRate) this.reference, viewport, (j1.a_2) this.context);
    }

    public ClientFactory(ui.DisplayRate reference, j1.m_2 context) {
        this.reference = reference;
        this.context = context;
    }
}
