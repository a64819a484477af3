/*
 * Seven intensity levels in a fixed order; NO is first, ordinal zero.
 */
package d.d.a.a.a.a.mode;

public enum Intensity {
    NO, NORMAL, STRONG, DISTANT, OCEAN4, OCEAN5, OCEAN6
}
