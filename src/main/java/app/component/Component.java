/*
 * Contract for something that can be reset and report a count.
 */
package app.component;

public interface Component {
    void reset();

    int getCount();
}
