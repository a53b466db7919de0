package util;

/** Stand-in for the entity library's Bag: a growable list the save code iterates. */
public class Bag<E> extends java.util.ArrayList<E> {
}
