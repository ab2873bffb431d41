// Stand-in for kotlinx.coroutines' main-thread dispatcher under an obfuscated name: hands on to Dispatchers.Main.
package dispatchers;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcher {
  public static final MainCoroutineDispatcher INSTANCE = Dispatchers.getMain();

  private MainDispatcher() {}
}
