/** Stand-in for IronSource's AdInfo (the ad's network details; here always the local network). */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    @Override
    public String toString() { return "AdInfo{adNetwork='local'}"; }
}
