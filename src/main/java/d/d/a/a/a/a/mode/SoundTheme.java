/*
 * Seven sound themes in a fixed order; NO is first, ordinal zero.
 */
package d.d.a.a.a.a.mode;

public enum SoundTheme {
    NO, RELAXING_PIANO, DEEP_SERENTLY, A_TOUCH_OF_ZEN, REIKI_HEALING, ISLAND_PARADISE, EVENTIDE
}
