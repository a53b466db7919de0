/*
 * Adapts RewardCallback to a single execute method that subclasses supply.
 */
package tasks;

import rewards.RewardCallback;

/**
 * A reward given as a piece of work: execute runs when the rewarded video completes; a failed
 * video grants nothing.
 */
public abstract class Task implements RewardCallback {
    public abstract void execute();

    @Override
    public void onCompleted() {
        execute();
    }

    /**
     * Empty: nothing is granted or undone on failure.
     */
    @Override
    public void onFailed() {
    }
}
