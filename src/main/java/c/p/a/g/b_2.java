/*
 * Callback contract with one no-argument method, b, to signal an event.
 */
package c.p.a.g;

public interface b_2 {
    void b();
}
