/*
 * Declares BaseLoader with type parameters D and T and no members of its own.
 */
package app.core;

import app.base.BaseLoader;

public abstract class AbstractLoader<D, T> extends BaseLoader {}
