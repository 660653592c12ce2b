package it.sephiroth.android.library.imagezoom.test.utils;

/**
 * Easing equations are used to add some weight to the animation transformation.<br/>
 * There are 3 possible easing functions available:
 * <ul>
 *     <li>easeIn</li>
 *     <li>easeOut</li>
 *     <li>easeInOut</li>
 * </ul>
 */
@SuppressWarnings("unused")
public interface Easing {
    public double easeIn( double time, double start, double end, double duration );

    public double easeOut( double time, double start, double end, double duration );

    public double easeInOut( double time, double start, double end, double duration );
}
