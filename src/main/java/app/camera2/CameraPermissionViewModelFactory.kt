package app.camera2

import Jf.A_2
import R.CameraPermissionStore

class CameraPermissionViewModelFactory(
    val booleanPreferenceDataStore: Xe.a_2<*>,
    val scope: ee.b_2<*>,
) : ee.c_2<CameraPermissionViewModel> {

    /**
     * Each call builds a new view model. The casts throw ClassCastException if the providers hold
     * other types.
     */
    override fun get(): CameraPermissionViewModel =
        CameraPermissionViewModel(
            booleanPreferenceDataStore.get() as CameraPermissionStore,
            scope.get() as A_2,
        )

    companion object
}
