/*
 * A single no-argument action, run through its run method.
 */
package cn.dorrivio.vod.entity;

public interface Callback {
    void run();
}
