/*
 * Cubic easing curves, where each method returns start plus a cubic fraction of end, so end is the
 * total change rather than the final value.
 */
package it.sephiroth.android.library.imagezoom.test.utils;

public class Cubic implements Easing {

    @Override
    public double easeOut( double time, double start, double end, double duration ) {
        // Time is rescaled to time/duration minus 1, so time 0 yields start and time equal to
        // duration yields start plus end.
        return end * ( ( time = time / duration - 1 ) * time * time + 1 ) + start;
    }

    @Override
    public double easeIn( double time, double start, double end, double duration ) {
        return end * ( time /= duration ) * time * time + start;
    }

    @Override
    public double easeInOut( double time, double start, double end, double duration ) {
        // The halfway point of duration splits the curve: the first half reaches start plus end/2
        // there, and the second subtracts 2 so it finishes at start plus end.
        if( ( time /= duration / 2 ) < 1 ) return end / 2 * time * time * time + start;
        return end / 2 * ( ( time -= 2 ) * time * time + 2 ) + start;
    }

}
