/*
 * Ads errors for the GMA adapter. Both factories build a description from the request's placement
 * id, then pass the id, the ad string and that same description as arguments. They differ only in
 * the category and the message text.
 */
package com.unity3d.scar.adapter.common;

import scarads.AdRequestInfo;

/**
 * Error in the "GMA" domain; the Object... constructor uses SCAR_NOT_PRESENT with no description.
 */
public final class GMAAdsError extends BaseAdsError {

    @Override
    public final String getDomain() {
        return "GMA";
    }

    public GMAAdsError(b_2 errorCategory, String description, Object... errorArguments) {
        super(errorCategory, description, errorArguments);
    }

    public GMAAdsError(Object... errorArguments) {
        // Delegates with a null description, so getDescription returns null for errors built this
        // way.
        this(b_2.SCAR_NOT_PRESENT, null, errorArguments);
    }

    /**
     * The arguments are placement id, ad string, then the description again, so the description
     * appears in both fields.
     */
    public static GMAAdsError adNotLoaded(AdRequestInfo adRequestInfo){
        // Example: placement id "p1" gives "Cannot show ad that is not loaded for placement p1"; a
        // null id is formatted as "null".
        String errorDescription = String.format(
                "Cannot show ad that is not loaded for placement %s",
                adRequestInfo.placementId);

        return new GMAAdsError(
                b_2.AD_NOT_LOADED_ERROR,
                errorDescription,
                adRequestInfo.placementId,
                adRequestInfo.adString,
                errorDescription);
    }

    /**
     * Uses the same argument layout as adNotLoaded, with QUERY_NOT_FOUND_ERROR and its own
     * message. Example: placement id "p1" gives "Missing queryInfoMetadata for ad p1".
     */
    public static GMAAdsError queryNotFound(AdRequestInfo adRequestInfo){
        String errorDescription = String.format(
                "Missing queryInfoMetadata for ad %s",
                adRequestInfo.placementId);

        return new GMAAdsError(
                b_2.QUERY_NOT_FOUND_ERROR,
                errorDescription,
                adRequestInfo.placementId,
                adRequestInfo.adString,
                errorDescription);
    }
}
