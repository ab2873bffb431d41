// Stand-in for Compose runtime's staticCompositionLocalOf under an invented name (Java callers create it): a
// composition local whose value, where no provider gives one, comes from its default factory.
package runtime;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public class ColorScheme extends ProvidableCompositionLocal<Object> {
    public ColorScheme(ComposerSlotKey kind, Function0<?> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue<Object> defaultProvidedValue$androidx_compose_runtime_runtime(Object value) {
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}
