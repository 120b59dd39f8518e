/*
 * Empty abstract base for Element implementations that adds no members of its own.
 */
package app.reflect2;

import model.Element;

public abstract class BaseElement implements Element {
}
