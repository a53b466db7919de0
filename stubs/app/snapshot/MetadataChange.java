/** Stand-in for Play Games' SnapshotMetadataChange: the fields to change (null leaves one as it is). */
package app.snapshot;

public final class MetadataChange {
    public final String description;
    public final Long playedTimeMillis;
    public final Long progressValue;

    /**
     * The cover image arguments are dropped, where SnapshotMetadataChange keeps a cover image.
     */
    public MetadataChange(String description, Long playedTimeMillis, Long progressValue, Object coverImage,
            Object coverImageUri) {
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.progressValue = progressValue;
    }
}
