package cz.alrenex.a4e.utils;

import android.support.annotation.Nullable;

import java.util.List;
import java.util.Random;

/**
 * Utility for Arrays/Collections handling.
 */
public class ArrayUtils {
    public static final String TAG = ArrayUtils.class.getName();

    /**
     * Checks if array is empty.
     *
     * @param array array to be tested
     * @return if array is empty
     */
    public static <T> boolean isEmpty(@Nullable T[] array) {
        // Null counts as empty.
        if (array == null || array.length == 0) return true;

        return false;
    }

    /**
     * Checks if iterable object (eg. list) is empty.
     */
    public static boolean isEmpty(@Nullable Iterable iterable) {
        // Null counts as empty. Otherwise only the first element is probed through a new iterator.
        if (iterable == null || !iterable.iterator().hasNext()) return true;

        return false;
    }

    /**
     * Returns random element from list.
     */
    public static <T> T getRandomElement(List<T> list) {
        // An empty list makes nextInt(0) throw IllegalArgumentException. Each call uses a new
        // Random.
        return list.get(new Random().nextInt(list.size()));
    }
}
