/*
 * Empty FileProvider subclass, adding nothing to FileProvider's file sharing.
 */
package lenovo.sport.watch.android.provider;

import androidx.core.content.FileProvider;

public class WeChatFileProvider extends FileProvider {
}
