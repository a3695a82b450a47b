package io.dcloud;

/**
 * Stand-in for the uni-app runtime's process mediator: tells whether the runtime runs its pages in
 * several processes. The stand-in host runs one process.
 */
public class ProcessMediator {
    public static boolean isMultiProcess = false;
}
