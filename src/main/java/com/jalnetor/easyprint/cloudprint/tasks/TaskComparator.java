/*
 * Orders requests in TaskProcessor's priority queue. Requests of the same class are ordered by
 * ascending createdAt, so among them the oldest is taken first.
 */
package com.jalnetor.easyprint.cloudprint.tasks;

import com.jalnetor.commons.util.CompareUtils;
import com.jalnetor.easyprint.cloudprint.request.TimestampedRequest;
import com.jalnetor.easyprint.cloudprint.request.WrappedRequest;

import java.util.Comparator;

class TaskComparator implements Comparator<TimestampedRequest> {
    final TaskProcessor processor;

    TaskComparator(TaskProcessor processor) {
        this.processor = processor;
    }

    public int compare(TimestampedRequest a, TimestampedRequest b) {
        if (a.getClass() == b.getClass()) {
            return CompareUtils.compareLongsAscending(a.createdAt, b.createdAt);
        }
        // For different classes, a WrappedRequest sorts after the other request, so refresh and
        // message requests are taken before print states.
        return a instanceof WrappedRequest ? 1 : -1;
    }
}
