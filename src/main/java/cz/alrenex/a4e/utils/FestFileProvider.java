package cz.alrenex.a4e.utils;

import android.support.v4.content.FileProvider;

/**
 * Subclass of FileProvider
 */
public class FestFileProvider extends FileProvider {
}
