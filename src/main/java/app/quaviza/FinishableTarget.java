package app.quaviza;

/** A pooled view that hands itself back when finished (see Finishable). */
public interface FinishableTarget extends Finishable {
}
