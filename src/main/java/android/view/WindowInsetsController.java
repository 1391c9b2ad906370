package android.view;

/**
 * Controls a window's insets.
 */
public interface WindowInsetsController {

    /**
     * Makes the system bars appear according to the given appearance, rather than the default
     * appearance.
     *
     * @param appearance a bitmask of appearance flags
     * @param mask       a bitmask where a flag set=change status of the flag, unset=keep
     */
    void setSystemBarsAppearance(int appearance, int mask);

    /**
     * Returns the current appearance of the system bars, as set by
     * {@link #setSystemBarsAppearance(int, int)}.
     *
     * @see #setSystemBarsAppearance(int, int)
     */
    int getSystemBarsAppearance();

}
