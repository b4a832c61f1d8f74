/*
 * Callback contract that receives a single checked state as a boolean.
 */
package c.p.a.g;

public interface a_2 {
    void a(boolean checked);
}
