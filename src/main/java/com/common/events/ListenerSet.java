package com.common.events;

/**
 * Owner key under which listeners are registered with the Dispatcher.
 */
public class ListenerSet {
}
