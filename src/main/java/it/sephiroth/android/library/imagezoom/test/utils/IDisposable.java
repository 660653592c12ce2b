package it.sephiroth.android.library.imagezoom.test.utils;

/**
 * Simple interface for external references disposing.
 * Usually this is called when a view is detached from a parent or released.
 */
public interface IDisposable {
    void dispose();
}
