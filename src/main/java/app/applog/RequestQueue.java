/*
 * Holds two linked lists, one of EventRecord objects and one of names.
 */
package app.applog;

import java.util.LinkedList;

public class RequestQueue {
    public final LinkedList<EventRecord> events = new LinkedList<>();
    public final LinkedList<String> names = new LinkedList<>();
}
