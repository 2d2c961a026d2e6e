package app.span;

/**
 * Lets a span write its item back as a bracket tag string.
 */
public interface Markup {

    String toMarkup();

}
