/** Stand-in for IronSource's rewarded Placement: the placement name the video was shown for. */
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String name;

    public Placement(String name) { this.name = name; }

    public String getPlacementName() { return name; }

    @Override
    public String toString() { return name; }
}
