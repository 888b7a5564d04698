/*
 * A global flag shared through a static field for fragment animations.
 */
package au.com.soltedex.interpolationguru;

public class FragmentUtils {
    public static boolean sDisableFragmentAnimations;
}
