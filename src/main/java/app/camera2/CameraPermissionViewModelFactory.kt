/*
 * Supplies a new CameraPermissionViewModel on each get call, resolving the lazy store and the
 * scope provider at that moment and casting them to the constructor's types.
 */
package app.camera2

import R.CameraPermissionStore
import dagger.Lazy
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope

class CameraPermissionViewModelFactory(
    val booleanPreferenceDataStore: Lazy<*>,
    val scope: InstanceFactory<*>,
) : Factory<CameraPermissionViewModel> {

    override fun get(): CameraPermissionViewModel =
        CameraPermissionViewModel(
            booleanPreferenceDataStore.get() as CameraPermissionStore,
            scope.get() as CoroutineScope,
        )

    companion object
}
