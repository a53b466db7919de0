package app.config;

/**
 * Ad settings the AdManagerImpl constructor takes; AdManagerImpl reads none of them.
 */
public interface AdConfig {
}
