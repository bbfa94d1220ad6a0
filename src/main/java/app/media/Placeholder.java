/*
 * An empty class with no fields, methods or constructors declared.
 */
package app.media;

public class Placeholder { }
