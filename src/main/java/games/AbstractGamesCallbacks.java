/*
 * Empty abstract base that places g3.a_2 under the games package name.
 */
package games;

public abstract class AbstractGamesCallbacks extends g3.a_2 {}
