/*
 * Empty FileProvider subclass; all content sharing behaviour comes from FileProvider.
 */
package lenovo.sport.watch.android.provider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
