/*
 * Stand-in for the platform's log: the calls the plug-in makes.
 */
package kd.bos.logging;

public interface Log {

    void info(String msg);

    void error(String msg, Throwable t);
}
